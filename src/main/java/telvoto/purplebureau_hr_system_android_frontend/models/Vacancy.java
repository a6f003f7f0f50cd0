/*
 * Binds one page of vacancies from JSON: a list of Datum entries plus Meta, whose Pagination gives
 * the page count. Every field has a setter, so a page can also be assembled or changed by hand.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of def/vacancies/vacancies_api.json (plain Gson): the company's open vacancies.
 */
public class Vacancy {

    /**
     * Null when the reply has no data key, empty for an empty array.
     */
    @Expose
    @SerializedName("data")
    private List<Datum> data;
    @Expose
    @SerializedName("meta")
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * One vacancy.
     */
    public static class Datum {

        /**
         * Boxed so a vacancy without an id stays null.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * HTML.
         */
        @Expose
        @SerializedName("description")
        private String description;
        /**
         * The link to apply online.
         */
        @Expose
        @SerializedName("apply_online")
        private String applyOnline;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getApplyOnline() {
            return applyOnline;
        }

        public void setApplyOnline(String applyOnline) {
            this.applyOnline = applyOnline;
        }
    }

    /**
     * Paging information.
     */
    public static class Meta {

        /**
         * Null when the reply has no pagination object.
         */
        @Expose
        @SerializedName("pagination")
        private Pagination pagination;

        public Pagination getPagination() {
            return pagination;
        }

        public void setPagination(Pagination pagination) {
            this.pagination = pagination;
        }
    }

    /**
     * The number of pages.
     */
    public static class Pagination {

        /**
         * Primitive int, unlike the String page count in TrainingResponse, so a reply without
         * total_pages binds as 0 pages rather than null.
         */
        @Expose
        @SerializedName("total_pages")
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
