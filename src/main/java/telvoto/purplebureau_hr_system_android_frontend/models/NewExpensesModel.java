/*
 * Holds the JSON body for creating or updating an expense. The outer object carries one
 * ExpensesTransaction under expenses_transaction, and SerializedName maps each transaction field
 * to its snake_case key. Callers fill the transaction through its setters, attach it with
 * setExpensesTransaction, and hand the outer object to the serializer. Amount, rate and
 * coordinates travel as text, and ids and the payment method as nullable Integer. paid is the only
 * primitive field.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of an expense create or update: {"expenses_transaction": {...}}. The transaction is an
 * inner class, so callers create it from a model instance (model.new ExpensesTransaction()).
 */
public class NewExpensesModel {

    /**
     * Null until setExpensesTransaction is called. With Gson's default settings a null field is
     * left out, so the body would then be an empty object.
     */
    @Expose
    @SerializedName("expenses_transaction")
    private ExpensesTransaction expensesTransaction;

    public ExpensesTransaction getExpensesTransaction() {
        return expensesTransaction;
    }

    public void setExpensesTransaction(ExpensesTransaction expensesTransaction) {
        this.expensesTransaction = expensesTransaction;
    }

    public class ExpensesTransaction {

        /**
         * Set by the server once the expense is paid out (1), 0 before.
         */
        @Expose
        @SerializedName("paid")
        private int paid;
        /**
         * Kept as text, like amount, so the rate goes out exactly as the caller formats it, e.g.
         * "3.75".
         */
        @Expose
        @SerializedName("exchange_rate")
        private String exchangeRate;
        /**
         * Position as text, sent under pos_lat and pos_lng. Set both or neither, since one
         * coordinate alone gives no point.
         */
        @Expose
        @SerializedName("pos_lat")
        private String posLat;
        @Expose
        @SerializedName("pos_lng")
        private String posLng;
        /**
         * Amount as text, e.g. "125.50". Nothing here parses or checks it, so a malformed value
         * reaches the server as typed.
         */
        @Expose
        @SerializedName("amount")
        private String amount;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("payee")
        private String payee;
        /**
         * "yyyy-MM-dd".
         */
        @Expose
        @SerializedName("date")
        private String date;
        /**
         * Payment method id: 1 cash, 2 visa.
         */
        @Expose
        @SerializedName("payment")
        private Integer payment;
        /**
         * These ids are Integer rather than int. An unset one stays null and, under Gson's
         * defaults, is left out of the body instead of being sent as 0.
         */
        @Expose
        @SerializedName("def_currency_id")
        private Integer defCurrencyId;
        @Expose
        @SerializedName("expenses_category_id")
        private Integer expensesCategoryId;
        @Expose
        @SerializedName("contractor_client_id")
        private Integer contractorClientId;
        /**
         * Receipt image as a data URI ("data:image/png;base64,..."), or null for none.
         */
        @Expose
        @SerializedName("photo")
        private String photo;
        @Expose
        @SerializedName("photo_file_name")
        private String photo_file_name;

        /**
         * paid has no setter, so on a body built here it keeps its default 0. Being a primitive,
         * it is always written out.
         */
        public int getPaid() {
            return paid;
        }

        public String getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public String getPosLat() {
            return posLat;
        }

        public void setPosLat(String posLat) {
            this.posLat = posLat;
        }

        public String getPosLng() {
            return posLng;
        }

        public void setPosLng(String posLng) {
            this.posLng = posLng;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Integer getPayment() {
            return payment;
        }

        public void setPayment(Integer payment) {
            this.payment = payment;
        }

        public Integer getDefCurrencyId() {
            return defCurrencyId;
        }

        public void setDefCurrencyId(Integer defCurrencyId) {
            this.defCurrencyId = defCurrencyId;
        }

        public Integer getExpensesCategoryId() {
            return expensesCategoryId;
        }

        public void setExpensesCategoryId(Integer expensesCategoryId) {
            this.expensesCategoryId = expensesCategoryId;
        }

        public Integer getContractorClientId() {
            return contractorClientId;
        }

        public void setContractorClientId(Integer contractorClientId) {
            this.contractorClientId = contractorClientId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPhoto_file_name() {
            return photo_file_name;
        }

        public void setPhoto_file_name(String photo_file_name) {
            this.photo_file_name = photo_file_name;
        }
    }
}
