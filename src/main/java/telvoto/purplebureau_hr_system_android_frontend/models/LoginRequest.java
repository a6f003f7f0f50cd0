package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST auth/token.json: the credentials plus the device details the server keeps with the
 * session. registration_id is the push token, empty until Firebase has handed one out.
 */
public class LoginRequest {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("app_version")
    private String app_version;

    @Expose
    @SerializedName("os")
    private String os;

    @Expose
    @SerializedName("os_version")
    private String os_version;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("registration_id")
    private String registration_id;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }
}
