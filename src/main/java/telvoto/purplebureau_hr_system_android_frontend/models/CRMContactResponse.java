/*
 * Gson maps a contacts reply onto a CRMContactResponse holding a list of Data entries, one per
 * contact, with id, name, position, phone and email.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A client's contacts, /contractor/clients/{id}/contacts.json?page=&query=: {"data": [{"id", "name", "position",
 * "phone", "email"}], "meta": {"pagination": {"total_pages"}}}.
 */
public class CRMContactResponse {

    @SerializedName("data")
    @Expose
    private List<Data> data;

    /**
     * A missing key leaves the matching field null. Because id is an Integer, a contact without an
     * id reads null rather than zero.
     */
    public static class Data {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("position")
        @Expose
        private String position;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("email")
        @Expose
        private String email;
    }
}
