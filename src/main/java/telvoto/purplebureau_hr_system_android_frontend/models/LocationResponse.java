/*
 * A read-only Gson binding of one branch. The getters return values unchanged, and with no setters
 * an object changes only by parsing another reply.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One branch of GET def/branches.json as the branch locations list shows it: {"name", "address", "mobile",
 * "pos_lat", "pos_lng"}.
 */
public class LocationResponse {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The coordinates stay strings, as the server sends them. A map view needs to parse them with
     * Double.parseDouble first, which throws on null or non-numeric text.
     */
    @SerializedName("pos_lat")
    @Expose
    private String pos_lat;
    @SerializedName("pos_lng")
    @Expose
    private String pos_lng;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPos_lat() {
        return pos_lat;
    }

    public String getPos_lng() {
        return pos_lng;
    }
}
