/*
 * Loads a page of all chats in the background and returns the list to the chat user screen. The
 * caller supplies the URL, credentials, page number and filter. doInBackground makes one call to
 * ChatAllChatsManager.getEmployees. onPostExecute then passes the resulting list to
 * onFinishDataLoadingAllChats on the UI thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ChatAllChatsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatAllChatsResponse;

public class FetchAllChatsDataLoader extends AsyncTask<Void, Void, Void> {

    List<ChatAllChatsResponse> response;
    ChatUserActivity activity;
    ChatAllChatsManager manager;
    String email, token, url, pagenum, filter;

    public FetchAllChatsDataLoader(ChatUserActivity activity, String email, String token, String url,
                                   String pagenum, String filter) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.url = url;
        this.pagenum = pagenum;
        this.filter = filter;
        manager = new ChatAllChatsManager();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The URL comes from the caller instead of Settings, so the caller must pass a full base
        // URL.
        response = manager.getEmployees(activity.getApplicationContext(), url, email, token, pagenum, filter);
        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The list goes to a different callback from the one used by the individuals loader, so
        // the activity can tell the two results apart.
        activity.onFinishDataLoadingAllChats(response);
    }
}
