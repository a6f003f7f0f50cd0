/*
 * Paged list response with entries under "data", paging links under "links" and paging metadata
 * under "meta". The metadata reuses the Meta type nested in ExpensesModel.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientsOpportunitySpinnerResponse {

    /**
     * The explicit null initialiser changes nothing: Gson replaces it when "data" is present, and
     * otherwise it stays null.
     */
    @SerializedName("data")
    @Expose
    private List<ClientsOpportunitySpinnerModel> data = null;
    @SerializedName("links")
    @Expose
    private Links links;
    @SerializedName("meta")
    @Expose
    private ExpensesModel.Meta meta;

    public List<ClientsOpportunitySpinnerModel> getData() {
        return data;
    }

    public void setData(List<ClientsOpportunitySpinnerModel> data) {
        this.data = data;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public ExpensesModel.Meta getMeta() {
        return meta;
    }

    public void setMeta(ExpensesModel.Meta meta) {
        this.meta = meta;
    }

}
