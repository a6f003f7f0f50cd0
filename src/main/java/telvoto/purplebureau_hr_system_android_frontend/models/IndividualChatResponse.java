/*
 * Gson maps the reply onto nested classes, with the employees under data and the paging numbers
 * under meta.pagination. A caller reads getDataArrayList() for the rows and
 * getMeta().getPagination() for the paging state. Comparing current_page with total_pages tells it
 * whether another page exists. The setters also let every part be built by hand.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Page of api/ui/select/employees.json?with_device=1 as read by the old private-chat screen
 * (plain Gson): the employees a chat can be opened with, and the paging block.
 */
public class IndividualChatResponse {

    /**
     * Null, not empty, when the reply has no data key, so check it before iterating or appending.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Data> dataArrayList;
    /**
     * Null when the reply has no meta key. getMeta().getPagination() then fails, so check the
     * first link.
     */
    @Expose
    @SerializedName("meta")
    private Meta meta;

    public ArrayList<Data> getDataArrayList() {
        return dataArrayList;
    }

    public void setDataArrayList(ArrayList<Data> dataArrayList) {
        this.dataArrayList = dataArrayList;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * One employee. The id arrives as a JSON number and is read as its string form.
     */
    public static class Data {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("text")
        private String text;
        @Expose
        @SerializedName("hierarchy")
        private String hierarchy;
        /**
         * avatar_url is null when the employee has no picture key in the reply.
         */
        @Expose
        @SerializedName("avatar_url")
        private String avatarUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getHierarchy() {
            return hierarchy;
        }

        public void setHierarchy(String hierarchy) {
            this.hierarchy = hierarchy;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }

    public static class Meta {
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
     * Compares the current page with the total. With current_page 2 and total_pages 3, page 3 is
     * still to fetch. When the two values are equal, the last page has been read.
     */
    public static class Pagination {
        /**
         * Primitive ints, so a missing key reads as 0. A reply with no pagination block therefore
         * looks like page 0 of 0.
         */
        @Expose
        @SerializedName("current_page")
        private int current_page;
        @Expose
        @SerializedName("total_pages")
        private int total_pages;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }
    }
}
