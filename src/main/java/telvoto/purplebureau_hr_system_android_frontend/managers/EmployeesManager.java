/*
 * Lists employees and records a check entry from a TrackingLog, both through EmployeesRepository,
 * whose results are returned unchanged.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.EmployeesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TrackingLog;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.CheckResponse;

public class EmployeesManager {
    EmployeesRepository employeesRepository;

    public EmployeesManager() {
        employeesRepository = new EmployeesRepository();
    }

    /**
     * pageNum, subordinates and filter are all Strings and keep their order, so callers must
     * format any numbers or flags as text.
     */
    public EmployeesResponse getEmployeesInformation(Context context, String host,
                                                     String pageNum, String subordinates,
                                                     String filter) {
        return employeesRepository.getEmployeesInformation(context, host, pageNum, subordinates, filter);
    }


    /**
     * The Context parameter is named activity, and host comes last here, after the tracking log.
     */
    public CheckResponse getCheckSide(Context activity, TrackingLog trackingLog, String host) {
        return employeesRepository.getCheckSide(activity, trackingLog, host);
    }
}
