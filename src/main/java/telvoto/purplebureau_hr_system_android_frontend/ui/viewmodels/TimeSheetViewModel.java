/*
 * Backs the time-sheet screens. Each request method calls a repository that returns an RxJava
 * Single, subscribes on the io scheduler and observes on the Android main thread, handing results
 * to a PurpleSingleObserver bound to this view model. Successful results go into MutableLiveData
 * fields that the UI reads through the getters, and failures of start, end, delete, create and
 * edit go into separate error LiveData. The paged list requests read the inherited page value.
 * Tasks and projects are cached in LiveData and later looked up by name, so those loads must
 * finish before getTask or getProject is used.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.TimeZone;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.EmployeesRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.TimeSheetsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.ProjectItem;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.ProjectsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TaskItem;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TasksResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItem;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItemResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetListResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

import retrofit2.Response;

public class TimeSheetViewModel extends BaseViewModel {
    /**
     * A single Calendar made at construction with the current instant. There is no setter, so
     * callers change the date by mutating the instance returned from getSelectedDate, and every
     * reader sees those changes.
     */
    private final Calendar selectedDate;
    /**
     * Starts as an empty TaskItem rather than null, so reads before setSelectedTaskItem get a
     * blank item.
     */
    private TaskItem selectedTaskItem;
    private final TimeSheetsRepository timeSheetsRepository;
    private final MutableLiveData<ArrayList<ProjectItem>> projectItemsLiveData;
    private final MutableLiveData<ArrayList<TaskItem>> taskitemsLiveData;
    private final MutableLiveData<Boolean> canAdd;
    private final MutableLiveData<Boolean> canSearch;
    private final MutableLiveData<ArrayList<TimeSheetItem>> myTimeSheetListLiveData;
    /**
     * Holds only the most recently fetched page of entries. getMyTimeSheet and
     * getEmployeeTimeSheet both replace this value rather than append to it, so gathering pages is
     * left to the observer.
     */
    private final MutableLiveData<ArrayList<TimeSheetItem>> currentPageTimeSheetLiveData;
    /**
     * Shared by startTask and endTask: the returned item is paired with the list position the
     * caller passed, so the UI can replace that row.
     */
    private final MutableLiveData<Pair<TimeSheetItem, Integer>> updatedItem;
    private final MutableLiveData<Integer> deleteItemIndexLiveData;
    /**
     * Written by both createTimeSheetItem and editTimeSheetItem, so created and edited items reach
     * observers through the same stream.
     */
    private final MutableLiveData<TimeSheetItem> createdLiveData;
    private final MutableLiveData<ArrayList<EmployeesResponse.Data>> employeesMutableLiveData;

    /**
     * Start, end and delete failures carry the exception plus the time-sheet id and list index of
     * the request, so the UI can locate the affected row.
     */
    private final MutableLiveData<Pair<Throwable, Pair<String, Integer>>> startErrorMutableLiveData;
    private final MutableLiveData<Pair<Throwable, Pair<String, Integer>>> endErrorMutableLiveData;
    private final MutableLiveData<Throwable> createErrorMutableLiveData;
    private final MutableLiveData<Throwable> editErrorMutableLiveData;
    private final MutableLiveData<Pair<Throwable, Pair<String, Integer>>> deleteErrorMutableLiveData;

    public MutableLiveData<String> dateValue;
    /**
     * Duration in decimal hours, kept as a string.
     */
    public MutableLiveData<String> timeValue;


    /**
     * Every LiveData starts without a value except timeValue, which needs a parseable number for
     * updateHours.
     */
    public TimeSheetViewModel() {
        selectedDate = Calendar.getInstance();
        selectedTaskItem = new TaskItem();
        timeSheetsRepository = new TimeSheetsRepository();
        projectItemsLiveData = new MutableLiveData<>();
        taskitemsLiveData = new MutableLiveData<>();
        canAdd = new MutableLiveData<>();
        canSearch = new MutableLiveData<>();
        myTimeSheetListLiveData = new MutableLiveData<>();
        currentPageTimeSheetLiveData = new MutableLiveData<>();
        updatedItem = new MutableLiveData<>();
        deleteItemIndexLiveData = new MutableLiveData<>();
        createdLiveData = new MutableLiveData<>();
        employeesMutableLiveData = new MutableLiveData<>();
        startErrorMutableLiveData = new MutableLiveData<>();
        endErrorMutableLiveData = new MutableLiveData<>();
        createErrorMutableLiveData = new MutableLiveData<>();
        editErrorMutableLiveData = new MutableLiveData<>();
        deleteErrorMutableLiveData = new MutableLiveData<>();

        dateValue = new MutableLiveData<>();
        timeValue = new MutableLiveData<>();
        timeValue.setValue("0.0");
    }

    /**
     * Fetches one page of employees for the inherited page value and publishes the list in
     * employeesMutableLiveData. The true flag and the filter go straight to the repository, and a
     * new EmployeesRepository is made on each call.
     */
    public void getMyEmployees(String filter) {
        EmployeesRepository employeesRepository = new EmployeesRepository();
        employeesRepository.getEmployeesList(page.getValue(), true, filter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<EmployeesResponse>(this, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A null or 1 page counts as the first page. For any later page the base
                        // subscription step is skipped.
                        if (page.getValue() == null || page.getValue() == 1) {
                            super.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onSuccess(EmployeesResponse o) {
                        super.onSuccess(o);
                        employeesMutableLiveData.postValue(o.getDataArrayList());
                    }


                });
    }

    public void getProjects() {
        timeSheetsRepository.getProjects().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<ProjectsResponse>>(this) {
                    @Override
                    public void onSuccess(Response<ProjectsResponse> projectsResponse) {
                        // Non-2xx responses are dropped without a message, and the cached project
                        // list keeps its previous value.
                        if (!projectsResponse.isSuccessful()) return;
                        // The cast assumes getData returns an ArrayList at runtime; any other List
                        // type would throw ClassCastException.
                        projectItemsLiveData.postValue((ArrayList<ProjectItem>) projectsResponse.body().getData());
                    }
                });

    }

    public void getTasks() {
        timeSheetsRepository.getTasks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<TasksResponse>>(this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Response<TasksResponse> o) {
                        super.onSuccess(o);
                        if (!o.isSuccessful()) return;
                        taskitemsLiveData.postValue((ArrayList<TaskItem>) o.body().getData());

                    }
                });
    }


    /**
     * Long.parseLong runs before the request is built, so a non-numeric empId throws
     * NumberFormatException on the caller's thread and nothing is sent.
     */
    public void editTimeSheetItem(String empId, TimeSheetItem timeSheetItem, Long taskId, String projectId) {
        this.timeSheetsRepository.editTimeSheetItem(Long.parseLong(empId), taskId, projectId, timeSheetItem)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<TimeSheetItemResponse>>(this) {
                    @Override
                    public void onSuccess(Response<TimeSheetItemResponse> responseResponse) {
                        super.onSuccess(responseResponse);
                        if (!responseResponse.isSuccessful()) return;
                        if (responseResponse.body() != null) {
                            // The item's date is rewritten through getDateInTimeStamp before
                            // publishing, so observers see the same timestamp shape as for created
                            // items.
                            String dateString = responseResponse.body().getData().getData().getDate();
                            dateString = getDateInTimeStamp(dateString);
                            responseResponse.body().getData().getData().setDate(dateString);
                            createdLiveData.postValue(responseResponse.body().getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The inherited error handling is replaced: the exception is published for
                        // the screen, and the inherited finish hook still runs afterwards.
                        editErrorMutableLiveData.setValue(e);
                        onRetrieveDataFinish();
                    }
                });
    }

    /**
     * Case-insensitive linear search of the cached task list that returns the first match or null.
     * It throws NullPointerException if getTasks has not yet delivered a list or if taskName is
     * null.
     */
    public TaskItem getTask(String taskName) {
        for (TaskItem item : taskitemsLiveData.getValue()) {
            if (taskName.equalsIgnoreCase(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same lookup as getTask, over the cached projects and matched against their titles.
     */
    public ProjectItem getProject(String title) {
        for (ProjectItem item : projectItemsLiveData.getValue()) {
            if (title.equalsIgnoreCase(item.getTitle())) {
                return item;
            }
        }
        return null;
    }


    /**
     * Loads one page of time-sheet entries for the current page number. isMyTimeSheet, date and q
     * are passed unchanged to the repository.
     */
    public void getMyTimeSheet(boolean isMyTimeSheet, String date, String q) {
        timeSheetsRepository.getMyTimeSheet(isMyTimeSheet, date, q, getPage().getValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new PurpleSingleObserver<Response<TimeSheetListResponse>>(this, true) {
            @Override
            public void onSubscribe(Disposable d) {
                // Only the first page runs the base subscription step.
                if (page.getValue() == 1) {
                    super.onSubscribe(d);
                }
            }

            @Override
            public void onSuccess(Response<TimeSheetListResponse> o) {
                super.onSuccess(o);
                if (!o.isSuccessful()) return;
                currentPageTimeSheetLiveData.postValue((ArrayList<TimeSheetItem>) o.body().getData());
            }
        });
    }


    /**
     * Starts the timer on one entry. The index is not sent to the server; it is echoed back in
     * updatedItem or in the start error so the UI can update the row it came from.
     */
    public void startTask(String timeSheetId, int index) {
        timeSheetsRepository.startTask(timeSheetId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<TimeSheetItemResponse>>(this, true) {
                    @Override
                    public void onSuccess(Response<TimeSheetItemResponse> o) {
                        super.onSuccess(o);
                        if (!o.isSuccessful()) return;
                        // setValue can be used directly because observeOn delivers this callback
                        // on the main thread.
                        updatedItem.setValue(new Pair<>(o.body().getData(), index));
                    }

                    @Override
                    public void onError(Throwable e) {
                        startErrorMutableLiveData.setValue(new Pair<>(e, new Pair<>(timeSheetId, index)));
                        onRetrieveDataFinish();
                    }
                });
    }

    /**
     * Mirrors startTask, but builds its observer without the true flag and reports failures on
     * endErrorMutableLiveData.
     */
    public void endTask(String timeSheetId, int index) {
        timeSheetsRepository.endTask(timeSheetId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<TimeSheetItemResponse>>(this) {
                    @Override
                    public void onSuccess(Response<TimeSheetItemResponse> o) {
                        super.onSuccess(o);
                        if (!o.isSuccessful()) return;

                        updatedItem.setValue(new Pair<>(o.body().getData(), index));
                    }

                    @Override
                    public void onError(Throwable e) {
                        endErrorMutableLiveData.setValue(new Pair<>(e, new Pair<>(timeSheetId, index)));
                        onRetrieveDataFinish();
                    }
                });
    }

    /**
     * Reports success only through the index; no response body is read.
     */
    public void deleteTimeSheetItem(String timeSheetId, int index) {
        timeSheetsRepository.deleteTimeSheetItem(timeSheetId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Void>(this, true) {
                    @Override
                    public void onSuccess(Void response) {
                        super.onSuccess(response);
                        deleteItemIndexLiveData.setValue(index);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An empty response body counts as a successful delete
                        if (e.getClass().getName().equalsIgnoreCase(NoSuchElementException.class.getName())) {
                            deleteItemIndexLiveData.setValue(index);
                            onRetrieveDataFinish();
                        } else {
                            deleteErrorMutableLiveData.setValue(new Pair<>(e, new Pair<>(timeSheetId, index)));
                            onRetrieveDataFinish();
                        }
                    }
                });
    }


    /**
     * Both ids are parsed with Long.parseLong before the call, so non-numeric input throws
     * NumberFormatException and no request is made. The date string goes to the repository as
     * given.
     */
    public void createTimeSheetItem(String empId, String taskId, String date) {
        this.timeSheetsRepository.createTimeSheetItem(Long.parseLong(empId), Long.parseLong(taskId), date)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<TimeSheetItemResponse>>(this, true) {
                    @Override
                    public void onSuccess(Response<TimeSheetItemResponse> responseResponse) {
                        super.onSuccess(responseResponse);
                        if (!responseResponse.isSuccessful()) return;
                        // Normalises the returned date with getDateInTimeStamp, then publishes the
                        // inner item with setValue.
                        String dateString = responseResponse.body().getData().getData().getDate();
                        dateString = getDateInTimeStamp(dateString);
                        responseResponse.body().getData().getData().setDate(dateString);
                        createdLiveData.setValue(responseResponse.body().getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        createErrorMutableLiveData.setValue(e);
                        onRetrieveDataFinish();
                    }
                });
    }

    /**
     * Follows the same paging pattern as getMyTimeSheet, but for one employee. Results replace
     * currentPageTimeSheetLiveData.
     */
    public void getEmployeeTimeSheet(String employeeId, String date) {
        this.timeSheetsRepository.getEmployeeTimeSheet(employeeId, date, page.getValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<TimeSheetListResponse>>(this, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (page.getValue() == 1) {
                            super.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onSuccess(Response<TimeSheetListResponse> responseResponse) {
                        super.onSuccess(responseResponse);
                        if (!responseResponse.isSuccessful()) return;
                        currentPageTimeSheetLiveData.postValue((ArrayList<TimeSheetItem>) responseResponse.body().getData());
                    }
                });

    }

    public MutableLiveData<ArrayList<ProjectItem>> getProjectItemsLiveData() {
        return projectItemsLiveData;
    }

    public MutableLiveData<ArrayList<TaskItem>> getTaskitemsLiveData() {
        return taskitemsLiveData;
    }

    public TaskItem getSelectedTaskItem() {
        return selectedTaskItem;
    }

    public void setSelectedTaskItem(TaskItem selectedTaskItem) {
        this.selectedTaskItem = selectedTaskItem;
    }

    public MutableLiveData<Boolean> getCanAdd() {
        return canAdd;
    }

    public MutableLiveData<Boolean> getCanSearch() {
        return canSearch;
    }


    /**
     * Returns the live instance, not a copy, so changes made by a caller persist in this view
     * model.
     */
    public Calendar getSelectedDate() {
        return selectedDate;
    }

    /**
     * Builds year-month-day, adding one to Calendar's zero-based month and not zero-padding, so
     * the ninth day of March gives a string ending in -3-9. The default time zone is used.
     */
    public String getDateFromTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + '-' + calendar.get(Calendar.DATE);
    }

    /**
     * Parses a year-month-day string, which may be followed by T and a time, and returns a
     * java.sql.Timestamp-style string with T and a trailing Z. Only the date part is read: hours,
     * minutes, seconds and milliseconds come from the moment Calendar.getInstance ran, so two
     * calls on the same input give different results. Fewer than three dash-separated parts throw
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    public String getDateInTimeStamp(String date) {
        Calendar calendar = Calendar.getInstance();
        String[] dates = date.split("-");
        calendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
        // Calendar months are zero-based, so a month part of 03 becomes index 2.
        calendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
        if (dates[2] != null) {
            // For a day part such as 05T10:00:00, only the 05 before the T is used.
            if (dates[2].contains("T")) {
                String[] time = dates[2].split("T");
                calendar.set(Calendar.DATE, Integer.parseInt(time[0]));
            } else {
                calendar.set(Calendar.DATE, Integer.parseInt(dates[2]));
            }
        }
        // Calendar.getInstance already uses the default zone, so this call leaves the stored
        // instant unchanged.
        calendar.setTimeZone(TimeZone.getDefault());
        // Timestamp.toString renders the local time as yyyy-mm-dd hh:mm:ss followed by fractional
        // seconds. The space then becomes T and Z is appended as text, without converting the
        // instant.
        String dateTimeInTimeStamp = new Timestamp(calendar.getTimeInMillis()).toString();
        dateTimeInTimeStamp = dateTimeInTimeStamp.replace(' ', 'T');
        dateTimeInTimeStamp += "Z";
        return dateTimeInTimeStamp;
    }

    public void setDateValue(String date) {
        UtilDate utilDate = new UtilDate();
        // The bound views receive the UtilDate device-format version of the date, not the string
        // passed in.
        date = utilDate.getDateInDeviceFormat(date);
        dateValue.setValue(date);
    }

    public void setDuration(String hours, String minutes) {

    }

    /**
     * Adds hours to the current value only while that value lies between 0 and 23 inclusive. From
     * 0.0, adding 0.5 gives 0.5; from 23.0, adding 1.0 gives 24.0, after which further calls
     * change nothing. A non-numeric timeValue, such as one set through getTime, throws
     * NumberFormatException.
     */
    public void updateHours(Double hours) {
        if ((timeValue.getValue() != null && Double.parseDouble(timeValue.getValue()) <= 23) && (Double.parseDouble(timeValue.getValue()) >= 0))
            timeValue.setValue(String.valueOf(Double.parseDouble(timeValue.getValue()) + hours));
    }

    /**
     * Stores value in timeValue as given, with no parsing or range check.
     */
    public void getTime(String value) {
        timeValue.setValue(value);
    }

    public MutableLiveData<ArrayList<TimeSheetItem>> getMyTimeSheetListLiveData() {
        return myTimeSheetListLiveData;
    }

    /**
     * Exposes currentPageTimeSheetLiveData, which holds the latest page from either list request.
     */
    public MutableLiveData<ArrayList<TimeSheetItem>> getTimeSheetOfCurrentPage() {
        return currentPageTimeSheetLiveData;
    }

    public MutableLiveData<Pair<TimeSheetItem, Integer>> getUpdatedItem() {
        return updatedItem;
    }

    public MutableLiveData<Integer> getDeleteItemIndexLiveData() {
        return deleteItemIndexLiveData;
    }

    public MutableLiveData<TimeSheetItem> getCreatedLiveData() {
        return createdLiveData;
    }

    public MutableLiveData<ArrayList<EmployeesResponse.Data>> getEmployeesMutableLiveData() {
        return employeesMutableLiveData;
    }

    public MutableLiveData<Pair<Throwable, Pair<String, Integer>>> getStartErrorMutableLiveData() {
        return startErrorMutableLiveData;
    }

    public MutableLiveData<Pair<Throwable, Pair<String, Integer>>> getEndErrorMutableLiveData() {
        return endErrorMutableLiveData;
    }

    public MutableLiveData<Pair<Throwable, Pair<String, Integer>>> getDeleteErrorMutableLiveData() {
        return deleteErrorMutableLiveData;
    }


    public MutableLiveData<Throwable> getCreateErrorMutableLiveData() {
        return createErrorMutableLiveData;
    }

    public MutableLiveData<Throwable> getEditErrorMutableLiveData() {
        return editErrorMutableLiveData;
    }
}
