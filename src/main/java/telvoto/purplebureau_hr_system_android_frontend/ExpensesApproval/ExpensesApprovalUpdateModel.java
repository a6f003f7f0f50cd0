/*
 * Request body for changing an expense's approval status: Gson writes the wrapped
 * ExpensesStatusUpdateModel under the JSON key expenses_approval, not under the Java field name.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpensesApprovalUpdateModel {

    @Expose
    @SerializedName("expenses_approval")
    private ExpensesStatusUpdateModel expensesTransaction;

    public ExpensesStatusUpdateModel getExpensesTransaction() {
        return expensesTransaction;
    }

    public void setExpensesTransaction(ExpensesStatusUpdateModel expensesTransaction) {
        this.expensesTransaction = expensesTransaction;
    }

}
