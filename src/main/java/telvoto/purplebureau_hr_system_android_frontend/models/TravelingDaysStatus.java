/*
 * Models one travel-day status record that can also cross Android component boundaries as a
 * Parcelable. Gson fills it through the no-argument constructor from the annotated JSON keys,
 * while writeToParcel and the protected Parcel constructor copy the same nine fields out and back
 * in a fixed order. CREATOR is what the Android runtime calls to rebuild instances, and it hands
 * the Parcel to that constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelingDaysStatus implements Parcelable {

    /**
     * Ids use boxed Integer so that a missing or JSON-null key stays null instead of becoming 0,
     * and the Parcel code keeps that null intact.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("account_id")
    private Integer accountId;
    @Expose
    @SerializedName("travel_time_id")
    private Integer travelTimeId;
    @Expose
    @SerializedName("travel_status_id")
    private Integer travelStatusId;
    @Expose
    @SerializedName("travel_day")
    private String travelDay;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("creator_id")
    private Integer creatorId;
    @Expose
    @SerializedName("updater_id")
    private Integer updaterId;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The Parcel stores no field
     * names, so swapping two reads, say travelDay and createdAt, would silently put each value in
     * the other field. The Integer fields go through readValue, which restores a written null as
     * null.
     */
    protected TravelingDaysStatus(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        accountId = (Integer) in.readValue(Integer.class.getClassLoader());
        travelTimeId = (Integer) in.readValue(Integer.class.getClassLoader());
        travelStatusId = (Integer) in.readValue(Integer.class.getClassLoader());
        travelDay = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        creatorId = (Integer) in.readValue(Integer.class.getClassLoader());
        updaterId = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    /**
     * No args constructor for use in serialization
     */
    public TravelingDaysStatus() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Integer getTravelTimeId() {
        return travelTimeId;
    }

    public void setTravelTimeId(Integer travelTimeId) {
        this.travelTimeId = travelTimeId;
    }

    public Integer getTravelStatusId() {
        return travelStatusId;
    }

    public void setTravelStatusId(Integer travelStatusId) {
        this.travelStatusId = travelStatusId;
    }

    public String getTravelDay() {
        return travelDay;
    }

    public void setTravelDay(String travelDay) {
        this.travelDay = travelDay;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Integer creatorId) {
        this.creatorId = creatorId;
    }

    public Integer getUpdaterId() {
        return updaterId;
    }

    public void setUpdaterId(Integer updaterId) {
        this.updaterId = updaterId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue is used for the Integer fields because it records a type tag and so can write
     * null, which writeInt cannot. Any new field must be added here and in the Parcel constructor
     * at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(accountId);
        dest.writeValue(travelTimeId);
        dest.writeValue(travelStatusId);
        dest.writeString(travelDay);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeValue(creatorId);
        dest.writeValue(updaterId);
    }

    /**
     * The static factory the Android framework looks up to unparcel this type; newArray returns a
     * typed array of the requested size, filled with nulls.
     */
    public static final Parcelable.Creator<TravelingDaysStatus> CREATOR = new Parcelable.Creator<TravelingDaysStatus>() {
        @Override
        public TravelingDaysStatus createFromParcel(Parcel source) {
            return new TravelingDaysStatus(source);
        }

        @Override
        public TravelingDaysStatus[] newArray(int size) {
            return new TravelingDaysStatus[size];
        }
    };
}
