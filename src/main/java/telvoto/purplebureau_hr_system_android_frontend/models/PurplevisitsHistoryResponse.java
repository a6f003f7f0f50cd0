/*
 * Gson reads one page of an employee's visit history into this object. Each element of data
 * becomes a Data row, and the page count sits under meta.pagination. Every value, ids and dates
 * included, is kept as text.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An employee's visits, tracking/visits.json?q[employee_id_eq]=&page=: {"data": [{"id", "client_name",
 * "occurrence_date", "check_in_id", "check_out_id", "notes"}], "meta": {"pagination": {"total_pages"}}}.
 */
public class PurplevisitsHistoryResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<Data> data;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public static class Data {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("client_name")
        @Expose
        private String client_name;
        @SerializedName("occurrence_date")
        @Expose
        private String occurrence_date;
        @SerializedName("check_in_id")
        @Expose
        private String check_in_id;
        @SerializedName("check_out_id")
        @Expose
        private String check_out_id;
        @SerializedName("notes")
        @Expose
        private String notes;
    }

    public static class Meta {
        @SerializedName("pagination")
        @Expose
        private Pagination pagination;
    }

    /**
     * total_pages is text rather than int, so a caller must parse it, e.g. "3" to 3. The caller
     * must also handle null when meta or pagination is absent.
     */
    public static class Pagination {
        @SerializedName("total_pages")
        @Expose
        private String total_pages;
    }
}
