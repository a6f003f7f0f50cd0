/*
 * Holds a visit's planned start and end as text and lets them travel in a Parcel. The JSON keys
 * contain hyphens, so SerializedName binds them to the m-prefixed fields.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.PlannedVisitsModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Planned start and end of a visit ("visit-date": {"start-date", "end-date"}, ISO 8601 text).
 */
public class VisitDate implements Parcelable {
    @SerializedName("start-date")
    private String mStartDate;
    @SerializedName("end-date")
    private String mEndDate;

    public VisitDate() {
    }

    protected VisitDate(Parcel in) {
        this.mStartDate = in.readString();
        this.mEndDate = in.readString();
    }

    public static final Creator<VisitDate> CREATOR = new Creator<VisitDate>() {
        @Override
        public VisitDate createFromParcel(Parcel source) {
            return new VisitDate(source);
        }

        @Override
        public VisitDate[] newArray(int size) {
            return new VisitDate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start is written before end, matching the read order in the Parcel constructor. Changing
        // only one side would bring the dates back swapped.
        dest.writeString(this.mStartDate);
        dest.writeString(this.mEndDate);
    }
}
