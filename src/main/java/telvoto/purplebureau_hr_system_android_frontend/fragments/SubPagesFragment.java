/*
 * Shows a sub-page screen with a left drawer menu and, below it, either one HTML page or a list of
 * child categories. The page id, name, type and images come from the host activity's intent
 * extras. The base URL and credentials come from Settings preferences. A page type of "html"
 * fetches the page body through AnyPageManager into a WebView. Any other type fetches categories
 * through SubPagesManager into a RecyclerView. Both requests are Retrofit enqueue calls whose
 * callbacks hide the loading bar and fill the views. Page and credential values sit in static
 * fields, so every instance of this class shares them.
 */
package telvoto.purplebureau_hr_system_android_frontend.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.InternetIssue;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.SubPagesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.managers.AnyPageManager;
import telvoto.purplebureau_hr_system_android_frontend.managers.SubPagesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Last_Sub_DetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.MyDrawerLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubPagesFragment extends Fragment {


    RecyclerView recycler_sub_pages;
    SubPagesAdapter sub_pagesAdapter;
    /**
     * These static fields are shared by all instances and keep their values until the next
     * onCreateView overwrites them.
     */
    static String url_sub_page;
    static String email_sub_page;
    static String token_sub_page;
    ListView side_menu_list;

    MyDrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    LoadingBarView loading;
    RelativeLayout rltv_det;
    FrameLayout frame_pages;
    static String page_id;
    static String page_name;
    static String page_url;
    static String page_image;
    static String page_details_image;
    static String page_type;

    SubPagesManager sub_pagesManager;
    AnyPageManager anyPageManager;
    ImageView side_menu;


    ImageView sub_page_icon;
    TextView sub_page_title;
    LinearLayout sub_page_linear;
    WebView sub_page_body;

    Bundle intentExtras;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps this fragment object, and its manager fields, across configuration
        // changes. onCreateView still runs again to build new views.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_sub_pages, container, false);
        recycler_sub_pages = v.findViewById(R.id.rec_sub_pages);
        recycler_sub_pages.setLayoutManager(new LinearLayoutManager(getActivity()));

        loading = (LoadingBarView) v.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);
        rltv_det = (RelativeLayout) v.findViewById(R.id.rltv_det);

        side_menu_list = (ListView) v.findViewById(R.id.left_drawer);
        frame_pages = (FrameLayout) v.findViewById(R.id.content_frame);
        //Add listener to classes drawer

        mDrawerLayout = (MyDrawerLayout) v.findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Menu titles are paired by index with these four icons in the drawer adapter.
        String[] MenuItems = getResources().getStringArray(R.array.naos_nav_drawer_items);
        int [] menu_image = new int[] {R.drawable.home,
                R.drawable.logout,
                R.drawable.phone_contact,
                R.drawable.about};
        telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NavDrawerListAdapter listAdapter = new telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NavDrawerListAdapter(getActivity(),MenuItems, menu_image);
        side_menu_list.setAdapter(listAdapter);


        // Content loads when the URL header is present, or when both the token and the email are
        // present. With no header and no email, nothing is requested.
        if (Settings.getUrlHeader(getActivity()) == null && (Settings.getFromPreference(getActivity(), "authentication") == null || Settings.getFromPreference(getActivity(), "email") == null)){

        }else {
            //get_from_shared_reference
            url_sub_page = Settings.getUrlHeader(getActivity());
            token_sub_page = Settings.getFromPreference(getActivity(), "authentication");
            email_sub_page = Settings.getFromPreference(getActivity(), "email");

            // Without intent extras the screen shows only the drawer.
            if (getActivity().getIntent().getExtras() != null) {

                sub_page_title = (TextView) v.findViewById(R.id.label_page);

                intentExtras = getActivity().getIntent().getExtras();
                page_id = intentExtras.getString("page_id");
                page_name = intentExtras.getString("page_name");
                page_url = intentExtras.getString("page_link");
                page_image = intentExtras.getString("page_image");
                page_details_image = intentExtras.getString("page_img_original");
                // A page_type of "html" picks the WebView path; any other value loads categories.
                // The extra must be present, because equals is called on it.
                page_type = intentExtras.getString("page_type");

                sub_page_title.setText(page_name);
                if (page_type.equals("html")) {
                    sub_page_linear =(LinearLayout) v.findViewById(R.id.sub_page_linear);
                    loading.setVisibility(View.VISIBLE);
                    sub_page_linear.setVisibility(View.VISIBLE);
                    recycler_sub_pages.setVisibility(View.GONE);
                    sub_page_body =(WebView) v.findViewById(R.id.sub_pages_body);
                    sub_page_icon=(ImageView) v.findViewById(R.id.sub_pages_icon);

                    if (anyPageManager == null)
                        anyPageManager = new AnyPageManager();

                    try {
                        // get_any_page builds a Call that is enqueued and runs asynchronously.
                        // Building it can throw IOException, which is caught below.
                        anyPageManager.get_any_page(
                                getActivity(),
                                page_id,
                                url_sub_page,
                                email_sub_page,
                                token_sub_page)
                                .enqueue(new Callback<Last_Sub_DetailsModel>() {
                                    @Override
                                    public void onResponse(Call<Last_Sub_DetailsModel> call, Response<Last_Sub_DetailsModel> response) {
                                        // A failed HTTP status or an empty body shows the toast,
                                        // hides the loader and stops before any view is filled.
                                        if (!response.isSuccessful() || response.body() == null) {
                                            Toast.makeText(getActivity(),R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
                                            loading.setVisibility(View.GONE);
                                            return;
                                        }
                                        // With no detail image the icon is hidden. Otherwise
                                        // Settings.getInstance loads the image into it.
                                        if (response.body().getImage_details()==null) {
                                            sub_page_icon.setVisibility(View.GONE);


                                        }else {

                                            Settings.getInstance(getActivity())
                                                    .load(response.body().getImage_details())
                                                    .into(sub_page_icon);

                                        }
                                        // Concatenating with "" turns a null body into the text
                                        // "null". With a null base URL, relative links in the HTML
                                        // do not resolve against any site.
                                        sub_page_body.loadDataWithBaseURL(null, response.body().getBody()+"", "text/html", "utf-8", null);
                                        loading.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onFailure(Call<Last_Sub_DetailsModel> call, Throwable t) {
                                        //Failed Operation
                                        Toast.makeText(getActivity(),R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
                                        loading.setVisibility(View.GONE);

                                    }
                                });
                    }catch (IOException e){

                        // Reached only if building the call throws. Network failures arrive in
                        // onFailure instead.
                        Toast.makeText(getActivity(),R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
                        loading.setVisibility(View.GONE);

                    }
                }else{
                    //there is any categories body


                    try {
                        // retreive_data reads page_id from the static field set above.
                        retreive_data(url_sub_page, email_sub_page, token_sub_page);
                    }catch (IOException e){

                        Toast.makeText(getActivity(),R.string.NoContent, Toast.LENGTH_LONG).show();
                        loading.setVisibility(View.GONE);

                    }

                }



            }}

        /**************************open Drawer***********************/
        rltv_det.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping rltv_det opens the drawer from the left edge.
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });





        return v;
    }


    /**
     * The sub-page manager is created once and reused on later calls, including after recreation
     * of a retained instance. The loader stays visible until one of the callbacks hides it.
     */
    private void retreive_data(final String url_page, final String email_page,final String token_page) throws IOException{

        loading.setVisibility(View.VISIBLE);

        // Get Sub Pages
        if(sub_pagesManager == null)
            sub_pagesManager = new SubPagesManager();


        sub_pagesManager.get_sub_page(
                getActivity(),
                page_id,
                url_page,
                email_page,
                token_page)
                .enqueue(new Callback<CategoriesResponse>() {
                    @Override
                    public void onResponse( Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                        try {
                            // A null body throws inside this try. It lands in the catch, which
                            // shows the connection toast and opens InternetIssue.
                            if (response.body().getData().isEmpty()){
                                Toast.makeText(getActivity(),R.string.We_have_an_empty_data, Toast.LENGTH_LONG).show();
                                loading.setVisibility(View.GONE);
                            }else {

                                // Each response gets a new adapter over the returned list, which
                                // replaces any earlier one.
                                sub_pagesAdapter = new SubPagesAdapter(response.body().getData(),
                                        getActivity());
                                recycler_sub_pages.setAdapter(sub_pagesAdapter);
                                sub_pagesAdapter.notifyDataSetChanged();
                                loading.setVisibility(View.GONE);

                            }
                        }catch (Exception e){

                            Toast.makeText(getActivity(),R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
                            loading.setVisibility(View.GONE);
                            startActivity(new Intent(getActivity(), InternetIssue.class));

                        }

                    }
                    @Override
                    public void onFailure( Call<CategoriesResponse> call, Throwable t) {
                        //Failed Operation
                        Toast.makeText(getActivity(),R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
                        loading.setVisibility(View.GONE);
                        // Both a failed request and an unreadable response send the user to the
                        // InternetIssue screen after the toast.
                        startActivity(new Intent(getActivity(), InternetIssue.class));

                    }
                });
    }


}
