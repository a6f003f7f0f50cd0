package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A personal meeting as the server returns it after creating or updating it: {"id", "title", "start_date",
 * "end_date", "location", "description", "employee_id"}. Callers only check that a reply arrived.
 */
public class CalendarObject {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("start_date")
    @Expose
    private String start_date;
    @SerializedName("end_date")
    @Expose
    private String end_date;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("employee_id")
    @Expose
    private Integer employee_id;

    @Override
    public String toString() {
        return "CalendarObject{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", location='" + location + '\'' +
                ", employee_id=" + employee_id +
                '}';
    }
}
