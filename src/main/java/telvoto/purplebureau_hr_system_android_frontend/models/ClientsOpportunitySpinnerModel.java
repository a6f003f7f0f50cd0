package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One client of the old opportunity client picker (ClientsOpportunitySpinnerResponse.data): {"id", "name"}.
 */
public class ClientsOpportunitySpinnerModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
}
