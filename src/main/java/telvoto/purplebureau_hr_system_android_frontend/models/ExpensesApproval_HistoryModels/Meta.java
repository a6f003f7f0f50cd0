/*
 * Holds the "pagination" object of a paged JSON response, reusing the Pagination type from the CRM
 * client-source models.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels;

import com.google.gson.annotations.SerializedName;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.ClientSourceModels.Pagination;

public class Meta {

    @SerializedName("pagination")
    private Pagination mPagination;

    public Pagination getPagination() {
        return mPagination;
    }

    public void setPagination(Pagination pagination) {
        mPagination = pagination;
    }

}
