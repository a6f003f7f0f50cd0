package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request type of a vacation transaction ("vacation_type": {"id", "name"}). Only printed,
 * through Datum.toString.
 */
public class VacationType {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    @Override
    public String toString() {
        return "{ id: " + id + ", name: " + name + " }";
    }
}
