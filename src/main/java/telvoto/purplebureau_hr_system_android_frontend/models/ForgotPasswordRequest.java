/*
 * Four public string fields, each initialised to an empty string rather than null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

public class ForgotPasswordRequest {

    public String email = "";
    public String national_id = "";
    public String emp_id = "";
    public String birth_date = "";
}
