package telvoto.purplebureau_hr_system_android_frontend.models.chat.old;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to POST tracking/logs.json: the log row recorded for a CheckRequest.
 */
public class CheckResponse {
    @SerializedName("id")
    String id;
    @SerializedName("att_machine_is_out_mode")
    String att_machine_is_out_mode;
    @SerializedName("created_at")
    String created_at;
}
