/*
 * Posts one direct message to a single user in the background and passes the server's reply to the
 * user chat room screen. The URL, auth value and email come in ready-made through the constructor,
 * together with isSQL and dataBaseId. Those last two only steer which context is used and are
 * returned in the callback. The reply is kept in a field and delivered by onPostExecute on the UI
 * thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Context;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.IndividualMessagesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomIndMessageRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class SendIndividualMessageDataLoader extends AsyncTask<Void, Void, Void> {
    IndividualMessagesManager manager;
    ChatUserRoomActivity activity;
    Context context;
    ChatRoomIndMessageRequest chatRoomMessageRequest;
    String url, Auth, email;
    ChatRoomMessage response;
    boolean isSQL;
    long dataBaseId;

    public SendIndividualMessageDataLoader(Context context,
                                           ChatUserRoomActivity activity,
                                           ChatRoomIndMessageRequest chatRoomMessageRequest,
                                           String url,
                                           String Auth,
                                           String email,
                                           boolean isSQL,
                                           long dataBaseId) {
        this.activity = activity;
        this.context = context;
        this.chatRoomMessageRequest = chatRoomMessageRequest;
        this.url = url;
        this.Auth = Auth;
        this.email = email;
        this.isSQL = isSQL;
        this.dataBaseId = dataBaseId;

        manager = new IndividualMessagesManager();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Both branches call sendMessageUser with the same arguments except the context: with
        // isSQL set, the context given to the constructor is used, and otherwise the activity's
        // application context. Here email comes before Auth in the argument list, unlike in the
        // group and public loaders.
        if (isSQL) {
            this.response = manager.sendMessageUser(context, url, email, Auth, chatRoomMessageRequest);
        } else {
            this.response = manager.sendMessageUser(activity.getApplicationContext(), url, email, Auth, chatRoomMessageRequest);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // response may be null if the manager returned null, while isSQL and dataBaseId come back
        // exactly as they were passed in.
        activity.onFinishSending(this.response, isSQL, dataBaseId);
    }
}
