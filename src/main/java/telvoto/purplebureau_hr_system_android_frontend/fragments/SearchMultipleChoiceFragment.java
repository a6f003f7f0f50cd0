/*
 * Shows a dialog that lists employees page by page from a search loader, lets the user tick
 * several of them and returns the ticked list to the host activity. onCreate takes the starting
 * selection from the arguments. onViewCreated wires the adapter to dataArrayList and makes the
 * first request. makeRequest starts EmployeesDataLoaderSearch with the current page and filter
 * text. The loader hands its response back to onFinishEmployeeLoading, which fills dataArrayList
 * and redraws. The fields page, total_pages, filter_all and selected_items are shared by the
 * search, load-more and Done paths, so a new search must reset page before it requests.
 */
package telvoto.purplebureau_hr_system_android_frontend.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.AllEmployeesMultiSearchAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.EmployeesDataLoaderSearch;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.OnSelectedItemInterface;

public class SearchMultipleChoiceFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = SearchMultipleChoiceFragment.class.getCanonicalName();
    private LoadMoreListView listview;
    private AllEmployeesMultiSearchAdapter adapter;
    /**
     * The adapter holds this same list instance, so rows are changed in place with clear and add,
     * followed by notifyDataSetChanged.
     */
    private ArrayList<EmployeesResponse.Data> dataArrayList;
    private Button done_btn;
    private Button cancel_btn;

    private View search_layout;

    private LoadingBarView progressBar;
    private String email;
    private String token;
    private Context context;


    /**
     * page is the 1-based page to request. total_pages starts at 1, so load-more does nothing
     * until a response reports more pages.
     */
    private int page = 1;
    private int total_pages = 1;
    private static final String ARG_URL = "key1";
    private static final String ARG_SELECTED_ITEMS = "key2";


    private String url;
    private OnSelectedItemInterface itemInterface;
    /**
     * This is the running selection. It starts as the argument list, or an empty list, and is what
     * Done hands back.
     */
    private ArrayList<EmployeesResponse.Data> selected_items;

    private EditText search_edit_txt;
    private ImageView btn_search;
    /**
     * The search text sent with every request. It stays empty until the first search.
     */
    private String filter_all = "";


    public SearchMultipleChoiceFragment() {
        // Required empty public constructor
    }

    /**
     * The URL and selection go into the arguments bundle, so they survive recreation of the
     * fragment. The list is stored as a Serializable.
     */
    public static SearchMultipleChoiceFragment newInstance(
            String url,
            ArrayList<EmployeesResponse.Data> selected_items) {
        SearchMultipleChoiceFragment fragment = new SearchMultipleChoiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putSerializable(ARG_SELECTED_ITEMS, selected_items);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null unless arguments were set, so this fragment must be created
        // through newInstance.
        url = getArguments().getString(ARG_URL);
        selected_items = (ArrayList<EmployeesResponse.Data>) getArguments().getSerializable(ARG_SELECTED_ITEMS);

        // A null selection becomes an empty list, so addToSelected and the Done button always have
        // a list to work with.
        if (selected_items == null) {
            Log.d("TAG", "gigo Search fragment selected_items == null ");
            selected_items = new ArrayList<>();
        } else {
            Log.d("TAG", "gigo Search fragment selected_items != null " + selected_items.size());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_employees_multi, container, false);
        listview = (LoadMoreListView) view.findViewById(R.id.all_employees_fragment_listview);
        done_btn = (Button) view.findViewById(R.id.done_btn);
        cancel_btn = (Button) view.findViewById(R.id.cancel_btn);

        // getLocal is given an English fallback for each label.
        done_btn.setText(Settings.getLocal("general", LabelKeys.general_done, "Done"));
        cancel_btn.setText(Settings.getLocal("general", LabelKeys.general_cancel, "Cancel"));


        progressBar = (LoadingBarView) view.findViewById(R.id.my_progress);

        search_edit_txt = (EditText) view.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.edit_Search);
        search_edit_txt.setHint(Settings.getLocal("general", LabelKeys.General_search, "Search"));

        search_layout = view.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.rltv_search);
        search_layout.setVisibility(View.VISIBLE);

        btn_search = view.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.btn_search);

        // Color.parseColor throws IllegalArgumentException if the configured colour string is
        // malformed.
        search_layout.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
        done_btn.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        cancel_btn.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));

        done_btn.setTextColor(Color.parseColor("#FFFFFF"));
        cancel_btn.setTextColor(Color.parseColor("#FFFFFF"));

        btn_search.setOnClickListener(this);


        // The keyboard's search action runs the same search as the button. Returning true consumes
        // only that action, and other actions keep their default handling.
        search_edit_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handelSearchRequest();
                    return true;
                }
                return false;
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        dataArrayList = new ArrayList<>();
        adapter = new AllEmployeesMultiSearchAdapter(getActivity(), this, dataArrayList);
        listview.setAdapter(adapter);
        // page is advanced only when the network is up, so an offline attempt does not skip a
        // page. makeRequest is still called, which shows the toast and ends the load-more spinner.
        // For example, with page=2 and total_pages=3 page 3 is requested; at page=3 the else
        // branch just completes the load-more.
        listview.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (page < total_pages) {
                    if (Utils.isNetworkAvailable(getContext())) {
                        page++;
                    }
                    makeRequest();
                } else {
                    listview.onLoadMoreComplete();
                }
            }
        });


        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the host does not implement OnSelectedItemInterface, itemInterface is null
                // and Done only dismisses.
                if (itemInterface != null) {
                    itemInterface.selectedItem(selected_items);
                }
                dismiss();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // The first load uses page 1 and an empty filter.
        makeRequest();
    }

    @Override
    public void onResume() {
        // The dialog is full width and 90% of the screen height. For example, a screen 2000 px
        // tall gives a height of 1800. getDialog() exists by onResume.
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
            // A host that does not implement the interface throws ClassCastException here. It is
            // caught, and itemInterface stays null.
            itemInterface = (OnSelectedItemInterface) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The loader returns its result through onFinishEmployeeLoading. page is sent as a string,
     * together with a fixed "false" flag and the current filter.
     */
    public void makeRequest() {
        if (Utils.isNetworkAvailable(getContext())) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            try {


                EmployeesDataLoaderSearch loader = new EmployeesDataLoaderSearch(SearchMultipleChoiceFragment.this, getContext(), email, token, page + "", "false", filter_all);
                loader.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Offline: the spinner is hidden, any pending load-more is ended, and a toast is
            // shown.
            progressBar.setVisibility(View.GONE);
            try {
                listview.onLoadMoreComplete();
            } catch (Exception e) {

            }
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void loadRequeredData() {
        email = Settings.getFromPreference(getActivity(), "email");
        token = Settings.getFromPreference(getActivity(), "authentication");

    }


    public void onFinishEmployeeLoading(EmployeesResponse response) {
        Log.d("gigo", "response: " + response);
        try {
            // isAdded() keeps a late callback from touching views after the dialog has gone.
            if (isAdded()) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                try {
                    listview.onLoadMoreComplete();
                } catch (Exception e) {
                }

                if (response != null) {
                    try {
                        // If the pagination meta is missing or not a number, the exception is
                        // swallowed and the previous total_pages stays.
                        total_pages = Integer.parseInt(response.getMeta().getPagination().getTotal_pages());
                    } catch (Exception e) {

                    }

                    // Page 1, from the first load or a reset by a search, replaces the rows. Later
                    // pages append to them.
                    if (page <= 1) {
                        dataArrayList.clear();
                    }
                    String real_identifer = Settings.getFromPreference(getContext(), "EMPID");
                    // Any row whose employee id matches the stored EMPID, ignoring case, is left
                    // out, so the signed-in employee is never listed.
                    for (EmployeesResponse.Data data : response.getDataArrayList()) {
                        if (data.getEmployee_id().equalsIgnoreCase(real_identifer)) {
                            continue;
                        } else {
                            dataArrayList.add(data);
                        }
                    }
                    // contains() uses Data.equals, so rows on new pages that equal an already
                    // selected item are shown ticked.
                    if (selected_items != null && selected_items.size() > 0) {
                        for (int i = 0; i < dataArrayList.size(); i++) {
                            if (selected_items.contains(dataArrayList.get(i))) {
                                dataArrayList.get(i).setSelected(true);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        handelSearchRequest();
    }

    /**
     * page is reset to 1 before the request, so the results replace the current list instead of
     * being appended to it.
     */
    private void handelSearchRequest() {
        page = 1;
        filter_all = search_edit_txt.getText().toString();
       makeRequest();
        Utils utils = new Utils();
        utils.hideSoftKey(getActivity(), search_edit_txt);
    }

    /**
     * Unticking removes the first item equal to data. Calls with a null data, or before onCreate
     * has made a list, are ignored.
     */
    public void addToSelected(EmployeesResponse.Data data, boolean isChecked) {
        if (selected_items != null && data != null) {
            if (isChecked) {
                selected_items.add(data);
            } else {
                selected_items.remove(data);
            }
        }
    }
}
