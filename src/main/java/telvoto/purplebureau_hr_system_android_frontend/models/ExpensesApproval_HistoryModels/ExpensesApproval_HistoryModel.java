/*
 * Maps one expense record from a JSON response: amounts, currency, approval and payment keys,
 * position, attachment strings, timestamps, and nested category, client and employee objects. Each
 * field is bound to its JSON key by @SerializedName, so the m-prefixed Java names can change
 * freely, but the annotation strings must match the server's keys. Gson fills the fields directly,
 * and the getters and setters pass values through without any parsing or checks.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels;

import com.google.gson.annotations.SerializedName;

public class ExpensesApproval_HistoryModel {

    /**
     * actual_value and amount are kept as strings, not numbers, so callers must parse them before
     * doing any arithmetic.
     */
    @SerializedName("actual_value")
    private String mActualValue;
    @SerializedName("amount")
    private String mAmount;
    @SerializedName("approval_status")
    private String mApprovalStatus;
    /**
     * Category, Client and Employee are classes from this package, read from nested JSON objects.
     * Each is null when its key is missing or null in the response.
     */
    @SerializedName("category")
    private Category mCategory;
    @SerializedName("client")
    private Client mClient;
    /**
     * created_at, date and updated_at stay as unparsed strings, so any date formatting or
     * comparison has to happen in the caller.
     */
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("currency_abbreviation")
    private String mCurrencyAbbreviation;
    /**
     * currency_id is a boxed Long, so an absent id reads as null, not 0. Unboxing it without a
     * null check throws NullPointerException.
     */
    @SerializedName("currency_id")
    private Long mCurrencyId;
    @SerializedName("currency_name")
    private String mCurrencyName;
    @SerializedName("date")
    private String mDate;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("employee")
    private Employee mEmployee;
    /**
     * exchange_rate is a string like the amounts, so converting between currencies needs an
     * explicit parse first.
     */
    @SerializedName("exchange_rate")
    private String mExchangeRate;
    /**
     * file, photo and url hold their string values exactly as sent; nothing here checks or
     * resolves them.
     */
    @SerializedName("file")
    private String mFile;
    @SerializedName("id")
    private Long mId;
    /**
     * need_approval is a Boolean rather than a boolean, so it keeps three states: true, false, and
     * null when the server omits it.
     */
    @SerializedName("need_approval")
    private Boolean mNeedApproval;
    /**
     * paid and payment_value are read as whole numbers into Long. A fractional JSON value such as
     * 12.5 makes Gson fail to parse the whole response.
     */
    @SerializedName("paid")
    private Long mPaid;
    @SerializedName("payee")
    private String mPayee;
    @SerializedName("payment")
    private String mPayment;
    @SerializedName("payment_value")
    private Long mPaymentValue;
    @SerializedName("photo")
    private String mPhoto;
    /**
     * The position values arrive as strings; turning them into numbers is left to whoever reads
     * them.
     */
    @SerializedName("pos_lat")
    private String mPosLat;
    @SerializedName("pos_lng")
    private String mPosLng;
    @SerializedName("updated_at")
    private String mUpdatedAt;
    @SerializedName("url")
    private String mUrl;

    public String getActualValue() {
        return mActualValue;
    }

    public void setActualValue(String actualValue) {
        mActualValue = actualValue;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getApprovalStatus() {
        return mApprovalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        mApprovalStatus = approvalStatus;
    }

    public Category getCategory() {
        return mCategory;
    }

    public void setCategory(Category category) {
        mCategory = category;
    }

    public Client getClient() {
        return mClient;
    }

    public void setClient(Client client) {
        mClient = client;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public String getCurrencyAbbreviation() {
        return mCurrencyAbbreviation;
    }

    public void setCurrencyAbbreviation(String currencyAbbreviation) {
        mCurrencyAbbreviation = currencyAbbreviation;
    }

    public Long getCurrencyId() {
        return mCurrencyId;
    }

    public void setCurrencyId(Long currencyId) {
        mCurrencyId = currencyId;
    }

    public String getCurrencyName() {
        return mCurrencyName;
    }

    public void setCurrencyName(String currencyName) {
        mCurrencyName = currencyName;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public Employee getEmployee() {
        return mEmployee;
    }

    public void setEmployee(Employee employee) {
        mEmployee = employee;
    }

    public String getExchangeRate() {
        return mExchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        mExchangeRate = exchangeRate;
    }

    public String getFile() {
        return mFile;
    }

    public void setFile(String file) {
        mFile = file;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Boolean getNeedApproval() {
        return mNeedApproval;
    }

    public void setNeedApproval(Boolean needApproval) {
        mNeedApproval = needApproval;
    }

    public Long getPaid() {
        return mPaid;
    }

    public void setPaid(Long paid) {
        mPaid = paid;
    }

    public String getPayee() {
        return mPayee;
    }

    public void setPayee(String payee) {
        mPayee = payee;
    }

    public String getPayment() {
        return mPayment;
    }

    public void setPayment(String payment) {
        mPayment = payment;
    }

    public Long getPaymentValue() {
        return mPaymentValue;
    }

    public void setPaymentValue(Long paymentValue) {
        mPaymentValue = paymentValue;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public void setPhoto(String photo) {
        mPhoto = photo;
    }

    public String getPosLat() {
        return mPosLat;
    }

    public void setPosLat(String posLat) {
        mPosLat = posLat;
    }

    public String getPosLng() {
        return mPosLng;
    }

    public void setPosLng(String posLng) {
        mPosLng = posLng;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

}
