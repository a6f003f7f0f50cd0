/*
 * Sends one public chat message in the background and reports the delivered message to the public
 * chat screen. The constructor receives the URL and auth value directly and creates a
 * ChatPublicManager. isSQL and dataBaseId travel with the task only so they can be handed back
 * unchanged in the callback. doInBackground stores the manager's reply in a field that
 * onPostExecute reads on the UI thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Context;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatPuplicActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ChatPublicManager;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatPublicRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class SendPublicMessageDataLoader extends AsyncTask<Void, Void, Void> {
    ChatPublicManager chatPublicManager;
    ChatPuplicActivity activity;
    Context context;
    ChatPublicRequest chatRoomMessageRequest;
    String url, Auth, email;
    ChatRoomMessage response;
    boolean isSQL;
    long dataBaseId;

    public SendPublicMessageDataLoader(Context context,
                                       ChatPuplicActivity activity,
                                       ChatPublicRequest chatRoomMessageRequest,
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

        chatPublicManager = new ChatPublicManager();
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (isSQL) {
            // The argument order here is Auth before email, the same as in the group message
            // loader.
            this.response = chatPublicManager.getDeliveredMessage(context, url, Auth, email, chatRoomMessageRequest);
        } else {
            this.response = chatPublicManager.getDeliveredMessage(context, url, Auth, email, chatRoomMessageRequest);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The callback gets the reply, possibly null, along with this task's own isSQL and
        // dataBaseId values.
        activity.onFinishSendingAndFetchingDataLoading(this.response, isSQL, dataBaseId);
    }
}
