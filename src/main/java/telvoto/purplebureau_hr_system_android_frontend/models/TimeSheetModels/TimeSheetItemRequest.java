/*
 * Builds the request body for a time-sheet item. The caller fills a Data holder with a date string
 * and two Long ids, then sets it on the outer object, and Gson writes it nested under the
 * "time_time_sheet" key. Both classes are Serializable, so the holder can also pass through Java
 * serialization. Under Gson's default settings, any field left null is omitted from the written
 * JSON.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSheetItemRequest implements Serializable {


    @SerializedName("time_time_sheet")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable{
        /**
         * The date is sent exactly as the caller formats it, and nothing here checks that format.
         */
        @SerializedName("date")
        String date;
        @SerializedName("def_task_id")
        Long def_task_id;
        @SerializedName("employee_id")
        Long employee_id;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Long getDef_task_id() {
            return def_task_id;
        }

        public void setDef_task_id(Long def_task_id) {
            this.def_task_id = def_task_id;
        }

        public Long getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(Long employee_id) {
            this.employee_id = employee_id;
        }
    }

}
