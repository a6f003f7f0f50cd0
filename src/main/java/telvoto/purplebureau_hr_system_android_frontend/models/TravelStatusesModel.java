/*
 * Holds a paged list response: the "data" array is parsed into TravelStatuses entries, and the
 * "meta" object carries the pagination details. Gson fills both by their @SerializedName keys and
 * nothing here computes from them; getters return what was parsed or last set.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravelStatusesModel {
    @Expose
    @SerializedName("meta")
    private Meta meta;

    @Expose
    @SerializedName("data")
    private List<TravelStatuses> data;

    public List<TravelStatuses> getData() {
        return data;
    }

    public void setData(List<TravelStatuses> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Pagination numbers such as current_page and total_pages are kept as Strings, so a caller
     * that compares pages must parse them first; compared as text, "3" sorts after "10".
     */
    public class Pagination {
        @Expose
        @SerializedName("current_page")
        private String current_page;
        @Expose
        @SerializedName("total_pages")
        private String total_pages;
        @Expose
        @SerializedName("size")
        private String size;
        @Expose
        @SerializedName("total_count")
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

    /**
     * The pagination object under meta is parsed into TrainingResponse.Pagination, so its fields
     * follow that class rather than the Pagination class above.
     */
    public class Meta {
        @Expose
        @SerializedName("pagination")
        private TrainingResponse.Pagination pagination;

        public TrainingResponse.Pagination getPagination() {
            return pagination;
        }

        public void setPagination(TrainingResponse.Pagination pagination) {
            this.pagination = pagination;
        }
    }
}
