/*
 * Loads one page of messages for a chat group by delegating to ChatGroupMessageRepository and
 * returning its list.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ChatGroupMessageRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class ChatGroupMessageManager {
    ChatGroupMessageRepository chatGroupMessageRepository;
    public ChatGroupMessageManager(){
        chatGroupMessageRepository = new ChatGroupMessageRepository();
    }
    /**
     * groupId and page are both Strings and go through unchanged, followed by token, then email.
     * Any paging rules belong to the repository.
     */
    public ArrayList<ChatRoomMessage> getChatRoomMessage(Context context, String host, String groupId, String page, String token, String email){
        return chatGroupMessageRepository.getChatRoomMessage(context,host,groupId,page,token,email);
    }

}
