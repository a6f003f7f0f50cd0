/*
 * Holds a list of per-vacation-type balances that Gson parses from the "data" array of the
 * response. Each Balance entry keeps its figures exactly as received, all as Strings, and the
 * class computes none of them.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VacationBalanceResponse {

    /**
     * Null when "data" is absent; an empty array yields an empty list.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Balance> data;

    public ArrayList<Balance> getData() {
        return data;
    }

    public void setData(ArrayList<Balance> data) {
        this.data = data;
    }

    /**
     * One balance line for an employee, vacation type and year. total_balance, taken and remaining
     * come from three independent keys, and nothing here checks that remaining equals
     * total_balance minus taken, so values like "21", "5" and "16" are stored as given, and so is
     * a set that does not add up.
     */
    public class Balance {

        @Expose
        @SerializedName("employee_id")
        private String employee_id;
        @Expose
        @SerializedName("vacation_id")
        private String vacation_id;
        @Expose
        @SerializedName("vacation_type")
        private String vacation_type;
        @Expose
        @SerializedName("total_balance")
        private String total_balance;
        @Expose
        @SerializedName("taken")
        private String taken;
        @Expose
        @SerializedName("remaining")
        private String remaining;

        /**
         * year, value_taken and value_given come from further keys of their own. Numeric-looking
         * strings such as "2.5" must be parsed by callers, and a missing key leaves null rather
         * than "0".
         */
        @Expose
        @SerializedName("year")
        private String year;
        @Expose
        @SerializedName("value_taken")
        private String value_taken;
        @Expose
        @SerializedName("value_given")
        private String value_given;

        public String getValue_taken() {
            return value_taken;
        }

        public void setValue_taken(String value_taken) {
            this.value_taken = value_taken;
        }

        public String getValue_given() {
            return value_given;
        }

        public void setValue_given(String value_given) {
            this.value_given = value_given;
        }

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

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }
    }
}
