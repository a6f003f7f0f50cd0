/*
 * Holds a decoded response whose "data" key carries a list of TimeSheetItem. The list is null, not
 * empty, when the key is missing, so callers must check for null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TimeSheetListResponse {

    @Expose
    private List<TimeSheetItem> data = null;

    public List<TimeSheetItem> getData() {
        return data;
    }

    public void setData(List<TimeSheetItem> data) {
        this.data = data;
    }

}
