package telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels;

import com.google.gson.annotations.SerializedName;

/**
 * The client an expense was spent for, or null when it belongs to no client.
 */
public class Client {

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
