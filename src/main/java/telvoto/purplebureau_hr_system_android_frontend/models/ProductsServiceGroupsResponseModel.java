/*
 * Gson fills one services-group entry with its id and name. id is an Integer, so a missing id
 * stays null rather than 0.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One services group of /def/services_groups.json (ProductsServicesGroupResponse.data): {"id", "name"}.
 */
public class ProductsServiceGroupsResponseModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
}
