/*
 * Describes one request type as the server defines it, read from JSON by Gson: an id, a name, a
 * code, a vacation type, a hint text, a set of action_ settings and the add_from_and_to switch.
 * Every action_ setting is kept as the raw string that was sent, so code that acts on these
 * settings must compare or parse the strings itself. Only add_from_and_to is decoded to a Boolean.
 * The class holds no logic, and each getter returns what Gson stored, or null for a key the reply
 * did not contain.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDefinitions {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("vacation_type")
    @Expose
    private String vacation_type;
    /**
     * Read from the JSON key hint but exposed as description. Keep the annotation string if the
     * field is renamed, or the value silently stays null.
     */
    @SerializedName("hint")
    @Expose
    private String description;
    /**
     * Kept as a String rather than a Boolean, so a JSON true arrives as the text "true" and a
     * number arrives as its digits, because Gson's string adapter accepts both kinds of token.
     */
    @SerializedName("action_can_request_in_vacation")
    @Expose
    private String action_can_request_in_vacation;
    @SerializedName("action_manager_approval_required")
    @Expose
    private String action_manager_approval_required;
    @SerializedName("action_hr_approval_required")
    @Expose
    private String action_hr_approval_required;
    @SerializedName("action_employee_must_comment")
    @Expose
    private String action_employee_must_comment;
    @SerializedName("action_attach_document")
    @Expose
    private String action_attach_document;
    /**
     * Like the other action_ fields, stored verbatim. Nothing here limits which values it may
     * hold.
     */
    @SerializedName("action_attach_document_timing")
    @Expose
    private String action_attach_document_timing;
    @SerializedName("action_leave_early")
    @Expose
    private String action_leave_early;
    @SerializedName("action_come_late")
    @Expose
    private String action_come_late;
    /**
     * A boxed Boolean: it is null when the key is missing or the JSON value is null, so unboxing
     * getAddFromAndTo() into a boolean at that point throws NullPointerException. Gson's Boolean
     * adapter also accepts a quoted string, turning "true" into true and any other text into
     * false.
     */
    @SerializedName("add_from_and_to")
    @Expose
    private Boolean addFromAndTo;

    public Boolean getAddFromAndTo() {
        return addFromAndTo;
    }

    public void setAddFromAndTo(Boolean addFromAndTo) {
        this.addFromAndTo = addFromAndTo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVacation_type() {
        return vacation_type;
    }

    public void setVacation_type(String vacation_type) {
        this.vacation_type = vacation_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAction_can_request_in_vacation() {
        return action_can_request_in_vacation;
    }

    public void setAction_can_request_in_vacation(String action_can_request_in_vacation) {
        this.action_can_request_in_vacation = action_can_request_in_vacation;
    }

    public String getAction_manager_approval_required() {
        return action_manager_approval_required;
    }

    public void setAction_manager_approval_required(String action_manager_approval_required) {
        this.action_manager_approval_required = action_manager_approval_required;
    }

    public String getAction_hr_approval_required() {
        return action_hr_approval_required;
    }

    public void setAction_hr_approval_required(String action_hr_approval_required) {
        this.action_hr_approval_required = action_hr_approval_required;
    }

    public String getAction_employee_must_comment() {
        return action_employee_must_comment;
    }

    public void setAction_employee_must_comment(String action_employee_must_comment) {
        this.action_employee_must_comment = action_employee_must_comment;
    }

    public String getAction_attach_document() {
        return action_attach_document;
    }

    public void setAction_attach_document(String action_attach_document) {
        this.action_attach_document = action_attach_document;
    }

    public String getAction_attach_document_timing() {
        return action_attach_document_timing;
    }

    public void setAction_attach_document_timing(String action_attach_document_timing) {
        this.action_attach_document_timing = action_attach_document_timing;
    }

    public String getAction_leave_early() {
        return action_leave_early;
    }

    public void setAction_leave_early(String action_leave_early) {
        this.action_leave_early = action_leave_early;
    }

    public String getAction_come_late() {
        return action_come_late;
    }

    public void setAction_come_late(String action_come_late) {
        this.action_come_late = action_come_late;
    }
}
