/*
 * Holds the per-field edit flags from an employee details payload. Gson fills them from hyphenated
 * JSON keys into boxed Booleans. EmployeeDetailsDataAttributes carries one instance under
 * "edit-access-keys", beside a ShowAccessKeys instance that has a different key set. The class
 * does no checks; getters and setters just read and replace each flag.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employees.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets this object be written inside the Serializable EmployeeDetailsDataAttributes
 * with Java object serialization, so any new field must be of a Serializable type or be transient.
 */
public class EditAccessKeys implements Serializable {

    /**
     * Each flag is a Boolean, not a boolean, so a key missing from the JSON leaves it null.
     * Unboxing a getter result in an if statement would then throw NullPointerException; compare
     * with Boolean.TRUE instead.
     */
    @SerializedName("accessibility-avatar")
    private Boolean accessibilityAvatar;

    @SerializedName("accessibility-contact-home-phone")
    private Boolean accessibilityContactHomePhone;

    @SerializedName("accessibility-contact-work-email")
    private Boolean accessibilityContactWorkEmail;

    @SerializedName("accessibility-contact-work-mobile")
    private Boolean accessibilityContactWorkMobile;

    /**
     * The JSON key string decides the mapping, not the field name. Renaming a field is harmless,
     * but a key that no longer matches the payload is ignored by Gson and leaves the field null.
     */
    @SerializedName("accessibility-facebook")
    private Boolean accessibilityFacebook;

    @SerializedName("accessibility-linked-in")
    private Boolean accessibilityLinkedIn;

    @SerializedName("accessibility-twitter")
    private Boolean accessibilityTwitter;

    public Boolean getAccessibilityAvatar() {
        return accessibilityAvatar;
    }

    public void setAccessibilityAvatar(Boolean accessibilityAvatar) {
        this.accessibilityAvatar = accessibilityAvatar;
    }

    public Boolean getAccessibilityContactHomePhone() {
        return accessibilityContactHomePhone;
    }

    public void setAccessibilityContactHomePhone(Boolean accessibilityContactHomePhone) {
        this.accessibilityContactHomePhone = accessibilityContactHomePhone;
    }

    public Boolean getAccessibilityContactWorkEmail() {
        return accessibilityContactWorkEmail;
    }

    public void setAccessibilityContactWorkEmail(Boolean accessibilityContactWorkEmail) {
        this.accessibilityContactWorkEmail = accessibilityContactWorkEmail;
    }

    public Boolean getAccessibilityContactWorkMobile() {
        return accessibilityContactWorkMobile;
    }

    public void setAccessibilityContactWorkMobile(Boolean accessibilityContactWorkMobile) {
        this.accessibilityContactWorkMobile = accessibilityContactWorkMobile;
    }

    public Boolean getAccessibilityFacebook() {
        return accessibilityFacebook;
    }

    public void setAccessibilityFacebook(Boolean accessibilityFacebook) {
        this.accessibilityFacebook = accessibilityFacebook;
    }

    public Boolean getAccessibilityLinkedIn() {
        return accessibilityLinkedIn;
    }

    public void setAccessibilityLinkedIn(Boolean accessibilityLinkedIn) {
        this.accessibilityLinkedIn = accessibilityLinkedIn;
    }

    public Boolean getAccessibilityTwitter() {
        return accessibilityTwitter;
    }

    public void setAccessibilityTwitter(Boolean accessibilityTwitter) {
        this.accessibilityTwitter = accessibilityTwitter;
    }
}
