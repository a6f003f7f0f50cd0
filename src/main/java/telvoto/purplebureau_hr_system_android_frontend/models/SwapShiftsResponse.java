/*
 * Holds the parsed body of a shift-swap listing: a "data" array whose entries each describe one
 * day, the employee on that day and the shift assigned. Gson fills the fields by the JSON keys
 * given in @SerializedName, working from the outer data list into each Shifts entry and from there
 * into its EmpInfo and ShiftInfo objects. No method here validates, converts or derives anything;
 * getters return exactly what was parsed, and setters replace it. Every scalar is kept as a
 * String, so callers parse dates, times and ids themselves.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SwapShiftsResponse {

    /**
     * Stays null when the response has no "data" key, while an empty JSON array gives an empty
     * list, so callers must tell the two cases apart.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Shifts> data;

    public ArrayList<Shifts> getData() {
        return data;
    }

    public void setData(ArrayList<Shifts> data) {
        this.data = data;
    }

    /**
     * One day's row. Any key absent from a row leaves its field null, including the nested
     * employee_info and shift_info objects, so check them before reading through them.
     */
    public class Shifts {
        @Expose
        @SerializedName("day_date")
        private String day_date;
        @Expose
        @SerializedName("employee_info")
        private EmpInfo employee_info;
        @Expose
        @SerializedName("shift_info")
        private ShiftInfo shift_info;
        /**
         * The Java name differs from the JSON key, and only the key string has to match the
         * server's spelling, so the field can be renamed freely but the annotation value must stay
         * exactly as it is.
         */
        @Expose
        @SerializedName("have_a_request_vaction")
        private String req_vacation;
        /**
         * swap_status and swap are stored as raw strings with no set of allowed values enforced
         * here, so any comparison against them belongs to the calling code.
         */
        @Expose
        @SerializedName("swap_status")
        private String swap_status;
        @Expose
        @SerializedName("swap")
        private String swap;
        @Expose
        @SerializedName("day_name")
        private String day_name;

        public String getReq_vacation() {
            return req_vacation;
        }

        public void setReq_vacation(String req_vacation) {
            this.req_vacation = req_vacation;
        }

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

        public EmpInfo getEmployee_info() {
            return employee_info;
        }

        public void setEmployee_info(EmpInfo employee_info) {
            this.employee_info = employee_info;
        }

        public ShiftInfo getShift_info() {
            return shift_info;
        }

        public void setShift_info(ShiftInfo shift_info) {
            this.shift_info = shift_info;
        }
    }

    /**
     * Shift details for the row. id and assign_shift_id come from two separate keys and are never
     * copied into each other, so use whichever one the target request expects; from and to stay
     * unparsed strings.
     */
    public class ShiftInfo {
        @Expose
        @SerializedName("shift_name")
        private String shift_name;
        @Expose
        @SerializedName("from")
        private String from;
        @Expose
        @SerializedName("to")
        private String to;
        @Expose
        @SerializedName("assign_shift_id")
        private String assign_shift_id;
        @Expose
        @SerializedName("id")
        private String id;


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

    public class EmpInfo {
        @Expose
        @SerializedName("employee_name")
        private String employee_name;
        @Expose
        @SerializedName("employee_id")
        private String employee_id;

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }
    }
}
