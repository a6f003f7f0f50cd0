/*
 * Gson reads a client's contacts into a list of Data rows, each holding id, name and position as
 * text. getData returns the list itself, so changes to it show in this object.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A client's contacts, contractor/clients/{id}/contacts.json: {"data": [{"id", "name", "position"}]}.
 */
public class PurplevisitsNewContactResponse {

    /**
     * Null, not empty, when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("position")
        @Expose
        private String position;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }
    }
}
