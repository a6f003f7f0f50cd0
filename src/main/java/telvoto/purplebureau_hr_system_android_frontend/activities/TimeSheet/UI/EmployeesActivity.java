/*
 * Lists employees in a paged, pull-to-refresh list with a search box, fetching through
 * TimeSheetViewModel.getMyEmployees with the current search word. Search, from the keyboard action
 * or tv_search, cancel, refresh and scroll all share the view model's page value. The first three
 * reset it to 1, scrolling increments it, and the observer clears the list when it reads page 1.
 * The cancel button appears as soon as the text is edited and is hidden when the search is cleared
 * or submitted empty.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter.EmployeesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.TimeSheetViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class EmployeesActivity extends BSActivity<TimeSheetViewModel> {

    EmployeesAdapter employeesAdapter;
    /**
     * Last submitted query, not the live text. Scroll and retry reuse it, so later pages follow
     * the submitted query even if the box has been edited since.
     */
    String searchword = "";

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_cancel)
    ImageView btnCancel;
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("timesheet", LabelKeys.timesheet_hr_time_sheet, "HR Time Sheet"));
        etSearch.setHint(Settings.getLocal("timesheet", LabelKeys.timesheet_employee_name, "Employee name"));
        employeesAdapter = new EmployeesAdapter(EmployeesActivity.this, null);
        recyclerView.setAdapter(employeesAdapter);

        // The page is incremented before fetching so the observer appends; the loading row is
        // added first so the response removes it.
        recyclerView.addOnScrollListener(new PaginationListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                employeesAdapter.addLoading();
                viewModel.getPage().setValue(viewModel.getPage().getValue() + 1);
                viewModel.getMyEmployees(searchword);
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // Refresh returns to page 1 and clears both the query and the box.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.getPage().setValue(1);
            isLastPage = false;
            searchword = "";
            etSearch.setText("");
            viewModel.getMyEmployees(searchword);
        });
        viewModel.getMyEmployees(searchword);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Fires on every edit, including programmatic setText calls, so any change shows
                // the cancel button.
                btnCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only the keyboard's search action submits; other actions return false so default
        // handling continues.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClickSearch();
                return true;
            }
            return false;
        });
    }

    @Override
    public void settingObservers() {
        super.settingObservers();
        // Each response removes the loading row and stops the spinner, then reads the page the
        // caller set to choose between clearing and appending.
        viewModel.getEmployeesMutableLiveData().observe(this, employeesResponse -> {
            isLoading = false;
            employeesAdapter.removeLoading();
            swipeRefreshLayout.setRefreshing(false);

            int currentPage = viewModel.getPage().getValue();

            if (currentPage == 1)
                employeesAdapter.clear();

            // Ten or fewer rows mark the final page, which stops further scroll loads.
            if (employeesResponse == null || employeesResponse.size() <= 10)
                isLastPage = true;

            employeesAdapter.addItems(employeesResponse);
            employeesAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_employees_time_sheet;
    }

    @Override
    public TimeSheetViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(TimeSheetViewModel.class);
        return viewModel;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return EmployeesActivity.this;
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch() {
        // The text is read only on submit, so typing alone never fetches.
        searchword = etSearch.getText().toString();
        viewModel.getPage().setValue(1);
        isLastPage = false;
        viewModel.getMyEmployees(searchword);
        // An empty submit works like cancel and hides the button.
        if (searchword.isEmpty())
            btnCancel.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel() {
        searchword = "";
        etSearch.setText("");
        viewModel.getPage().setValue(1);
        isLastPage = false;
        viewModel.getMyEmployees(searchword);
        // Hidden after setText, because the text watcher would make it visible again.
        btnCancel.setVisibility(View.GONE);
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Retry repeats the employee request with the current page and submitted query.
        return () -> {
            viewModel.getMyEmployees(searchword);
        };
    }
}
