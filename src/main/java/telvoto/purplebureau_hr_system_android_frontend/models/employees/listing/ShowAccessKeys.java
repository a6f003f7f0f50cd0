/*
 * Maps a JSON object of eleven show-* keys to Boolean fields through Gson. It is the type of the
 * show-access-keys member of EmployeeDataAttributes, so it is filled in the same parse as that
 * object. Its accessors store and return each flag unchanged, with no defaults, so any flag absent
 * from the JSON reads back as null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employees.listing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Must stay Serializable. Otherwise Java serialization of an EmployeeDataAttributes that holds an
 * instance would throw NotSerializableException.
 */
public class ShowAccessKeys implements Serializable {

    @SerializedName("show-my-notification")
    private Boolean showMyNotification;
    @SerializedName("show-avatar")
    private Boolean showAvatar;
    @SerializedName("show-contact-home-phone")
    private Boolean showContactHomePhone;
    @SerializedName("show-contact-personal-mobile")
    private Boolean showContactPersonalMobile;
    @SerializedName("show-contact-work-email")
    private Boolean showContactWorkEmail;
    @SerializedName("show-contact-work-mobile")
    private Boolean showContactWorkMobile;
    @SerializedName("show-contact-work-phone")
    private Boolean showContactWorkPhone;
    @SerializedName("show-facebook")
    private Boolean showFacebook;
    @SerializedName("show-linked-in")
    private Boolean showLinkedIn;
    @SerializedName("show-photo")
    private Boolean showPhoto;
    @SerializedName("show-twitter")
    private Boolean showTwitter;

    /**
     * May return null rather than false when the key was missing. Compare with
     * Boolean.TRUE.equals(...) instead of unboxing. The same holds for every getter below.
     */
    public Boolean getShowMyNotification() {
        return showMyNotification;
    }

    public void setShowMyNotification(Boolean showMyNotification) {
        this.showMyNotification = showMyNotification;
    }

    public Boolean getShowAvatar() {
        return showAvatar;
    }

    public void setShowAvatar(Boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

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

    public Boolean getShowContactWorkPhone() {
        return showContactWorkPhone;
    }

    public void setShowContactWorkPhone(Boolean showContactWorkPhone) {
        this.showContactWorkPhone = showContactWorkPhone;
    }

    public Boolean getShowFacebook() {
        return showFacebook;
    }

    public void setShowFacebook(Boolean showFacebook) {
        this.showFacebook = showFacebook;
    }

    public Boolean getShowLinkedIn() {
        return showLinkedIn;
    }

    public void setShowLinkedIn(Boolean showLinkedIn) {
        this.showLinkedIn = showLinkedIn;
    }

    public Boolean getShowPhoto() {
        return showPhoto;
    }

    public void setShowPhoto(Boolean showPhoto) {
        this.showPhoto = showPhoto;
    }

    public Boolean getShowTwitter() {
        return showTwitter;
    }

    public void setShowTwitter(Boolean showTwitter) {
        this.showTwitter = showTwitter;
    }
}
