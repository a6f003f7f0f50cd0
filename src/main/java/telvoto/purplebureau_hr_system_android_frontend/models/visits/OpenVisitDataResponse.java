package telvoto.purplebureau_hr_system_android_frontend.models.visits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One tracking visit (the open visit, a history row or a planned visit) of /api/v3/tracking_visits:
 * {"id", "attributes": {"visit_id", "client_id", "client_name", "notes", "activity",
 * "visit_date": {"start_date", "end_date"}, "contacts": [Contact]}}. "id" and "visit_id" both name the tracking
 * visit. Serializable because screens pass it in a Bundle.
 */
public class OpenVisitDataResponse implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * List row state (details opened); not part of the JSON.
     */
    private transient boolean wasOpened = false;
    /**
     * Marks the last row of a list; not part of the JSON.
     */
    private transient boolean finalElement = false;

    public Long getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public boolean isWasOpened() {
        return wasOpened;
    }

    public void setWasOpened(boolean wasOpened) {
        this.wasOpened = wasOpened;
    }

    public boolean isFinalElement() {
        return finalElement;
    }

    public static class Attributes implements Serializable {

        @SerializedName("visit_id")
        @Expose
        private Long visitId;
        @SerializedName("client_id")
        @Expose
        private Long clientId;
        @SerializedName("client_name")
        @Expose
        private String clientName;
        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("activity")
        @Expose
        private String activity;
        @SerializedName("visit_date")
        @Expose
        private VisitDate visitDate;
        /**
         * An ArrayList, since screens cast it to one for the contacts adapter.
         */
        @SerializedName("contacts")
        @Expose
        private ArrayList<Contact> contacts;

        public Long getVisitId() {
            return visitId;
        }

        public Long getClientId() {
            return clientId;
        }

        public String getClientName() {
            return clientName;
        }

        public String getNotes() {
            return notes;
        }

        public String getActivity() {
            return activity;
        }

        public VisitDate getVisitDate() {
            return visitDate;
        }

        public List<Contact> getContacts() {
            return contacts;
        }
    }

    /**
     * Start and end of the visit (planned or actual), ISO 8601 text; end is null while the visit is open.
     */
    public static class VisitDate implements Serializable {

        @SerializedName("start_date")
        @Expose
        private String startDate;
        @SerializedName("end_date")
        @Expose
        private String endDate;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
