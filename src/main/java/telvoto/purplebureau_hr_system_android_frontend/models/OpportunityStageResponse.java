/*
 * Decodes a list of opportunity stages under "data", together with the paging "links" and "meta"
 * objects. It reuses the package's Links class and the Meta type nested in ExpensesModel.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpportunityStageResponse {
    /**
     * The annotations still apply to data despite the blank line below them. Gson leaves data null
     * when the key is absent.
     */
    @SerializedName("data")
    @Expose

    private List<OpportunityStageModel> data = null;

    public List<OpportunityStageModel> getData() {
        return data;
    }

    public void setData(List<OpportunityStageModel> data) {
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

    @SerializedName("links")
    @Expose
    private Links links;
    @SerializedName("meta")
    @Expose
    private ExpensesModel.Meta meta;
}
