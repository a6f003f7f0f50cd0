package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the employee's trainings under "data", with the page count in
 * meta.pagination.total_pages. Its Meta and Pagination also read the paging of other lists.
 */
public class TrainingResponse {

    @SerializedName("data")
    @Expose
    private List<TrainingList> data = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<TrainingList> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {

        @SerializedName("pagination")
        @Expose
        private Pagination pagination;

        public Pagination getPagination() {
            return pagination;
        }
    }

    /**
     * Kept as text: "5" for five pages. Callers parse it.
     */
    public static class Pagination {

        @SerializedName("total_pages")
        @Expose
        private String total_pages;

        public String getTotal_pages() {
            return total_pages;
        }
    }
}
