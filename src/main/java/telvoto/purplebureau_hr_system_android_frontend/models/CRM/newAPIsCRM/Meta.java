package telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "meta" section of a JSON:API list response (keys are dashed, like the attributes).
 */
public class Meta implements Serializable {

    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("total-pages")
    private int totalPages;

    public int getTotalPages() {
        return totalPages;
    }
}
