package telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One open vacancy of def/vacancies.json. Serializable, because the list hands it to
 * HRCustomerServicesActivity in an Intent.
 */
public class VacanciesResponse implements Serializable {

    private final static long serialVersionUID = 4407125637321498751L;

    /**
     * A String, because the screens show it with setText and pass it on as a String extra.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * HTML.
     */
    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("apply_online")
    @Expose
    private String apply_online;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getApply_online() {
        return apply_online;
    }
}
