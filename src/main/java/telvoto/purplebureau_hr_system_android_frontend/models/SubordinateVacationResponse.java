/*
 * Parses a reply whose data key holds an array of vacation balance rows. Each row is read into the
 * inner class Data, which has the same ten keys as SubOrdinateGraphList. Callers get the list
 * through getData and read each row's fields as Strings, converting numbers themselves.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubordinateVacationResponse {

    /**
     * Null when the reply has no data key; an empty JSON array gives an empty ArrayList instead.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Data is an inner class, not a static nested one, so building one in code needs an enclosing
     * instance, as in response.new Data(); when parsing, Gson fills its fields by reflection.
     */
    public class Data{

        @Expose
        @SerializedName("year")
        private String year;
        @Expose
        @SerializedName("employee_id")
        private String employee_id;
        @Expose
        @SerializedName("employee_full_name")
        private String employee_full_name;
        @Expose
        @SerializedName("vacation_id")
        private String vacation_id;
        @Expose
        @SerializedName("vacation_type")
        private String vacation_type;
        @Expose
        @SerializedName("vacation_name")
        private String vacation_name;
        /**
         * total_balance, taken, scheduled and remaining are text even when the server sends
         * numbers, so a JSON 10 reads back as "10" and must be parsed before any sum or
         * difference.
         */
        @Expose
        @SerializedName("total_balance")
        private String total_balance;
        @Expose
        @SerializedName("taken")
        private String taken;
        @Expose
        @SerializedName("scheduled")
        private String scheduled;
        @Expose
        @SerializedName("remaining")
        private String remaining;

        /**
         * The getters and setters below only read and write the fields, so a row parsed without a
         * key returns null from that key's getter.
         */
        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getEmployee_full_name() {
            return employee_full_name;
        }

        public void setEmployee_full_name(String employee_full_name) {
            this.employee_full_name = employee_full_name;
        }

        public String getVacation_id() {
            return vacation_id;
        }

        public void setVacation_id(String vacation_id) {
            this.vacation_id = vacation_id;
        }

        public String getVacation_type() {
            return vacation_type;
        }

        public void setVacation_type(String vacation_type) {
            this.vacation_type = vacation_type;
        }

        public String getVacation_name() {
            return vacation_name;
        }

        public void setVacation_name(String vacation_name) {
            this.vacation_name = vacation_name;
        }

        public String getTotal_balance() {
            return total_balance;
        }

        public void setTotal_balance(String total_balance) {
            this.total_balance = total_balance;
        }

        public String getTaken() {
            return taken;
        }

        public void setTaken(String taken) {
            this.taken = taken;
        }

        public String getScheduled() {
            return scheduled;
        }

        public void setScheduled(String scheduled) {
            this.scheduled = scheduled;
        }

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }
    }

}
