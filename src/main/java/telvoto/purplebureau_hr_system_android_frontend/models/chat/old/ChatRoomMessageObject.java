/*
 * Wraps one message so that Gson nests it under chat_group_message; the wrapper adds no fields of
 * its own.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.chat.old;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST chat/group_messages.json: one message wrapped under "chat_group_message".
 */
public class ChatRoomMessageObject {

    @SerializedName("chat_group_message")
    private ChatRoomMessage chatGroupMessage;

    /**
     * Keeps the reference it is given, so changes made to the message before serialization still
     * appear in the body.
     */
    public ChatRoomMessageObject(ChatRoomMessage chatGroupMessage) {
        this.chatGroupMessage = chatGroupMessage;
    }

    public ChatRoomMessage getChatGroupMessage() {
        return chatGroupMessage;
    }

    public void setChatGroupMessage(ChatRoomMessage chatGroupMessage) {
        this.chatGroupMessage = chatGroupMessage;
    }
}
