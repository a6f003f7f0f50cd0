/*
 * Gson reads one news page into this object: the items go under data and the page count sits at
 * meta.pagination.total_pages.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of news_items.json: the items and the paging meta.
 */
public class NewsResultsModel {

    /**
     * Starts as an empty list, so a reply with no data key still gives a list to iterate. An
     * explicit null in the JSON overwrites it with null.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<NewsInfoModel> data = new ArrayList<>();

    /**
     * Null when meta is absent, so check it, and getPagination(), before reading total_pages.
     * totalPages itself defaults to 0.
     */
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public ArrayList<NewsInfoModel> getData() {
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

    public static class Pagination {
        @SerializedName("total_pages")
        @Expose
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
