/*
 * Holds the parsed authentication response: the user, employee, company, page categories, mobile
 * languages, appearance settings, a notification count, a device record and error messages. Most
 * fields map to JSON keys through @SerializedName. Each field has a getter and all but device have
 * a setter. It implements Serializable, but it can only be passed whole in an Intent or Bundle
 * extra if every field type is Serializable too.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Company;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Employee;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileCategories;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileLanguage;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.User;

public class AuthResponse implements Serializable {


    public ArrayList<MobileCategories> getCategories() {
        return Categories;
    }

    public void setCategories(ArrayList<MobileCategories> categories) {
        Categories = categories;
    }

    /**
     * This reads the "page_categories" key, not "categories". The capitalised field name has no
     * effect, because Gson uses only the annotation value.
     */
    @Expose
    @SerializedName("page_categories")
    private ArrayList<MobileCategories>Categories;



    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Expose
    @SerializedName("user")
    private User user;

    public ArrayList<MobileLanguage> getMobile_languages() {
        return mobile_languages;
    }

    public void setMobile_languages(ArrayList<MobileLanguage> mobile_languages) {
        this.mobile_languages = mobile_languages;
    }

    /**
     * The JSON key is singular, "mobile_language", even though the field holds a list.
     */
    @Expose
    @SerializedName("mobile_language")
    private ArrayList<MobileLanguage> mobile_languages;

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    @Expose
    @SerializedName("employee")
    private Employee employee;

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    @Expose
    @SerializedName("company")
    private Company company;

    public int getNotifications_counter() {
        return notifications_counter;
    }

    public void setNotifications_counter(int notifications_counter) {
        this.notifications_counter = notifications_counter;
    }

    /**
     * A primitive int, so a missing counter reads as 0. It is package-private, so classes in the
     * models package can reach it without the accessors.
     */
    @Expose
    @SerializedName("notifications_counter")
    int notifications_counter;

    @Expose
    private Appearance appearances;

    public Appearance getAppearances() {
        return appearances;
    }

    public void setAppearances(Appearance appearances) {
        this.appearances = appearances;
    }

    /**
     * Null when the key is absent, so check for null before iterating over the messages.
     */
    @Expose
    @SerializedName("errors")
    private List<String> errors;

    /**
     * The type is nested in LoginResponse. With no setter, this is filled only by deserialization
     * or reflection.
     */
    @Expose
    @SerializedName("device")
    private LoginResponse.Device device;

    public LoginResponse.Device getDevice() {
        return device;
    }

    public List<String> getErrors() {
        return errors;
    }
    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

}
