/*
 * Carries a password change request: Gson writes the three fields under the server's keys
 * password_old, password and password_confirmation, and the plain setters and getters fill and
 * read them.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.changPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The password change: the current password, the new one and its confirmation.
 */
public class Employee {

    @Expose
    @SerializedName("password_old")
    private String passwordOld;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("password_confirmation")
    private String passwordConfirmation;

    public String getPasswordOld() {
        return passwordOld;
    }

    public void setPasswordOld(String passwordOld) {
        this.passwordOld = passwordOld;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }
}
