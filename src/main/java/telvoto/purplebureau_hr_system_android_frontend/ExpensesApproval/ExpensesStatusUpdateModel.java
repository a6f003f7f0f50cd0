package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The manager's decision on one expense, written as {"approved": true|false} inside
 * "expenses_approval".
 */
public class ExpensesStatusUpdateModel {

    @Expose
    @SerializedName("approved")
    private boolean approved;

    public ExpensesStatusUpdateModel(boolean approved) {
        this.approved = approved;
    }
}
