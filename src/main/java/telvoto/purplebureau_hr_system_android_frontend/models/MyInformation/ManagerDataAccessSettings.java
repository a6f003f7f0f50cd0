/*
 * Reads the manager chat, mail and number show-flags from the "show_mg_*" JSON keys. It has only
 * getters, so nothing here changes the values after parsing, and a missing key reads as false.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManagerDataAccessSettings implements Serializable {

    @SerializedName("show_mg_chat")
    private boolean showManagerChat;
    @SerializedName("show_mg_mail")
    private boolean showManagerMail;
    @SerializedName("show_mg_number")
    private boolean showManagerNumber;

    public boolean isShowManagerNumber() {
        return showManagerNumber;
    }

    public boolean isShowManagerMail() {
        return showManagerMail;
    }

    public boolean isShowManagerChat() {
        return showManagerChat;
    }

}
