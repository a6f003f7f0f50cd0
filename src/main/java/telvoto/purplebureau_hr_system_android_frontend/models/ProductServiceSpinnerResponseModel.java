package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service of a services group, /def/services_groups/{id}/services.json (ProductServiceSpinnerResponse.data): {"id", "name"}.
 */
public class ProductServiceSpinnerResponseModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
}
