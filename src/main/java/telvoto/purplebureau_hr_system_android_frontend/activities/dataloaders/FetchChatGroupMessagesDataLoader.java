/*
 * Fetches one page of messages for a chat group in the background and delivers the list to the
 * group room screen. The constructor stores the URL, group id, page and credentials.
 * doInBackground makes a single getChatRoomMessage call. onPostExecute hands the stored list to
 * onFinishDataLoading on the UI thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ChatGroupMessageManager;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class FetchChatGroupMessagesDataLoader extends AsyncTask<Void, Void, Void> {

    ArrayList<ChatRoomMessage> response;
    ChatGroupRoomActivity activity;
    ChatGroupMessageManager chatGroupMessageManager;
    String url;
    String groupId;
    String page;
    String email;
    String token;

    public FetchChatGroupMessagesDataLoader(ChatGroupRoomActivity activity, String url, String groupId,
                                            String page, String email, String token) {

        this.activity = activity;
        this.url = url;
        this.groupId = groupId;
        this.page = page;
        this.email = email;
        this.token = token;

        chatGroupMessageManager = new ChatGroupMessageManager();
    }

    @Override
    protected Void doInBackground(Void... params) {

        // The token is passed before the email here, the reverse of the constructor's order, so
        // swapping these two arguments would change which value the manager receives in each slot.
        response = chatGroupMessageManager.getChatRoomMessage(activity.getApplicationContext(),
                url, groupId, page, token, email);

        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Whatever the manager returned is forwarded as is; this class does no empty-list or null
        // check.
        activity.onFinishDataLoading(response);
    }
}
