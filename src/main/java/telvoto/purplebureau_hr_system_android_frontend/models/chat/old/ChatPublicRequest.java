/*
 * Wraps one ChatRoomMessage so Gson writes it under the "chat_public_message" key. The constructor
 * supplies the message, and the setter can replace it before the request is serialized.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.chat.old;

import com.google.gson.annotations.SerializedName;

public class ChatPublicRequest {

    public ChatPublicRequest(ChatRoomMessage chatGroupMessage) {
        this.chatGroupMessage = chatGroupMessage;
    }

    @SerializedName("chat_public_message")
    private ChatRoomMessage chatGroupMessage;

    public ChatRoomMessage getChatGroupMessage() {
        return chatGroupMessage;
    }

    public void setChatGroupMessage(ChatRoomMessage chatGroupMessage) {
        this.chatGroupMessage = chatGroupMessage;
    }

}
