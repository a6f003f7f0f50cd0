/*
 * Gson reads the id from "id" as a Long and the display name from "full_name". A missing key
 * leaves its getter returning null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels;

import com.google.gson.annotations.SerializedName;

/**
 * The employee who filed an expense.
 */
public class Employee {

    @SerializedName("id")
    private Long mId;
    @SerializedName("full_name")
    private String mFullName;

    public Long getId() {
        return mId;
    }

    public String getFullName() {
        return mFullName;
    }

}
