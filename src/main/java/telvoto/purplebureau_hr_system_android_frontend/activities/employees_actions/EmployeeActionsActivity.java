/*
 * Shows a three-column, paged grid of employees, either subordinates or all, and lets the user
 * pick some or all of them to email or to notify. The spinner's index decides the "true"/"false"
 * flag handed to EmployeesDataLoaderTwo, and onFinishEmployeeLoading takes each response to append
 * rows and advance the paging counters. Those counters are shared by the first load, the spinner
 * handler and the scroll listener. Single selections reach selectedList through the adapter's
 * selectEmployees callback, while "Select all" puts the adapter into a non-clickable mode. The
 * menu handlers read that mode to choose between individual ids and a whole-group target.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.employees_actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.EmployeesActionsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.EmployeesDataLoaderTwo;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.send_notifications.SendNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

/**
 * Acts as the adapter's click callback, so each tap on a grid item ends in selectEmployees.
 */
public class EmployeeActionsActivity extends BaseActivity implements EmployeesActionsAdapter.onItemClicked {

    ConstraintLayout actionsContainer;
    MaterialSpinner employeeSelectionSpinner;

    EmployeesDataLoaderTwo dataLoader;

    ArrayList<EmployeesResponse.Data> allEmployeesArrayList = new ArrayList<>();

    EmployeesActionsAdapter employeesActionsAdapter;

    private LoadingBarView employeesActionsProgressBar;

    /**
     * Page to request next, as a string; it is always one ahead of page after a response arrives.
     */
    String pageNum = "1";
    /**
     * Number of pages received for the current query; 0 means nothing has arrived yet.
     */
    int page = 0;
    /**
     * Starts at 1 so the scroll check page < total_pages lets the first request through before any
     * pagination data exists.
     */
    int total_pages = 1;
    /**
     * True while a page requested by the scroll listener has not yet been answered.
     */
    boolean loadingNextPage = false;
    /**
     * Set true by "Select all" and false by prepareUI_toChange and "Unselect All".
     */
    boolean checkSelectAllEmp = false;

    RecyclerView employeesRecycler;
    EditText employeeSearchEdit;
    ImageView searchEmployeeBtn;
    Button unSelectAllBtn, selectAllBtn;
    String[] selectedIdsArr;
    /**
     * Log of selection events in arrival order; it can hold several entries for one employee,
     * including ones whose selected value is 0.
     */
    List<EmployeesActionsAdapter.EmployeeSelectedDetails> selectedList;
    customGridLayoutManager gridLayoutManager;
    /**
     * filter_all is the search text sent to the loader; it is reset to "" whenever the spinner
     * changes.
     */
    String email, token, filter_all;

    /**
     * Totals from the last response, shown in the title when "Select all" is used instead of the
     * number of rows loaded.
     */
    String subordinatesCount, employeesCount;

    /**
     * Keeps the first occurrence of each element in its original order, changes the given list in
     * place and returns that same list. Any element type is accepted.
     */
    public static <T> List<T> removeDuplicates(List<T> list) {

        // LinkedHashSet keeps insertion order while dropping repeats, so [3, 1, 3, 2] comes back
        // as [3, 1, 2].
        Set<T> s = new LinkedHashSet<>();
        s.addAll(list);
        list.clear();
        list.addAll(s);

        return list;
    }

    /**
     * Returns paging, selection and the grid to their state before any load, so the next loader
     * run starts again from page "1" with an empty list. Callers set filter_all before calling and
     * start a new load afterwards.
     */
    public void prepareUI_toChange() {
        selectedList.clear();
        pageNum = "1";
        page = 0;
        total_pages = 1;
        checkSelectAllEmp = false;
        unSelectAllBtn.setEnabled(false);
        employeesActionsAdapter.setClickable(true);
        employeesActionsAdapter.resetCounter();
        gridLayoutManager.setScrollEnabled(true);
        // The adapter is only told of a change when there were rows to remove.
        if (allEmployeesArrayList != null && allEmployeesArrayList.size() > 0) {
            allEmployeesArrayList.clear();
            employeesActionsAdapter.setNotifyDataSetChanged();
        }
    }


