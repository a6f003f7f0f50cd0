/*
 * Listens for broadcasts, checks connectivity and, when a mobile or Wi-Fi link is reported,
 * resends chat messages that were saved in the local SQLite store while the device was offline.
 * onReceive rebuilds all its helpers and chat screen objects on every broadcast, then runs the
 * group pass before the individual pass. Each pass picks the rows whose read flag is "1" and hands
 * each one to the matching screen's sendMessageOffline together with the row's database id, the
 * context and the DBHelper. It then sets that row's flag to "2" so that later broadcasts skip it.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.DBHelper;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatPuplicActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.GroupMessagesDataBase;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualMessagesDataBase;

public class ConnectionStatus extends BroadcastReceiver {
    String TAG = ConnectionStatus.class.getSimpleName();
    Connection connection;
    boolean isConnected;
    DBHelper dbHelper;
    boolean checkSql;
    ChatGroupRoomActivity chatRoomActivity;
    ChatUserRoomActivity chatUserRoomActivity;
    ChatPuplicActivity chatPuplicActivity;
    Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every field is reassigned on each broadcast, so no state carries over between onReceive
        // calls. The context must be stored before the send passes run, because they pass it on.
        connection=new Connection();
        isConnected = true;
        dbHelper=new DBHelper(context);
        checkSql=true;
        chatRoomActivity=new ChatGroupRoomActivity();
        chatUserRoomActivity=new ChatUserRoomActivity();
        chatPuplicActivity=new ChatPuplicActivity();
        this.context=context;

        int conn = connection.getConnectivityStatus(context);

        // Any status other than TYPE_MOBILE or TYPE_WIFI falls to the else branch, and nothing is
        // sent.
        if (conn == connection.TYPE_MOBILE || conn == connection.TYPE_WIFI) {
            Log.e("ConnectionStatus","connected");
            // Resend messages that were stored while offline
            sqliteGroupCheck();
            sqliteIndividualCheck();
        } else {

            Log.e("ConnectionStatus","no connection");
        }


    }

    private void sqliteGroupCheck() {
        List<GroupMessagesDataBase> arrGroupsDB=new ArrayList<>();
        Connection connection=new Connection();
        arrGroupsDB=dbHelper.getAllGroups();
        if (arrGroupsDB.size()>0) {

            for (int i=0; i<arrGroupsDB.size();i++) {
                Log.e(TAG,""+arrGroupsDB.size());
                // Only rows flagged "1" are sent. Any other value, such as "2" after an earlier
                // send, is skipped. A null from getIsRead would throw NullPointerException here.
                if (arrGroupsDB.size()==0 ||!arrGroupsDB.get(i).getIsRead().equals("1")) {
                    continue;
                }
                else{
                    // Only a group id of exactly "public" goes to the public chat sender. Every
                    // other group id goes to the group room sender.
                    if (arrGroupsDB.get(i).getGroupId().equals("public")) {

                        chatPuplicActivity.sendMessageOffline(arrGroupsDB.get(i).getGroupId(),arrGroupsDB.get(i).getBody(),
                                arrGroupsDB.get(i).getDataBaseId(),context,dbHelper);

                    } else {
                        chatRoomActivity.sendMessageOffline(arrGroupsDB.get(i).getGroupId(),
                                arrGroupsDB.get(i).getBody(), arrGroupsDB.get(i).getDataBaseId(),context,dbHelper);
                    }

                    // Setting the row to "2" right after the send keeps the next connectivity
                    // broadcast from sending it again. This happens whenever sendMessageOffline
                    // returns without throwing.
                    dbHelper.updateReadGroups(arrGroupsDB.get(i),"2");
                }

            }
        }
    }

    private void sqliteIndividualCheck() {
        List<IndividualMessagesDataBase> arrIndividualDB=new ArrayList<>();
        arrIndividualDB=dbHelper.getAllIndividual();
        if (arrIndividualDB.size()>0) {

            for (int i=0; i<arrIndividualDB.size();i++) {
                Log.e(TAG,""+arrIndividualDB.size());
                if (arrIndividualDB.size()==0 ||!arrIndividualDB.get(i).getIsRead().equals("1")) {
                    continue;
                }
                else{

                    // Individual messages are addressed by the receiver id instead of a group id.
                    chatUserRoomActivity.sendMessageOffline(arrIndividualDB.get(i).getReceiverId(),arrIndividualDB.get(i).getBody(), arrIndividualDB.get(i).getDataBaseId(),context,dbHelper);


                    // The same rule as for groups applies: once the flag is "2", later passes skip
                    // this row.
                    dbHelper.updateIsReadInd(arrIndividualDB.get(i),"2");
                }

            }
        }
    }
}
