package telvoto.purplebureau_hr_system_android_frontend.models.visits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the client's contacts on a tracking visit: {"id", "name", "position"}. Serializable because the visit
 * travels in a Bundle.
 */
public class Contact implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("position")
    @Expose
    private String position;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}
