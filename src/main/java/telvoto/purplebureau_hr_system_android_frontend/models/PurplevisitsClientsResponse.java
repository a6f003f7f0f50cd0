package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Clients list of contractor/clients.json and contractor/clients/index_two.json: {"data": [{"id", "name",
 * "pos_lat", "pos_lng"}], "meta": {"pagination": {"total_pages"}}}. Screens insert a "select client" placeholder
 * into the data list, so it is an ArrayList.
 */
public class PurplevisitsClientsResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<Data> data;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Data {
        /**
         * Numeric text; a placeholder row uses "-1".
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Decimal degrees as text.
         */
        @SerializedName("pos_lat")
        @Expose
        private String pos_lat;
        @SerializedName("pos_lng")
        @Expose
        private String pos_lng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPos_lat() {
            return pos_lat;
        }

        public String getPos_lng() {
            return pos_lng;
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
     * Paging values arrive as text; callers parse total_pages.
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
