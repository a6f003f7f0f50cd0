/*
 * Wraps a paged list of opportunities decoded by Gson. The items sit under "data", and the paging
 * details sit under "links" and "meta", both typed from CrmClient.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.Meta;

public class OpportunityResponse {

    /**
     * Starts as null and stays null if the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<OpportunityDataModel> data = null;

    public List<OpportunityDataModel> getData() {
        return data;
    }

    public void setData(List<OpportunityDataModel> data) {
        this.data = data;
    }

    /**
     * The name is fully qualified because this package has its own Links class. The qualified name
     * makes Gson decode the CrmClient version instead.
     */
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

    @SerializedName("links")
    @Expose
    private telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.Links links;
    @SerializedName("meta")
    @Expose
    private Meta meta;
}
