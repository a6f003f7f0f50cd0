package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.SerializedName;

import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels.Category;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels.Client;

/**
 * One expense as the server returns it after it is read, created, edited or decided on. Same keys
 * as an ExpensesApproval_HistoryModel row; the edit form reads the fields below.
 */
public class ExpensesResponse {

    @SerializedName("id")
    private Integer mId;
    @SerializedName("client")
    private Client mClient;
    @SerializedName("category")
    private Category mCategory;
    @SerializedName("currency_id")
    private Integer mCurrencyId;
    @SerializedName("currency_name")
    private String mCurrencyName;
    /**
     * Id of the payment method; payment is its name.
     */
    @SerializedName("payment_value")
    private Integer mPaymentValue;
    @SerializedName("payment")
    private String mPayment;
    /**
     * "yyyy-MM-dd".
     */
    @SerializedName("date")
    private String mDate;
    @SerializedName("amount")
    private String mAmount;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("payee")
    private String mPayee;
    /**
     * Absolute URL of the receipt photo, or null.
     */
    @SerializedName("photo")
    private String mPhoto;
    /**
     * 1 once the expense was paid back; it can then be neither edited nor deleted.
     */
    @SerializedName("paid")
    private int mPaid;

    public Integer getId() {
        return mId;
    }

    public Client getClient() {
        return mClient;
    }

    public Category getCategory() {
        return mCategory;
    }

    public Integer getCurrencyId() {
        return mCurrencyId;
    }

    public String getCurrencyName() {
        return mCurrencyName;
    }

    public Integer getPaymentValue() {
        return mPaymentValue;
    }

    public String getPayment() {
        return mPayment;
    }

    public String getDate() {
        return mDate;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getPayee() {
        return mPayee;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public int getPaid() {
        return mPaid;
    }
}
