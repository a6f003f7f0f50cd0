/*
 * Models the body of a profile update request: three password strings at the top level and a
 * nested UpdateProfileRequestEmployee, each written under its @SerializedName key. Callers fill it
 * through the setters and serialize it with Gson, which reads the fields by reflection rather than
 * through the accessors.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employee_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequest {

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("password_old")
    private String password_old;

    @Expose
    @SerializedName("password_confirmation")
    private String password_confirmation;

    /**
     * The nested object is written under the key "employee". Gson's default null handling leaves
     * it out of the JSON if it is left null.
     */
    @SerializedName("employee")
    private UpdateProfileRequestEmployee employee;

    public String getPassword () {
        return password;
    }

    // Setters
    public void setPassword (String password) {
        this.password = password;
    }

    public UpdateProfileRequestEmployee getEmployee() {
        return employee;
    }

    public void setEmployee(UpdateProfileRequestEmployee employee) {
        this.employee = employee;
    }

    public String getPassword_old() {
        return password_old;
    }

    public void setPassword_old(String password_old) {
        this.password_old = password_old;
    }

    public String getPassword_confirmation() {
        return password_confirmation;
    }

    public void setPassword_confirmation(String password_confirmation) {
        this.password_confirmation = password_confirmation;
    }
}
