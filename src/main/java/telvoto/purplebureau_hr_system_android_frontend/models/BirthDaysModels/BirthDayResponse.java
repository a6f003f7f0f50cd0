/*
 * Gson binds a two-level list: "data" holds Group objects, each with a month string and its
 * Employee list. Absent keys leave fields null. The getters return the stored lists themselves, so
 * changes made through them change this response.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.BirthDaysModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of /employees/group_by_birthdate.json: employees grouped by birth month.
 */
public class BirthDayResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<Group> data;

    public ArrayList<Group> getData() {
        return data;
    }

    public void setData(ArrayList<Group> data) {
        this.data = data;
    }

    /**
     * The employees born in one month.
     */
    public static class Group {

        @Expose
        @SerializedName("month")
        private String month;
        @Expose
        @SerializedName("employees")
        private ArrayList<Employee> employees;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public ArrayList<Employee> getEmployees() {
            return employees;
        }

        public void setEmployees(ArrayList<Employee> employees) {
            this.employees = employees;
        }
    }

    /**
     * One employee.
     */
    public static class Employee {

        /**
         * Uses the same four keys as BirthdayResponse.Data but is a separate type, so a list of
         * one can't be assigned to the other without copying.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("full_name")
        private String fullName;
        /**
         * Date text exactly as sent; nothing here parses or checks its format.
         */
        @Expose
        @SerializedName("birth_date")
        private String birthDate;
        /**
         * Avatar reference exactly as sent, left null when the key is absent.
         */
        @Expose
        @SerializedName("avatar")
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
