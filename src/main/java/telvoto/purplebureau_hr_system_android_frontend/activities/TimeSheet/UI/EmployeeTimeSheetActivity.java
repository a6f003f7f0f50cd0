/*
 * Shows one employee's time-sheet entries in a paged, pull-to-refresh list that can be filtered by
 * a date picked from a calendar dialog. The employee comes in as a serializable intent extra under
 * PARAM. Its id, together with dateText, is passed to every
 * TimeSheetViewModel.getEmployeeTimeSheet call. The view model's page value is shared state:
 * scrolling, refreshing and picking a date each set it before fetching, and the observer reads it
 * back to decide whether to replace or append rows. The isLoading and isLastPage flags stop the
 * scroll listener from asking for more while a request is pending or after the last page.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter.EmployeeTimeSheetAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.TimeSheetViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class EmployeeTimeSheetActivity extends BSActivity<TimeSheetViewModel> {

    /**
     * Filled from the intent extra in getData; its id keys every time-sheet request made by this
     * screen.
     */
    EmployeesResponse.Data employee;
    @BindView(R.id.im_employee)
    ImageView employeeImage;
    @BindView(R.id.txt_employee_name)
    TextView employeeName;
    @BindView(R.id.txt_employee_job)
    TextView employeeJob;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rltv_calender)
    ConstraintLayout rltv_calender;

    EmployeeTimeSheetAdapter adapter;

    /**
     * Date filter sent with each request, built as year-month-day without zero padding; it stays
     * empty until a date is picked and is reset to empty on refresh.
     */
    String dateText = "";

    @Override
    public TimeSheetViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(TimeSheetViewModel.class);
        return viewModel;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return EmployeeTimeSheetActivity.this;
    }

    @Override
    public void settingObservers() {
        super.settingObservers();

        // Each response first removes the loading row and stops the refresh spinner. The page is
        // read here rather than passed in, so callers must set it before fetching.
        viewModel.getTimeSheetOfCurrentPage().observe(this, timeSheetResponseData -> {
            isLoading = false;
            adapter.removeLoading();
            swipeRefreshLayout.setRefreshing(false);

            int currentPage = viewModel.getPage().getValue();

            // Page 1 means a fresh query from start-up, refresh or a new date, so old rows are
            // dropped; an empty first page installs a new empty adapter and marks the last page so
            // scrolling requests nothing more.
            if (currentPage == 1) {
                adapter.clear();
                if( timeSheetResponseData == null || timeSheetResponseData.size() <= 0) {
                    isLastPage = true;
                    adapter = new EmployeeTimeSheetAdapter(null);
                    recyclerView.setAdapter(adapter);
                    return ;
                }
            }
            // A page of ten or fewer rows counts as the final one; for example, 7 rows set
            // isLastPage, so loadMoreItems is no longer triggered.
            if (timeSheetResponseData == null || timeSheetResponseData.size() <= 10)
                isLastPage = true;

            if (timeSheetResponseData == null || timeSheetResponseData.size() == 0) {
            } else
                adapter.addItems(timeSheetResponseData);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(Settings.getLocal("timesheet", LabelKeys.timesheet_hr_time_sheet, "HR Time Sheet"));

        // Must run before the first fetch below, because that fetch reads the employee's id.
        getData();
        adapter = new EmployeeTimeSheetAdapter(null);
        recyclerView.setAdapter(adapter);

        // The loading row is added before fetching so the observer's removeLoading clears it. The
        // page is incremented first so the observer sees a page above 1 and appends instead of
        // clearing.
        recyclerView.addOnScrollListener(new PaginationListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                adapter.addLoading();
                viewModel.getPage().setValue(viewModel.getPage().getValue() + 1);
                viewModel.getEmployeeTimeSheet(employee.getId(), dateText );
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

        // Refresh drops the date filter and returns to page 1; isLoading is set so the scroll
        // listener stays idle until the response arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            dateText = "";
            viewModel.getPage().setValue(1);
            isLastPage = false;
            isLoading = true;
            viewModel.getEmployeeTimeSheet(employee.getId(), dateText);
        });

        rltv_calender.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickCalender();
            }
        });
        viewModel.getEmployeeTimeSheet(employee.getId(), dateText);
    }

    public void onClickCalender() {
        // DatePickerDialog months are zero-based: a picked month of 2 is written as "3" in
        // dateText, while the zero-based 2 is stored in the calendar.
        DatePickerDialog.OnDateSetListener datePickerDialogListener = (view, year, month, dayOfMonth) -> {

            dateText = "" + year + "-" + (month + 1) + "-" + dayOfMonth;

            // Keeps the pick in the view model's selected-date calendar, so the next dialog opens
            // on it.
            viewModel.getSelectedDate().set(viewModel.getSelectedDate().YEAR, year);
            viewModel.getSelectedDate().set(viewModel.getSelectedDate().MONTH, month);
            viewModel.getSelectedDate().set(viewModel.getSelectedDate().DAY_OF_MONTH, dayOfMonth);

            // A new date restarts paging at page 1, so the observer replaces the current rows.
            viewModel.getPage().setValue(1);
            isLastPage = false;
            viewModel.getEmployeeTimeSheet(employee.getId(), dateText);
        };

        // The dialog opens on the date last stored in the view model.
        DatePickerDialog datePickerDialog = new DatePickerDialog(EmployeeTimeSheetActivity.this,
                datePickerDialogListener,
                viewModel.getSelectedDate().get(viewModel.getSelectedDate().YEAR),
                viewModel.getSelectedDate().get(viewModel.getSelectedDate().MONTH),
                viewModel.getSelectedDate().get(viewModel.getSelectedDate().DAY_OF_MONTH));

        datePickerDialog.show();
    }

    private void getData() {
        employee = (EmployeesResponse.Data) getIntent()
                .getSerializableExtra(PARAM);

        // With no extra, the header views keep their layout defaults.
        if( employee == null ) return;

            setData();

    }

    private void setData() {
        // Loads the avatar URL into the image view through the object Settings.getInstance
        // returns.
        Settings.getInstance(EmployeeTimeSheetActivity.this).load(employee.getAvatar_mobile()).into(employeeImage);

        // Null fields leave the layout's default text in place.
        if (employee.getFull_name() != null)
            employeeName.setText(employee.getFull_name());

        if (employee.getJob_job() != null)
            employeeJob.setText(employee.getJob_job());
    }

    @Override
    public int getContentLayout() {
        return R.layout.employee_time_sheet_activity;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Retry repeats the time-sheet request with the current page and date filter.
        return () -> {
            viewModel.getEmployeeTimeSheet(employee.getId(), dateText );
        };
    }

    /**
     * Intent extra key under which the starting screen puts the EmployeesResponse.Data to show.
     */
    public static final String PARAM = "param";
}
