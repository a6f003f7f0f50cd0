/*
 * Loads a page of individual chat contacts in the background and returns the response to the chat
 * user screen. The caller gives the URL, credentials, page number and filter. doInBackground makes
 * one ChatUserManager.getEmployees call. onPostExecute passes the result to onFinishDataLoading on
 * the UI thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.ChatUserManager;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualChatResponse;

public class FetchIndividualsDataLoader extends AsyncTask<Void, Void, Void> {

    IndividualChatResponse response;
    ChatUserActivity activity;
    ChatUserManager manager;
    String email, token, url, pagenum, filter;

    public FetchIndividualsDataLoader(ChatUserActivity activity, String email, String token, String url, String pagenum, String filter) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.url = url;
        this.pagenum = pagenum;
        this.filter = filter;
        manager = new ChatUserManager();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The page and filter are passed on as text, exactly as supplied.
        response = manager.getEmployees(activity.getApplicationContext(), url, email, token, pagenum, filter);

        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // This loader reports through onFinishDataLoading, while the all-chats loader on the same
        // activity uses onFinishDataLoadingAllChats.
        activity.onFinishDataLoading(response);
    }
}
