/*
 * Shows a paged, searchable list of employees in a dialog and reports picks through
 * EmployeeSelectionListener. onViewCreated builds an adapter over dataArrayList and makes the
 * first request. makeRequest starts an EmployeesDataLoaderSearch, passing it this dialog, the
 * current page, the subordinates flag and the filter text. onFinishEmployeeLoading takes a loaded
 * page, replaces or appends rows, and marks rows found in selected_items. Scrolling to the end
 * raises page while it is below total_pages, and a search resets page to 1. The listener must be
 * set before the view is created, because the adapter takes its copy in onViewCreated.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.customs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.EmployeesDataLoaderSearch;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class EmployeeSelectionDialog extends DialogFragment implements View.OnClickListener{
    private static final String TAG= EmployeeSelectionDialog.class.getName();
    private boolean multiSelect;
    private Context context;
    private static final String KEY2 = "key2";
    private LoadingBarView progressBar;
    private LoadMoreListView listview;
    private EmployeesMultiSearchAdapter adapter;
    private ArrayList<EmployeesResponse.Data> dataArrayList;
    private EmployeeSelectionListener listner;
    private Button done_btn, cancel_btn;
    private EditText search_edit_txt;
    private View search_layout;
    private ImageView btn_search;
    private ArrayList<EmployeesResponse.Data> selected_items;

    /**
     * Puts the given list into the arguments under KEY2. multiSelect and subordinates are stored
     * in fields instead, so they are not part of the arguments Bundle.
     */
    public static EmployeeSelectionDialog newInstance(ArrayList<EmployeesResponse.Data> Data, Boolean multiSelect, boolean subordinates) {

        EmployeeSelectionDialog dialog = new EmployeeSelectionDialog();

        Bundle args = new Bundle();
        args.putSerializable(KEY2, Data);
        dialog.setArguments(args);
        dialog.setMultiSelect(multiSelect);
        dialog.setsubordinates(subordinates);

        return dialog;


    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect=multiSelect;
    }

    public void setEmployeeSelectionListener(EmployeeSelectionListener listner){
        this.listner=listner;
    }

    /**
     * Page numbers start at 1. total_pages also starts at 1, so load-more does nothing until a
     * response reports more pages.
     */
    private int page=1;
    private int total_pages=1;
    private String email;
    private String token;
    /**
     * Search text sent with every request. It starts empty and is changed only by
     * handelSearchRequest.
     */
    private String filter_all="";
    /**
     * Sent to the loader as the string "true" or "false". newInstance overrides this default.
     */
    private boolean subordinates =true;

    public void setsubordinates(boolean b) {
        subordinates=b;

    }

    /**
     * Employees the caller has already chosen. onFinishEmployeeLoading marks each loaded row that
     * this list contains, so matching depends on equals in Data. If this is never set, onCreate
     * substitutes an empty list.
     */
    public void setSelected_items(ArrayList<EmployeesResponse.Data> selected_items) {
        this.selected_items=selected_items;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null==selected_items){
            selected_items=new ArrayList<>();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_employees_multi, container, false);

        listview=(LoadMoreListView)rootView.findViewById(R.id.all_employees_fragment_listview);
        done_btn=rootView.findViewById(R.id.done_btn);
        cancel_btn=rootView.findViewById(R.id.cancel_btn);
        done_btn.setText(Settings.getLocal("general", LabelKeys.general_done,"Done"));
        cancel_btn.setText(Settings.getLocal("general", LabelKeys.general_cancel,"Cancel"));
        LinearLayout actions_layout=rootView.findViewById(R.id.actions_layout);
        // The Done and Cancel row appears only in multi-select mode. In single-select mode a row
        // tap reports the choice through the adapter instead.
        if(!multiSelect){
            actions_layout.setVisibility(View.GONE);
        }else{
            actions_layout.setVisibility(View.VISIBLE);
        }

        progressBar=rootView.findViewById(R.id.my_progress);
        search_edit_txt= rootView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.edit_Search);
        search_edit_txt.setHint(Settings.getLocal("general",LabelKeys.General_search,"Search"));
        search_layout=rootView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.rltv_search);
        search_layout.setVisibility(View.VISIBLE);
        btn_search=rootView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.btn_search);
        btn_search.setOnClickListener(this);
        // Color.parseColor throws IllegalArgumentException if the tab color setting is not a valid
        // color string.
        search_layout.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
        // The keyboard's search action runs the same search as the button. Returning true consumes
        // that action; any other action returns false and gets default handling.
        search_edit_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                   handelSearchRequest();
                   return true;
               }
               return false;
            }
        });

            return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping outside the dialog dismisses it without calling onCancelSelectionListener.
        getDialog().setCanceledOnTouchOutside(true);
        // The adapter holds this same list object, so rows added here appear after
        // notifyDataSetChanged.
        dataArrayList=new ArrayList<>();
        adapter = new EmployeesMultiSearchAdapter(getActivity(),dataArrayList,multiSelect);
        // The adapter copies the listener at this point, so setEmployeeSelectionListener has to be
        // called before the view is created.
        adapter.setEmployeeSelectionListener(listner);
        listview.setAdapter(adapter);



        listview.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With page 2 of 5 and a network available, page becomes 3 and that page is
                // requested. Once page reaches total_pages, only the load-more footer is closed.
                if (page < total_pages) {
                    if (Utils.isNetworkAvailable(getContext()))
                        page++;
                    makeRequest();
                }
                else {
                    listview.onLoadMoreComplete();
                }

            }
        });


        // Done only dismisses the dialog. In multi-select mode, each checkbox change has already
        // been reported to the listener as it happened.
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a listener to be set. The cancel callback runs before the dialog is
                // dismissed.
                listner.onCancelSelectionListener();
                dismiss();
            }
        });

