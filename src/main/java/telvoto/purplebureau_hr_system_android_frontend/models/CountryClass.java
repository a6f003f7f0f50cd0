/*
 * Gson fills CountryClass with one page of {id, name} entries in data and the paging information
 * in meta.pagination. A caller reads getData for the entries and follows
 * getMeta().getPagination().getTotal_pages() for the page count.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A paged pick list of {id, name} entries (countries, travel purposes, expense categories), with
 * the page count in meta.pagination.total_pages.
 */
public class CountryClass {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    /**
     * Either level may be null when the reply leaves it out, so check each step of the chain
     * before reaching total_pages.
     */
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * Because id is an Integer, an entry without an id reads null rather than 0, and unboxing it
     * would throw.
     */
    public static class Datum {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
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
     * total_pages is text ("3"); callers parse it.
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
