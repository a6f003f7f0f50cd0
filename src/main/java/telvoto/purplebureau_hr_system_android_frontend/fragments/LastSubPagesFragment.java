/*
 * Shows one detail page whose id, name, body and type come from the hosting activity's launch
 * intent extras. For every page type except "url", it builds a request through AnyPageManager and
 * enqueues it. The request uses the server URL header, the stored email and the authentication
 * token, and the response fills the image and the HTML body. The title is taken straight from the
 * extras, and a side drawer list is filled from a string array and four icons. A failed request
 * shows a toast and opens the InternetIssue activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.InternetIssue;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NavDrawerListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.managers.AnyPageManager;
import telvoto.purplebureau_hr_system_android_frontend.models.Last_Sub_DetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.MyDrawerLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LastSubPagesFragment extends Fragment {

    TextView last_body;
    TextView last_page_title;
    ImageView image;
    LoadingBarView loading;
    ListView side_menu_list;
    /**
     * These page fields are static, so every instance of this fragment class shares the values of
     * the last intent read, and the values outlive the view.
     */
    static String last_page_title_;
    static String last_page_body;
    static String email;
    static String token;
    static String page_type;
    static String url;
    static String last_id;
    Bundle extras;
    AnyPageManager anyPageManager;
    MyDrawerLayout mDrawerLayout;
    FrameLayout frame_pages;
    ActionBarDrawerToggle mDrawerToggle;
    TextView AnyPagetitle,AnyPageurl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the same fragment object across configuration changes, so
        // anyPageManager survives while the view fields are looked up again in each onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_last_sub_pages, container, false);
        loading = (LoadingBarView) view.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);
        last_page_title = (TextView) view.findViewById(R.id.label_page);
        image = (ImageView) view.findViewById(R.id.last_sub_img);
        last_body = (TextView) view.findViewById(R.id.last_sub_body);
        side_menu_list = (ListView) view.findViewById(R.id.left_drawer);
        frame_pages = (FrameLayout) view.findViewById(R.id.content_frame);
        mDrawerLayout = (MyDrawerLayout) view.findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        String[] drawerItems = getResources().getStringArray(R.array.naos_nav_drawer_items);
        // The icon array is matched to drawerItems by position, so its four entries must stay in
        // the order of the string array.
        NavDrawerListAdapter adapter = new NavDrawerListAdapter(getActivity(), drawerItems, new int[]{R.drawable.home, R.drawable.logout, R.drawable.phone_contact, R.drawable.about});
        side_menu_list.setAdapter(adapter);

        // With no extras, no request is made and the layout's own texts stay.
        if (getActivity().getIntent().getExtras() != null) {
            extras = getActivity().getIntent().getExtras();
            last_id = extras.getString("page_id");
            last_page_title_ = extras.getString("page_name");
            last_page_body = extras.getString("page_body");
            page_type = extras.getString("page_type");
            url=Settings.getUrlHeader(getActivity());
            email= Settings.getFromPreference(getActivity(),"email");
            token=Settings.getFromPreference(getActivity(),"authentication");
         // The intent must carry "page_type", since it is read without a null check. Pages of type
         // "url", in any letter case, get no request here.
         if(!page_type.equalsIgnoreCase("url")) {
            if (anyPageManager == null) {
                anyPageManager = new AnyPageManager();
            }
            try {
                getAnyPageDetails(url, email, token);
                // The title is set as soon as the call is enqueued, before any response arrives,
                // because it comes from the extras and not from the server.
                last_page_title.setText(last_page_title_);
            } catch (IOException e) {
                Toast.makeText(getActivity(), R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
                loading.setVisibility(View.GONE);
            }
        }
        }
        return view;
    }




    /**
     * Enqueues the detail request asynchronously for the page id held in last_id, a field rather
     * than a parameter, and renders the result in the callbacks.
     */
    private void getAnyPageDetails(String url, String email, String token) throws IOException {

        anyPageManager.get_any_page(getActivity(), last_id, url, email, token).enqueue(new Callback<Last_Sub_DetailsModel>() {
            @Override
            public void onResponse(Call<Last_Sub_DetailsModel> call, final Response<Last_Sub_DetailsModel> response) {

                try {
                    // The loading bar is shown when the response arrives and hidden again once the
                    // body has been rendered or an exception is caught.
                    loading.setVisibility(View.VISIBLE);
                    Log.d("respose size", "onResponse: " + (response.body() == null ? null : response.body().getUrl()));
                    if (response.body() == null) {
                        Toast.makeText(getActivity(), R.string.NoContent, Toast.LENGTH_LONG).show();
                    } else {
                        // A null original image URL hides the ImageView.
                        if (response.body().getImage_original() == null) {
                            image.setVisibility(View.GONE);

                        }
                        Settings.getInstance(getActivity()).load(response.body().getImage_original()).into(image);
                        // The body is HTML, so Html.fromHtml turns it into styled text before it
                        // is shown.
                        last_body.setText(Html.fromHtml(response.body().getBody()));
                        loading.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception while rendering the response shows the same toast as a
                    // connection failure.
                    Toast.makeText(getActivity(), R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Last_Sub_DetailsModel> call, Throwable t) {
                Toast.makeText(getActivity(), R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
                loading.setVisibility(View.GONE);
                // A transport failure opens the InternetIssue activity on top of the toast.
                startActivity(new Intent(getActivity(),InternetIssue.class));
            }
        });

    }

}
