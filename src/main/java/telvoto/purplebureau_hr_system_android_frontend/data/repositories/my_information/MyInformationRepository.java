/*
 * Implements the information contract against the API service, mostly by passing arguments
 * straight through. Only postMyAttandanceLog does work of its own: it wraps the coordinates and
 * the action in a TrackingLogRequest body before sending it.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_information;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.AttendanceResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.TrackingLog;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.TrackingLogRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.WorkingHoursResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.details.NewEmployeeDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

public class MyInformationRepository implements MyInformationDataProvider {

    /**
     * This field holds the service reference obtained when the repository is constructed, and
     * every method below uses it, so later changes in APIProvider are not seen by an existing
     * instance.
     */
    ServicesInterface servicesInterface = APIProvider.getApiService();

    @Override
    public Single<MyInformationResponse> getMyInformation() {
        return servicesInterface.getMyInformation();
    }

    @Override
    public Single<AttendanceResponse> getAttendances(String emp_id, String week) {
        // Empty strings are passed for the two middle arguments, so only the employee id and the
        // week come from the caller.
        return servicesInterface.getAttendances(emp_id, "", "", week);
    }

    @Override
    public Single<WorkingHoursResponse> getMyAttandanceLog() {
        return servicesInterface.getMyAttandanceLog();
    }

    @Override
    public Single<NewEmployeeDetailsResponse> getEditProfilePermissions(String id) {
        return servicesInterface.getEmployeesEditPermissions(id);
    }

    @Override
    public Single<WorkingHoursResponse> postMyAttandanceLog(double lat, double lng, String action) {
        // body creation
        TrackingLogRequest request = new TrackingLogRequest();
        TrackingLog trackingLog = new TrackingLog();
        // The action string is sent as given, and lat and lng are copied without rounding or range
        // checks.
        trackingLog.setAction(action);
        trackingLog.setPosLat(lat);
        trackingLog.setPosLng(lng);
        // The log is nested in the wrapper request, because that wrapper is the type the service
        // method accepts.
        request.setTrackingLog(trackingLog);

        // request
        return servicesInterface.postMyAttandanceLog(request);
    }

    @Override
    public Single<UpdateProfileResponse> updateEmployeeInfo(String emp_id, UpdateProfileRequest request) {
        return servicesInterface.updateEmployeeInfo(emp_id, request);
    }
}
