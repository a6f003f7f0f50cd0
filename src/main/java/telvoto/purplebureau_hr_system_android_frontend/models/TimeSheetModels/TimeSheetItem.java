/*
 * Gson maps one timesheet entry to an id plus a Data object that holds its attributes. The copy
 * constructor lets code change a duplicate through Data's setters while the first entry keeps its
 * values. The task type name and the project name have only getters, so they come from the server
 * or from a copy and are never edited here.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One timesheet entry: {"id", "attributes": {"date", "description", "duration" (hours), "is_billable",
 * "time_from", "time_to" (ISO 8601), "task_type_name", "project_name"}}. Serializable because screens pass it in
 * Intents.
 */
public class TimeSheetItem implements Serializable {

    /**
     * Server id as a String; there is no setter, so it is fixed once parsed or copied.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("attributes")
    @Expose
    private Data data;

    /**
     * Deep copy, so edits on one entry leave the other untouched.
     */
    public TimeSheetItem(TimeSheetItem other) {
        // Precondition: other must not be null, or this line throws NullPointerException.
        this.id = other.id;
        // A null Data stays null instead of failing; otherwise a new Data is built, so setters on
        // the copy never reach the original.
        this.data = other.data == null ? null : new Data(other.data);
    }

    public String getId() {
        return id;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        /**
         * "yyyy-MM-dd" from the server; the edit screen may store a full timestamp.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("duration")
        @Expose
        private Double duration;
        /**
         * "true" or "false".
         */
        @SerializedName("is_billable")
        @Expose
        private String isBillable;
        @SerializedName("time_from")
        @Expose
        private String timeFrom;
        @SerializedName("time_to")
        @Expose
        private String timeTo;
        @SerializedName("task_type_name")
        @Expose
        private String taskTypeName;
        @SerializedName("project_name")
        @Expose
        private String projectName;

        /**
         * Copying each field is enough for a full copy, because String and Double are immutable
         * and can be shared without leaking changes. A field added to Data must also be added
         * here, or copies lose it.
         */
        Data(Data other) {
            this.date = other.date;
            this.description = other.description;
            this.duration = other.duration;
            this.isBillable = other.isBillable;
            this.timeFrom = other.timeFrom;
            this.timeTo = other.timeTo;
            this.taskTypeName = other.taskTypeName;
            this.projectName = other.projectName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Double getDuration() {
            return duration;
        }

        public void setDuration(Double duration) {
            this.duration = duration;
        }

        public String getIsBillable() {
            return isBillable;
        }

        /**
         * Takes the text form, so a boolean must first be turned into "true" or "false", e.g. with
         * String.valueOf(true).
         */
        public void setIsBillable(String isBillable) {
            this.isBillable = isBillable;
        }

        public String getTimeFrom() {
            return timeFrom;
        }

        public void setTimeFrom(String timeFrom) {
            this.timeFrom = timeFrom;
        }

        public String getTimeTo() {
            return timeTo;
        }

        public void setTimeTo(String timeTo) {
            this.timeTo = timeTo;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
