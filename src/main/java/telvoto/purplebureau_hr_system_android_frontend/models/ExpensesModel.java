package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The employee's expenses grouped by date, category or payment: one Datum per group, each with its
 * rows in "grouping", plus the grand total.
 */
public class ExpensesModel {

    @SerializedName("data")
    private List<Datum> mData;
    @SerializedName("total_expenses")
    private String mTotalExpenses;

    public List<Datum> getData() {
        return mData;
    }

    public String getTotalExpenses() {
        return mTotalExpenses;
    }

    public static class Datum {

        /**
         * A date ("yyyy-MM-dd") when grouped by date, else the category or payment name.
         */
        @SerializedName("group_name")
        private String mGroupName;
        @SerializedName("group_expenses")
        private String mGroupExpenses;
        @SerializedName("grouping")
        private List<Grouping> mGrouping;

        public String getGroupName() {
            return mGroupName;
        }

        public String getGroupExpenses() {
            return mGroupExpenses;
        }

        public List<Grouping> getGrouping() {
            return mGrouping;
        }
    }

    public static class Grouping {

        /**
         * int, because it travels as an int extra to the edit screen.
         */
        @SerializedName("id")
        private int mId;
        /**
         * The category name, or the date when grouped by category.
         */
        @SerializedName("category")
        private String mCategory;
        @SerializedName("amount")
        private String mAmount;
        @SerializedName("payee")
        private String mPayee;
        @SerializedName("actual_value")
        private String mActualValue;

        public int getId() {
            return mId;
        }

        public String getCategory() {
            return mCategory;
        }

        public String getAmount() {
            return mAmount;
        }

        public String getPayee() {
            return mPayee;
        }

        public String getActualValue() {
            return mActualValue;
        }
    }

    /**
     * "meta" of the paged CRM pick lists that share this shape; no screen reads their paging, so
     * it binds no keys.
     */
    public static class Meta {
    }
}
