/*
 * Shows the swap requests fetched in a single call, split into two tabs: the user's own requests
 * and other people's requests. onCreate restores the last selected tab from preferences into
 * is_my_req, then getSwapRequests checks connectivity and enqueues the request through
 * ShiftsManager. When the response succeeds, the saved tab is rendered and both tab buttons get
 * click listeners that re-render from that same response, so switching tabs makes no further
 * network call. btn_my_req and btn_other_req each save the tab choice, restyle both buttons and
 * rebuild the list adapter.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ShiftSwapReqAdapter;
import telvoto.purplebureau_hr_system_android_frontend.managers.ShiftsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapRequestsResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwapShiftsRequestActivity extends AppCompatActivity {

    LoadingBarView prg_bar ;
    TextView txt_header;
    Button my_req,other_req;
    private RelativeLayout rl_shifts;


    //list view of the swap requests
    ListView lst_requests;

    ShiftsManager manager;
    String url;
    ArrayList<SwapRequestsResponse.DataRequest> requestArrayList;
    /**
     * 0 selects the my-requests tab and 1 the other-requests tab. It is stored under is_my_req so
     * the screen reopens on the last tab shown.
     */
    int is_my_req = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_shifts_request);

        txt_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        my_req = findViewById(R.id.my_req);
        other_req = findViewById(R.id.other_req);
        lst_requests = findViewById(R.id.lst_requests);
        prg_bar = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);
        rl_shifts= findViewById(R.id.rl_shifts);
        prg_bar.bringToFront();
        requestArrayList = new ArrayList<>();

        //getting from preferance
        is_my_req =  Integer.parseInt(Settings.getIDSnooze(SwapShiftsRequestActivity.this,"is_my_req"));
        manager = new ShiftsManager();
        url = Settings.getUrlHeader(this);


        // One configured domain gets fixed colours here. changecolor, run at the end of onCreate,
        // then overwrites both buttons with the appearance colours, and the tab methods restyle
        // them again once data arrives.
        if(Settings.getFromPreference(this,"domain").toLowerCase().equals("amadeus")){
            txt_header.setTextColor(ContextCompat.getColor(this,R.color.amadeusblue));
            my_req.setTextColor(ContextCompat.getColor(this,R.color.whaitHome));
            other_req.setTextColor(ContextCompat.getColor(this,R.color.amadeusblue));
            my_req.setBackgroundResource(R.color.amadeusblue);
        }



        putLanguageLabels();
        // Asynchronous; the tab buttons have no click listeners until it succeeds.
        getSwapRequests(url);
        changecolor();
    }

    private void changecolor() {
        rl_shifts.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        txt_header.setTextColor(Color.parseColor(Settings.getApperance().getMobileHeaderTextColor()));

        my_req.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        my_req.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));
        other_req.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        other_req.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));
    }

    private void putLanguageLabels() {
        //set the screen texts from localisation
        txt_header.setText(Settings.getLocal("shifts", LabelKeys.shifts_shifts_swap_requests,"Swap Requests"));
        my_req.setText(Settings.getLocal("shifts", LabelKeys.shifts_my_requests,"My Requests"));
        other_req.setText(Settings.getLocal("shifts", LabelKeys.shifts_other_requests,"Other Requests"));
    }

    private void getSwapRequests(final String url){
        // Without a connection no request is made; the dialog's retry action calls this method
        // again, which repeats the connectivity check.
        if(Settings.isNetworkConnected(SwapShiftsRequestActivity.this)) {
            //get request to show swap requests
            manager.getSwapRequests(SwapShiftsRequestActivity.this, url).enqueue(new Callback<SwapRequestsResponse>() {
                @Override
                public void onResponse(Call<SwapRequestsResponse> call, final Response<SwapRequestsResponse> response) {
                    // The loading bar is hidden on every response, successful or not.
                    prg_bar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {

                        // Renders the tab restored from preferences before either button is
                        // tapped.
                        if (is_my_req == 0) {
                            btn_my_req(response);
                        } else {
                            btn_other_req(response);
                        }

                        // The listeners capture this response, so later tab switches reuse its
                        // data.
                        my_req.setOnClickListener(view -> {
                            is_my_req = 0;
                            btn_my_req(response);

                        });

                        other_req.setOnClickListener(view -> {
                            is_my_req = 1;
                            btn_other_req(response);

                        });


                    } else {
                        // Errors are shown through ErrorView with other_req as the anchor view.
                        ErrorView.show(other_req, response.message(), null);
                    }
                }

                @Override
                public void onFailure(Call<SwapRequestsResponse> call, Throwable t) {
                    prg_bar.setVisibility(View.GONE);
                    ErrorView.show(other_req, t.getMessage(), null);
                    }

            });
        }else{
            ErrorView.showInternetErrorDialog(this,()->{
                getSwapRequests(url);
            });
        }
    }

    /**
     * Renders the other-requests tab. The preference is saved first, so the choice is kept for the
     * next opening of this screen.
     */
    private void btn_other_req(Response<SwapRequestsResponse> response) {
        Settings.saveInPreference(SwapShiftsRequestActivity.this, "is_my_req",is_my_req+"");

        // One domain uses fixed colours. Otherwise the selected tab takes the appearance tab
        // colour with white-resource text, and the unselected tab the Background resource with the
        // appearance tab text colour.
        if (Settings.getFromPreference(SwapShiftsRequestActivity.this, "domain").equals("amadeus")) {
            my_req.setBackgroundResource(R.color.Background);
            my_req.setTextColor(ContextCompat.getColor(this, R.color.amadeusblue));
            other_req.setBackgroundResource(R.color.amadeusblue);
            other_req.setTextColor(ContextCompat.getColor(this, R.color.whaitHome));

        } else {
            my_req.setBackgroundResource(R.color.Background);
            my_req.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTabTextColor()));

            other_req.setBackgroundColor(Color.parseColor(UserData.getInstance().appearance.getMobileTabColor()));
            other_req.setTextColor(ContextCompat.getColor(this, R.color.whaitHome));
        }

        // Cleared and refilled in place, then reversed so the last item returned by the server is
        // shown first; the new adapter also receives is_my_req.
        requestArrayList.clear();
        requestArrayList.addAll(response.body().getData().getData_others_requests());
        Collections.reverse(requestArrayList);
        ShiftSwapReqAdapter adapter = new ShiftSwapReqAdapter(this, requestArrayList,is_my_req);
        lst_requests.setAdapter(adapter);
    }

    /**
     * Mirror of btn_other_req for the user's own requests, reading getData_my_requests instead.
     */
    private void btn_my_req(Response<SwapRequestsResponse> response) {
        Settings.saveInPreference(SwapShiftsRequestActivity.this, "is_my_req",is_my_req+"");
        if(Settings.getFromPreference(SwapShiftsRequestActivity.this,"domain").equals("amadeus")) {
            other_req.setBackgroundResource(R.color.Background);
            other_req.setTextColor(ContextCompat.getColor(this, R.color.amadeusblue));
            my_req.setBackgroundResource(R.color.amadeusblue);
            my_req.setTextColor(ContextCompat.getColor(this, R.color.whaitHome));

        }else{
            other_req.setBackgroundResource(R.color.Background);
            other_req.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTabTextColor()));

            my_req.setBackgroundColor(Color.parseColor(UserData.getInstance().appearance.getMobileTabColor()));
            my_req.setTextColor(ContextCompat.getColor(this, R.color.whaitHome));
        }

        // Example: a server order of A, B, C is listed as C, B, A.
        requestArrayList.clear();
        requestArrayList.addAll(response.body().getData().getData_my_requests());
        Collections.reverse(requestArrayList);
        ShiftSwapReqAdapter adapter = new ShiftSwapReqAdapter(this, requestArrayList,is_my_req);
        lst_requests.setAdapter(adapter);
    }


}
