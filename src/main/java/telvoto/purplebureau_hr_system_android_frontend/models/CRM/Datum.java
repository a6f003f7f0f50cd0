/*
 * Gson fills id and name from their keys and leaves null for absent ones; only name has a getter.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One city of CityModel: {"id", "name"}.
 */
public class Datum implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * An Integer, unlike the string ids of CityResponse.
     */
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
