/*
 * Holds one training instance bound from JSON by Gson and flattens it into a Parcel so it can pass
 * to another screen. The outer class parcels its own numbers and strings, then delegates to
 * DefTraining and to each TrainingAttendee, which parcel themselves the same way. Reading runs the
 * same steps in the same order. Null values survive the trip: boxed numbers go through writeValue,
 * nested objects through writeParcelable, and the attendee list carries a presence byte ahead of
 * it.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One training instance the employee is invited to (training/training_instances.json). Parcelable
 * because a row hands it to the details screen under "training". The first training attendee is
 * the signed-in employee's own invitation: answare 0 pending, 1 accepted, 2 rejected;
 * attendee_status 0 pending, 1 joined, 2 absent.
 */
public class TrainingList implements Parcelable {

    /**
     * Boxed Integer rather than int, so a missing or null JSON id stays null instead of becoming
     * 0, and writeValue below carries that null through the parcel.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("total_days")
    private Integer totalDays;
    @Expose
    @SerializedName("def_training")
    private DefTraining defTraining;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    /**
     * May be null when the key is absent, and may be empty, so index 0 is not guaranteed to exist.
     */
    @Expose
    @SerializedName("training_attendees")
    private List<TrainingAttendee> trainingAttendees;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("instructor")
    private String instructor;
    @Expose
    @SerializedName("location")
    private String location;
    /**
     * Coordinates are kept as the text the server sent; nothing here parses them, so a blank or
     * malformed value reaches the caller unchanged.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;

    /**
     * No-argument constructor used when the object is built from JSON; Gson fills the fields
     * reflectively after calling it.
     */
    public TrainingList() {
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. Reads must follow the exact
     * write order, since a Parcel has no field names; swapping two lines shifts every later value
     * into the wrong field.
     */
    protected TrainingList(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        totalDays = (Integer) in.readValue(Integer.class.getClassLoader());
        defTraining = in.readParcelable(DefTraining.class.getClassLoader());
        startDate = in.readString();
        endDate = in.readString();
        // The byte written ahead of the list tells null from present: 0 leaves trainingAttendees
        // null, 1 means a typed list follows. An empty list is written as byte 1 plus a count of
        // 0, so it comes back empty rather than null.
        if (in.readByte() == 1) {
            // readTypedList fills an existing list instead of returning one, so the list has to be
            // created first.
            trainingAttendees = new ArrayList<>();
            in.readTypedList(trainingAttendees, TrainingAttendee.CREATOR);
        }
        remarks = in.readString();
        language = in.readString();
        instructor = in.readString();
        location = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, which lets a null id or day count be written
        // and read back as null.
        dest.writeValue(id);
        dest.writeValue(totalDays);
        // writeParcelable records the nested object's class name before its data, and a null
        // defTraining is written as a null marker that readParcelable turns back into null.
        dest.writeParcelable(defTraining, flags);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeByte((byte) (trainingAttendees == null ? 0 : 1));
        if (trainingAttendees != null) {
            dest.writeTypedList(trainingAttendees);
        }
        dest.writeString(remarks);
        dest.writeString(language);
        dest.writeString(instructor);
        dest.writeString(location);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its exact name CREATOR when rebuilding a TrainingList from a
     * Parcel; renaming it breaks every read.
     */
    public static final Creator<TrainingList> CREATOR = new Creator<TrainingList>() {
        @Override
        public TrainingList createFromParcel(Parcel in) {
            return new TrainingList(in);
        }

        @Override
        public TrainingList[] newArray(int size) {
            return new TrainingList[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    public DefTraining getDefTraining() {
        return defTraining;
    }

    public void setDefTraining(DefTraining defTraining) {
        this.defTraining = defTraining;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<TrainingAttendee> getTrainingAttendees() {
        return trainingAttendees;
    }

    public void setTrainingAttendees(List<TrainingAttendee> trainingAttendees) {
        this.trainingAttendees = trainingAttendees;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * The training's definition: title, code and description.
     */
    public static class DefTraining implements Parcelable {
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("description")
        private String description;

        public DefTraining() {
        }

        /**
         * Reads the three strings in the order writeToParcel writes them; writeString and
         * readString both carry null, so a missing title or description comes back as null.
         */
        protected DefTraining(Parcel in) {
            title = in.readString();
            code = in.readString();
            description = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(code);
            dest.writeString(description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DefTraining> CREATOR = new Creator<DefTraining>() {
            @Override
            public DefTraining createFromParcel(Parcel in) {
                return new DefTraining(in);
            }

            @Override
            public DefTraining[] newArray(int size) {
                return new DefTraining[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * One invitation: the employee's answer and attendance.
     */
    public static class TrainingAttendee implements Parcelable {
        @Expose
        @SerializedName("answare")
        private Integer answare;
        @Expose
        @SerializedName("attendee_status")
        private Integer attendeeStatus;

        public TrainingAttendee() {
        }

        /**
         * Both values go through readValue and writeValue, so an answer or status the server left
         * null stays null instead of turning into 0.
         */
        protected TrainingAttendee(Parcel in) {
            answare = (Integer) in.readValue(Integer.class.getClassLoader());
            attendeeStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(answare);
            dest.writeValue(attendeeStatus);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by TrainingList's readTypedList to rebuild each attendee, so it must stay named
         * CREATOR.
         */
        public static final Creator<TrainingAttendee> CREATOR = new Creator<TrainingAttendee>() {
            @Override
            public TrainingAttendee createFromParcel(Parcel in) {
                return new TrainingAttendee(in);
            }

            @Override
            public TrainingAttendee[] newArray(int size) {
                return new TrainingAttendee[size];
            }
        };

        public Integer getAnsware() {
            return answare;
        }

        public void setAnsware(Integer answare) {
            this.answare = answare;
        }

        public Integer getAttendeeStatus() {
            return attendeeStatus;
        }

        public void setAttendeeStatus(Integer attendeeStatus) {
            this.attendeeStatus = attendeeStatus;
        }
    }
}