// With the initial field values, this asks for page 1 with an empty filter.
makeRequest();
    }

    @Override
    public void onResume() {

        // The dialog takes the full screen width and 90 percent of the height; a 1080 by 1920
        // display gives a 1080 by 1728 dialog.
        int width = getResources().getDisplayMetrics().widthPixels*10/10;
        int height = getResources().getDisplayMetrics().heightPixels*9/10;
        getDialog().getWindow().setLayout(width, height);

        super.onResume();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;


    }

    /**
     * Online, this shows the progress bar and starts a loader for the current page, subordinates
     * flag and filter. Offline, it hides the progress bar, closes the load-more footer and shows a
     * localized toast. Exceptions thrown while starting the loader are printed.
     */
    public void makeRequest(){
        if(Utils.isNetworkAvailable(getContext())){
            if(progressBar!=null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            try {
                new EmployeesDataLoaderSearch(this, getContext(), email, token, page+"",String.valueOf(subordinates),filter_all).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
        progressBar.setVisibility(View.GONE);
            try {
                listview.onLoadMoreComplete();
            }catch (Exception e){

            }

            Toast.makeText(getActivity(), Settings.getLocal("general",LabelKeys.General_check_internet,"Please, check your internet connection.") , Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Takes one loaded page of employees. Results that arrive after the dialog is detached are
     * ignored through the isAdded check. Any exception raised while handling the page is printed
     * rather than thrown.
     */
    public void onFinishEmployeeLoading(EmployeesResponse employeesResponse) {
try {


    if (isAdded()) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        try {
            listview.onLoadMoreComplete();
        } catch (Exception e) {

        }


        if (employeesResponse != null) {

            try {
                // If the pagination data is missing or not a number, the previous total_pages
                // value stays.
                total_pages = Integer.parseInt(employeesResponse.getMeta().getPagination().getTotal_pages());
            } catch (Exception e) {

            }

            // Page 1 means a first load or a new search, so the old rows are replaced; later pages
            // are appended.
            if (page <= 1) {
                dataArrayList.clear();
            }
            Settings.getFromPreference(getContext(), "EMPID");
            // Only newly added rows are checked against selected_items. For example, with 20 rows
            // already present and 20 arriving, indices 20 to 39 are checked.
            int firstNew = dataArrayList.size();
            for (EmployeesResponse.Data data : employeesResponse.getDataArrayList()) {
                dataArrayList.add(data);
            }


            if(selected_items!=null && selected_items.size()>0){
                for(int x=firstNew;x<dataArrayList.size();x++){
                    if(selected_items.contains(dataArrayList.get(x))){
                        dataArrayList.get(x).setSelected(true);
                    }


                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}catch (Exception e){
    e.printStackTrace();
}
}

    @Override
    public void onClick(View v) {
      handelSearchRequest();
    }

    /**
     * Restarts paging at page 1 with the typed text, so the response replaces the current rows.
     * The old rows stay visible until that response arrives. The soft keyboard is then hidden.
     */
    private void handelSearchRequest() {
        page=1;
        filter_all=search_edit_txt.getText().toString();
        makeRequest();
        Utils utils=new Utils();
        utils.hideSoftKey(getActivity(),search_edit_txt);
    }

}
