/*
 * Logout payload that Gson writes under registration_id; the value is set once, through the
 * constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Auth;

import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("registration_id")
    private String registrationId;

    public LogoutRequest(String registrationId) {
        this.registrationId = registrationId;
    }
}
