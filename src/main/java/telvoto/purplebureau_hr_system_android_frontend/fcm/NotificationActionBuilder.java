/*
 * Turns an incoming notification's data map into a list of button titles, each paired with an
 * intent for NotificationActionBroadCastReceiver. Only model type "1" gets buttons, an accept and
 * a reject; every other type yields an empty list, so the notification shows no actions.
 */
package telvoto.purplebureau_hr_system_android_frontend.fcm;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Map;

import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class NotificationActionBuilder {

    /**
     * Extra and data-map keys shared with the receiver and the service, where the action values
     * are compared ignoring case.
     */
    public static final String model_id = "model_id";
    public static final String model_type = "model_type";
    public static String action_key = "action";
    public static final String accept_request_action = "accept_request";
    public static final String reject_request_action = "reject_request";

    Map<String, String> data;
    private Context context;

    public NotificationActionBuilder(Context context, Map<String, String > data){
        this.context = context;
        this.data = data;
    }

    public ArrayList<Pair<String, Intent>> build(){
        ArrayList<Pair<String, Intent>> actionList = new ArrayList<>();

        String modelType = data.get(model_type);
        String modelID = data.get(model_id);
        // Case-insensitive match on the model type. The data map must contain this key, because
        // the string is dereferenced directly.
        if(modelType.equalsIgnoreCase("1")){
            // Accept request
            Intent actionAcceptIntent = new Intent(context, NotificationActionBroadCastReceiver.class);
            actionAcceptIntent.putExtra(action_key, accept_request_action);
            actionAcceptIntent.putExtra(model_id, data.get(model_id));
            actionAcceptIntent.putExtra(model_type, modelType);
            // Button titles come from the stored labels.
            actionList.add(new Pair<>(Settings.getFromPreference(context, LabelKeys.accept), actionAcceptIntent));

            // Reject Request
            Intent actionRejectIntent = new Intent(context, NotificationActionBroadCastReceiver.class);
            actionRejectIntent.putExtra(action_key, reject_request_action);
            actionRejectIntent.putExtra(model_id, data.get(model_id));
            actionRejectIntent.putExtra(model_type, modelType);
            actionList.add(new Pair<>(Settings.getFromPreference(context, LabelKeys.reject), actionRejectIntent));

        }

        return actionList;
    }
}
