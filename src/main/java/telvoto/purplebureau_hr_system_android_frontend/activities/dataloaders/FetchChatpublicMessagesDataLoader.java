/*
 * Fetches one page of public chat room messages in the background and gives the list to the public
 * chat screen. The inputs are the URL, a group id, a page and credentials. doInBackground makes a
 * single ChatPublicManager.getChatRoomMessage call. onPostExecute passes the result to
 * onFinishDataLoading on the UI thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatPuplicActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ChatPublicManager;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class FetchChatpublicMessagesDataLoader extends AsyncTask<Void, Void, Void> {

    ArrayList<ChatRoomMessage> response;
    ChatPuplicActivity activity;
    ChatPublicManager chatPublicManager;
    String url;
    String groupId;
    String page;
    String email;
    String token;

    public FetchChatpublicMessagesDataLoader(ChatPuplicActivity activity, String url, String groupId,
                                             String page, String email, String token) {

        this.activity = activity;
        this.url = url;
        this.groupId = groupId;
        this.page = page;
        this.email = email;
        this.token = token;

        chatPublicManager = new ChatPublicManager();
    }

    @Override
    protected Void doInBackground(Void... params) {

        // As in the group loader, the token goes before the email, the opposite of the
        // constructor's order; keep this order when editing.
        response = chatPublicManager.getChatRoomMessage(activity.getApplicationContext(),
                url, groupId, page, token, email);

        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The list is forwarded unchanged, and this class does no empty or null check.
        activity.onFinishDataLoading(response);
    }
}
