/*
 * Gson binds "data" to a list of Data employees and keeps the JSON array order, so the server's
 * order reaches the getter unchanged. The getter returns the stored list itself.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of employees/get_by_birthdate.json: employees ordered by birth date.
 */
public class BirthdayResponse {

    /**
     * Null, not empty, when the key is missing.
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
     * One employee.
     */
    public static class Data {

        /**
         * Four String fields filled from their keys; a numeric id arrives as its text, and an
         * absent key leaves null.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("birth_date")
        private String birthDate;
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

        /**
         * Not parsed here, so any date arithmetic happens in the caller.
         */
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
