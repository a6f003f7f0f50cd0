/*
 * Gson fills the id and name from JSON by reflection, and each stays null when its key is missing.
 * Neither field has a setter, so the values change only by parsing another reply.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels;

import com.google.gson.annotations.SerializedName;

/**
 * The expense category an expense was filed under.
 */
public class Category {

    @SerializedName("id")
    private Integer mId;
    @SerializedName("name")
    private String mName;

    public Integer getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

}
