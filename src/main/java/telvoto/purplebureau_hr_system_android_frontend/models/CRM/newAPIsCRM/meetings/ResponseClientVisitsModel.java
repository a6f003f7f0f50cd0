/*
 * Gson reads a meetings reply into a list of Datum rows, each holding Attributes and, inside them,
 * a VisitDate with start and end text. All four classes implement Serializable with a fixed
 * serialVersionUID. Each field is a String, a List, a boolean or one of these classes, so a whole
 * reply can go through Java serialization. Datum also holds two transient flags for the list
 * display, which the JSON never fills.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.meetings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Meetings (sales visits) of a client or an opportunity, GET /api/v2/pipeline/clients/{id}/client_visits.json
 * or /api/v2/pipeline/opportunities/{id}/opportunity_visits.json, JSON:API style: {"data": [{"id", "type", "attributes":
 * {client-name, opportunity, sales-person, service, service-group, activity, notes, visit-date: {start-date, end-date}}}]}.
 * An empty page ends the paging.
 */
public class ResponseClientVisitsModel implements Serializable {

    /**
     * Changing this number makes objects written with the old value fail to read back with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Stays null when the reply has no data key, so callers must check for null as well as for the
     * empty page that ends paging.
     */
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("attributes")
        private Attributes attributes;

        /** Row state of the list (details shown), not part of the JSON. */
        private transient boolean dropOpened = false;
        /** Marks the last row of the list, not part of the JSON. */
        private transient boolean finalElement = false;

        public Attributes getAttributes() {
            return attributes;
        }

        public boolean isDropOpened() {
            return dropOpened;
        }

        /**
         * The field is transient, so neither Gson nor Java serialization carries it. A row read
         * back from either reports false until this is called again.
         */
        public void setDropOpened(boolean dropOpened) {
            this.dropOpened = dropOpened;
        }

        public boolean isFinalElement() {
            return finalElement;
        }

        /**
         * The same transient rule as dropOpened applies: Gson never fills it, so it must be set
         * again on each new list.
         */
        public void setFinalElement(boolean finalElement) {
            this.finalElement = finalElement;
        }
    }

    /**
     * Every value is raw text from the server, and a key missing from the reply leaves its field
     * null.
     */
    public static class Attributes implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("client-name")
        private String clientName;
        @Expose
        @SerializedName("opportunity")
        private String opportunity;
        @Expose
        @SerializedName("sales-person")
        private String salesPerson;
        @Expose
        @SerializedName("service")
        private String service;
        @Expose
        @SerializedName("service-group")
        private String serviceGroup;
        @Expose
        @SerializedName("activity")
        private String activity;
        @Expose
        @SerializedName("notes")
        private String notes;
        /**
         * Must be a JSON object with start-date and end-date inside it; when the key is absent,
         * getVisitDate returns null.
         */
        @Expose
        @SerializedName("visit-date")
        private VisitDate visitDate;

        public String getClientName() {
            return clientName;
        }

        public String getOpportunity() {
            return opportunity;
        }

        public String getSalesPerson() {
            return salesPerson;
        }

        public String getService() {
            return service;
        }

        public String getServiceGroup() {
            return serviceGroup;
        }

        public String getActivity() {
            return activity;
        }

        public String getNotes() {
            return notes;
        }

        public VisitDate getVisitDate() {
            return visitDate;
        }
    }

    /**
     * ISO 8601 times, e.g. 2020-07-01T10:00:00.000+02:00.
     */
    public static class VisitDate implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("start-date")
        private String startDate;
        @Expose
        @SerializedName("end-date")
        private String endDate;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
