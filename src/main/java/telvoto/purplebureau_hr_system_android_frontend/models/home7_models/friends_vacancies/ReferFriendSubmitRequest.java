/*
 * Wraps one HRReferFriendRequestObject under the JSON key "hr_refer_friend", so Gson writes it as
 * a nested object; the getter and setter only read and replace that single field.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferFriendSubmitRequest {

    @SerializedName("hr_refer_friend")
    @Expose
    private HRReferFriendRequestObject hr_refer_friend;

    public HRReferFriendRequestObject getHr_refer_friend() {
        return hr_refer_friend;
    }

    public void setHr_refer_friend(HRReferFriendRequestObject hr_refer_friend) {
        this.hr_refer_friend = hr_refer_friend;
    }
}
