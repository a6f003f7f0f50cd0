package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to saving an opportunity: {"base": ["error text", ...]} when it was refused; no (or an empty) "base" when
 * it was saved.
 */
public class AddOpportunityResponseData {

    @SerializedName("base")
    @Expose
    private List<String> base;

    public List<String> getBase() {
        return base;
    }
}
