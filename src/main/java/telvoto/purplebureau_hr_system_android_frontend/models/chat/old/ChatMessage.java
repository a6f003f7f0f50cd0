/*
 * Builds one private message for sending: the constructor sets the receiver and the text, and the
 * optional image and document name are added through setters before the object is serialized.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.chat.old;

import com.google.gson.annotations.SerializedName;

/**
 * One private message as sent to POST chat/messages.json inside ChatRoomIndMessageRequest.
 * image is a data URI; null fields are left out of the body.
 */
public class ChatMessage {

    /**
     * Primitive, so Gson always writes receiver_id; only image and document_file_name can be
     * dropped as null.
     */
    @SerializedName("receiver_id")
    private int receiverId;
    @SerializedName("message")
    private String message;
    @SerializedName("image")
    private String image;
    @SerializedName("document_file_name")
    private String document_file_name;

    /**
     * Leaves image and document_file_name null, so a text-only message goes out with just
     * receiver_id and message.
     */
    public ChatMessage(int receiverId, String message) {
        this.receiverId = receiverId;
        this.message = message;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
}
