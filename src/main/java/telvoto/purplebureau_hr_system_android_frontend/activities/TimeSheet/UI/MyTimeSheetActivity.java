/*
 * Drives the employee's own time-sheet screen: a paged list of time-sheet items plus one text
 * field that switches between adding a task and searching the list. The activity forwards every
 * user action to TimeSheetViewModel and redraws from LiveData observers. The canAdd and canSearch
 * flags in the view model choose the mode. Their observers toggle the field, icons and keyboard,
 * and onClickAdd, onClickSearch and onClickDoneButton read them to decide what a tap means. The
 * searchText, searchDate, isSelectDate and didSelectItem fields carry state between the dialogs,
 * the suggestion list and the submit step. The page number in the view model is reset to 1 before
 * every fresh load, so the page observer can clear the list.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter.TasksAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter.TimeSheetAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItem;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.TimeSheetViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class MyTimeSheetActivity extends BSActivity {


    @BindView(R.id.items)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bar)
    AppBarLayout barLayout;
    @BindView(R.id.rc_task_type)
    RecyclerView tasksRecyclerView;
    @BindView(R.id.ic_add)
    ImageView icAdd;
    @BindView(R.id.ic_search)
    ImageView icSearch;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    /**
     * The last submitted search filters, reused by refresh, pagination and retry. Empty strings
     * mean no filter.
     */
    String searchText = "";
    String searchDate = "";

    TasksAdapter tasksAdapter;
    TimeSheetViewModel timeSheetViewModel;
    /**
     * True only after the date picker has been confirmed in the current add or search session.
     * When it is false, a search sends no date and a new item defaults to today.
     */
    boolean isSelectDate = false;
    /**
     * Set when a suggested task is tapped and cleared by any later text change. It keeps the
     * suggestion list hidden when the keyboard reopens after a pick.
     */
    boolean didSelectItem = false;
    TimeSheetAdapter timeSheetAdapter;
    TimeSheetAdapter.OnClickListener listener = new TimeSheetAdapter.OnClickListener() {
        @Override
        public void onClickStart(final TimeSheetItem item, final int index) {
            if (item.getData().getTimeFrom() == null || item.getData().getTimeFrom().length() == 0) {
                timeSheetViewModel.startTask(item.getId(), index);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MyTimeSheetActivity.this);
                builder.setMessage(Settings.getLocal("timesheet",LabelKeys.timesheet_do_you_want_start_task_again ,"Do you want  start task again?"))
                        .setPositiveButton(Settings.getLocal("timesheet",LabelKeys.timesheet_yes,"YES"), (dialog, which) -> {
                            timeSheetViewModel.startTask(item.getId(), index);
                        }).setNegativeButton(Settings.getLocal("timesheet",LabelKeys.timesheet_no,"NO"), (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.create().show();
            }

        }

        @Override
        public void onClickEnd(TimeSheetItem item, int index) {
            timeSheetViewModel.endTask(item.getId(), index);
        }

        @Override
        public void onClickView(TimeSheetItem item, int index) {
            // The adapter index is passed as the request code, so onActivityResult knows which row
            // to replace with the returned item.
            Intent intent = new Intent(MyTimeSheetActivity.this, TaskDetailsActivity.class);
            intent.putExtra("param1", item);
            startActivityForResult(intent, index);
        }

        @Override
        public void onClickEdit(TimeSheetItem item, int index) {
            Intent intent = new Intent(MyTimeSheetActivity.this, TaskDetailsActivity.class);
            intent.putExtra("param1", item);
            // The extra flag opens the details screen for editing instead of read-only viewing.
            intent.putExtra("param2", true);
            startActivityForResult(intent, index);
        }

        @Override
        public void onClickDelete(TimeSheetItem item, int index) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyTimeSheetActivity.this);
            builder.setMessage(Settings.getLocal("timesheet",LabelKeys.timesheet_are_you_sure_you_want_delete_this_item,"Are you sure you want delete this item?"))
                    .setPositiveButton(Settings.getLocal("timesheet",LabelKeys.timesheet_yes,"Yes"), (dialog, which) -> {
                        timeSheetViewModel.deleteTimeSheetItem(item.getId(), index);
                    }).setNegativeButton(Settings.getLocal("timesheet",LabelKeys.timesheet_no,"No"), (dialog, which) -> {

            });
            builder.create().show();
        }
    };

    @Override
    protected void onShowKeyboard() {
        // Task suggestions only matter in add mode. A null canAdd counts as not adding.
        if (timeSheetViewModel.getCanAdd().getValue() != null && timeSheetViewModel.getCanAdd().getValue()) {
            if (!didSelectItem) {
                tasksRecyclerView.setVisibility(View.VISIBLE);
            } else {
                tasksRecyclerView.setVisibility(View.GONE);

            }
        }
        barLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onHideKeyboard() {
        barLayout.setVisibility(View.GONE);
        tasksRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // A failed load is retried by re-fetching both the task types and the current page with
        // the active filters.
        return () -> MyTimeSheetActivity.this.onClickTryAgain();
    }

    private void onClickTryAgain() {
        this.timeSheetViewModel.getTasks();
        this.timeSheetViewModel.getMyTimeSheet(true, searchDate, searchText);
    }

    @Override
    public BaseViewModel getViewModel() {
        // This is the only place timeSheetViewModel is assigned, so it must have run before
        // onCreate touches the field.
        return timeSheetViewModel = ViewModelProviders.of(this).get(TimeSheetViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(Settings.getLocal("timesheet",LabelKeys.timesheet_time_sheet,"Time Sheet"));
        // The adapter starts from whatever list the view model already holds, which may be null
        // before the first load.
        timeSheetAdapter = new TimeSheetAdapter(timeSheetViewModel.getMyTimeSheetListLiveData().getValue());
        tasksAdapter = new TasksAdapter(new ArrayList<>());


        fillTimeSheetTasksType();

        recyclerView.setAdapter(timeSheetAdapter);

        timeSheetAdapter.setListener(listener);
        recyclerView.addOnScrollListener(new PaginationListener(
                (LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            protected void loadMoreItems() {
                // Marks a load in flight so the scroll listener does not request the same next
                // page twice. The page observer clears it.
                isLoading = true;
                timeSheetAdapter.addLoading();
                // Advances the page counter before the fetch. Because the counter is no longer 1,
                // the observer appends the results instead of clearing the list.
                timeSheetViewModel.getPage().setValue(timeSheetViewModel.getPage().getValue() + 1);
                timeSheetViewModel.getMyTimeSheet(true, searchDate, searchText);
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

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts paging from page 1 with the current filters and reloads
            // task types.
            isLastPage = false;
            timeSheetViewModel.getPage().setValue(1);
            timeSheetViewModel.getMyTimeSheet(true, searchDate, searchText);
            timeSheetViewModel.getTasks();
        });


        attachKeyboardListeners();

        this.timeSheetViewModel.getTasks();
        this.timeSheetViewModel.getMyTimeSheet(true, searchDate, searchText);
        // The keyboard action depends on mode: the search observer sets IME_ACTION_SEARCH and the
        // add observer sets IME_ACTION_DONE. Each routes to the same handler as the matching icon.
        // In its active mode, that handler submits through onClickDoneButton.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClickSearch();
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClickAdd();
                return true;
            }
            return false;
        });

    }

    @Override
    public void settingObservers() {
        super.settingObservers();

        this.timeSheetViewModel.getCanAdd().observe(this, aBoolean -> {
            // Entering add mode clears the field, discards any picked date, shows the suggestion
            // list and forces the keyboard open. Leaving add mode hides the keyboard and the field
            // and restores the search icon.
            if (Boolean.TRUE.equals(aBoolean)) {
                etSearch.setHint(Settings.getLocal("timesheet",LabelKeys.timesheet_add_task,"Add Task.."));

                etSearch.setText("");
                isSelectDate = false;
                etSearch.setVisibility(View.VISIBLE);
                tasksRecyclerView.setVisibility(View.VISIBLE);
                icSearch.setVisibility(View.GONE);
                icAdd.setImageResource(R.drawable.ic_add_blue);
                etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);



            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setVisibility(View.GONE);
                icSearch.setVisibility(View.VISIBLE);
                icAdd.setImageResource(R.drawable.ic_add_gray);
            }
        });
        this.timeSheetViewModel.getCanSearch().observe(this, aBoolean -> {
            // Entering search mode refills the field with the last search text so it can be
            // refined. Leaving search mode forgets that text, although searchDate and the loaded
            // list are kept until onClickAdd resets them.
            if (Boolean.TRUE.equals(aBoolean)) {
                etSearch.setVisibility(View.VISIBLE);
                icSearch.setColorFilter(Color.parseColor("#007AFF"));
                isSelectDate = false;
                etSearch.setText(searchText);
                etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                icAdd.setImageResource(R.drawable.ic_close_time_sheet);
                etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

                etSearch.setHint(Settings.getLocal("timesheet",LabelKeys.timesheet_search,"Search"));

            } else {
                etSearch.setVisibility(View.GONE);
                icAdd.setVisibility(View.VISIBLE);
                searchText = "";
                icAdd.setImageResource(R.drawable.ic_add_gray);
                icSearch.setColorFilter(Color.parseColor("#B7B7B7"));
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

            }
        });

        this.timeSheetViewModel.getTimeSheetOfCurrentPage().observe(this, timeSheetItems -> {
            isLoading = false;
            timeSheetAdapter.removeLoading();
            swipeRefreshLayout.setRefreshing(false);
            // Page 1 means a fresh load from refresh, search or reset, so old rows are dropped.
            // Later pages append. An empty or null page marks the end, which stops the scroll
            // listener from asking for more.
            if (viewModel.getPage().getValue() == 1) {
                timeSheetAdapter.clear();
            }
            if (timeSheetItems == null || timeSheetItems.isEmpty()) {
                isLastPage = true;
            }
            timeSheetAdapter.addItems(timeSheetItems);
            timeSheetAdapter.notifyDataSetChanged();
        });

        this.timeSheetViewModel.getTaskitemsLiveData().observe(this, taskItems -> {
            isLoading = false;
            tasksAdapter.clear();
            tasksAdapter.addItems(taskItems);
            tasksAdapter.notifyDataSetChanged();
        });

        this.timeSheetViewModel.getCreatedLiveData().observe(this, timeSheetItem -> {
            // A newly created item goes to the top and the list scrolls there. Setting canAdd to
            // false then runs the add observer, which leaves add mode and hides the keyboard.
            timeSheetAdapter.addItem(0, timeSheetItem);
            recyclerView.scrollToPosition(0);
            timeSheetViewModel.getCanAdd().setValue(false);
        });
        this.timeSheetViewModel.getUpdatedItem().observe(this, sizedTimeSheetItemPair -> timeSheetAdapter.setItem(sizedTimeSheetItemPair.second, sizedTimeSheetItemPair.first));
        this.timeSheetViewModel.getDeleteItemIndexLiveData().observe(this, index -> timeSheetAdapter.deleteItem(index));

        this.timeSheetViewModel.getStartErrorMutableLiveData().observe(this, throwableIntegerPair -> {
            // Each failed start, end or delete carries the error plus an (id, index) pair, so
            // retry repeats the same call for the same row.
            ErrorView.show(MyTimeSheetActivity.this, frameLayout, throwableIntegerPair.first, () -> {
                this.timeSheetViewModel.startTask(throwableIntegerPair.second.first, throwableIntegerPair.second.second);
            });
        });
        this.timeSheetViewModel.getEndErrorMutableLiveData().observe(this, throwableIntegerPair -> {

            ErrorView.show(MyTimeSheetActivity.this, frameLayout, throwableIntegerPair.first, () -> {
                this.timeSheetViewModel.endTask(throwableIntegerPair.second.first, throwableIntegerPair.second.second);
            });
        });
        this.timeSheetViewModel.getDeleteErrorMutableLiveData().observe(this, throwableIntegerPair -> {
            ErrorView.show(MyTimeSheetActivity.this, frameLayout, throwableIntegerPair.first, () -> {
                this.timeSheetViewModel.deleteTimeSheetItem(throwableIntegerPair.second.first, throwableIntegerPair.second.second);
            });
        });

        this.timeSheetViewModel.getCreateErrorMutableLiveData().observe(this, throwable -> {
            // A failed create is retried through the full submit path, which re-validates the
            // field and rebuilds the date.
            ErrorView.show(MyTimeSheetActivity.this, recyclerView, throwable, () -> {
                this.onClickDoneButton();
            });
        });
    }

    public void fillTimeSheetTasksType() {
        tasksRecyclerView.setAdapter(tasksAdapter);
        tasksRecyclerView.setVisibility(View.VISIBLE);
        // Order matters here. setText fires the text watcher, which shows the list and clears
        // didSelectItem. The list is hidden and the flag is set only afterwards, so the pick
        // sticks.
        tasksAdapter.setOnClick(item -> {
            timeSheetViewModel.setSelectedTaskItem(item);
            etSearch.setText(timeSheetViewModel.getSelectedTaskItem().getName());
            tasksRecyclerView.setVisibility(View.GONE);
            didSelectItem = true;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters suggestions only in add mode. In search mode the field is free
                // text and the list stays as it is.
                if (Boolean.TRUE.equals(timeSheetViewModel.getCanAdd().getValue())) {
                    tasksRecyclerView.setVisibility(View.VISIBLE);
                    tasksAdapter.getFilter().filter(s);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                didSelectItem = false;
            }
        });
    }

    @OnClick(R.id.ic_add)
    public void onClickAdd() {
        // The same icon has three meanings. While searching, it cancels and reloads page 1 with no
        // filters. While adding, it submits. Otherwise it enters add mode. Each branch sets the
        // button label to the save text.
        if (timeSheetViewModel.getCanSearch().getValue() != null && timeSheetViewModel.getCanSearch().getValue()) {
            onClickCancel();
            isLastPage = false;
            timeSheetViewModel.getPage().setValue(1);
            searchDate = "";
            searchText = "";
            timeSheetViewModel.getMyTimeSheet(true, "", "");
        } else if (timeSheetViewModel.getCanAdd().getValue() != null && timeSheetViewModel.getCanAdd().getValue()) {
            this.onClickDoneButton();
        } else {
            timeSheetViewModel.getCanAdd().setValue(true);
        }
        btnAdd.setText(Settings.getLocal("timesheet",LabelKeys.timesheet_save,"save"));
    }

    @OnClick(R.id.ic_search)
    public void onClickSearch() {
        // In search mode the icon submits the query. Otherwise it switches search mode on.
        btnAdd.setText(Settings.getLocal("timesheet",LabelKeys.timesheet_done,"Done"));
        if (timeSheetViewModel.getCanSearch().getValue() != null && timeSheetViewModel.getCanSearch().getValue()) {
            this.onClickDoneButton();

        } else {
            timeSheetViewModel.getCanSearch().setValue(true);
        }
        etSearch.setHint(Settings.getLocal("timesheet",LabelKeys.timesheet_search,"Search"));
    }

    @OnClick(R.id.img_calendar)
    public void onClickAddCalendar() {
        // Only the view model's Calendar is changed; nothing is fetched. The chosen date is
        // applied on the next submit, guarded by isSelectDate.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            timeSheetViewModel.getSelectedDate().set(Calendar.YEAR, year);
            timeSheetViewModel.getSelectedDate().set(Calendar.MONTH, monthOfYear);
            timeSheetViewModel.getSelectedDate().set(Calendar.DAY_OF_MONTH, dayOfMonth);
            isSelectDate = true;
        };
        new DatePickerDialog(this, date, timeSheetViewModel.getSelectedDate()
                .get(Calendar.YEAR), timeSheetViewModel.getSelectedDate().get(Calendar.MONTH),
                timeSheetViewModel.getSelectedDate().get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.btn_cancel)
    void onClickCancel() {
        // Clears both modes. Each mode's observer then hides the field and keyboard.
        timeSheetViewModel.getCanAdd().setValue(false);
        timeSheetViewModel.getCanSearch().setValue(false);
    }

    @OnClick(R.id.btn_add)
    public void onClickDoneButton() {
        if (timeSheetViewModel.getCanSearch().getValue() != null && timeSheetViewModel.getCanSearch().getValue()) {
            // search
            if (isSelectDate) {
                searchDate = timeSheetViewModel.getDateFromTime(timeSheetViewModel.getSelectedDate().getTime());

            } else {
                searchDate = "";
            }
            searchText = etSearch.getText().toString();
            isLastPage = false;
            this.timeSheetViewModel.getPage().setValue(1);
            this.timeSheetViewModel.getMyTimeSheet(true, searchDate, searchText);
            dismissKeyBoard();
        } else {
            // add
            if (!isValidToAdd()) return;
            dismissKeyBoard();
            if (!isSelectDate) {
                timeSheetViewModel.getSelectedDate().setTime(new Date());
            }
            // The date string is built without zero padding, and Calendar.MONTH is zero-based, so
            // 1 is added. For example, month index 2 and day 5 become "-3-5".
            timeSheetViewModel.createTimeSheetItem(Settings.getEmployeeId(), timeSheetViewModel.getSelectedTaskItem().getId() + "",
                    timeSheetViewModel.getSelectedDate().get(Calendar.YEAR) + "-" + (timeSheetViewModel.getSelectedDate().get(Calendar.MONTH) + 1) + "-" + timeSheetViewModel.getSelectedDate().get(Calendar.DAY_OF_MONTH));
        }
    }

    public Boolean isValidToAdd() {
         // Editing the text after a pick keeps the selected task, but the comparison then fails.
         // Only the exact name, ignoring case, is accepted.
         if (timeSheetViewModel.getSelectedTaskItem() == null || !etSearch.getText().toString().equalsIgnoreCase(timeSheetViewModel.getSelectedTaskItem().getName())) {
             ErrorView.show(recyclerView, Settings.getLocal("timesheet",LabelKeys.timesheet_please_select_task_type,"please select task Type"), null);
            return false;
         } else {
             return true;

         }
    }

    @Override
    public void onBackPressed() {
        // While the keyboard is open, back closes it and hides the bar instead of leaving the
        // screen.
        if (isKeyBoardOpen) {
            closeKeyBoard();
            barLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_employee_time_sheet;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the row index that onClickView or onClickEdit sent. The returned
        // item replaces that row only when the details screen reports success with data.
        if (resultCode == RESULT_OK && data != null) {
            TimeSheetItem timeSheetItem = (TimeSheetItem) data.getSerializableExtra("param1");
            timeSheetAdapter.setItem(requestCode, timeSheetItem);
        }
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    public void dismissKeyBoard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }
}
