package telvoto.purplebureau_hr_system_android_frontend.activities.employees_actions.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesViewModel;
import telvoto.purplebureau_hr_system_android_frontend.activities.employees_actions.adapter.EmployeesActionsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.send_notifications.SendNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

/**
 * Screen listing employees in a three-column grid, loaded page by page, where the user picks
 * employees and then emails or notifies them from the toolbar menu. The toolbar is shown only
 * while at least one employee is selected.
 */
public class NewEmployeeActionsActivity extends BSActivity<EmployeesViewModel> implements EmployeesActionsAdapter.AdapterItemsListener {

    private EmployeesActionsAdapter employeesActionsAdapter;
    /**
     * Field initializers run in declaration order, so this manager exists before
     * paginationListener below is built with it. Declaring it after that field would hand the
     * listener null.
     */
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

    @Override
    public int getContentLayout() {
        return R.layout.activity_new_employee_actions;
    }

    @BindView(R.id.included_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_employee_actions_parent_layout)
    ConstraintLayout parentLayout;

    @BindView(R.id.activity_employee_actions_employees_search_edit_text)
    EditText employeeSearchEditText;

    @BindView(R.id.activity_employee_actions_employees_search__btn)
    ImageView employeeSearchBtn;

    @BindView(R.id.activity_employee_actions_employees_cancel__btn)
    ImageView employeeSearchCancelBtn;

    @BindView(R.id.activity_employee_actions_employees_recycler_view)
    RecyclerView employeesRecyclerView;

    @BindView(R.id.activity_employee_actions_selection_spinner)
    MaterialSpinner employeeSelectionSpinner;

    @BindView(R.id.activity_employee_actions_select_all_btn)
    Button selectAllBtn;

    @BindView(R.id.activity_employee_actions_un_select_all_btn)
    Button unSelectAllBtn;

    private ArrayList<EmployeesListingResponse.EmployeesResponseData> selectedEmployeesList;

    private String searchQuery = "";

