package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One client, GET contractor/clients/{id}.json: {"id", "name", "pos_lat", "pos_lng"}. A meeting shows its name.
 */
public class PurplevisitsClientResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
