/*
 * Provides a dialog that searches employees page by page and passes a tapped employee to the host
 * activity through OnSelectedItemInterface, then closes. A search from the button or the keyboard
 * resets to page 1 and stores the typed filter. makeRequest then starts EmployeesDataLoaderSearch,
 * which reports back through onFinishEmployeeLoading. Scrolling to the end asks for the next page
 * while page is below total_pages. A page 1 result replaces the list, and later pages are
 * appended.
 */
package telvoto.purplebureau_hr_system_android_frontend.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.AllEmployeesSearchAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.EmployeesDataLoaderSearch;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.OnSelectedItemInterface;

public class SearchFragment extends DialogFragment implements View.OnClickListener {

    private Context context;
    /**
     * Bundle key for the URL argument; newInstance writes it and onCreate reads it back.
     */
    private static final String ARG_URL = "key1";

    private ImageView btn_search;

    private LoadMoreListView listview;
    private EditText search_edit_txt;


    private LoadingBarView progressBar;
    /**
     * Only the first request shows the progress bar; this flag is cleared once the bar has been
     * shown.
     */
    private boolean FIRST_LOAD = true;

    private AllEmployeesSearchAdapter adapter;

    private String url;
    private String email;
    private String token;
    /**
     * page is the 1-based page to request. total_pages comes from the last response's pagination
     * and starts at 1, so load-more does nothing before the first result.
     */
    private int page = 1, total_pages = 1;

    /**
     * Filter text sent with every request; only handelSearchRequest changes it.
     */
    private String filter_all = "";
    private OnSelectedItemInterface itemInterface;


    private View search_layout;


    /**
     * The adapter holds this same list object, so results are cleared and added in place and
     * notifyDataSetChanged picks them up.
     */
    ArrayList<EmployeesResponse.Data> dataArrayList;

    /**
     * Passes the URL as a fragment argument, which the framework keeps when the fragment is
     * recreated.
     */
    public static SearchFragment newInstance(String url) {

        SearchFragment frag = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance, because getArguments() is used without
        // a null check.
        url = getArguments().getString(ARG_URL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_employees2, container, false);
        listview = (LoadMoreListView) rootView.findViewById(R.id.all_employees_fragment_listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // A click is ignored when the host does not implement the interface or the
                    // list is not yet built. An out-of-range position throws and is caught below.
                    if (dataArrayList != null && dataArrayList.get(position) != null && itemInterface != null) {
                        itemInterface.selectedItem(dataArrayList.get(position));
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        progressBar = (LoadingBarView) rootView.findViewById(R.id.my_progress);

        search_edit_txt = (EditText) rootView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.edit_Search);
        search_edit_txt.setHint(Settings.getLocal("general", LabelKeys.General_search, "Search"));
        search_layout = rootView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.rltv_search);
        search_layout.setVisibility(View.VISIBLE);

        btn_search = (ImageView) rootView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.btn_search);
        btn_search.setOnClickListener(this);
        search_edit_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; any other action returns false so
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handelSearchRequest();
                    handled = true;
                }
                return handled;
            }
        });

        return rootView;
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().setCanceledOnTouchOutside(true);
        // The list and adapter are created here, after onCreateView, so clicks before this point
        // meet a null dataArrayList and are ignored by the guard.
        dataArrayList = new ArrayList<>();
        adapter = new AllEmployeesSearchAdapter(getActivity(), dataArrayList);
        listview.setAdapter(adapter);


        listview.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {


                // Example: with page 1 and total_pages 3, page becomes 2 and that page is
                // requested; with page 3 of 3, only the load-more indicator is stopped. When
                // offline, page is not advanced and makeRequest shows its offline toast, so the
                // same page is asked for again later.
                if (page < total_pages) {
                    if (Utils.isNetworkAvailable(getContext()))
                        page = page + 1;
                    makeRequest();
                } else {

                    listview.onLoadMoreComplete();
                }
            }
        });


        // The first request asks for page 1 with the empty filter.
        makeRequest();
    }

    @Override
    public void onResume() {
        // The dialog takes the full screen width and 90% of its height, for example 1080x1920
        // pixels gives 1080x1728.
        int width = getResources().getDisplayMetrics().widthPixels * 10 / 10;
        int height = getResources().getDisplayMetrics().heightPixels * 9 / 10;
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {

            // A host that does not implement OnSelectedItemInterface makes this cast fail;
            // itemInterface stays null and selections are ignored.
            itemInterface = (OnSelectedItemInterface) context;
        } catch (Exception e) {

            e.printStackTrace();
        }
    }



    public void makeRequest() {

        if (Utils.isNetworkAvailable(getContext())) {

            if (progressBar != null && FIRST_LOAD) {
                progressBar.setVisibility(View.VISIBLE);
                FIRST_LOAD = false;
            }
            try {
                // The loader receives this fragment so it can call onFinishEmployeeLoading, and it
                // is given the current page as a string and the current filter.
                new EmployeesDataLoaderSearch(SearchFragment.this, getContext(), email, token, page + "", "false", filter_all).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When offline, the progress bar and the load-more indicator are stopped and a toast
            // is shown instead of a request.
            progressBar.setVisibility(View.GONE);
            try {
                listview.onLoadMoreComplete();
            } catch (Exception e) {

            }

            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    private void loadRequeredData() {
        // Reads the stored email and token into the fields that makeRequest passes to the loader.
        email = Settings.getFromPreference(getActivity(), "email");
        token = Settings.getFromPreference(getActivity(), "authentication");
    }


    public void onFinishEmployeeLoading(EmployeesResponse mEmployeeEmployees) {

        try {

            // Results that arrive after the fragment is detached are dropped.
            if (!isAdded())
                return;

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            try {
                listview.onLoadMoreComplete();
            } catch (Exception e) {

            }


            if (mEmployeeEmployees != null) {
                try {
                    // A missing or unparsable page count leaves the previous total_pages in place.
                    total_pages = Integer.parseInt(mEmployeeEmployees.getMeta().getPagination().getTotal_pages());
                } catch (Exception e) {

                }

                // Page 1 replaces the list so a new search shows only its own results; for
                // example, a later page 2 result is appended after them.
                if (page <= 1)
                    dataArrayList.clear();
                dataArrayList.addAll(mEmployeeEmployees.getDataArrayList());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        handelSearchRequest();
    }

    private void handelSearchRequest() {
        // Starting again from page 1 makes the result replace the current list.
        page = 1;
        filter_all = search_edit_txt.getText().toString();
        makeRequest();
        // The keyboard is hidden after the request has been started.
        new Utils().hideSoftKey(getActivity(), search_edit_txt);
    }



}
