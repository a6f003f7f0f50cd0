/*
 * Calls ChatGroupMessageReportManager.getChatRoomReportMessage for one numeric message id on a
 * background thread. It then passes the String that call returns to
 * ChatGroupRoomActivity.onFinishDataLoading on the UI thread. The URL comes from the caller, not
 * from Settings.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ChatGroupMessageReportManager;

public class ReportChatGroupMessagesIdDataLoader extends AsyncTask<Void, Void, Void> {
    ChatGroupRoomActivity activity;
    ChatGroupMessageReportManager chatGroupMessageReportManager;
    String url,email,token,response;
    int msgId;

    public ReportChatGroupMessagesIdDataLoader(ChatGroupRoomActivity activity, String url, int msgId, String email, String token) {
        this.activity = activity;
        this.url=url;
        this.msgId=msgId;
        this.email=email;
        this.token=token;
        chatGroupMessageReportManager=new ChatGroupMessageReportManager();
    }


    @Override
    protected Void doInBackground(Void... params) {
        // The manager takes token before email, the reverse of the constructor's order. msgId sits
        // between the URL and the credentials.
        response=chatGroupMessageReportManager.getChatRoomReportMessage(activity.getApplicationContext(),url,msgId,token,email);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
       activity.onFinishDataLoading(response);
    }
}
