package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ChatAllChatsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatAllChatsResponse;

public class ChatAllChatsManager {
    ChatAllChatsRepository chatAllChatsRepository;
    public ChatAllChatsManager(){
        chatAllChatsRepository = new ChatAllChatsRepository();
    }
    /**
     * The repository expects email and token before host, so the arguments are reordered here.
     * pageNum and filter keep their order.
     */
    public List<ChatAllChatsResponse> getEmployees(Context context, String host, String email, String token, String pageNum, String filter){
        return chatAllChatsRepository.getEmployees(context,email,token,host,pageNum,filter);
    }

}
