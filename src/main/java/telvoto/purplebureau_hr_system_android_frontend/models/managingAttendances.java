/*
 * Gson model holding a list of attendance rows, bound to the reply's "data" key.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.AttendanceItem;

/**
 * Attendance rows of tracking/managing_attendances.json: {"data": [AttendanceItem]}.
 */
public class managingAttendances {

    @SerializedName("data")
    @Expose
    private List<AttendanceItem> data;
}
