/*
 * Reads three show-flags for HR chat, mail and number from JSON. It has only getters, so nothing
 * here changes the values after parsing.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HrDataAccessSettings implements Serializable {

    /**
     * These are primitive booleans, so a missing key reads as false rather than null.
     */
    @SerializedName("show_hr_chat")
    private boolean showHrChat;
    @SerializedName("show_hr_mail")
    private boolean showHrMail;
    @SerializedName("show_hr_number")
    private boolean showHrNumber;

    public boolean isShowHrNumber() {
        return showHrNumber;
    }

    public boolean isShowHrMail() {
        return showHrMail;
    }

    public boolean isShowHrChat() {
        return showHrChat;
    }
}
