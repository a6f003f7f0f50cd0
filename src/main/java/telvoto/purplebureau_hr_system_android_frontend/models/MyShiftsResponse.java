/*
 * Maps a weekly shift schedule reply from JSON into objects through Gson. The top level holds the
 * week and year as strings and, under "data", a list of day entries. Each day entry holds its
 * name, date and two swap strings, plus one nested ShiftInfo with the shift's name, start and end,
 * and two ids. Gson fills every field by its @SerializedName key, so the Java names need not match
 * the JSON.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyShiftsResponse {

    /**
     * Read from the "data" key. It stays null if the reply has no such key, so check it before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Shifts> shifts;
    /**
     * Kept as text, not as a number, and year_num is the same. A caller that needs to compare
     * weeks or do arithmetic has to parse it first.
     */
    @SerializedName("week_num")
    @Expose
    private String week_num;
    @SerializedName("year_num")
    @Expose
    private String year_num;

    public ArrayList<Shifts> getShifts() {
        return shifts;
    }

    public void setShifts(ArrayList<Shifts> shifts) {
        this.shifts = shifts;
    }

    public String getWeek_num() {
        return week_num;
    }

    public void setWeek_num(String week_num) {
        this.week_num = week_num;
    }

    public String getYear_num() {
        return year_num;
    }

    public void setYear_num(String year_num) {
        this.year_num = year_num;
    }

    /**
     * One day of the schedule. shift_info is filled only when the reply gives an object for that
     * key, and a missing key leaves it null.
     */
    public class Shifts {
        @SerializedName("day_name")
        @Expose
        private String day_name;
        @SerializedName("day_date")
        @Expose
        private String day_date;
        @SerializedName("shift_info")
        @Expose
        private ShiftInfo shift_info;
        /**
         * swap and swap_status are two separate raw strings. Nothing here links one to the other
         * or limits their values.
         */
        @SerializedName("swap")
        @Expose
        private String swap;
        @SerializedName("swap_status")
        @Expose
        private String swap_status;

        public String getSwap_status() {
            return swap_status;
        }

        public void setSwap_status(String swap_status) {
            this.swap_status = swap_status;
        }

        public String getSwap() {
            return swap;
        }

        public void setSwap(String swap) {
            this.swap = swap;
        }

        public String getDay_name() {
            return day_name;
        }

        public void setDay_name(String day_name) {
            this.day_name = day_name;
        }

        public String getDay_date() {
            return day_date;
        }

        public void setDay_date(String day_date) {
            this.day_date = day_date;
        }

        public ShiftInfo getShift_info() {
            return shift_info;
        }

        public void setShift_info(ShiftInfo shift_info) {
            this.shift_info = shift_info;
        }
    }

    /**
     * The start and end times are kept as the raw from and to strings, with no parsing. Both id
     * and assign_shift_id are strings, not numbers.
     */
    public class ShiftInfo {
        @SerializedName("shift_name")
        @Expose
        private String shift_name;
        @SerializedName("from")
        @Expose
        private String from;
        @SerializedName("to")
        @Expose
        private String to;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("assign_shift_id")
        @Expose
        private String assign_shift_id;

        public String getShift_name() {
            return shift_name;
        }

        public void setShift_name(String shift_name) {
            this.shift_name = shift_name;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAssign_shift_id() {
            return assign_shift_id;
        }

        public void setAssign_shift_id(String assign_shift_id) {
            this.assign_shift_id = assign_shift_id;
        }
    }
}
