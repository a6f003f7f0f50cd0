/*
 * Gson model for a paged travel reply: the data key maps to a list of TravelClass and the meta key
 * to a TrainingResponse.Meta. The nested Pagination and Meta classes describe pagination keys with
 * their own field types.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.TrainingResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClass;

public class TravelListResponse {

    @SerializedName("meta")
    @Expose
    private TrainingResponse.Meta meta;
    @SerializedName("data")
    @Expose
    private List<TravelClass> data = null;

    public List<TravelClass> getData() {
        return data;
    }

    public void setData(List<TravelClass> data) {
        this.data = data;
    }

    public TrainingResponse.Meta getMeta() {
        return meta;
    }

    public void setMeta(TrainingResponse.Meta meta) {
        this.meta = meta;
    }
    public class Pagination {

        /**
         * Kept as a String: Gson reads a JSON number into a String field as its text, so a
         * current_page of 2 arrives as the string 2 and callers parse it themselves.
         */
        @SerializedName("current_page")
        @Expose
        private String current_page;
        @SerializedName("total_pages")
        @Expose
        private String total_pages;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("total_count")
        @Expose
        private String total_count;

        public String getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public String getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(String total_pages) {
            this.total_pages = total_pages;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

    }

    public class Meta {

        @SerializedName("pagination")
        @Expose
        private TrainingResponse.Pagination pagination;

        public TrainingResponse.Pagination getPagination() {
            return pagination;
        }

        public void setPagination(TrainingResponse.Pagination pagination) {
            this.pagination = pagination;
        }
    }
}
