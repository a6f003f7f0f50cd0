/*
 * Request body carrying a password twice, under password and password_confirmation, along with an
 * is_email flag, an email and an employee login id.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {


    /**
     * Parameters come in the order confirmation, flag, password, email, login id, which is not the
     * field order. Swapping the two password strings still compiles and sends each under the
     * other's key.
     */
    public ChangePasswordRequest(String mConfirmPassword, boolean is_email, String mPassword, String email, String employeeLoginId) {
        this.mConfirmPassword = mConfirmPassword;
        this.is_email = is_email;
        this.mPassword = mPassword;
        this.email = email;
        this.employeeLoginId = employeeLoginId;
    }

    @SerializedName("password_confirmation")
    private String mConfirmPassword;
    /**
     * A primitive boolean, so it is always written, as true or false, never omitted.
     */
    @SerializedName("is_email")
    private boolean is_email;

    public String getmConfirmPassword() {
        return mConfirmPassword;
    }

    public void setmConfirmPassword(String mConfirmPassword) {
        this.mConfirmPassword = mConfirmPassword;
    }

    public boolean isIs_email() {
        return is_email;
    }

    public void setIs_email(boolean is_email) {
        this.is_email = is_email;
    }

    public String getmPassword() {
        return mPassword;
    }

    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmployeeLoginId() {
        return employeeLoginId;
    }

    public void setEmployeeLoginId(String employeeLoginId) {
        this.employeeLoginId = employeeLoginId;
    }

    @SerializedName("password")
    private String mPassword;
    @SerializedName("email")
    private String email;
    @SerializedName("employee_login_id")
    private String employeeLoginId;

}
