/*
 * Wraps one ChatMessage so Gson writes it under the "chat_message" key. The constructor takes the
 * message, and the field name matches that key.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.chat.old;

import com.google.gson.annotations.SerializedName;

public  class ChatRoomIndMessageRequest {

    @SerializedName("chat_message")
    private ChatMessage chat_message;

    public ChatRoomIndMessageRequest(ChatMessage chat_message) {
        this.chat_message = chat_message;
    }

    public ChatMessage getChat_message() {
        return chat_message;
    }

    public void setChat_message(ChatMessage chat_message) {
        this.chat_message = chat_message;
    }
}
