/*
 * Reports a chat room through ChatGroupMessageReportRepository and passes back the String it
 * returns.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ChatGroupMessageReportRepository;

public class ChatGroupMessageReportManager {
    ChatGroupMessageReportRepository chatGroupMessageReportRepository;
    public ChatGroupMessageReportManager(){
        chatGroupMessageReportRepository = new ChatGroupMessageReportRepository();
    }
    public String getChatRoomReportMessage(Context context, String host, int chatRoomId, String token, String email){
        // Although the method is named getChatRoomReportMessage, it calls the repository's
        // reportChatRoomMessage. chatRoomId is the only int among the arguments.
        return chatGroupMessageReportRepository.reportChatRoomMessage(context,host,chatRoomId,token,email);
    }

}
