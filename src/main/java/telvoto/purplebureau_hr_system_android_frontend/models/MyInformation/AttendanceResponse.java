/*
 * Wraps the week's attendance rows in one data list, which is null when the reply lacks that key.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One week of attendance, /api/v4/tracking/managing_attendance.json: {"data": [AttendanceItem]}.
 */
public class AttendanceResponse {
    @SerializedName("data")
    private List<AttendanceItem> data;

    public List<AttendanceItem> getData() {
        return data;
    }

    /**
     * Accepts only an ArrayList, though the field and getter use the wider List.
     */
    public void setData(ArrayList<AttendanceItem> data) {
        this.data = data;
    }
}
