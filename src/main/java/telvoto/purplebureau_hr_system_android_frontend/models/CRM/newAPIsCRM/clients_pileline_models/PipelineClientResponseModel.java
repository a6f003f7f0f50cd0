/*
 * Gson binds one page of the clients list: Datum rows with flat underscored keys, each holding two
 * NamedItem objects, and a nested Meta that leads to Pagination. This Meta is its own nested
 * class, not the package's shared Meta, because here the page count sits one level deeper under
 * meta.pagination.total_pages. The two transient flags hold the list's per-row state, so neither
 * Gson nor Java serialization stores them, and they come back false after any fresh read.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.clients_pileline_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Pipeline clients page of GET /contractor.json?page=: {"data": [{id, name, address, phone, mobile, email,
 * pos_lat, pos_lng, number_of_employees, employee: {name}, client_source: {name}}],
 * "meta": {"pagination": {"total_pages"}}}.
 */
public class PipelineClientResponseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;
    @Expose
    @SerializedName("meta")
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    /**
     * Stores the given list object itself, not a copy, so later changes to that list show up here.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Datum implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Integer, not Long: the list passes it on as an Integer extra that the edit screen reads with getIntExtra.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("phone")
        private String phone;
        @Expose
        @SerializedName("mobile")
        private String mobile;
        @Expose
        @SerializedName("email")
        private String email;
        /**
         * Text, as in GetClientByIDModel, but under the underscored key pos_lat rather than
         * pos-lat.
         */
        @Expose
        @SerializedName("pos_lat")
        private String posLat;
        @Expose
        @SerializedName("pos_lng")
        private String posLng;
        /**
         * Integer, so a count missing from the row stays null instead of reading 0.
         */
        @Expose
        @SerializedName("number_of_employees")
        private Integer numberOfEmployees;
        /**
         * Null when the row omits "employee", so getEmployee().getName() needs a null check on
         * getEmployee() first.
         */
        @Expose
        @SerializedName("employee")
        private NamedItem employee;
        @Expose
        @SerializedName("client_source")
        private NamedItem clientSource;

        /** Row state of the list (details shown), not part of the JSON. */
        private transient boolean dropOpened = false;
        /** Marks the last row of the list, not part of the JSON. */
        private transient boolean finalElement = false;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getPosLat() {
            return posLat;
        }

        public String getPosLng() {
            return posLng;
        }

        public Integer getNumberOfEmployees() {
            return numberOfEmployees;
        }

        public NamedItem getEmployee() {
            return employee;
        }

        public NamedItem getClientSource() {
            return clientSource;
        }

        public boolean isDropOpened() {
            return dropOpened;
        }

        /**
         * Because the field is transient, this state is lost and reads false again whenever the
         * rows are rebuilt from JSON or from Java serialization.
         */
        public void setDropOpened(boolean dropOpened) {
            this.dropOpened = dropOpened;
        }

        public boolean isFinalElement() {
            return finalElement;
        }

        /**
         * Also transient; after a new page is parsed, the flag is false on every row until it is
         * set again.
         */
        public void setFinalElement(boolean finalElement) {
            this.finalElement = finalElement;
        }
    }

    /**
     * The client's sales person ("employee") or source ("client_source"): only the name is shown.
     */
    public static class NamedItem implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * For {"meta": {"pagination": {"total_pages": 3}}}, getMeta().getPagination().getTotalPages()
     * returns 3; if "pagination" is absent, getPagination() returns null.
     */
    public static class Meta implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("pagination")
        private Pagination pagination;

        public Pagination getPagination() {
            return pagination;
        }
    }

    public static class Pagination implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * An int, so a missing total_pages reads 0 rather than null.
         */
        @Expose
        @SerializedName("total_pages")
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
