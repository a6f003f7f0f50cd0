/*
 * Carries the attributes of one planned visit, which Gson reads from hyphenated JSON keys such as
 * "client-id". It implements Parcelable, so the whole object, including its nested VisitDate, can
 * travel inside an Android Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in exactly the same order, because a Parcel is read back by position with no field names. Two
 * getter and setter pairs, getIsPlanned and getPlanned, read and write the same isPlanned field.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.PlannedVisitsModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attributes implements Parcelable {
    @Expose
    @SerializedName("opportunity")
    private String opportunity;
    @Expose
    @SerializedName("client-id")
    private Integer clientId;
    @Expose
    @SerializedName("client-name")
    private String clientName;
    @Expose
    @SerializedName("sales-person")
    private String salesPerson;
    @Expose
    @SerializedName("activity")
    private String activity;
    @Expose
    @SerializedName("service-group")
    private String serviceGroup;
    @Expose
    @SerializedName("service")
    private String service;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("is-planned")
    private Boolean isPlanned;
    @Expose
    @SerializedName("visit-date")
    private VisitDate visitDate;

    public String getOpportunity() {
        return opportunity;
    }

    public void setOpportunity(String opportunity) {
        this.opportunity = opportunity;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getSalesPerson() {
        return salesPerson;
    }

    public void setSalesPerson(String salesPerson) {
        this.salesPerson = salesPerson;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getServiceGroup() {
        return serviceGroup;
    }

    public void setServiceGroup(String serviceGroup) {
        this.serviceGroup = serviceGroup;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Boolean getIsPlanned() {
        return isPlanned;
    }

    public void setIsPlanned(Boolean isPlanned) {
        this.isPlanned = isPlanned;
    }

    public VisitDate getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(VisitDate visitDate) {
        this.visitDate = visitDate;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.opportunity);
        // writeValue is used rather than writeInt so that a null clientId survives the round trip.
        // readValue in the constructor restores it as null.
        dest.writeValue(this.clientId);
        dest.writeString(this.clientName);
        dest.writeString(this.salesPerson);
        dest.writeString(this.activity);
        dest.writeString(this.serviceGroup);
        dest.writeString(this.service);
        dest.writeString(this.notes);
        dest.writeValue(this.isPlanned);
        // Written last, so it must also be read last. writeParcelable records the VisitDate class
        // name and also handles a null visitDate.
        dest.writeParcelable(this.visitDate, flags);
    }

    public Attributes() {
    }

    /**
     * Reached through CREATOR. Adding a field to this constructor but not to writeToParcel, or the
     * reverse, shifts every later read and corrupts the rebuilt object.
     */
    protected Attributes(Parcel in) {
        this.opportunity = in.readString();
        this.clientId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.clientName = in.readString();
        this.salesPerson = in.readString();
        this.activity = in.readString();
        this.serviceGroup = in.readString();
        this.service = in.readString();
        this.notes = in.readString();
        this.isPlanned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.visitDate = in.readParcelable(VisitDate.class.getClassLoader());
    }

    /**
     * Android requires this public static CREATOR field to rebuild Attributes objects, and arrays
     * of them, from a Parcel.
     */
    public static final Creator<Attributes> CREATOR = new Creator<Attributes>() {
        @Override
        public Attributes createFromParcel(Parcel source) {
            return new Attributes(source);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };

    /**
     * Reads the same field as getIsPlanned, so either name returns the same value.
     */
    public Boolean getPlanned() {
        return isPlanned;
    }

    public void setPlanned(Boolean planned) {
        isPlanned = planned;
    }
}
