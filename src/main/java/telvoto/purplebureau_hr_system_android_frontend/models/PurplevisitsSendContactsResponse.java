/*
 * Receives the JSON reply to the contacts request, mapping each listed key onto a string field
 * through Gson. Keys absent from the reply leave their field null, and keys not listed here are
 * ignored.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurplevisitsSendContactsResponse {

    @SerializedName("check_out_id")
    @Expose
    private String check_out_id;
    @SerializedName("occurrence_date")
    @Expose
    private String occurrence_date;
    @SerializedName("check_in_id")
    @Expose
    private String check_in_id;
    /**
     * The JSON key is client_name even though the field and its accessors are called name, so
     * renaming the field is harmless but changing this string breaks the mapping.
     */
    @SerializedName("client_name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private String id;

    public String getOccurrence_date() {
        return occurrence_date;
    }

    public void setOccurrence_date(String occurrence_date) {
        this.occurrence_date = occurrence_date;
    }

    public String getCheck_out_id() {
        return check_out_id;
    }

    public void setCheck_out_id(String check_out_id) {
        this.check_out_id = check_out_id;
    }

    public String getCheck_in_id() {
        return check_in_id;
    }

    public void setCheck_in_id(String check_in_id) {
        this.check_in_id = check_in_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
