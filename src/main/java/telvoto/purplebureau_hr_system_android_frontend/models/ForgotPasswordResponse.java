/*
 * Gson maps three JSON keys onto boxed or reference fields, so any missing key reads back as null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {

    @SerializedName("success")
    private Boolean mSuccess;
    /**
     * Boxed Long: an absent token is null, not 0, so check it before unboxing.
     */
    @SerializedName("token")
    private Long mToken;
    @SerializedName("errors")
    private String errors;

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

    public Long getToken() {
        return mToken;
    }

    public void setToken(Long token) {
        mToken = token;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }
}
