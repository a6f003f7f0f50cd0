package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ChatUserRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualChatResponse;

public class ChatUserManager {
    ChatUserRepository chatUserRepository;
    public ChatUserManager(){
        chatUserRepository = new ChatUserRepository();
    }
    /**
     * Reorders the arguments because the repository takes email and token before host. It returns
     * one IndividualChatResponse, not a list.
     */
    public IndividualChatResponse getEmployees(Context context, String host, String email, String token, String pageNum,String filter){
        return chatUserRepository.getEmployees(context,email,token,host,pageNum,filter);
    }

}
