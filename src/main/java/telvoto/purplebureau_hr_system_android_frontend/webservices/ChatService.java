/*
 * Background service that resends chat messages saved locally while offline. onStartCommand starts
 * a single polling thread that waits, checks connectivity through Connection, and, when online,
 * flushes pending group and individual messages from DBHelper through the chat activity objects
 * created in onCreate. onDestroy stops the thread through the running flag and an interrupt, then
 * asks for the service to be started again.
 */
package telvoto.purplebureau_hr_system_android_frontend.webservices;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.DBHelper;
import telvoto.purplebureau_hr_system_android_frontend.activities.Connection;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatPuplicActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.GroupMessagesDataBase;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualMessagesDataBase;

public class ChatService extends Service {
    Connection connection;
    boolean isConnected;
    DBHelper dbHelper;
    boolean checkSql;

    ChatGroupRoomActivity chatRoomActivity;
    ChatUserRoomActivity chatUserRoomActivity;
    ChatPuplicActivity chatPuplicActivity;

    Handler handler = new Handler();

    /**
     * Static so that flushes from any instance of this service in the process never overlap.
     */
    private static final Object FLUSH_LOCK = new Object();
    Thread pollThread;
    /**
     * Cleared by onDestroy. It is volatile so the polling thread sees the change.
     */
    volatile boolean running = true;

    public static final String TAG = ChatService.class.getName();

    @Override
    public void onCreate() {
        super.onCreate();
        connection = new Connection();
        isConnected = true;
        dbHelper = new DBHelper(getApplicationContext());
        checkSql = true;
        chatRoomActivity = new ChatGroupRoomActivity();
        chatUserRoomActivity = new ChatUserRoomActivity();
        chatPuplicActivity = new ChatPuplicActivity();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                // Periodically sends messages stored offline whenever internet is available
                while(isConnected && running){
                    // Each outer pass lasts about 10 seconds. With the 5-second waits below, that
                    // gives roughly two connectivity checks per pass.
                    long futureTime = System.currentTimeMillis() + 10000;
                    while (running && System.currentTimeMillis() < futureTime) {

                        // Locks the Runnable itself, since wait needs its monitor. Nothing
                        // notifies it, so the wait runs its full 5 seconds unless onDestroy
                        // interrupts the thread. The resulting exception is swallowed so the loop
                        // can see that running is false.
                        synchronized (this) {

                            try {


                                wait(5000);
                            }catch (Exception e){

                            }
                        }

                        boolean isInternet = connection.isInternetAvailable(getApplicationContext());
                        if(isInternet){
                            isConnected = false;
                            Log.e("Connected", "run: "+isConnected );
                            synchronized (FLUSH_LOCK) {
                                sqliteGroupCheck();
                                sqliteIndividualCheck();
                            }
                            isConnected = true;
                            Log.e("Connected", "run: "+isConnected );
                        }
                        else
                        {
                            isConnected = true;
                            Log.i("While FALSE", "Service running "+ System.currentTimeMillis());
                        }
                    }
                    Log.i("While TRUE", "Service running "+ System.currentTimeMillis());

                }

            }
        };
        // Only one polling thread runs per service instance; repeated starts reuse it.
        if (pollThread == null || !pollThread.isAlive()) {
            pollThread = new Thread(task);
            pollThread.start();
        }
        Log.i("NOT INSIDE", "Service running "+startId);

// START_STICKY asks the system to recreate the service after it has been killed.
return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        Log.i("ho", "Service onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop first and interrupts any pending wait so that the old thread ends.
        running = false;
        if (pollThread != null) {
            pollThread.interrupt();
        }
        // Immediately requests a new start of this same service, so it comes back after being
        // destroyed.
        Intent broadcastIntent = new Intent(getApplicationContext(),ChatService.class);
        startService(broadcastIntent);

    }


    private void sqliteGroupCheck(){

        List<GroupMessagesDataBase> messages = new ArrayList<>();
        Connection connection = new Connection();

        // Rows with isRead "1" are pending. Each one is sent and then marked "2" so later passes
        // skip it. For example, a row with group id "public" goes through the public chat sender,
        // and any other id goes through the group room sender.
        List<GroupMessagesDataBase> getMessages = dbHelper.getAllGroups();
        if (getMessages.size() > 0){
            for (int i = 0 ; i<getMessages.size(); i++){
                Log.e(TAG, ""+getMessages.size());

                if(getMessages.size() !=0 && getMessages.get(i).getIsRead().equals("1")){
                    if (getMessages.get(i).getGroupId().equals("public"))
                        chatPuplicActivity.sendMessageOffline(getMessages.get(i).getGroupId(),getMessages.get(i).getBody(),getMessages.get(i).getDataBaseId(),this,dbHelper);
                    else
                        chatRoomActivity.sendMessageOffline(getMessages.get(i).getGroupId(),getMessages.get(i).getBody(),getMessages.get(i).getDataBaseId(),this,dbHelper);

                    dbHelper.updateReadGroups(getMessages.get(i),"2");
                }

            }
        }

    }

    private void sqliteIndividualCheck(){

        List<IndividualMessagesDataBase> individualList = new ArrayList<>();

        // Uses the same pending-to-sent marking as the group messages, but each message is
        // addressed by its receiver id.
        individualList = dbHelper.getAllIndividual();
        if (individualList.size() > 0){
            for (int i = 0 ; i<individualList.size(); i++){
                Log.e(TAG, ""+individualList.size());

                if(individualList.size() !=0 && individualList.get(i).getIsRead().equals("1")){
                    chatUserRoomActivity.sendMessageOffline(individualList.get(i).getReceiverId(),individualList.get(i).getBody(),individualList.get(i).getDataBaseId(),this,dbHelper);
                    dbHelper.updateIsReadInd(individualList.get(i),"2");
                }

            }
        }

    }
}
