/*
 * Holds a decoded response whose "data" key, named by the field itself, carries one TimeSheetItem.
 * The field stays null when that key is absent.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels;

import com.google.gson.annotations.Expose;

public class TimeSheetItemResponse {

    @Expose
    private TimeSheetItem data = null;

    public TimeSheetItem getData() {
        return data;
    }

    public void setData(TimeSheetItem data) {
        this.data = data;
    }

}
