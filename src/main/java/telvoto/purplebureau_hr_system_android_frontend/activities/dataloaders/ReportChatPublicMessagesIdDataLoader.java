/*
 * Calls ChatPublicManager.getChatRoomReportMessage for one message id on a worker thread. It then
 * passes the returned String to ChatPuplicActivity.onFinishDataLoading on the UI thread, using a
 * caller-supplied URL.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatPuplicActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ChatPublicManager;

public class ReportChatPublicMessagesIdDataLoader extends AsyncTask<Void, Void, Void> {
    ChatPuplicActivity activity;
    ChatPublicManager manager;
    String url,email,token,response;
    int msgId;

    public ReportChatPublicMessagesIdDataLoader(ChatPuplicActivity activity, String url, int msgId, String email, String token) {
        this.activity = activity;
        this.url=url;
        this.msgId=msgId;
        this.email=email;
        this.token=token;
        manager=new ChatPublicManager();
    }


    @Override
    protected Void doInBackground(Void... params) {
        // As in the other chat loaders, token precedes email in this call, the reverse of the
        // constructor.
        response=manager.getChatRoomReportMessage(activity.getApplicationContext(),url,msgId,token,email);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
       activity.onFinishDataLoading(response);
    }
}
