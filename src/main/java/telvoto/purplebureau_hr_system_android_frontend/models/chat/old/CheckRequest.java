/*
 * Carries flag and position values as Strings for a JSON request. Fields without @SerializedName
 * use their own names as keys under Gson's default naming, so renaming such a field changes the
 * wire format. Latitude and longitude are plain Strings, so their numeric formatting is up to the
 * caller.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.chat.old;

import com.google.gson.annotations.SerializedName;

public class CheckRequest {
    public String getAtt_machine_is_out_mode() {
        return att_machine_is_out_mode;
    }

    public void setAtt_machine_is_out_mode(String att_machine_is_out_mode) {
        this.att_machine_is_out_mode = att_machine_is_out_mode;
    }

    String att_machine_is_out_mode;
    String device_source;

    public String getDevice_source() {
        return device_source;
    }

    public void setDevice_source(String device_source) {
        this.device_source = device_source;
    }

    public String getPos_lat() {
        return pos_lat;
    }

    public void setPos_lat(String pos_lat) {
        this.pos_lat = pos_lat;
    }

    public String getPos_lng() {
        return pos_lng;
    }

    public void setPos_lng(String pos_lng) {
        this.pos_lng = pos_lng;
    }

    String pos_lat;
    String pos_lng;
    /**
     * This is the only field that pins its key by annotation. Its getter is named is_in_company()
     * rather than a get-prefixed name, which Gson ignores because it reads fields directly.
     */
    @SerializedName("is_in_company")
    String is_in_company;

    public String getIs_out() {
        return is_out;
    }

    public void setIs_out(String is_out) {
        this.is_out = is_out;
    }

    String is_out;

    public String is_in_company() {
        return is_in_company;
    }

    public void setIs_in_company(String is_in_company) {
        this.is_in_company = is_in_company;
    }
}
