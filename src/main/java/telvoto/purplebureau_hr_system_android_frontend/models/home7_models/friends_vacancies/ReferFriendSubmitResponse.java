package telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The stored referral the server answers POST /hr/refer_friends.json with. The screen only checks
 * that an answer came.
 */
public class ReferFriendSubmitResponse {

    @SerializedName("id")
    @Expose
    private String id;
}
