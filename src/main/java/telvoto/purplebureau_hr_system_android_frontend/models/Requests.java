/*
 * Gson reads a list of subordinates' vacation transactions into Data rows. Each row links the
 * requesting Employee and the RequestsDefinition that names the request type. Values are exposed
 * only through getters. Counts, dates, times and statuses arrive as text, so callers compare
 * status strings, not numbers. The two flags are nullable Boolean.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Subordinates' vacation transactions waiting for (or already given) a manager decision, as listed
 * under "data". Every key is named with SerializedName, so both the plain Gson of the old
 * repositories and APIProvider's snake_case policy read the same JSON.
 */
public class Requests {

    /**
     * Null when the reply lacks data, so check it before iterating.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("employee")
        private Employee employee;
        /**
         * Day count as text, e.g. "2"; parse it before any arithmetic.
         */
        @Expose
        @SerializedName("number_days")
        private String numOfDays;
        /**
         * from and to hold the range as text, as the server formats it; nothing here parses them.
         */
        @Expose
        @SerializedName("from")
        private String from;
        @Expose
        @SerializedName("to")
        private String to;
        @Expose
        @SerializedName("requests_definition")
        private RequestsDefinition requestsDefinition;
        @Expose
        @SerializedName("approval_hint")
        private String approvalHint;
        @Expose
        @SerializedName("start_time")
        private String startTime;
        @Expose
        @SerializedName("end_time")
        private String endTime;
        /**
         * Boolean, not boolean: a missing key leaves null, and unboxing that null in a condition
         * throws NullPointerException. Compare with Boolean.TRUE.equals(...) instead.
         */
        @Expose
        @SerializedName("show_buttons")
        private Boolean showButtons;
        @Expose
        @SerializedName("comment")
        private String comment;
        @Expose
        @SerializedName("attachment")
        private String attachment;
        /**
         * "0" pending, "1" accepted, "2" rejected, "4" pending (second approval step).
         */
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * status_manager and status_hr are separate text values kept beside status; nothing here
         * combines them.
         */
        @Expose
        @SerializedName("status_manager")
        private String status_manager;
        @Expose
        @SerializedName("status_hr")
        private String status_hr;

        public String getId() {
            return id;
        }

        public Employee getEmployee() {
            return employee;
        }

        public String getNumOfDays() {
            return numOfDays;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public RequestsDefinition getRequestsDefinition() {
            return requestsDefinition;
        }

        public String getApprovalHint() {
            return approvalHint;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Boolean getShowButtons() {
            return showButtons;
        }

        public String getComment() {
            return comment;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_manager() {
            return status_manager;
        }

        public String getStatus_hr() {
            return status_hr;
        }
    }

    /**
     * The requesting employee: photo is the avatar URL.
     */
    public static class Employee {
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * The Java names differ from the keys: full_name feeds name, and avatar_mobile feeds
         * photo. Renaming a field therefore keeps its key.
         */
        @Expose
        @SerializedName("full_name")
        private String name;
        @Expose
        @SerializedName("avatar_mobile")
        private String photo;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /**
     * Describes the request type. code and name identify it, and add_from_and_to is a nullable
     * Boolean that needs the same null check as showButtons.
     */
    public static class RequestsDefinition {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("add_from_and_to")
        private Boolean addFromAndTo;

        public String getName() {
            return name;
        }

        public Boolean getAddFromAndTo() {
            return addFromAndTo;
        }
    }
}
