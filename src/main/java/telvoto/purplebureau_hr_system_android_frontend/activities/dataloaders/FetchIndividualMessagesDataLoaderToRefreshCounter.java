/*
 * Runs the same direct-message page request as the message loader for one sender and receiver and
 * stores the list in chatRoomMessages. Unlike that loader, onPostExecute only calls the
 * superclass, so no activity method runs when the request finishes.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.IndividualMessagesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class FetchIndividualMessagesDataLoaderToRefreshCounter extends AsyncTask<Void, Void, Void> {
    ArrayList<ChatRoomMessage> chatRoomMessages;
    ChatUserRoomActivity activity;
    String email, token, url, senderId;
    int receiverId, page;
    IndividualMessagesManager manager;

    public FetchIndividualMessagesDataLoaderToRefreshCounter(ChatUserRoomActivity activity, String email, String token, String url,
                                                             String senderId, int receiver_id, int page) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.url = url;
        this.senderId = senderId;
        this.receiverId = receiver_id;
        this.page = page;
        manager = new IndividualMessagesManager();
    }

    @Override
    protected Void doInBackground(Void... params) {

        // senderId must be numeric text: Integer.parseInt throws NumberFormatException on the
        // worker thread otherwise. The int page is turned into text, for example 1 becomes "1".
        chatRoomMessages = manager.getIndividualMessages(activity.getApplicationContext(), url, email, token,
                Integer.parseInt(senderId), receiverId, String.valueOf(page));
        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

    }
}
