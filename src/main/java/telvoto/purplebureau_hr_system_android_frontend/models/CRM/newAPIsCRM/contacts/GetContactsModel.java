/*
 * Gson binds a page of one client's contacts: Datum rows hold a string id, a type and an
 * Attributes object with six text fields. There is no meta section, so the rows themselves are the
 * only sign of where paging ends. finalElement is list state the screen sets on a row; being
 * transient, it is skipped by Gson and by Java serialization.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.contacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Contacts of one client, GET /api/v2/pipeline/clients/{client_id}/contacts.json?page=, JSON:API style:
 * {"data": [{"id", "type", "attributes": {name, phone, position, email, first-mobile-number, second-mobile-number}}]}.
 * An empty page ends the paging.
 */
public class GetContactsModel implements Serializable {

    private static final long serialVersionUID = 1L;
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
        /**
         * Bound from the JSON:API row but never read here, since every row of this reply is a
         * contact.
         */
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("attributes")
        private Attributes attributes;

        /** Marks the last row of the list, not part of the JSON. */
        private transient boolean finalElement = false;

        public Attributes getAttributes() {
            return attributes;
        }

        public boolean isFinalElement() {
            return finalElement;
        }

        /**
         * Because the field is transient, the mark is gone from any row after a fresh parse and
         * has to be set again on whichever row comes last.
         */
        public void setFinalElement(boolean finalElement) {
            this.finalElement = finalElement;
        }
    }

    public static class Attributes implements Serializable {

        private static final long serialVersionUID = 1L;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("phone")
        private String phone;
        @Expose
        @SerializedName("position")
        private String position;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("first-mobile-number")
        private String firstMobileNumber;
        @Expose
        @SerializedName("second-mobile-number")
        private String secondMobileNumber;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPosition() {
            return position;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstMobileNumber() {
            return firstMobileNumber;
        }

        public String getSecondMobileNumber() {
            return secondMobileNumber;
        }
    }
}
