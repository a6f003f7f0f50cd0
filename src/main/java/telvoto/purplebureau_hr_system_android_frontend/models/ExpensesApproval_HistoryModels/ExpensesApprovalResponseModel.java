package telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of expenses (to approve, or already decided) under "data", with the page count in
 * meta.pagination.total_pages.
 */
public class ExpensesApprovalResponseModel {

    @SerializedName("data")
    private List<ExpensesApproval_HistoryModel> mData;
    @SerializedName("meta")
    private Meta mMeta;

    public List<ExpensesApproval_HistoryModel> getData() {
        return mData;
    }

    public Meta getMeta() {
        return mMeta;
    }

}
