/*
 * Gson fills the fields straight from each JSON meeting, and Parcelable lets the whole object,
 * attendees included, cross between screens. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, or values land in the wrong fields on the other side. Integer ids
 * go through writeValue/readValue so that a null id survives the trip. Strings use writeString,
 * which also carries null. The attendee list is written as a typed list and rebuilt with
 * Attendee.CREATOR.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One personal meeting of GET calendar/employees.json?employee_id=&month=&year=: {"id", "title", "start", "end",
 * "start_date" (ISO 8601), "employee_id", "meeting_room_number", "description", "location" ("lat,lng"),
 * "client_id", "branch_id", "attendees": [{"id", "employee_id", "full_name"}]}. Parcelable because the calendar
 * hands it to the meeting screen in an Intent.
 */
public class IndividualCalendarObject implements Parcelable {

    /**
     * Ids are boxed Integers, so a missing key stays null instead of reading as 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * start, end and startDate are kept as the raw text the server sends, and nothing here parses
     * them.
     */
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("employee_id")
    @Expose
    private Integer employeeId;
    @SerializedName("meeting_room_number")
    @Expose
    private String meetingRoomNumber;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("client_id")
    @Expose
    private Integer clientId;
    @SerializedName("branch_id")
    @Expose
    private Integer branchId;
    /**
     * Null when the key is missing. writeTypedList then writes a length of -1 and
     * createTypedArrayList returns null, so the null survives parceling.
     */
    @SerializedName("attendees")
    @Expose
    private List<Attendee> attendees;

    /**
     * Gson uses this no-argument constructor before setting the fields by reflection.
     */
    public IndividualCalendarObject() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. A new field has to be added
     * at the same position in both methods.
     */
    protected IndividualCalendarObject(Parcel in) {
        // readValue returns Object, hence the cast. A null written by writeValue comes back as
        // null.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.start = in.readString();
        this.end = in.readString();
        this.startDate = in.readString();
        this.employeeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.meetingRoomNumber = in.readString();
        this.description = in.readString();
        this.location = in.readString();
        this.clientId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.branchId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rebuilds each attendee through Attendee.CREATOR from the element count and items that
        // writeTypedList stored.
        this.attendees = in.createTypedArrayList(Attendee.CREATOR);
    }

    /**
     * Android looks this field up by name to rebuild the object from an Intent extra. newArray
     * serves reads of typed arrays.
     */
    public static final Creator<IndividualCalendarObject> CREATOR = new Creator<IndividualCalendarObject>() {
        @Override
        public IndividualCalendarObject createFromParcel(Parcel source) {
            return new IndividualCalendarObject(source);
        }

        @Override
        public IndividualCalendarObject[] newArray(int size) {
            return new IndividualCalendarObject[size];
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

    public String getStartDate() {
        return startDate;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public String getMeetingRoomNumber() {
        return meetingRoomNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public Integer getClientId() {
        return clientId;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public List<Attendee> getAttendees() {
        return attendees;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeString(this.startDate);
        dest.writeValue(this.employeeId);
        dest.writeString(this.meetingRoomNumber);
        dest.writeString(this.description);
        dest.writeString(this.location);
        dest.writeValue(this.clientId);
        dest.writeValue(this.branchId);
        // Writes an element count, then calls each attendee's own writeToParcel in list order.
        dest.writeTypedList(this.attendees);
    }

    /**
     * An attendee of the meeting: the attendance row id (needed to remove it), the employee and the name.
     */
    public static class Attendee implements Parcelable {

        /**
         * The id is a String while employee_id is an Integer. Gson accepts a JSON number here and
         * keeps its string form.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("employee_id")
        @Expose
        private Integer employee_id;
        @SerializedName("full_name")
        @Expose
        private String full_name;

        /**
         * Reads in the same order Attendee.writeToParcel writes: id, employee_id, full_name.
         */
        protected Attendee(Parcel in) {
            this.id = in.readString();
            this.employee_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.full_name = in.readString();
        }

        /**
         * The outer class's Parcel constructor passes this creator to createTypedArrayList to
         * rebuild every attendee.
         */
        public static final Creator<Attendee> CREATOR = new Creator<Attendee>() {
            @Override
            public Attendee createFromParcel(Parcel source) {
                return new Attendee(source);
            }

            @Override
            public Attendee[] newArray(int size) {
                return new Attendee[size];
            }
        };

        public String getId() {
            return id;
        }

        public Integer getEmployee_id() {
            return employee_id;
        }

        public String getFull_name() {
            return full_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order in step with the Parcel constructor above.
            dest.writeString(this.id);
            dest.writeValue(this.employee_id);
            dest.writeString(this.full_name);
        }
    }
}
