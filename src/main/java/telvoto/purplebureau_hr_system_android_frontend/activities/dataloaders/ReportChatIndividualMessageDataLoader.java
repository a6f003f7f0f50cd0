/*
 * Calls IndividualMessagesManager.getChatRoomReportMessage for one message id off the UI thread
 * and hands the returned String to ChatUserRoomActivity.onFinishDataLoading. The URL is supplied
 * by the caller rather than read from Settings.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.IndividualMessagesManager;

public class ReportChatIndividualMessageDataLoader extends AsyncTask<Void, Void, Void> {
    ChatUserRoomActivity activity;
    String response;
    String url;
    String email;
    String token;
    int msgId;
    IndividualMessagesManager manager;

    public ReportChatIndividualMessageDataLoader(ChatUserRoomActivity activity, String url, int msgId, String email, String token) {
        this.activity = activity;
        this.url = url;
        this.msgId = msgId;
        this.email = email;
        this.token = token;
        this.manager = new IndividualMessagesManager();
    }


    @Override
    protected Void doInBackground(Void... params) {
        // Token is passed before email here, the reverse of the constructor's parameter order, to
        // match the manager's signature.
        response = manager.getChatRoomReportMessage(activity.getApplicationContext(), url, msgId, token, email);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.onFinishDataLoading(response);
    }
}
