/*
 * Gson fills this class from a JSON body. The "data" array becomes a list of
 * EmployeesOpportunitiesModel, while "links" and "meta" reuse the paging models from the CRM
 * client package. The accessors only read or replace each field, with no checks or copies.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.Meta;

public class EmployeesOpportunitiesResponse {

    private static final long serialVersionUID = -874502109354061511L;

    /**
     * This field is null when the body has no "data" key or sends null, so check it before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<EmployeesOpportunitiesModel> data = null;
    @SerializedName("links")
    @Expose
    private telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.Links links;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<EmployeesOpportunitiesModel> getData() {
        return data;
    }

    public void setData(List<EmployeesOpportunitiesModel> data) {
        this.data = data;
    }

    public telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.Links getLinks() {
        return links;
    }

    public void setLinks(telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.Links links) {
        this.links = links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
