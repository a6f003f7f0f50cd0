/*
 * Callers build this body with setters and Gson serializes it. Of the fields, only id can be read
 * back, through getId. Branch and client ids are Strings, so Gson writes them as JSON strings, "4"
 * rather than 4. The attendee rows go as a nested array under event_attendees_attributes, one
 * object per Attendees entry.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A personal meeting as sent under "calendar_employee" (POST calendar/employees.json, PATCH
 * calendar/employees/{id}.json). Dates are "yyyy-MM-dd'T'HH:mm:ss.SSSZ"; ids travel as text. Unset fields are null
 * and left out.
 */
public class MeetingModel {

    /**
     * While id is null its key is not sent. Once set, it travels inside the body as text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Both dates are written as given, and nothing here checks their format or that the end
     * follows the start.
     */
    @SerializedName("start_date")
    @Expose
    private String start_date;
    @SerializedName("end_date")
    @Expose
    private String end_date;
    @SerializedName("meeting_room_number")
    @Expose
    private String meeting_room_number;
    @SerializedName("branch_id")
    @Expose
    private String branch_id;
    @SerializedName("client_id")
    @Expose
    private String client_id;
    /**
     * Holds the list object the caller passed to the setter. Changes made to that list before
     * serialization show up in the body.
     */
    @SerializedName("event_attendees_attributes")
    @Expose
    private ArrayList<Attendees> event_attendees_attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setMeeting_room_number(String meeting_room_number) {
        this.meeting_room_number = meeting_room_number;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setEvent_attendees_attributes(ArrayList<Attendees> event_attendees_attributes) {
        this.event_attendees_attributes = event_attendees_attributes;
    }

    /**
     * Joins the listed fields into one readable line. A null field prints as the text null.
     */
    @Override
    public String toString() {
        return "MeetingModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", location='" + location + '\'' +
                ", start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", meeting_room_number='" + meeting_room_number + '\'' +
                ", branch_id='" + branch_id + '\'' +
                ", client_id='" + client_id + '\'' +
                ", event_attendees_attributes=" + event_attendees_attributes +
                '}';
    }
}
