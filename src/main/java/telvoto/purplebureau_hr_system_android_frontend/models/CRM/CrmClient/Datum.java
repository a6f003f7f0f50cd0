package telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One client of the old clients list: {"id", "name"}. Only named as a type argument by the current screens.
 */
public class Datum implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
}
