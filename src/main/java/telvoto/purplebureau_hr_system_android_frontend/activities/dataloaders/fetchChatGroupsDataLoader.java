package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ChatGroupManager;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatGroup;

/**
 * Loads the chat groups for a user through ChatGroupManager on a background thread. It passes the
 * list to ChatGroupsActivity.onFinishDataLoading on the UI thread. The URL, email and token are
 * supplied by the caller, and no dialog is shown.
 */
public class fetchChatGroupsDataLoader extends AsyncTask<Void, Void, Void> {

    ArrayList<ChatGroup> response;
    ChatGroupsActivity activity;
    String url,email,token;
    ChatGroupManager chatGroupManager;


    /**
     * @param activity - Context of the calling Activity
     */
    public fetchChatGroupsDataLoader(ChatGroupsActivity activity, String url,
                                     String email,String token) {
        this.activity = activity;
        this.url = url;
        this.email = email;
        this.token = token;
        chatGroupManager = new ChatGroupManager();
    }

    @Override
    protected Void doInBackground(Void... params) {


            // The token is passed before the email here, the reverse of the constructor's order.
            response = chatGroupManager.getChatGroup(activity.getApplicationContext(), url,token,email);



        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // This is called even when the list is null, so the activity must handle a failed load.
        activity.onFinishDataLoading(response);
    }


}
