/*
 * Groups three public-chat operations behind one ChatPublicResponse object: reading a page of room
 * messages, sending a message, and reporting a room. Each method forwards its arguments and
 * returns the result unchanged.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ChatPublicResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatPublicRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class ChatPublicManager {
    /**
     * Despite its type name, this object comes from the repositories package and serves as the
     * data source for all three methods.
     */
    ChatPublicResponse chatPublicResponse;
    public ChatPublicManager(){
        chatPublicResponse = new ChatPublicResponse();
    }
    public ArrayList<ChatRoomMessage> getChatRoomMessage(Context context, String host, String groupId, String page, String token, String email){
        // The call goes to getChatPublicMessage. The parameter order matches
        // ChatGroupMessageManager, so callers can switch between the two.
        return chatPublicResponse.getChatPublicMessage(context,host,groupId,page,token,email);
    }

    public ChatRoomMessage getDeliveredMessage(Context context, String host, String token, String email, ChatPublicRequest chatRoomMessageRequest) {
        // The request object is passed last, after host, token and email, and the message the
        // repository returns is handed back.
        return chatPublicResponse.getDeliveredMessage(context,host,token,email,chatRoomMessageRequest);
    }

    public String getChatRoomReportMessage(Context context, String host, int chatRoomId, String token, String email){
        // Same signature as the report methods in the group and individual chat managers,
        // delegating to reportChatRoomMessage.
        return chatPublicResponse.reportChatRoomMessage(context,host,chatRoomId,token,email);
    }
}
