/*
 * Decodes the product and service entries under "data", plus the paging "links" and "meta"
 * objects. It uses the same Links and ExpensesModel.Meta types as the other list replies in this
 * package.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductServiceSpinnerResponse {
    /**
     * Null until Gson finds a "data" array, so an empty reply and a missing key look different: []
     * gives an empty list, and no key gives null.
     */
    @SerializedName("data")
    @Expose
    private List<ProductServiceSpinnerResponseModel> data = null;

    public List<ProductServiceSpinnerResponseModel> getData() {
        return data;
    }

    public void setData(List<ProductServiceSpinnerResponseModel> data) {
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
