package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Context;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnDataCaptureListener;
import telvoto.purplebureau_hr_system_android_frontend.managers.PurpleVisitsClientsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;

/**
 * Fetches one page of visit clients for a search query on a background thread and reports the
 * items and the total page count to a listener. It takes a plain Context rather than an activity.
 * The base URL is read from Settings during the background step, and the only UI-thread work is
 * the listener call.
 */
public class VisitsClientsDataLoader extends AsyncTask<Void, Void, Void> {

    PurplevisitsClientsResponse response;
    private final String page;
    String id;
    String token;
    private final Context context;

    private final OnDataCaptureListener<PurplevisitsClientsResponse.Data> listener;
    String email;
    private final String queryString;

    PurpleVisitsClientsManager manager;

    /**
     * @param activity - Context of the calling Activity
     */
    public VisitsClientsDataLoader(Context activity, String page,
                                   String queryString,
                                   OnDataCaptureListener<PurplevisitsClientsResponse.Data> listener) {
        // The Context is kept for the whole request, and one manager is created per loader.
        this.context = activity;
        this.page = page;
        this.queryString = queryString;
        this.manager = new PurpleVisitsClientsManager();
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The base URL is resolved on the background thread, just before the request.
        String URL_header = Settings.getUrlHeader(context);

        response = manager.getVisitsClientsResponse(context, URL_header, page, queryString);

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // When the request yields null, the listener is never called. Total pages arrive as text,
        // so "3" becomes 3, and a non-numeric value throws NumberFormatException on the UI thread.
        if (response != null)
            listener.onDataCapture(response.getData(),
                    Integer.parseInt(response.getMeta().getPagination().getTotal_pages()));


    }


}
