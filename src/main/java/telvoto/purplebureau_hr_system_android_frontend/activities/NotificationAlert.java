package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.NotificationAlertDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.managers.SendNotificationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmSeverityResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.AlertIntents;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationRequest;

/**
 * Full-screen alert screen. It shows one alert, either from the launch extras or from the stored
 * "AlertArrayList" queue. It plays vibration and sound according to the severity settings, and
 * lets the user confirm, decline or snooze the alert.
 */
public class NotificationAlert extends AppCompatActivity {

    String msg = "", alert_id = "", severity_id = "", aseverity, atype, is_vibrate = "", is_sound = "", title = "", snooze_time = "", alert_name = "";
    int id;
    ArrayList<AlarmSeverityResponse> severityResponses;
    ArrayList<AlarmTypesResponse> typesResponses;
    String[] sender_id;
    ArrayList<AlertIntents> alertIntentsArrayList;
    AlertIntents alertIntents1;
    ImageView img_alert;
    BroadcastReceiver receiver;
    SendNotificationManager manager;
    String email, token;

    // we are going a make a media player
    MediaPlayer player;
    Vibrator vib;
    RelativeLayout rltv_alert;
    TextView txt_alert;
    TextView txt_title, txt_body;
    Button btn_decline, btn_acc, btn_snooze;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        /*this code is used to wake up device from sleeep mode*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        setContentView(R.layout.activity_notification_alert);

        alertIntentsArrayList = new ArrayList<>();
        Gson alertsGson = new Gson();
        String strJson = Settings.getFromPreference(this, "AlertArrayList");
        Type alertListType = new TypeToken<ArrayList<AlertIntents>>() {
        }.getType();
        // Gson returns null for a null or empty string, so this list can be null. The snooze
        // handler checks for that before appending.
        alertIntentsArrayList = alertsGson.fromJson(strJson, alertListType);
        String id_snooze = Settings.getIDSnooze(this, "SnoozeId");
        // Integer.parseInt throws NumberFormatException if the stored "SnoozeId" is not a decimal
        // integer.
        id = Integer.parseInt(id_snooze);
        manager = new SendNotificationManager();
        alertIntents1 = new AlertIntents();
        txt_alert = findViewById(R.id.txt_alert);
        img_alert = findViewById(R.id.img_alert);
        rltv_alert = findViewById(R.id.rltv_alert);
        txt_title = findViewById(R.id.txt_title);
        txt_body = findViewById(R.id.txt_body);
        btn_decline = findViewById(R.id.btn_decline);
        btn_acc = findViewById(R.id.btn_acc);
        btn_snooze = findViewById(R.id.btn_snooze);
        vib = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
        severityResponses = new ArrayList<>();
        typesResponses = new ArrayList<>();

        // Extras are present when the screen is started for a new push, as handlePushNotification
        // does. Without extras, the alert is taken from the stored queue.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            msg = extras.getString("message");
            alert_id = extras.getString("alert_id");
            severity_id = extras.getString("severity_id");
            is_vibrate = extras.getString("is_vibrate");
            is_sound = extras.getString("is_sound");
            title = extras.getString("title");
            sender_id = new String[]{extras.getString("sender_id")};
            Log.e("SenderId ", "onCreate: " + sender_id);
        } else {
            Gson gson = new Gson();
            String strJson2 = Settings.getFromPreference(this, "AlertArrayList");
            Type alertListType2 = new TypeToken<ArrayList<AlertIntents>>() {
            }.getType();
            ArrayList<AlertIntents> alertIntentsArrayList2 = new ArrayList<>();
            alertIntentsArrayList2 = gson.fromJson(strJson2, alertListType2);
            Log.e("ALERT ON CREATE ALARM", "onCreate:SIZER`1 " + alertIntentsArrayList2.size());
            for (int i = 0; i < alertIntentsArrayList2.size(); i++) {
                Log.e("ALERT ON CREATE BEFORE", "onCreate:BEFORE " + alertIntentsArrayList2.get(i).getTitle() + " ID " + alertIntentsArrayList2.get(i).getId() + " isSnoozed " + alertIntentsArrayList2.get(i).is_snoozed());
            }
            // Entries not marked snoozed fill this screen's fields and are removed from the list.
            // The shortened list is written back so the same entry is not shown again.
            if (alertIntentsArrayList2.size() > 0) {
                for (int k = 0; k < alertIntentsArrayList2.size(); k++) {
                    if (!alertIntentsArrayList2.get(k).is_snoozed()) {
                        msg = alertIntentsArrayList2.get(k).getMsg();
                        alert_id = alertIntentsArrayList2.get(k).getAlertId();
                        severity_id = alertIntentsArrayList2.get(k).getSeverity_id();
                        is_vibrate = alertIntentsArrayList2.get(k).getIs_vibrate();
                        is_sound = alertIntentsArrayList2.get(k).getIs_sound();
                        title = alertIntentsArrayList2.get(k).getTitle();
                        sender_id[k] = alertIntentsArrayList2.get(k).getSender_id();
                        alertIntentsArrayList2.remove(k);
                    }
                }
                Gson gson2 = new Gson();
                String json = gson2.toJson(alertIntentsArrayList2);

                Settings.saveInPreference(this, "AlertArrayList", json);
                Log.e("ALERT ON CREATE ALARM", "onCreate:SIZER`2 " + alertIntentsArrayList2.size());
                for (int i = 0; i < alertIntentsArrayList2.size(); i++) {
                    Log.e("ALERT ON CREATE ALARM", "onCreate:TITLER " + alertIntentsArrayList2.get(i).getTitle() + " ID " + alertIntentsArrayList2.get(i).getId() + " isSnoozed " + alertIntentsArrayList2.get(i).is_snoozed());
                }

            }
        }


        // Alternate 500 ms pauses and 500 ms vibrations
        long[] pattern = {500, 500, 500, 500, 500, 500, 500, 500};

        // Repeat the pattern from index 1 until the vibration is cancelled
        if (is_vibrate != null) {
            // Only the exact string "true" turns vibration on. Once started, it continues until
            // vib.cancel() in a button or back handler.
            if (is_vibrate.equals("true"))
                vib.vibrate(pattern, 1);
        }
        // The player exists even when sound is off, because every exit path calls player.stop().
        player = new MediaPlayer();


        Gson gson = new Gson();
        email = Settings.getFromPreference(this, "email");
        token = Settings.getFromPreference(this, "authentication");


        txt_body.setText(msg);
        txt_title.setText(title);
        aseverity = Settings.getFromPreference(getApplicationContext(), "AlarmSeverity");
        Type severityListType = new TypeToken<ArrayList<AlarmSeverityResponse>>() {
        }.getType();
        severityResponses = gson.fromJson(aseverity, severityListType);

        atype = Settings.getFromPreference(getApplicationContext(), "AlarmType");
        Type alarmTypeListType = new TypeToken<ArrayList<AlarmTypesResponse>>() {
        }.getType();
        typesResponses = gson.fromJson(atype, alarmTypeListType);

        // The alert name comes from the type whose id equals alert_id. If none matches, alert_name
        // stays "" and that empty name is sent as the reply title.
        for (int i = 0; i < typesResponses.size(); i++) {
            if (typesResponses.get(i).getId().equals(alert_id)) {
                txt_alert.setText(typesResponses.get(i).getName());
                alert_name = typesResponses.get(i).getName();
            }
        }
        for (int i = 0; i < severityResponses.size(); i++) {
            if (severityResponses.get(i).getId().equals(severity_id)) {

                if (severityResponses.get(i).getImage() != null)
                    Settings.getInstance(this).load(severityResponses.get(i).getImage()).into(img_alert);

                if (severityResponses.get(i).getColor() != null) {
                    // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for any other format.
                    rltv_alert.setBackgroundColor(Color.parseColor(severityResponses.get(i).getColor()));
                    txt_title.setTextColor(Color.parseColor(severityResponses.get(i).getColor()));
                }
                // A null or empty frequency falls back to "60". The snooze button later parses
                // this string with Integer.parseInt.
                if (severityResponses.get(i).getFrequency() != null && severityResponses.get(i).getFrequency().length() != 0)
                    snooze_time = severityResponses.get(i).getFrequency();
                else
                    snooze_time = "60";

                if (is_sound != null) {
                    if (is_sound.equals("true")) {
                        try {

                            // prepare() is synchronous and returns once the source is ready. With
                            // looping on, the sound repeats until stop() is called.
                            player.setDataSource(severityResponses.get(i).getSound());
                            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            player.prepare();

                            player.setLooping(true);


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        player.start();
                    }
                }

            }


            // Decline and confirm both send a reply to sender_id, with "Declined" or "Confirmed"
            // as the message and the alert name as the title. Both set "Done" to "true" and
            // "is_snoozed" to "false", and stop sound and vibration before closing.
            btn_decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendNotificationRequest req = new SendNotificationRequest();
                    req.setEmployee_id_list(sender_id);
                    req.setMessage("Declined");
                    req.setTitle(alert_name);
                    Settings.saveInPreference(NotificationAlert.this, "Done", "true");
                    new NotificationAlertDataLoader(NotificationAlert.this, email, token, req).execute();
                    vib.cancel();
                    player.stop();
                    Settings.saveInPreference(NotificationAlert.this, "is_snoozed", "false");
                    finish();
                }
            });
            btn_acc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendNotificationRequest req = new SendNotificationRequest();
                    req.setEmployee_id_list(sender_id);
                    req.setMessage("Confirmed");
                    req.setTitle(alert_name);
                    new NotificationAlertDataLoader(NotificationAlert.this, email, token, req).execute();
                    Settings.saveInPreference(NotificationAlert.this, "Done", "true");
                    player.stop();
                    vib.cancel();
                    Settings.saveInPreference(NotificationAlert.this, "is_snoozed", "false");
                    finish();
                }
            });

        }

        // Snooze stores a copy of the current alert, marked as snoozed, at the end of the queue.
        // It also saves that entry on its own, the snooze interval, and the next id.
        btn_snooze.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                vib.cancel();
                String id_snooze = Settings.getIDSnooze(NotificationAlert.this, "SnoozeId");
                id = Integer.parseInt(id_snooze);
                Settings.saveInPreference(NotificationAlert.this, "Done", "true");
                AlertIntents alertIntent = new AlertIntents();
                // Post-increment: the new entry takes the stored id, and the value one higher is
                // saved under "SnoozeId" at the end. For example, a stored "7" gives entry id 7
                // and saves "8".
                alertIntent.setId(id++);

                alertIntent.setAlertId(alert_id);
                alertIntent.setIs_sound(is_sound);
                alertIntent.setIs_vibrate(is_vibrate);
                alertIntent.setTitle(title);
                alertIntent.setMsg(msg);
                alertIntent.setSeverity_id(severity_id);
                alertIntent.setIs_snoozed(true);
                // A stored entry holds a single sender, so only the first sender id is kept.
                if (sender_id != null && sender_id.length > 0)
                    alertIntent.setSender_id(sender_id[0]);
                alertIntent.setSnooze_time(Integer.parseInt(snooze_time));
                if (alertIntentsArrayList != null) {
                    // Adding at index size() appends to the end of the queue.
                    alertIntentsArrayList.add(alertIntentsArrayList.size(), alertIntent);
                } else {
                    alertIntentsArrayList = new ArrayList<>();
                    alertIntentsArrayList.add(alertIntent);
                }
                Gson gson = new Gson();
                String alertIntentJson = gson.toJson(alertIntent);
                String alertListJson = gson.toJson(alertIntentsArrayList);
                Settings.saveInPreference(NotificationAlert.this, "AlertArrayList", alertListJson);
                Settings.saveInPreference(NotificationAlert.this, "alertIntent", alertIntentJson);
                Settings.saveInPreference(NotificationAlert.this, "snooze_time", snooze_time);
                Settings.saveInPreference(NotificationAlert.this, "is_snoozed", "true");
                Settings.saveInPreference(NotificationAlert.this, "SnoozeId", id + "");

                finish();
                // finish() only schedules teardown, so stop() still runs after it.
                player.stop();

            }
        });

        // Only "pushNotification" is handled here. "complete" broadcasts also reach this receiver
        // but are ignored.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("pushNotification")) {
                    handlePushNotification(intent);
                }
            }

        };


    }

    /**
     * Opens a new alert screen for an incoming alert push notification.
     */
    private void handlePushNotification(Intent intent) {
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            int type = bundle.getInt("type");

            // Type 4 marks an alert push. It opens a further NotificationAlert with the alert
            // fields copied as extras.
            if (type == 4) {
                Intent intent1 = new Intent(NotificationAlert.this, NotificationAlert.class);
                intent1.putExtra("message", bundle.getString("message"));
                intent1.putExtra("alert_id", bundle.getString("alert_id"));
                intent1.putExtra("severity_id", bundle.getString("severity_id"));
                intent1.putExtra("is_vibrate", bundle.getString("is_vibrate"));
                intent1.putExtra("is_sound", bundle.getString("is_sound"));
                intent1.putExtra("title", bundle.getString("title"));
                startActivity(intent1);

            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The receiver is registered in onResume and removed in onPause, so pushes only open a new
        // alert while this screen is in the foreground. One unregisterReceiver call removes both
        // filter registrations.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver((receiver), new IntentFilter("complete"));

        LocalBroadcastManager.getInstance(this)
                .registerReceiver((receiver), new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {

        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        vib.cancel();
        player.stop();
        finish();
    }


}
