/*
 * Gson maps a vacation-transactions reply onto these classes: the outer object holds the "data"
 * array, each Datum is one transaction, and RequestsDefinition is the nested "requests_definition"
 * object, which names the request type by id and code. No field has a setter, so values arrive
 * only through deserialization. A key missing from the JSON leaves its field null, and the boxed
 * Integer ids stay null instead of becoming 0.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The employee's own vacation transactions filtered by status, one page under "data". Later pages
 * are appended to this list.
 */
public class ResponseRequestTypesModel {

    @Expose
    @SerializedName("data")
    private ArrayList<Datum> data;

    /**
     * Returns the field itself rather than a copy, so anything added to the returned list changes
     * this model; it is null when the reply has no "data" key.
     */
    public ArrayList<Datum> getData() {
        return data;
    }

    public static class Datum {
        @Expose
        @SerializedName("id")
        private Integer id;
        /**
         * A String: it is shown as is and passed on as a String extra.
         */
        @Expose
        @SerializedName("number_days")
        private String numberDays;
        @Expose
        @SerializedName("requests_definition")
        private RequestsDefinition requestsDefinition;
        @Expose
        @SerializedName("start_time")
        private String startTime;
        @Expose
        @SerializedName("end_time")
        private String endTime;
        @Expose
        @SerializedName("attachment")
        private String attachment;
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * "yyyy-MM-dd".
         */
        @Expose
        @SerializedName("from")
        private String from;
        @Expose
        @SerializedName("status_title")
        private String statusTitle;

        public Integer getId() {
            return id;
        }

        public String getNumberDays() {
            return numberDays;
        }

        public RequestsDefinition getRequestsDefinition() {
            return requestsDefinition;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getStatus() {
            return status;
        }

        public String getFrom() {
            return from;
        }

        public String getStatusTitle() {
            return statusTitle;
        }
    }

    public static class RequestsDefinition {
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("code")
        private String code;

        public Integer getId() {
            return id;
        }

        public String getCode() {
            return code;
        }
    }
}
