/*
 * Maps a response whose "data" array lists employees, each read into the nested Employees class as
 * a first name, a family name and an id, all strings.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AssignedEmployees {

    /**
     * Stays null if the response has no "data" key, while an empty array gives an empty list, so
     * callers must handle both cases.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Employees> employeesArrayList;

    public ArrayList<Employees> getEmployeesArrayList() {
        return employeesArrayList;
    }

    public void setEmployeesArrayList(ArrayList<Employees> employeesArrayList) {
        this.employeesArrayList = employeesArrayList;
    }

    /**
     * A non-static inner class, so creating one outside deserialization needs an AssignedEmployees
     * instance, as in outer.new Employees().
     */
    public class Employees{

        public String getEmployee_first_name() {
            return employee_first_name;
        }

        public void setEmployee_first_name(String employee_first_name) {
            this.employee_first_name = employee_first_name;
        }

        @SerializedName("employee_first_name")
        @Expose
        private String employee_first_name;

        public String getEmployee_family_name() {
            return employee_family_name;
        }

        public void setEmployee_family_name(String employee_family_name) {
            this.employee_family_name = employee_family_name;
        }

        @SerializedName("employee_family_name")
        @Expose
        private String employee_family_name;

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        /**
         * The id is a String, so comparing two ids needs equals(), not ==.
         */
        @SerializedName("employee_id")
        @Expose
        private String employee_id;


    }
}
