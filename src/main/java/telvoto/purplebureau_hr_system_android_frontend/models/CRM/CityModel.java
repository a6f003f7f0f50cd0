/*
 * Gson fills "data" with CRM Datum cities; the getter returns that list itself.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Cities list for the city spinner: {"data": [{"id", "name"}]}.
 */
public class CityModel implements Serializable {

    /**
     * Fixed at 1, so serialized forms stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
