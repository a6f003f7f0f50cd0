/*
 * Gson fills the private fields by reflection, so no accessors are needed; id is an Integer, so an
 * absent key leaves null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.AddClientCRMModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A client's city: {"id", "name"}.
 */
public class City implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
}
