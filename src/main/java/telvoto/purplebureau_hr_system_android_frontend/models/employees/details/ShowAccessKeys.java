/*
 * Holds the visibility flags for an employee's contact and profile fields, read by Gson from
 * "show-" prefixed JSON keys into boxed Booleans. It sits beside EditAccessKeys inside
 * EmployeeDetailsDataAttributes, but covers ten keys against that class's seven, adding personal
 * mobile, work phone and photo. Nothing is computed; each getter returns what was parsed, or null
 * when the key was absent.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employees.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets the enclosing attributes object be written whole with Java object
 * serialization; a field of a non-Serializable type would make that fail at runtime.
 */
public class ShowAccessKeys implements Serializable {

    /**
     * A null flag from a missing key is neither true nor false, so code deciding whether to
     * display a field must pick a default itself, for example with Boolean.TRUE.equals(flag).
     */
    @SerializedName("show-contact-home-phone")
    private Boolean showContactHomePhone;

    @SerializedName("show-contact-personal-mobile")
    private Boolean showContactPersonalMobile;

    @SerializedName("show-contact-work-phone")
    private Boolean showContactWorkPhone;

    @SerializedName("show-contact-work-email")
    private Boolean showContactWorkEmail;

    @SerializedName("show-contact-work-mobile")
    private Boolean showContactWorkMobile;

    /**
     * show-photo and show-avatar below are separate keys mapped to separate fields, so each must
     * be read on its own; the class never ties one to the other.
     */
    @SerializedName("show-photo")
    private Boolean showPhoto;

    @SerializedName("show-linked-in")
    private Boolean showLinkedIn;

    @SerializedName("show-twitter")
    private Boolean showTwitter;


    @SerializedName("show-avatar")
    private Boolean showAvatar;

    @SerializedName("show-facebook")
    private Boolean showFacebook;

    public Boolean getShowContactHomePhone() {
        return showContactHomePhone;
    }

    public void setShowContactHomePhone(Boolean showContactHomePhone) {
        this.showContactHomePhone = showContactHomePhone;
    }

    public Boolean getShowContactPersonalMobile() {
        return showContactPersonalMobile;
    }

    public void setShowContactPersonalMobile(Boolean showContactPersonalMobile) {
        this.showContactPersonalMobile = showContactPersonalMobile;
    }

    public Boolean getShowContactWorkPhone() {
        return showContactWorkPhone;
    }

    public void setShowContactWorkPhone(Boolean showContactWorkPhone) {
        this.showContactWorkPhone = showContactWorkPhone;
    }

    public Boolean getShowContactWorkEmail() {
        return showContactWorkEmail;
    }

    public void setShowContactWorkEmail(Boolean showContactWorkEmail) {
        this.showContactWorkEmail = showContactWorkEmail;
    }

    public Boolean getShowContactWorkMobile() {
        return showContactWorkMobile;
    }

    public void setShowContactWorkMobile(Boolean showContactWorkMobile) {
        this.showContactWorkMobile = showContactWorkMobile;
    }

    public Boolean getShowPhoto() {
        return showPhoto;
    }

    public void setShowPhoto(Boolean showPhoto) {
        this.showPhoto = showPhoto;
    }

    public Boolean getShowLinkedIn() {
        return showLinkedIn;
    }

    public void setShowLinkedIn(Boolean showLinkedIn) {
        this.showLinkedIn = showLinkedIn;
    }

    public Boolean getShowTwitter() {
        return showTwitter;
    }

    public void setShowTwitter(Boolean showTwitter) {
        this.showTwitter = showTwitter;
    }

    public Boolean getShowAvatar() {
        return showAvatar;
    }

    public void setShowAvatar(Boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    public Boolean getShowFacebook() {
        return showFacebook;
    }

    public void setShowFacebook(Boolean showFacebook) {
        this.showFacebook = showFacebook;
    }
}
