/*
 * Fetches the chat groups for a user from ChatGroupRepository and returns the repository's list as
 * is.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ChatGroupRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatGroup;

public class ChatGroupManager {
    ChatGroupRepository chatGroupRepository;
    public ChatGroupManager(){
        chatGroupRepository = new ChatGroupRepository();
    }
    public ArrayList<ChatGroup> getChatGroup(Context context, String host, String token, String email){
        // The order here is token, then email, the reverse of several sibling managers. The
        // repository receives them in that same order.
        return chatGroupRepository.getChatGroup(context,host,token,email);
    }

}