    @Override
    public EmployeesViewModel getViewModel() {
        // The view model is scoped to this activity and also stored in the inherited viewModel
        // field that the rest of the class uses.
        viewModel = new ViewModelProvider(this).get(EmployeesViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Retrying repeats the last request with the current query. Page number and subordinates
        // flag are left as they were.
        return () -> viewModel.getEmployeesListNew(searchQuery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(Settings.getLocal("employees", LabelKeys.employees_employee_action, "Employee Action"));

        settingObservers();

        setLabelsTranslation();

        //set the hint for the edit text
        employeeSearchEditText.setHint(Settings.getLocal("employees", LabelKeys.employees_search, "search"));

        //add listener for edit text
        addSearchEditTextListener();

        //search employee when click  on search in keyboard
        searchEmployees();

        //setuping the spinner
        setupSpinner();

        //setup recycler view
        setupRecycler();

        //retrieve employees data
        retrieveEmployees(searchQuery);

        //setup toolbar
        setSupportActionBar(toolbar);

        /*
         * this observer will be triggered when a new page of employees is received
         * */
        viewModel.getNewEmployeesMutableLiveData().observe(this, response -> {

            // Each response is one page. Clearing isLoading here lets PaginationListener ask for
            // the next one.
            isLoading = false;
            // A null or empty page marks the end, so scrolling stops requesting more. A non-null
            // response is assumed to carry a non-null data list.
            isLastPage = response == null || response.getData().size() == 0;

            viewModel.getLoading().setValue(false);

            // Pages are appended, never replaced. Every reset path clears the adapter before
            // asking for page 1.
            if (response != null && response.getData().size() != 0) {
                employeesActionsAdapter.addItems(response.getData());
            }

        });
        /*
         *observer for all Selected ids
         * this observer is only triggered when call the method employeesViewModel.getAllSelectedEmployeesData()
         * this observer used to pass the list of ids to the adapter to select them.
         * only applies when the spinner selection is ALL
         * */
        viewModel.getAllSelectedEmployeesIdsModelMutableLiveData().observe(this, response -> {
            // The adapter is only handed non-empty id lists. This result arrives after the "All"
            // branch of getSelectedEmployees.
            if (response != null && response.getData().size() > 0) {
                //select all btn should be disabled once all employees are selected
                selectAllBtn.setEnabled(false);
                //call the adapter to check all ids
                employeesActionsAdapter.selectAllEmployee(response.getData());
            }
        });

        /*
         * this observer is used to check all Subordinates
         * this observer is only triggered when call the method employeesViewModel.getAllSelectedSubordinatesData()
         * this observer used to return the list of subordinates to the adapter to check them
         * only applies when the spinner selection is Subordinates
         * */
        viewModel.getAllSelectedSubordinatesMutableLiveData().observe(this, response -> {
            // Same as the "All" observer, but fed by the subordinates request.
            if (response != null && response.getData().size() > 0) {
                //select all btn should be disabled once all subordinates are selected
                selectAllBtn.setEnabled(false);

                //call the adapter to check all subordinates
                employeesActionsAdapter.selectAllEmployee(response.getData());
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_actions, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both actions fall through to the superclass, so its result is what gets returned.
        switch (item.getItemId()) {

            case R.id.emailAlert:
                //grouping users email to send them an email
                groupingUsersToSendEmail();
                break;

            case R.id.notificationAlert:
                //grouping users ids to send them a notification
                groupingUsersToSendNotifications();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * used to translate the labels on create method
     */
    private void setLabelsTranslation() {

        // The string resource is the fallback when no localized label is available.
        selectAllBtn.setText(Settings.getLocal("employees", LabelKeys.employees_select_all,
                getString(R.string.select_all_txt)));

        unSelectAllBtn.setText(Settings.getLocal("employees", LabelKeys.employees_unselect_all,
                getString(R.string.unselect_all_txt)));

    }

    /**
     * used to retrieve the employees in create
     */
    private void retrieveEmployees(final String searchQuery) {
        //show loading indicator
        viewModel.getLoading().setValue(true);

        //select subordinates when the screen starts
        viewModel.getIsSub().setValue(true);

        //attempt to get subordinates employees
        viewModel.getEmployeesListNew(searchQuery);
    }

    /**
     * setting the spinner selection
     */
    private void setupSpinner() {
        //adding data for the spinner
        employeeSelectionSpinner.setItems(Settings.getLocal("employees", LabelKeys.employees_subordinates, "Subordinates"),
                Settings.getLocal("employees", LabelKeys.employees_all, "All")
        );

        //selecting the first item as default option
        employeeSelectionSpinner.setSelectedIndex(0);

        //setup item selector listener for the spinner
        employeeSelectionSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            // forcing the search query to be ""
            searchQuery = "";
            //setting the edit text to null when user changes spinner selection
            employeeSearchEditText.setText("");

            //logical unselect all
            employeesActionsAdapter.unSelectAll();

            //remove all items from the adapter
            employeesActionsAdapter.clear();

            //select all btn active
            selectAllBtn.setEnabled(true);

            //reset the mutable value
            viewModel.getNewEmployeesMutableLiveData().setValue(null);

            // reset page number
            viewModel.getPage().setValue(1);

            //show loading indicator
            viewModel.getLoading().setValue(true);

            //setting the is subordinate mutable value
            viewModel.getIsSub().setValue(position == 0);

            // Clearing the adapter, nulling the page LiveData and resetting the page to 1 before
            // the request means the first response fills an empty list. Meanwhile loadMoreItems
            // returns early until that response arrives.
            viewModel.getLoading().setValue(true);

            //try to get employees list
            viewModel.getEmployeesListNew(searchQuery);
        });
    }

    /**
     * adding recycler view to activity
     * also adding PaginationListener for the recycler
     */
    private void setupRecycler() {
        //assigning our  GridLayoutManager for our recycler view
        employeesRecyclerView.setLayoutManager(layoutManager);

        //init empty list for the recycler adapter
        employeesActionsAdapter = new EmployeesActionsAdapter(new ArrayList<>(), this);

        //assign our adapter for the recycler view
        employeesRecyclerView.setAdapter(employeesActionsAdapter);

        //add scroll listener for the recycler
        employeesRecyclerView.addOnScrollListener(paginationListener);
    }

    /**
     * search employees list
     */
    private void searchEmployees() {
        // Only the keyboard's search action is handled. Returning false for other actions leaves
        // their default behaviour.
        employeeSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // While search mode is on, onItemClicked keeps both bulk buttons disabled.
                employeesActionsAdapter.setIsSearchMood(true);
                //disable select all btn
                selectAllBtn.setEnabled(false);

                //disable unselect btn for search
                unSelectAllBtn.setEnabled(false);

                //logical unselect all
                employeesActionsAdapter.unSelectAll();

                //remove all items from the adapter
                employeesActionsAdapter.clear();

                // A null value makes loadMoreItems skip paging until the first page of this search
                // arrives. This keeps a page 2 request from going out before page 1.
                viewModel.getNewEmployeesMutableLiveData().setValue(null);

                viewModel.getPage().setValue(1);

                viewModel.getLoading().setValue(true);

                // The query is stored so that pagination and error retry reuse it.
                searchQuery = employeeSearchEditText.getText().toString();

                //try to get the employees list
                viewModel.getEmployeesListNew(searchQuery);
                // Consumes the search action.
                return true;
            }
            return false;
        });
    }

    /**
     * add listener for the edit text when a user start to search to activate the cancel search btn
     */
    private void addSearchEditTextListener() {
        employeeSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //make cancel search button visible to cancel the search result
                employeeSearchCancelBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    /**
     * adding page control listeners for the recycler view
     */
    PaginationListener paginationListener = new PaginationListener(layoutManager) {
        @Override
        protected void loadMoreItems() {

            // Null means a reset is in progress or the last response was null, so no next page is
            // requested.
            if (viewModel.getNewEmployeesMutableLiveData().getValue() == null)
                return;

            // Set before the request so further scroll events do not ask for the same page again.
            // The page observer in onCreate clears it.
            isLoading = true;
            //load the next page
            viewModel.getPage().setValue(viewModel.getPage().getValue() + 1);

            //load more data for the recycler adapter
            viewModel.getEmployeesListNew(searchQuery);

        }

        @Override
        public boolean isLastPage() {
            // Delegates to the activity's flags, which the page observer updates.
            return NewEmployeeActionsActivity.this.isLastPage;
        }

        @Override
        public boolean isLoading() {
            return NewEmployeeActionsActivity.this.isLoading;
        }


    };

    /**
     * send an email to selected users
     */

    private void groupingUsersToSendEmail() {
        // The selection as held by the adapter. An empty selection still opens the chooser, just
        // with no recipients.
        selectedEmployeesList = employeesActionsAdapter.getSelectedEmployees();

        ArrayList<String> emailList = new ArrayList<>();

        // One work email per selected employee, in selection order.
        for (int i = 0; i < selectedEmployeesList.size(); i++)
            emailList.add(selectedEmployeesList.get(i).getAttributes().getContactWorkEmail());


        // ACTION_SEND with the message/rfc822 type narrows the chooser to email apps. EXTRA_EMAIL
        // takes the recipients as a String array.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        for (int i = 0; i < emailList.size(); i++) {
            Log.e("emailList", emailList.get(i));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emailList.toArray(new String[emailList.size()]));
        }

        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, Settings.getLocal("employees", LabelKeys.employees_choose_email_client, "Choose an Email client:")));
    }

    /**
     * send notifications to selected users
     */
    private void groupingUsersToSendNotifications() {
        selectedEmployeesList = employeesActionsAdapter.getSelectedEmployees();
        //empId from selectedEmployeesList
        Intent notificationIntent = new Intent(this, SendNotificationActivity.class);

        // Ids are kept in the same order as the adapter's selection.
        final String[] employeeIds = new String[selectedEmployeesList.size()];
        for (int i = 0; i < selectedEmployeesList.size(); i++)
            employeeIds[i] = (selectedEmployeesList.get(i).getId());

        // These extras are keyed by plain strings, so the receiving screen has to read exactly
        // "empId", "empName" and "noti".
        notificationIntent.putExtra("empId", employeeIds);
        notificationIntent.putExtra("empName", "");

        // navigate from new employee actions activity to send notification activity
        notificationIntent.putExtra("noti", "true");
        startActivity(notificationIntent);
    }

    /*
     * This method used to select all Employees
     * */
    @OnClick(R.id.activity_employee_actions_select_all_btn)
    void getSelectedEmployees() {

        //disabling select all btn
        selectAllBtn.setEnabled(false);

        //enable unselect btn
        unSelectAllBtn.setEnabled(true);

        // Bulk select leaves search mode so later item clicks update the buttons normally.
        employeesActionsAdapter.setIsSearchMood(false);

        // Index 1 is "All" and index 0 is "Subordinates", matching the order passed to setItems.
        // The ids come back through the observers registered in onCreate.
        if (employeeSelectionSpinner.getSelectedIndex() == 1) {
            //if the selection option is ALL get all ids
            viewModel.getAllSelectedEmployeesData();
        } else {
            //if the selection option is Subordinates get list of all subordinates
            viewModel.getAllSelectedSubordinatesData();
        }
    }

    /**
     * remove all selected employees
     */
    @OnClick(R.id.activity_employee_actions_un_select_all_btn)
    void removeSelectedEmployees() {
        //enable select all btn
        selectAllBtn.setEnabled(true);

        //disabling unselect btn
        unSelectAllBtn.setEnabled(false);

        // Leaving search mode lets onItemClicked re-enable the buttons as the selection changes.
        employeesActionsAdapter.setIsSearchMood(false);

        //removing all selected employees
        employeesActionsAdapter.unSelectAll();
    }

    /*
     * this method used to cancel the filter using query in edit text
     * this method will call the endpoint to get data again
     * */
    @OnClick(R.id.activity_employee_actions_employees_cancel__btn)
    void cancelSearch() {
        //hide the keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit text's window token is used so the keyboard opened for the search field is
        // closed.
        imm.hideSoftInputFromWindow(employeeSearchEditText.getWindowToken(), 0);

        //clear the edit text
        employeeSearchEditText.setText("");

        //change search query value to ""
        searchQuery = "";

        // Search mode is switched off so later item clicks update the buttons normally.
        employeesActionsAdapter.setIsSearchMood(false);

        //reset unselect all btn
        unSelectAllBtn.setEnabled(false);

        //reset select all btn
        selectAllBtn.setEnabled(true);

        //make the search cancel btn hidden
        employeeSearchCancelBtn.setVisibility(View.GONE);

        //remove all items from the adapter
        employeesActionsAdapter.clear();

        //reset the mutable value
        viewModel.getNewEmployeesMutableLiveData().setValue(null);

        // reset page number
        viewModel.getPage().setValue(1);

        //show loading indicator
        viewModel.getLoading().setValue(true);

        //try to get employees list
        viewModel.getEmployeesListNew(searchQuery);
    }

    /**
     * when user selection change in the the adapter
     * do some UI modification
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClicked(boolean isAllSelect, boolean isSearchMood) {
        // The count decides both toolbar visibility and its title.
        long selectedCount = employeesActionsAdapter.getSelectedEmployeesCount();

        // Animate only when the toolbar may appear (0 to 1) or disappear (1 to 0). Going from 2 to
        // 3 changes only the title.
        if (selectedCount <= 1) {
            // animate the toolbar when it appears or disappears
            Slide slideTransition = new Slide(Gravity.BOTTOM);
            slideTransition.setDuration(100);
            slideTransition.addTarget(R.id.included_toolbar);

            // The delayed transition has to begin before the visibility change below, or the
            // change is not animated.
            TransitionManager.beginDelayedTransition(parentLayout, slideTransition);
        }
        toolbar.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);

        // Search mode wins over every other state. Otherwise the buttons follow the last bulk
        // action and the current count.
        if (isSearchMood) {
            //disabling both btns
            unSelectAllBtn.setEnabled(false);
            selectAllBtn.setEnabled(false);
        } else if (isAllSelect && selectedCount > 0) {
            //disable selectAll and enable unselect all
            unSelectAllBtn.setEnabled(true);

            selectAllBtn.setEnabled(false);
        } else if (!isAllSelect && selectedCount == 0) {
            //enable selectAll and disable unselect all
            selectAllBtn.setEnabled(true);

            unSelectAllBtn.setEnabled(false);
        } else {
            //enable both btns
            selectAllBtn.setEnabled(true);

            unSelectAllBtn.setEnabled(true);
        }

        // Gives e.g. "3 selected". requireNonNull relies on setSupportActionBar in onCreate having
        // installed the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(selectedCount + " " + Settings.getLocal("employees", LabelKeys.employees_selected, "selected"));
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        // This activity serves as the lifecycle owner for observers.
        return this;
    }

}
