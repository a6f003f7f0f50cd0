/*
 * The caller creates a Data, fills it through its setters, then wraps it with setData so Gson
 * writes it under the single "time_time_sheet" key. Nothing here reads values back, as there are
 * no getters.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of PATCH /api/v3/time_sheets/{id}: {"time_time_sheet": {"date", "def_task_id", "description", "duration",
 * "employee_id", "is_billable", "project_id", "time_from"}}. Null values are left out.
 */
public class EditTimeSheetItemRequest implements Serializable {

    /**
     * Stays null until setData is called, and the body then carries no "time_time_sheet" object at
     * all.
     */
    @SerializedName("time_time_sheet")
    Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        @SerializedName("date")
        String date;
        /**
         * A boxed Long like employeeId, so an id that was never set is left out rather than sent
         * as 0.
         */
        @SerializedName("def_task_id")
        Long defTaskId;
        @SerializedName("description")
        String description;
        @SerializedName("duration")
        Double duration;
        @SerializedName("employee_id")
        Long employeeId;
        /**
         * A primitive boolean is never null, so it is always sent, as false when setIsBillable was
         * never called.
         */
        @SerializedName("is_billable")
        boolean isBillable;
        /**
         * Empty when no project is chosen.
         */
        @SerializedName("project_id")
        String projectId;
        @SerializedName("time_from")
        String timeFrom;

        public void setDate(String date) {
            this.date = date;
        }

        public void setDefTaskId(Long defTaskId) {
            this.defTaskId = defTaskId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDuration(Double duration) {
            this.duration = duration;
        }

        public void setEmployeeId(Long employeeId) {
            this.employeeId = employeeId;
        }

        public void setIsBillable(boolean isBillable) {
            this.isBillable = isBillable;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setTimeFrom(String timeFrom) {
            this.timeFrom = timeFrom;
        }
    }
}
