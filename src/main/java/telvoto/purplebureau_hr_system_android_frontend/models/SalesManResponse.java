/*
 * Wraps one list reply: SalesManModel records under data, with meta read as ExpensesModel.Meta and
 * links as Links.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesManResponse {


    @SerializedName("meta")
    @Expose
    private ExpensesModel.Meta meta;

    @SerializedName("links")
    @Expose
    private Links links;
    /**
     * Stays null when the JSON lacks a data key, so callers must check it before iterating; an
     * empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<SalesManModel> data = null;

    public List<SalesManModel> getData() {
        return data;
    }

    public void setData(List<SalesManModel> data) {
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
