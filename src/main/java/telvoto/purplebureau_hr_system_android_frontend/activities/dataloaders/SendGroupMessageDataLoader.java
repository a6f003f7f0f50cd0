/*
 * Sends one group chat message in the background and reports the delivered message back to the
 * group chat room screen. The constructor takes the URL and auth value ready-made rather than
 * reading Settings. isSQL and dataBaseId are not sent with the request; they are handed back
 * unchanged in the callback together with the response. doInBackground stores the manager's reply
 * in response, and onPostExecute runs on the UI thread once that is done.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Context;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ChatRoomMessageObjectManager;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessageObject;

public class SendGroupMessageDataLoader extends AsyncTask<Void, Void, Void> {
    ChatRoomMessageObjectManager chatRoomMessageObjectManager;
    ChatGroupRoomActivity activity;
    Context context;
    ChatRoomMessageObject chatRoomMessageRequest;
    String url, Auth, email;
    ChatRoomMessage response;
    boolean isSQL;
    long dataBaseId;

    public SendGroupMessageDataLoader(Context context,
                                      ChatGroupRoomActivity activity,
                                      ChatRoomMessageObject chatRoomMessageRequest,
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

        chatRoomMessageObjectManager = new ChatRoomMessageObjectManager();
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (isSQL) {
            // The reply from getDeliveredMessage becomes the response field that the callback
            // reads, and it may be null if the manager returned null.
            this.response = chatRoomMessageObjectManager.getDeliveredMessage(context, url, Auth, email, chatRoomMessageRequest);
        } else {
            this.response = chatRoomMessageObjectManager.getDeliveredMessage(context, url, Auth, email, chatRoomMessageRequest);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // isSQL and dataBaseId are echoed from this task's own constructor, so several tasks
        // running at once each report their own values alongside their own reply.
        activity.onFinishSendingAndFetchingDataLoading(this.response, isSQL, dataBaseId);
    }
}
