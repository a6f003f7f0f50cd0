/*
 * Represents a chat message in both directions: Gson fills it from chat replies, including the
 * sending employee and any error list, and the constructors build outgoing messages that are then
 * wrapped for posting. Being Serializable, a message can be written whole together with its nested
 * employee. toString prints the identifying fields for logging but leaves out the image links and
 * errors.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.chat.old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.Employee;

/**
 * One chat message (group, public or private room). Read from the chat endpoints and sent inside
 * ChatRoomMessageObject / ChatPublicRequest. Null fields are left out of the request body by Gson.
 */
public class ChatRoomMessage implements Serializable {

    /**
     * A primitive int: an outgoing message that was never saved keeps id 0, and Gson writes that 0
     * into the request.
     */
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Integer so it can stay null: a message built without a group, such as with the body-only
     * constructor, leaves chat_group_id out of the request.
     */
    @Expose
    @SerializedName("chat_group_id")
    private Integer chatGroupId;
    @Expose
    @SerializedName("body")
    private String body;
    /**
     * On sending: a data URI "data:image/png;base64,...". On reading: the image URL, if any.
     */
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("document_file_name")
    private String document_file_name;
    @Expose
    @SerializedName("image_large")
    private String image_large;
    @Expose
    @SerializedName("image_medium")
    private String image_medium;
    /**
     * "yyyy-MM-dd'T'HH:mm:ss".
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Local delivery state: 0 waiting offline, 1 sent, 2 delivered.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Java serialization of a message with a non-null employee succeeds only if that Employee
     * class is Serializable too.
     */
    @Expose
    @SerializedName("employee")
    private Employee employee;
    /**
     * Filled from a reply that reports failures; null when the reply has no errors key.
     */
    @Expose
    @SerializedName("errors")
    private List<String> errors;

    /**
     * No-argument constructor for Gson and for callers that fill the fields through setters.
     */
    public ChatRoomMessage() {
    }

    public ChatRoomMessage(String body) {
        this.body = body;
    }

    /**
     * Used for an outgoing group message; any of the four arguments may be null, and a null one is
     * left out of the body.
     */
    public ChatRoomMessage(Integer chatGroupId, String body, String image, String documentFileName) {
        this.chatGroupId = chatGroupId;
        this.body = body;
        this.image = image;
        this.document_file_name = documentFileName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(Integer chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDocument_file_name() {
        return document_file_name;
    }

    public void setDocument_file_name(String document_file_name) {
        this.document_file_name = document_file_name;
    }

    public String getImage_large() {
        return image_large;
    }

    public void setImage_large(String image_large) {
        this.image_large = image_large;
    }

    public String getImage_medium() {
        return image_medium;
    }

    public void setImage_medium(String image_medium) {
        this.image_medium = image_medium;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Takes an int although the field is an Integer, so this setter can set any state but cannot
     * put the field back to null.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    @Override
    public String toString() {
        return "ChatRoomMessage{id=" + id + ", chatGroupId=" + chatGroupId + ", body='" + body + '\''
                + ", createdAt='" + createdAt + '\'' + ", status=" + status + ", employee=" + employee + '}';
    }
}
