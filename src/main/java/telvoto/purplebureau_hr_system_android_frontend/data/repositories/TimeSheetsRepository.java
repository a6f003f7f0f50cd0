/*
 * Wraps the time-sheet endpoints of the shared API service and returns each call as an Rx Single.
 * Most methods forward their arguments unchanged. The create and edit methods first fill a Data
 * object with the fields, then wrap it in its request type through setData before handing it to
 * the service. No network work happens here: each method only returns the Single from the service,
 * and the caller handles subscribing, threading and reading the Retrofit Response.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.EditTimeSheetItemRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.ProjectsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TasksResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItem;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItemRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItemResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetListResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Response;

public class TimeSheetsRepository {

    /**
     * Obtained once, when the repository is constructed, and every method below goes through this
     * same service.
     */
    private ServicesInterface servicesInterface = APIProvider.getApiService();

    public Single<Response<ProjectsResponse>> getProjects() {
       return servicesInterface.getTimeSheetProjects();
    }

    public Single<Response<TasksResponse>> getTasks() {
        return servicesInterface.getTimeSheetTasks();
    }

    /**
     * isMyTimeSheet, date, query and page pass straight to the list endpoint with no defaults or
     * checks, so a null query or date reaches the service as it is.
     */
    public Single<Response<TimeSheetListResponse>> getMyTimeSheet(boolean isMyTimeSheet, String date, String query, int page){
        return servicesInterface.getTimeSheetList(isMyTimeSheet, date, query, page);
    }

    public Single<Response<TimeSheetItemResponse>> startTask(String id){
        return servicesInterface.startTaskTimeSheet(id);
    }

    public Single<Response<TimeSheetItemResponse>> endTask(String id){
        return servicesInterface.endTaskTimeSheet(id);
    }

    /**
     * Unlike the other calls, this Single carries no Retrofit Response, so a caller cannot read a
     * status code from it.
     */
    public Single<Void> deleteTimeSheetItem(String id){
        return servicesInterface.deleteTimeSheetItem(id);
    }

    /**
     * Example: empId 7 and taskId 3 with some date string give a Data with employee_id 7,
     * def_task_id 3 and that date, which is then wrapped via setData.
     */
    public Single<Response<TimeSheetItemResponse>> createTimeSheetItem(Long empId, Long taskId, String date){
        TimeSheetItemRequest.Data timeSheetItemRequest = new TimeSheetItemRequest.Data();
        timeSheetItemRequest.setDate(date);
        timeSheetItemRequest.setDef_task_id(taskId);
        timeSheetItemRequest.setEmployee_id(empId);

        TimeSheetItemRequest timeSheetItemRequestJSON = new TimeSheetItemRequest();
        timeSheetItemRequestJSON.setData(timeSheetItemRequest);

        return servicesInterface.createTaskTimeSheet(timeSheetItemRequestJSON);
    }

    /**
     * item and item.getData() must be non-null. Date, description, duration and start time are
     * copied from the item, while employee, task and project come from the arguments.
     */
    public Single<Response<TimeSheetItemResponse>> editTimeSheetItem(Long empId, Long taskId, String projectId, TimeSheetItem item){
        EditTimeSheetItemRequest.Data editTimeSheetItemRequest = new EditTimeSheetItemRequest.Data();

        editTimeSheetItemRequest.setDate(item.getData().getDate());
        editTimeSheetItemRequest.setDefTaskId(taskId);
        editTimeSheetItemRequest.setDescription(item.getData().getDescription());
        editTimeSheetItemRequest.setDuration(item.getData().getDuration());
        editTimeSheetItemRequest.setEmployeeId(empId);
        // parseBoolean gives true only for the string true in any letter case, so null, 1 or yes
        // all become false.
        editTimeSheetItemRequest.setIsBillable(Boolean.parseBoolean(item.getData().getIsBillable()));
        editTimeSheetItemRequest.setProjectId(projectId);
        editTimeSheetItemRequest.setTimeFrom(item.getData().getTimeFrom());

        EditTimeSheetItemRequest editTimeSheetItemRequestJSON = new EditTimeSheetItemRequest();
        editTimeSheetItemRequestJSON.setData(editTimeSheetItemRequest);

        return servicesInterface.editTaskTimeSheet(item.getId(), editTimeSheetItemRequestJSON);
    }

    public Single<Response<TimeSheetListResponse>> getEmployeeTimeSheet(String employeeId, String date, int page){
        return servicesInterface.getEmployeeTimeSheetList(employeeId, date, page);
    }

}
