/*
 * Gson fills "data" with the Datum sources of this package, not the CRM Datum; the getter returns
 * that list itself.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CRM.ClientSourceModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Client sources list for the client-source spinner: {"data": [{"id", "name"}]}.
 */
public class ClientSourceModel implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null when the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
