/*
 * Binds the employee's travels from JSON and makes each travel parcelable. A Datum writes its
 * fields in one fixed order and reads them back in that same order. It hands its country, travel
 * purpose and next destination to NamedItem, which parcels its own id and name. There are getters
 * only and no setters, so values come from Gson or from a Parcel.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The employee's travels under "data". Each travel is Parcelable, because the travel screens hand
 * it on under the "travel" extra.
 */
public class TravelClassResponse {

    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum implements Parcelable {

        /**
         * Primitive int, so a missing id binds as 0. It is parcelled with writeInt and readInt,
         * which cannot carry null.
         */
        @SerializedName("id")
        @Expose
        private int id;
        /**
         * Dates are "yyyy-MM-dd".
         */
        @SerializedName("date_from")
        @Expose
        private String dateFrom;
        @SerializedName("date_to")
        @Expose
        private String dateTo;
        /**
         * These three nested items may each be null; writeParcelable and readParcelable carry a
         * null through the parcel.
         */
        @SerializedName("def_country")
        @Expose
        private NamedItem defCountry;
        @SerializedName("def_travel_purpose")
        @Expose
        private NamedItem defTravelPurpose;
        @SerializedName("next_destination")
        @Expose
        private NamedItem nextDestination;
        @SerializedName("residence_city")
        @Expose
        private String residenceCity;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Latitude and longitude stay as the server's text; nothing here converts them to numbers.
         */
        @SerializedName("pos_lat")
        @Expose
        private String posLat;
        @SerializedName("pos_lng")
        @Expose
        private String posLng;
        /**
         * Boxed so a missing count stays null rather than 0; the counts are parcelled with
         * writeValue for the same reason.
         */
        @SerializedName("total_number_of_days")
        @Expose
        private Integer totalNumberOfDays;
        @SerializedName("non_working_days")
        @Expose
        private Integer nonWorkingDays;
        @SerializedName("number_of_working_days")
        @Expose
        private Integer numberOfWorkingDays;

        public Datum() {
        }

        /**
         * Reads fields in the exact order writeToParcel writes them. Parcels are positional, so a
         * new field must be added at the same place in both methods; otherwise, for example,
         * residenceCity would receive the address and every later field would shift.
         */
        protected Datum(Parcel in) {
            id = in.readInt();
            dateFrom = in.readString();
            dateTo = in.readString();
            // The class loader passed here lets readParcelable resolve the NamedItem class name
            // written before each item.
            defCountry = in.readParcelable(NamedItem.class.getClassLoader());
            defTravelPurpose = in.readParcelable(NamedItem.class.getClassLoader());
            nextDestination = in.readParcelable(NamedItem.class.getClassLoader());
            residenceCity = in.readString();
            address = in.readString();
            posLat = in.readString();
            posLng = in.readString();
            totalNumberOfDays = (Integer) in.readValue(Integer.class.getClassLoader());
            nonWorkingDays = (Integer) in.readValue(Integer.class.getClassLoader());
            numberOfWorkingDays = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(dateFrom);
            dest.writeString(dateTo);
            dest.writeParcelable(defCountry, flags);
            dest.writeParcelable(defTravelPurpose, flags);
            dest.writeParcelable(nextDestination, flags);
            dest.writeString(residenceCity);
            dest.writeString(address);
            dest.writeString(posLat);
            dest.writeString(posLng);
            dest.writeValue(totalNumberOfDays);
            dest.writeValue(nonWorkingDays);
            dest.writeValue(numberOfWorkingDays);
        }

        /**
         * 0 since no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Looked up by name when a Datum is read from an intent extra, so the field must stay
         * public, static and named CREATOR.
         */
        public static final Creator<Datum> CREATOR = new Creator<Datum>() {
            @Override
            public Datum createFromParcel(Parcel in) {
                return new Datum(in);
            }

            @Override
            public Datum[] newArray(int size) {
                return new Datum[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        /**
         * May return null when the travel has no country object.
         */
        public NamedItem getDefCountry() {
            return defCountry;
        }

        public NamedItem getDefTravelPurpose() {
            return defTravelPurpose;
        }

        public NamedItem getNextDestination() {
            return nextDestination;
        }

        public String getResidenceCity() {
            return residenceCity;
        }

        public String getAddress() {
            return address;
        }

        public String getPosLat() {
            return posLat;
        }

        public String getPosLng() {
            return posLng;
        }

        public Integer getTotalNumberOfDays() {
            return totalNumberOfDays;
        }

        public Integer getNonWorkingDays() {
            return nonWorkingDays;
        }

        public Integer getNumberOfWorkingDays() {
            return numberOfWorkingDays;
        }
    }

    /**
     * A country or travel purpose a travel refers to.
     */
    public static class NamedItem implements Parcelable {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;

        public NamedItem() {
        }

        /**
         * Reads id then name, the order writeToParcel uses; the id is kept in the parcel although
         * only the name has a getter.
         */
        protected NamedItem(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue allows a null id.
            dest.writeValue(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NamedItem> CREATOR = new Creator<NamedItem>() {
            @Override
            public NamedItem createFromParcel(Parcel in) {
                return new NamedItem(in);
            }

            @Override
            public NamedItem[] newArray(int size) {
                return new NamedItem[size];
            }
        };

        public String getName() {
            return name;
        }
    }
}
