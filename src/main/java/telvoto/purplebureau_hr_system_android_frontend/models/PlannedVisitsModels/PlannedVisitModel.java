/*
 * Wraps one planned visit as Gson reads it from JSON, with its id, type and Attributes. It adds
 * two local flags that are not bound to any @SerializedName key. It implements Parcelable, writing
 * and reading the attributes, id, type and the two flags in one fixed order.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.PlannedVisitsModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlannedVisitModel implements Parcelable {
    @SerializedName("attributes")
    private Attributes mAttributes;
    @SerializedName("id")
    private String mId;
    @SerializedName("type")
    private String mType;
    private boolean finalElement = false;
    public boolean wasOpened = false;

    public Attributes getAttributes() {
        return mAttributes;
    }

    public void setAttributes(Attributes attributes) {
        mAttributes = attributes;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }


    public PlannedVisitModel() {
    }

    protected PlannedVisitModel(Parcel in) {
        this.mAttributes = in.readParcelable(Attributes.class.getClassLoader());
        this.mId = in.readString();
        this.mType = in.readString();
        // Booleans go through the Parcel as single bytes, 1 for true and 0 for false, so any
        // non-zero byte reads back as true.
        this.finalElement = in.readByte() != 0;
        this.wasOpened = in.readByte() != 0;
    }


    public static final Creator<PlannedVisitModel> CREATOR = new Creator<PlannedVisitModel>() {
        @Override
        public PlannedVisitModel createFromParcel(Parcel source) {
            return new PlannedVisitModel(source);
        }

        @Override
        public PlannedVisitModel[] newArray(int size) {
            return new PlannedVisitModel[size];
        }
    };

    public boolean isWasOpened() {
        return wasOpened;
    }

    public void setWasOpened(boolean wasOpened) {
        this.wasOpened = wasOpened;
    }

    public boolean isFinalElement() {
        return finalElement;
    }

    public void setFinalElement(boolean finalElement) {
        this.finalElement = finalElement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAttributes, flags);
        dest.writeString(this.mId);
        dest.writeString(this.mType);
        dest.writeByte(this.finalElement ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wasOpened ? (byte) 1 : (byte) 0);
    }
}
