/*
 * Stores the chat room activity, email, token and URL. doInBackground returns null at once and no
 * onPostExecute is overridden, so executing it makes no request and calls nothing on the activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;

public class IndividualMessagesDataLoader extends AsyncTask<Void, Void, Void> {
    
    ChatUserRoomActivity activity;
    String email,token,url;
    
    public IndividualMessagesDataLoader(ChatUserRoomActivity activity, String email, String token, String url) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... params) {




        return null;
    }
}
