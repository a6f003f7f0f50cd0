/*
 * Gson fills a CompanyEventDetailsObject from one event's details reply. The getters hand back the
 * raw strings and the attendee list unchanged, and any key missing from the reply leaves its field
 * null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Details of one company event, GET meetings/{id}.json: {"id", "title", "start_date", "end_date" (ISO 8601),
 * "description" (HTML), "meeting_attendees": [...],
 * "client_name", "branch_name"}. Only the number of attendees is shown.
 */
public class CompanyEventDetailsObject {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The entries are typed as Object, so Gson builds them as generic maps, lists, strings or
     * numbers. Only the list size is usable without further casting.
     */
    @SerializedName("meeting_attendees")
    @Expose
    private List<Object> meetingAttendees;
    @SerializedName("client_name")
    @Expose
    private String clientName;
    @SerializedName("branch_name")
    @Expose
    private String branchName;

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns null when the reply has no meeting_attendees key, so check for null before calling
     * size().
     */
    public List<Object> getMeetingAttendees() {
        return meetingAttendees;
    }

    public String getClientName() {
        return clientName;
    }

    public String getBranchName() {
        return branchName;
    }
}
