package telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.ClientSourceModels.Pagination;

/**
 * "meta" of the paged CRM client and opportunity lists. Pagination is the client-source class, so
 * total_pages is read as a number.
 */
public class Meta {

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }
}
