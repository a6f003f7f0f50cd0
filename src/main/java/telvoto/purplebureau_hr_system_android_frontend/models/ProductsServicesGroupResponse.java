/*
 * Decodes product and service groups from "data", together with the paging "links" and "meta"
 * objects. It has the same shape as the other list replies in this package.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsServicesGroupResponse {
    /**
     * Check for null before use. Gson replaces the initial null only when the reply has a "data"
     * key, and it then fills the field with an ArrayList.
     */
    @SerializedName("data")
    @Expose
    private List<ProductsServiceGroupsResponseModel> data = null;

    public List<ProductsServiceGroupsResponseModel> getData() {
        return data;
    }

    public void setData(List<ProductsServiceGroupsResponseModel> data) {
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
