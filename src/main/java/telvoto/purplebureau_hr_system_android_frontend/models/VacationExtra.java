/*
 * Binds a page of vacation transactions from JSON into Data entries. Each entry has a nested
 * RequestsDefinition giving the request type's id, code and name. All fields are read-only Strings
 * set by Gson, so numbers from the server arrive as text, and any arithmetic on them needs parsing
 * first.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The signed-in employee's own vacation transactions, one page under "data". The adapter appends
 * later pages to this list, so it is an ArrayList.
 */
public class VacationExtra {

    /**
     * Null when the reply has no data key.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * Ids are Strings: the list adapter puts them in the intent and CreateRequestsActivity reads
         * them back with getString.
         */
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * Gson's String adapter also accepts a JSON number, so a count sent as 5 binds as "5".
         */
        @Expose
        @SerializedName("number_days")
        private String number_days;
        /**
         * Null when the transaction has no requests_definition object.
         */
        @Expose
        @SerializedName("requests_definition")
        private RequestsDefinition requests_definition;
        /**
         * Start and end times are kept as the server's text; nothing here parses or checks them.
         */
        @Expose
        @SerializedName("start_time")
        private String start_time;
        @Expose
        @SerializedName("end_time")
        private String end_time;
        @Expose
        @SerializedName("attachment")
        private String attachment;
        /**
         * status and status_title are bound separately; nothing here derives one from the other.
         */
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * "yyyy-MM-dd".
         */
        @Expose
        @SerializedName("date_from")
        private String date_from;
        @Expose
        @SerializedName("status_title")
        private String status_title;

        public String getId() {
            return id;
        }

        public String getNumber_days() {
            return number_days;
        }

        public RequestsDefinition getRequests_definition() {
            return requests_definition;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getStatus() {
            return status;
        }

        public String getDate_from() {
            return date_from;
        }

        public String getStatus_title() {
            return status_title;
        }
    }

    /**
     * Request type of a transaction. Its id is text like the transaction ids, and all three fields
     * only have getters.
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

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
