/*
 * Represents one sales opportunity decoded from JSON by Gson, and lets Android pass it between
 * components as a Parcelable. Gson fills the annotated fields from their snake_case keys. The two
 * extra flags, wasOpened and finalElement, have no @SerializedName and start as false.
 * writeToParcel flattens every field into a Parcel, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in exactly the same order, so the two methods must always be
 * changed together.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpportunityDataModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("opportunity_name")
    @Expose
    private String opportunityName;
    @SerializedName("client")
    @Expose
    private String client;
    @SerializedName("service_groups")
    @Expose
    private String serviceGroups;
    @SerializedName("service")
    @Expose
    private String service;
    /**
     * An Integer rather than an int, so an absent value stays null. The parcel code writes these
     * fields with writeValue so that the null survives.
     */
    @SerializedName("estimated_value")
    @Expose
    private Integer estimatedValue;
    @SerializedName("probability")
    @Expose
    private Integer probability;
    @SerializedName("sales_person")
    @Expose
    private String salesPerson;
    @SerializedName("opportunity_stage")
    @Expose
    private String opportunityStage;
    @SerializedName("opportunity_stage_result")
    @Expose
    private String opportunityStageResult;
    @SerializedName("estimated_close_date")
    @Expose
    private String estimatedCloseDate;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("client_source")
    @Expose
    private String clientSource;
    /**
     * exchange_rate is kept as a string, unlike estimated_value and probability, so no numeric
     * conversion happens when it is read.
     */
    @SerializedName("exchange_rate")
    @Expose
    private String exchangeRate;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("client_comments")
    @Expose
    private String clientComments;
    @SerializedName("url")
    @Expose
    private String url;
    private boolean finalElement;
    /**
     * Public and also exposed through accessors. Like finalElement, it has no serialized name and
     * travels through the parcel as one byte.
     */
    public boolean wasOpened = false;

    public boolean isWasOpened() {
        return wasOpened;
    }

    public void setWasOpened(boolean wasOpened) {
        this.wasOpened = wasOpened;
    }

    /**
     * Used by Gson and by code that builds a model by hand. Both flags start as false.
     */
    public OpportunityDataModel() {
        finalElement = false;
    }
    /**
     * Reads fields in the exact order writeToParcel wrote them. A Parcel has no field names, so
     * swapping two string reads, such as client and opportunityName, would silently put each value
     * in the other field. Reading an Integer slot with readString would misread the rest of the
     * stream.
     */
    protected OpportunityDataModel(Parcel in){
        finalElement = false;
        // readValue pairs with writeValue. A null id, written as a null marker, comes back as
        // null, and 42 comes back as Integer 42. The cast is needed because readValue returns
        // Object.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        opportunityName = in.readString();
        client = in.readString();
        serviceGroups = in.readString();
        service = in.readString();
        estimatedValue = (Integer) in.readValue(Integer.class.getClassLoader());
        probability = (Integer) in.readValue(Integer.class.getClassLoader());
        salesPerson = in.readString();
        opportunityStage = in.readString();
        opportunityStageResult = in.readString();
        estimatedCloseDate = in.readString();
        currency = in.readString();
        clientSource = in.readString();
        exchangeRate = in.readString();
        notes = in.readString();
        clientComments = in.readString();
        url = in.readString();
        // Each boolean was written as one byte, 1 for true and 0 for false, so any nonzero byte
        // restores true.
        wasOpened = in.readByte() != 0;
        finalElement = in.readByte() != 0;

    }

    public boolean isFinalElement() {
        return finalElement;
    }

    public void setFinalElement(boolean finalElement) {
        this.finalElement = finalElement;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getServiceGroups() {
        return serviceGroups;
    }

    public void setServiceGroups(String serviceGroups) {
        this.serviceGroups = serviceGroups;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public Integer getEstimatedValue() {
        return estimatedValue;
    }

    public void setEstimatedValue(Integer estimatedValue) {
        this.estimatedValue = estimatedValue;
    }

    public Integer getProbability() {
        return probability;
    }

    public void setProbability(Integer probability) {
        this.probability = probability;
    }

    public String getSalesPerson() {
        return salesPerson;
    }

    public void setSalesPerson(String salesPerson) {
        this.salesPerson = salesPerson;
    }

    public String getOpportunityStage() {
        return opportunityStage;
    }

    public void setOpportunityStage(String opportunityStage) {
        this.opportunityStage = opportunityStage;
    }

    public String getOpportunityStageResult() {
        return opportunityStageResult;
    }

    public void setOpportunityStageResult(String opportunityStageResult) {
        this.opportunityStageResult = opportunityStageResult;
    }

    public String getEstimatedCloseDate() {
        return estimatedCloseDate;
    }

    public void setEstimatedCloseDate(String estimatedCloseDate) {
        this.estimatedCloseDate = estimatedCloseDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getClientSource() {
        return clientSource;
    }

    public void setClientSource(String clientSource) {
        this.clientSource = clientSource;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getClientComments() {
        return clientComments;
    }

    public void setClientComments(String clientComments) {
        this.clientComments = clientComments;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The order of writes here is the contract the Parcel constructor mirrors. Strings go through
     * writeString, which accepts null, and Integers go through writeValue, which records a type
     * tag so that null survives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(opportunityName);
        dest.writeString(client);
        dest.writeString(serviceGroups);
        dest.writeString(service);
        dest.writeValue(estimatedValue);
        dest.writeValue(probability);
        dest.writeString(salesPerson);
        dest.writeString(opportunityStage);
        dest.writeString(opportunityStageResult);
        dest.writeString(estimatedCloseDate);
        dest.writeString(currency);
        dest.writeString(clientSource);
        dest.writeString(exchangeRate);
        dest.writeString(notes);
        dest.writeString(clientComments);
        dest.writeString(url);
        dest.writeByte((byte) (wasOpened ? 1 : 0));
        dest.writeByte((byte) (finalElement ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public static final and keep that name. createFromParcel simply hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<OpportunityDataModel> CREATOR = new Creator<OpportunityDataModel>() {
        @Override
        public OpportunityDataModel createFromParcel(Parcel source) {
            return new OpportunityDataModel(source);
        }

        // Returns an array of the requested size with every slot null. It is used when a whole
        // array of these models is unparceled.
        @Override
        public OpportunityDataModel[] newArray(int size) {
            return new OpportunityDataModel[size];
        }
    };
}
