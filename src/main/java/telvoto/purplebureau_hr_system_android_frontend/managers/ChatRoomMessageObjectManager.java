/*
 * Wraps ChatRoomMessageObjectRepository for two chat-room tasks: sending a message object, which
 * yields a ChatRoomMessage, and building a paged request for a room's members.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ChatRoomMessageObjectRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.GroupMembers;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessageObject;

import retrofit2.Call;

public class ChatRoomMessageObjectManager {
    ChatRoomMessageObjectRepository chatRoomMessageObjectRepository;
    public ChatRoomMessageObjectManager(){
        chatRoomMessageObjectRepository = new ChatRoomMessageObjectRepository();

    }
    /**
     * The call goes to the repository's getMyChatRoomMessage. The message object comes after host,
     * token and email.
     */
    public ChatRoomMessage getDeliveredMessage(Context context, String host, String token, String email, ChatRoomMessageObject chatRoomMessageObject){
        return chatRoomMessageObjectRepository.getMyChatRoomMessage(context,host,token,email,chatRoomMessageObject);
    }



    /**
     * Unlike the other method, this takes no token or email and returns an unexecuted Call. The
     * caller must run it, and pageId is an int rather than a String.
     */
    public Call<GroupMembers> getGroupMembers(Context context, String host, String roomId, int pageId){
        return chatRoomMessageObjectRepository.getGroupMembers(context,host,roomId,pageId);
    }
}
