package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.os.AsyncTask;

import telvoto.purplebureau_hr_system_android_frontend.activities.NewTravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnDataCaptureListener;
import telvoto.purplebureau_hr_system_android_frontend.managers.TravelManger;
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

/**
 * Fetches one page of a list through TravelManger.getPurposeList on a background thread. When the
 * calling screen is a NewTravelActivity, it hands the items and the total page count to the
 * supplied listener. The constructor stores the request arguments, doInBackground fills
 * PurposeList, and onPostExecute reads it on the UI thread once the background step has ended.
 */
public class TravelNewDataLoader extends AsyncTask<Void, Void, Void> {

    /**
     * Only PurposeList is assigned, and it stays null until doInBackground stores a result.
     */
    CountryClass CountriesList, PurposeList;
    private AppProgressDialog dialog;
    Activity activity;
    String url;
    private String pageNum, queryString;
    private OnDataCaptureListener<CountryClass.Datum> listener;
    TravelManger requestManager;

    /**
     * @param activity - Context of the calling Activity
     */
    public TravelNewDataLoader(Activity activity, String url, String pageNum, String queryString, OnDataCaptureListener<CountryClass.Datum> listener) {
        this.activity = activity;
        this.url = url;
        this.pageNum = pageNum;
        this.queryString = queryString;
        this.listener = listener;
        requestManager = new TravelManger();
    }

    @Override
    protected Void doInBackground(Void... params) {


            // The request uses the application context rather than the activity, and passes
            // pageNum and queryString through unchanged.
            PurposeList = requestManager.getPurposeList(activity.getApplicationContext(), url, pageNum, queryString);


        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

            // A TravelActivity caller gets no callback; only NewTravelActivity reaches the
            // listener.
            if (activity instanceof TravelActivity) {


            } else if (activity instanceof NewTravelActivity) {
                // A null result means nothing is delivered, so the listener is not told the load
                // ended. The total page count arrives as text and is parsed here, so a non-numeric
                // value throws NumberFormatException on the UI thread.
                if (PurposeList != null) {
                    listener.onDataCapture(PurposeList.getData(),
                            Integer.parseInt(PurposeList.getMeta().getPagination().getTotal_pages()));
                }

            }
        }


}