    /**
     * Uses the token of the touched view, so any view in the current window works.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_actions);

        this.setTitle(Settings.getLocal("employee_action", "Employee Actions"));

        actionsContainer = findViewById(R.id.actionsContainer);
        employeesActionsProgressBar = findViewById(R.id.employessActionsProgressBar);
        employeeSearchEdit = findViewById(R.id.employeeSearchEdit);
        searchEmployeeBtn = findViewById(R.id.serarchEmployeeBtn);
        unSelectAllBtn = findViewById(R.id.unSelectAllBtn);
        selectAllBtn = findViewById(R.id.selectAllBtn);
        employeeSearchEdit.setHint(Settings.getLocal("search", "Search..."));
        unSelectAllBtn.setText(Settings.getLocal("unselect_all", "Unselect All"));
        selectAllBtn.setText(Settings.getLocal("select_all", "Select all"));

        // The adapter gets the same list object that onFinishEmployeeLoading fills, so new rows
        // appear after setNotifyDataSetChanged without handing over a new list.
        employeesActionsAdapter = new EmployeesActionsAdapter(EmployeeActionsActivity.this, allEmployeesArrayList, 0);
        employeesRecycler = findViewById(R.id.employeesRecyclerView);
        // customGridLayoutManager is used so scrolling can be turned off while everything is
        // selected.
        gridLayoutManager = new customGridLayoutManager(EmployeeActionsActivity.this, 3, GridLayoutManager.VERTICAL, false);
        employeesRecycler.setLayoutManager(gridLayoutManager);
        employeesRecycler.setAdapter(employeesActionsAdapter);
        email = Settings.getEmail(this);
        token = UserData.getInstance().user.getAuthentication_token();


        Toolbar toolbar = (Toolbar) findViewById(R.id.included_toolbar);
        setSupportActionBar(toolbar);
        // The toolbar title is left blank here because it later shows the selection count.
        getSupportActionBar().setTitle("");
        selectedList = new ArrayList<>();


        employeeSelectionSpinner = findViewById(R.id.employeeSelectionSpinner);
        // Index 0 is subordinates and index 1 is all; every loader call below maps index 0 to
        // "true" and anything else to "false".
        employeeSelectionSpinner.setItems(Settings.getLocal("subordinates", "Subordinates"), Settings.getLocal("all", "All"));
        actionsContainer.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                hideKeyboard(v);
            }
        });

        // First load: the spinner starts at index 0, so subordinates page "1" are requested with
        // whatever the search box holds.
        employeesActionsProgressBar.setVisibility(View.VISIBLE);
        filter_all = employeeSearchEdit.getText().toString();
        dataLoader = new EmployeesDataLoaderTwo(null, EmployeeActionsActivity.this, email, token, pageNum, "true", filter_all);
        dataLoader.execute();

        // Changing the group discards rows and selections and reloads from page 1. Both branches
        // differ only in the flag passed to the loader.
        employeeSelectionSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {

            filter_all = "";
            // Clearing the box fires the text watcher, which also resets the adapter filter to the
            // empty string.
            employeeSearchEdit.setText("");
            if (position == 0) {
                prepareUI_toChange();
                employeesActionsProgressBar.setVisibility(View.VISIBLE);
                dataLoader = new EmployeesDataLoaderTwo(null, EmployeeActionsActivity.this, email, token, pageNum, "true", filter_all);
                dataLoader.execute();
            } else {
                prepareUI_toChange();
                employeesActionsProgressBar.setVisibility(View.VISIBLE);
                dataLoader = new EmployeesDataLoaderTwo(null, EmployeeActionsActivity.this, email, token, pageNum, "false", filter_all);
                dataLoader.execute();
            }


        });

        employeesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once the list is scrolled to the bottom
                if (!recyclerView.canScrollVertically(1) && page < total_pages && !loadingNextPage) {
                    loadingNextPage = true;
                    if (employeeSelectionSpinner.getSelectedIndex() == 0) {

                        dataLoader = new EmployeesDataLoaderTwo(null, EmployeeActionsActivity.this, email, token, pageNum, "true", filter_all);
                        dataLoader.execute();
                    } else {
                        dataLoader = new EmployeesDataLoaderTwo(null, EmployeeActionsActivity.this, email, token, pageNum, "false", filter_all);
                        dataLoader.execute();
                    }
                }

            }
        });

        // Searching goes through the adapter's filter and starts no new load; the server-side
        // filter_all is not changed here.
        searchEmployeeBtn.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                employeesActionsAdapter.getFilter().filter(employeeSearchEdit.getText().toString());
            }
        });

        employeeSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, so the button and the keyboard search action
                // apply the same text again.
                employeesActionsAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        employeeSearchEdit.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                employeesActionsAdapter.getFilter().filter(employeeSearchEdit.getText().toString());
                return true;
            }
            return false;
        });

        // Does nothing on an empty list. The adapter marks every row and then stops taking clicks,
        // and that non-clickable state is what the notification menu reads as "whole group".
        // selectedList gets a new empty list because individual picks no longer apply.
        selectAllBtn.setOnClickListener((View view) -> {
            if (allEmployeesArrayList.size() > 0) {
                unSelectAllBtn.setEnabled(true);
                checkSelectAllEmp = true;
                selectedList = new ArrayList<>();
                employeesActionsAdapter.selectAll();
                employeesActionsAdapter.setClickable(false);
                gridLayoutManager.setScrollEnabled(false);
                // Shows the server total for the chosen group, such as "57 Selected", not the
                // number of rows loaded so far.
                if (employeeSelectionSpinner.getSelectedIndex() == 0) {
                    getSupportActionBar().setTitle(subordinatesCount + " " + Settings.getLocal("selected", "Selected"));
                } else {
                    getSupportActionBar().setTitle(employeesCount + " " + Settings.getLocal("selected", "Selected"));
                }
            }
        });

        // The button is disabled even when the list is empty, so it stays disabled until something
        // is selected again.
        unSelectAllBtn.setOnClickListener((View view) -> {
            if (allEmployeesArrayList.size() != 0) {
                selectedList.clear();
                checkSelectAllEmp = false;
                employeesActionsAdapter.unSelectAll();
                employeesActionsAdapter.setClickable(true);
                gridLayoutManager.setScrollEnabled(true);
                getSupportActionBar().setTitle("");
            }
            unSelectAllBtn.setEnabled(false);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_actions, menu);
        return true;
    }

    /**
     * Email needs individual selections and runs only while the adapter is clickable. Notification
     * goes either to a whole group or to the individual ids.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.emailAlert) {
            if (employeesActionsAdapter.isClickable()) {

                // drop entries that were deselected, together with their earlier selections
                List<String> filteredIds = new ArrayList<>();
                // The loop walks backwards so removing entry k does not shift entries not yet
                // visited. For example, with [A(1), B(1), A(0)] the pass at k = 2 removes A(0) and
                // records A in filteredIds.
                for (int k = selectedList.size() - 1; k >= 0; k--) {

                    if (selectedList.get(k).getSelectedValue() == 0) {
                        filteredIds.add(selectedList.get(k).getSelectedId());
                        selectedList.remove(selectedList.get(k));
                    }

                }

                for (int x = 0; x < filteredIds.size(); x++) {
                    for (int y = selectedList.size() - 1; y >= 0; y--) {
                        if (filteredIds.get(x) == selectedList.get(y).getSelectedId()) {
                            selectedList.remove(selectedList.get(y));
                        }

                    }

                }

                filteredIds.clear();
                for (int i = 0; i < selectedList.size(); i++) {

                    filteredIds.add(selectedList.get(i).getSelectedId());
                }


                // One address is collected per remaining entry, in selection order.
                ArrayList emailList = new ArrayList();
                for (int j = 0; j < selectedList.size(); j++) {
                    emailList.add(selectedList.get(j).getEmail());
                }

                Intent intent = new Intent(Intent.ACTION_SEND);
                // The extra is overwritten with the same full array on each pass. With no
                // selections the body never runs and the chooser opens without recipients.
                for (int i = 0; i < emailList.size(); i++) {
                    Log.e("emailList", (String) emailList.get(i));
                    intent.putExtra(Intent.EXTRA_EMAIL, (String[]) emailList.toArray(new String[emailList.size()]));
                }
                // The message/rfc822 type narrows the chooser to apps that handle email.
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            }
        } else if (id == R.id.notificationAlert) {
            Intent intent = new Intent(EmployeeActionsActivity.this, SendNotificationActivity.class);
            Log.e("touser", employeesActionsAdapter.isClickable() + " " + employeeSelectionSpinner.getSelectedIndex());
            // A non-clickable adapter means "Select all" is active, so a group keyword is sent
            // instead of ids: "all" for index 1 and "all_subordinates" for index 0. This screen
            // then finishes.
            if (!employeesActionsAdapter.isClickable() && employeeSelectionSpinner.getSelectedIndex() == 1) {
                intent.putExtra("empId", new String[]{"all"});
                intent.putExtra("empName", "");
                intent.putExtra("noti", "true");
                startActivity(intent);
                finish();
                Log.e("touser", employeesActionsAdapter.isClickable() + " " + employeeSelectionSpinner.getSelectedIndex());
            } else if (!employeesActionsAdapter.isClickable() && employeeSelectionSpinner.getSelectedIndex() == 0) {
                intent.putExtra("empId", new String[]{"all_subordinates"});
                intent.putExtra("empName", "");
                intent.putExtra("noti", "true");
                startActivity(intent);
                finish();
                Log.e("touser", employeesActionsAdapter.isClickable() + " " + employeeSelectionSpinner.getSelectedIndex());
            } else {
                // Individual ids are cleaned up the same way as in the email branch before they
                // are sent.
                List<String> filteredIds = new ArrayList<>();

                for (int k = selectedList.size() - 1; k >= 0; k--) {

                    if (selectedList.get(k).getSelectedValue() == 0) {
                        filteredIds.add(selectedList.get(k).getSelectedId());
                        selectedList.remove(selectedList.get(k));
                    }

                }

                for (int x = 0; x < filteredIds.size(); x++) {
                    for (int y = selectedList.size() - 1; y >= 0; y--) {
                        if (filteredIds.get(x) == selectedList.get(y).getSelectedId()) {
                            selectedList.remove(selectedList.get(y));
                        }

                    }

                }

                filteredIds.clear();
                for (int i = 0; i < selectedList.size(); i++) {

                    filteredIds.add(selectedList.get(i).getSelectedId());
                }


                // removeDuplicates changes filteredIds in place. Duplicates are still possible
                // here because the same employee can be selected several times.
                selectedIdsArr = removeDuplicates(filteredIds).toArray(new String[0]);
                // With nothing left selected an error is shown and the notification screen is not
                // opened.
                if (selectedIdsArr.length > 0) {
                    intent.putExtra("empId", selectedIdsArr);
                    intent.putExtra("empName", "");
                    intent.putExtra("noti", "true");
                    startActivity(intent);
                } else
                    ErrorView.show(employeesRecycler, Settings.getLocal("select_at_least_1_employee", "select at least 1 employee"), null);


            }
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs for every loaded page, both the first load and scroll loads. It clears loadingNextPage
     * first, so a null response still allows another scroll request.
     */
    public void onFinishEmployeeLoading(EmployeesResponse employeesResponse) {

        loadingNextPage = false;
        if (employeesActionsProgressBar != null)
            employeesActionsProgressBar.setVisibility(View.GONE);
        if (employeesResponse != null) {

            // Moves page and pageNum forward: page 0 becomes 1 and pageNum becomes "2".
            page++;
            pageNum = "" + (page + 1);
            // If the pagination data cannot be read as a number, total_pages keeps its previous
            // value.
            try {
                total_pages = Integer.parseInt(employeesResponse.getMeta().getPagination().getTotal_pages());
            } catch (Exception e) {

            }

            // page <= 1 marks the first page of the current query, so rows from an earlier query
            // or spinner choice are dropped before adding.
            if (page <= 1)
                allEmployeesArrayList.clear();
            allEmployeesArrayList.addAll(employeesResponse.getDataArrayList());
            // the current user is not listed
            for (int j = 0; j < allEmployeesArrayList.size(); j++) {

                // Rows whose id equals Settings.getEmployeeId() are removed so the signed-in user
                // cannot pick themselves.
                if (allEmployeesArrayList.get(j).getId().equals(Settings.getEmployeeId()))
                    allEmployeesArrayList.remove(j);

            }
            employeesActionsAdapter.setNotifyDataSetChanged();
            // The empty check runs after the user's own row is removed, so a page holding only
            // that row still shows the message.
            if (allEmployeesArrayList.size() == 0)
                ErrorView.show(employeesRecycler, Settings.getLocal("have_subordinate", "there are no Subordinates to show"), null);
            // These totals are stored for the "Select all" title.
            employeesCount = employeesResponse.getEmployeesCount();
            subordinatesCount = employeesResponse.getSubordinatesCount();
        } else
            ErrorView.show(employeesRecycler, Settings.getLocal("no_employees_to_show", "no employees to show"), null);

    }

    /**
     * count comes from the adapter and is shown as the title as is. Entries are only appended here
     * and never removed, which is why the menu handlers strip the entries whose selected value is
     * 0.
     */
    @Override
    public void selectEmployees(int count, EmployeesActionsAdapter.EmployeeSelectedDetails employee) {
        getSupportActionBar().setTitle(count + " " + Settings.getLocal("selected", "Selected"));
        selectedList.add(employee);

        unSelectAllBtn.setEnabled(true);
    }

}
