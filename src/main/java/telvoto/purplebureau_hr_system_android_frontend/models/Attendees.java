package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a meeting's "event_attendees_attributes": {"employee_id"} adds an attendee; {"id", "employee_id",
 * "_destroy": "true"} removes the existing attendee row id. Unset fields are null and left out.
 */
public class Attendees {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("employee_id")
    @Expose
    private Integer employee_id;
    @SerializedName("_destroy")
    @Expose
    private String _destroy;

    public void setId(String id) {
        this.id = id;
    }

    public void setEmployee_id(Integer employee_id) {
        this.employee_id = employee_id;
    }

    public void set_destroy(String _destroy) {
        this._destroy = _destroy;
    }

    @Override
    public String toString() {
        return "Attendees{" +
                "id='" + id + '\'' +
                ", employee_id=" + employee_id +
                ", _destroy='" + _destroy + '\'' +
                '}';
    }
}
