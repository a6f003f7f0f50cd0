package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vacation transaction under "data", as returned when a request is created, edited or opened.
 */
public class VacationRequestResponse {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Dates are "yyyy-MM-dd".
         */
        @Expose
        @SerializedName("date_from")
        private String date_from;
        @Expose
        @SerializedName("date_to")
        private String date_to;
        /**
         * Path of the attached document relative to the company's base URL, or null.
         */
        @Expose
        @SerializedName("document")
        private String document;
        @Expose
        @SerializedName("comment")
        private String comment;
        @Expose
        @SerializedName("number_days")
        private String number_days;
        /**
         * "0" pending, "1" accepted, "2" rejected, "3" document attached.
         */
        @Expose
        @SerializedName("status")
        private String status;

        public String getDate_from() {
            return date_from;
        }

        public String getDate_to() {
            return date_to;
        }

        public String getDocument() {
            return document;
        }

        public String getComment() {
            return comment;
        }

        public String getNumber_days() {
            return number_days;
        }

        public String getStatus() {
            return status;
        }
    }
}
