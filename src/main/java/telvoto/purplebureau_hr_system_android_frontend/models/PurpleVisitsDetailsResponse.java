/*
 * Gson maps each element of the contacts array onto one of these objects. All five values, id and
 * occurrence_date included, arrive as text and stay unparsed.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One contact met on a visit, from tracking/visits/{id}/client_contacts/1.json (a JSON array).
 */
public class PurpleVisitsDetailsResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("occurrence_date")
    @Expose
    private String occurrence_date;
}
