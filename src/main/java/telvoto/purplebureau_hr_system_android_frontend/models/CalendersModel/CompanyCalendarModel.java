/*
 * Holds one company event and moves it between screens through an Android Parcel. writeToParcel
 * flattens the five fields in a fixed order, and CREATOR rebuilds an instance through the
 * protected Parcel constructor, which reads them back in that same order.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.CalendersModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One company event of GET meetings.json?month=&year=: {"id", "title", "start", "end" (ISO 8601), "location"
 * ("lat:lng")}. Parcelable because the calendar hands it to the details screen in an Intent.
 */
public class CompanyCalendarModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("location")
    @Expose
    private String location;

    public CompanyCalendarModel() {
    }

    /**
     * Reads must follow writeToParcel exactly (id, title, start, end, location). Swapping two
     * string reads would silently put one value into another field.
     */
    protected CompanyCalendarModel(Parcel in) {
        // readValue pairs with writeValue and keeps a null id as null, which a plain readInt could
        // not do.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.start = in.readString();
        this.end = in.readString();
        this.location = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances, so it must stay
     * public, static and final.
     */
    public static final Creator<CompanyCalendarModel> CREATOR = new Creator<CompanyCalendarModel>() {
        @Override
        public CompanyCalendarModel createFromParcel(Parcel source) {
            return new CompanyCalendarModel(source);
        }

        @Override
        public CompanyCalendarModel[] newArray(int size) {
            return new CompanyCalendarModel[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeString(this.location);
    }
}
