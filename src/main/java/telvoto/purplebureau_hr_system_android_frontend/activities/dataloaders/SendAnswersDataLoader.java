/*
 * Submits a set of answers to the server on a background thread and reports nothing back.
 * doInBackground gets the URL prefix from Settings and calls Answersmanager.setAnswers with the
 * request, email and token. Whatever setAnswers returns is not kept, and with no onPostExecute
 * override the caller gets no completion signal from this task.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.managers.Answersmanager;
import telvoto.purplebureau_hr_system_android_frontend.models.AnswersRequest;

public class SendAnswersDataLoader extends AsyncTask<Void, Void, Void> {
    Answersmanager answersmanager;
    Activity activity;
    String email, token;
    AnswersRequest request;

    public SendAnswersDataLoader(Activity activity, String email, String token, AnswersRequest request) {
        this.activity = activity;
        this.email = email;
        this.token = token;
        this.request = request;
        answersmanager = new Answersmanager();
    }

    @Override
    protected Void doInBackground(Void... params) {
        String url = Settings.getUrlHeader(activity);
        answersmanager.setAnswers(activity.getApplicationContext(),
                url,
                request,
                email,
                token);

        return null;
    }
}
