/*
 * Handles one-to-one chat through IndividualMessagesRepository: loading a page of messages between
 * two employees, reporting a room, and sending a message. Each forwards its arguments unchanged.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.IndividualMessagesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomIndMessageRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class IndividualMessagesManager {
    /**
     * A single repository instance serves all three methods of this manager.
     */
    IndividualMessagesRepository repository;

    public IndividualMessagesManager() {
        repository = new IndividualMessagesRepository();
    }

    public ArrayList<ChatRoomMessage> getIndividualMessages(Context context, String host, String email, String token,int employeeId1,int employeeId2,String pageNum){
        // The two employee ids are ints and go through in the given order; pageNum stays a String.
        return repository.getIndividualMessages(context,host,email,token,employeeId1,employeeId2,pageNum);
    }
    public String getChatRoomReportMessage(Context context, String host, int chatRoomId, String token, String email){
        // Calls the repository's reportChatRoomMessage and returns its String, with token before
        // email.
        return repository.reportChatRoomMessage(context,host,chatRoomId,token,email);
    }
    /**
     * This method takes url, email, token, matching the repository's order.
     */
    public ChatRoomMessage sendMessageUser(Context context, String url, String email, String token, ChatRoomIndMessageRequest chatRoomMessageRequest) {
        return repository.sendMessageUser(context,url,email,token,chatRoomMessageRequest);
    }
}
