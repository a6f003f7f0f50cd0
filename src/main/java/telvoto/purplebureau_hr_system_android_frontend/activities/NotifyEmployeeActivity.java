/*
 * Screen that composes a push notification for one or more employees and posts it to the server.
 * onCreate reads the recipients, display name and "noti" flag from the intent extras, sets up the
 * form and wires the send button. It also starts two asynchronous lookups that fill the alarm-type
 * and severity spinners. The spinner listeners store the chosen ids in type_id and sev_id, and the
 * send click copies them into a SendNotificationRequest that sendNotification posts. While the
 * activity is resumed, a local broadcast receiver opens NotificationAlert for incoming push
 * messages of type 4.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.AlarmTypeAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.SendNotificationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SendNotificationResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifyEmployeeActivity extends BaseActivity {
    RelativeLayout rltv_name;
    TextView txt_name,txt_title,txt_message;
    EditText etxt_title;
    EditText etxt_message;
    CheckBox chbx_vibrate;
    CheckBox chbx_sound;
    Button img_send;
    String empName;
    RelativeLayout homeHeader;
    LinearLayout homefoter;
    ImageView logo;
    Spinner sp_notif;
    Spinner sp_sev;
    /**
     * Id of the chosen alarm type. It stays null until a real entry, not the "-1" placeholder, is
     * selected, and is only added to the request when non-null.
     */
    String type_id;
    /**
     * Id of the chosen severity, filled the same way as type_id but by the severity spinner.
     */
    String sev_id;
    /**
     * Recipient ids from the "empId" extra. A first element of "all" or "all_subordinates" makes
     * the request use a broadcast flag instead of an id list.
     */
    String[] touser;
    /**
     * Builds the Retrofit calls for sending and for both spinner lookups.
     */
    SendNotificationManager manager;
    /**
     * Created in onCreate and registered only between onResume and onPause.
     */
    BroadcastReceiver receiver;
    /**
     * Read again on every send click, together with token, and passed by sendNotification with the
     * request.
     */
    String email;
    String token;
    LoadingBarView pro_;
    /**
     * Raw "noti" extra. Only the exact string "true" hides the type, severity, sound and vibrate
     * controls.
     */
    String noti = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_employee);
        setTitle(Settings.getLocal("notifications",getString(R.string.notification)));
        rltv_name =  findViewById(R.id.rltv_name);
        txt_name =  findViewById(R.id.txt_name);
        etxt_title =  findViewById(R.id.etxt_title);
        etxt_message =  findViewById(R.id.etxt_message);
        img_send =  findViewById(R.id.img_send);
        homeHeader =  findViewById(R.id.homeHeader);
        homefoter =  findViewById(R.id.homefoter);
        sp_notif =  findViewById(R.id.sp_notif);
        sp_sev =  findViewById(R.id.sp_sev);
        pro_ =  findViewById(R.id.pro_);
        chbx_vibrate =  findViewById(R.id.chbx_vibrate);
        chbx_sound =  findViewById(R.id.chbx_sound);
        txt_title =  findViewById(R.id.txt_title);
        txt_message =  findViewById(R.id.txt_message);
        // These hints are replaced by putLanguageLabels later in onCreate, which appends "*".
        etxt_title.setHint(Settings.getLocal("title","Title"));
        etxt_message.setHint(Settings.getLocal("message","message"));
        // Clears the title error set by the send click as soon as the title is edited.
        etxt_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etxt_title.setError(null);

            }
        });

        // Without extras, touser, empName and noti keep their defaults: null, null and "".
        Bundle b = getIntent().getExtras();
        manager = new SendNotificationManager();

        if (b != null) {
            touser = b.getStringArray("empId");
            empName = b.getString("empName");
            noti = b.getString("noti");
            Log.e("touser", touser + " ");
        }
        // The type spinner is forced visible when no recipient array was passed.
        if (touser == null || touser.equals("0")) {
            sp_notif.setVisibility(View.VISIBLE);
        }
        txt_name.setText(empName);
        if ("true".equals(noti)) {
            sp_notif.setVisibility(View.GONE);
            sp_sev.setVisibility(View.GONE);
            chbx_sound.setVisibility(View.GONE);
            chbx_vibrate.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lprams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            img_send.setBackgroundColor(ContextCompat.getColor(this, R.color.Purple));
        }
        // The domain preference picks the button and footer style. changeColor, called further
        // down, then overrides this background color unless it throws.
        if (Settings.getFromPreference(this, "domain").equals("naos")) {
            homefoter.setVisibility(View.VISIBLE);
            img_send.setBackgroundResource(R.drawable.btn_red);
        } else {
            homefoter.setVisibility(View.GONE);
            img_send.setBackgroundResource(R.drawable.btnpurple);
        }
        putLanguageLabels();
        // The button is made unclickable at once so a second tap can't start another send. It
        // becomes clickable again after a failed title check or in either sendNotification
        // callback.
        img_send.setOnClickListener(view -> {
            img_send.setClickable(false);
            SendNotificationRequest request = new SendNotificationRequest();

            // Example: {"all"} sets all_employees to "true" with no id list, and {"12","15"} sends
            // both ids. With touser null, setEmployee_id_list receives null.
            if (touser != null && touser[0].equals("all")) {
                request.setAll_employees("true");
            } else if (touser != null && touser[0].equals("all_subordinates")) {
                request.setSubordinates("true");
            } else {
                request.setEmployee_id_list(touser);
            }
            request.setMessage(etxt_message.getText().toString());
            request.setTitle(etxt_title.getText().toString());
            // An untouched spinner leaves its field unset on the request.
            if (sev_id != null) {
                request.setNotification_alarm_severities_id(sev_id);
            }
            if (type_id != null) {
                request.setNotification_alarm_types_id(type_id);
            }

            // Sound and vibrate go to the server as the strings "true" or "false", never as
            // booleans.
            if (chbx_sound.isChecked()) {
                request.setIs_sound("true");
            } else {
                request.setIs_sound("false");
            }
            if (chbx_vibrate.isChecked()) {
                request.setIs_vibrate("true");
            } else {
                request.setIs_vibrate("false");
            }
            email=Settings.getEmail(this);
            token= UserData.getInstance().user.getAuthentication_token();
            pro_.setVisibility(View.VISIBLE);
            // The title is the only field checked, so an empty message is still sent.
            if (etxt_title.getText().toString().length() > 0) {

                sendNotification(request);

            } else {
                pro_.setVisibility(View.GONE);
                etxt_title.setError(Settings.getLocal("title_first","Please, write title first."));
                img_send.setClickable(true);

            }
        });

        changeColor();

        // Both lookups are enqueued without waiting, and either may finish first. Each one fills
        // only its own spinner.
        getAlarmType();
        getAlarmSeverity();


        // Only the "pushNotification" action is handled. Intents matching the "complete" filter
        // reach onReceive but do nothing.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("pushNotification"))
                    handlePushNotification(intent);
            }
        };
    }

    /**
     * Applies the configured button colors. Any exception is printed and leaves the background
     * chosen earlier in onCreate.
     */
    private void changeColor() {
        try {
            img_send.setBackgroundColor(UtilColor.getMobileButtonColor());
            img_send.setTextColor(UtilColor.getMobileButtonTextColor(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts the request with the stored URL header, email and token. A successful HTTP response
     * shows a toast and closes the screen. An error status shows a fixed no-device message. A
     * network failure gives ErrorView a retry action that calls this method again with the same
     * request.
     */
    private void sendNotification(SendNotificationRequest request) {
        // Repeated here because the retry path from onFailure enters without going through the
        // click handler.
        pro_.setVisibility(View.VISIBLE);
        manager.getSentNotificationNormal(this, Settings.getUrlHeader(this), request,email,token).enqueue(new Callback<SendNotificationResponse>() {
            @Override
            public void onResponse(Call<SendNotificationResponse> call, Response<SendNotificationResponse> response) {
                pro_.setVisibility(View.GONE);
                img_send.setClickable(true);
                if (response.isSuccessful()) {
                    Toast.makeText(getApplicationContext(), Settings.getLocal("notification_sent",getString(R.string.Notification_Sent_Successfully)), Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    ErrorView.show(img_send,Settings.getLocal("no_device_register","No device registered for all selected employees"),null);
                }
            }

            @Override
            public void onFailure(Call<SendNotificationResponse> call, Throwable t) {
                img_send.setClickable(true);
                pro_.setVisibility(View.GONE);
                ErrorView.show(NotifyEmployeeActivity.this,img_send,t,()->sendNotification(request));
            }
        });
    }

    /**
     * Each label comes from Settings.getLocal with an English fallback. The trailing "*" replaces
     * the plain hints set at the start of onCreate.
     */
    private void putLanguageLabels() {
        txt_title.setText(Settings.getLocal("title","Title"));
        txt_message.setText(Settings.getLocal("message","Message"));
        chbx_sound.setText(Settings.getLocal("sound","Sound"));
        chbx_vibrate.setText(Settings.getLocal("viberate","Vibrate"));
        img_send.setText(Settings.getLocal("send","Send"));

        etxt_message.setHint(Settings.getLocal("message","Message")+"*");
        etxt_title.setHint(Settings.getLocal("title","Title")+"*");
    }

    /**
     * Opens NotificationAlert only when the bundle's int "type" is 4, copying the alert fields
     * across as strings. A missing "type" reads as 0, so it does nothing, as do empty intents.
     */
    private void handlePushNotification(Intent intent) {

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            int type = bundle.getInt("type");
            if (type == 4) {
                Intent intentService = new Intent(this, NotificationAlert.class);
                intentService.putExtra("message", bundle.getString("message"));
                intentService.putExtra("alert_id", bundle.getString("alert_id"));
                intentService.putExtra("severity_id", bundle.getString("severity_id"));
                intentService.putExtra("is_vibrate", bundle.getString("is_vibrate"));
                intentService.putExtra("is_sound", bundle.getString("is_sound"));
                intentService.putExtra("title", bundle.getString("title"));
                intentService.putExtra("sender_id", bundle.getString("sender_id"));

                startActivity(intentService);
            }

        }
    }

    /**
     * One receiver is registered under two filters, so it hears both actions.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("complete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        // A single unregister call removes the receiver from both filters registered in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Fetches severities and puts a placeholder with id "-1" first so the spinner opens on a
     * label. Picking a real entry stores its id in sev_id. Picking the placeholder again keeps the
     * previous sev_id instead of clearing it. Failures are ignored, so sev_id stays null.
     */
    private void getAlarmSeverity() {
        String domain = Settings.getUrlHeader(this);

        manager.getAlarmSeverity(this, domain).enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
                if (response.isSuccessful()) {
                    final AlarmTypesResponse all_item = new AlarmTypesResponse();
                    all_item.setId("-1");
                    all_item.setName(Settings.getLocal("alarm_severity","Alarm Severity"));
                    // With the placeholder at index 0, spinner position i maps directly to
                    // response.body().get(i) in the listener.
                    response.body().add(0, all_item);

                    AlarmTypeAdapter adapter = new AlarmTypeAdapter(NotifyEmployeeActivity.this, response.body());
                    sp_sev.setAdapter(adapter);
                    sp_sev.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (!response.body().get(i).getId().equals("-1"))
                                sev_id = response.body().get(i).getId();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {
            }
        });
    }

    /**
     * Starts ChatGroupsActivity on top of this screen.
     */
    public void ChatRoom_onClick(View view) {
        Intent intent=new Intent(this, ChatGroupsActivity.class);
        startActivity(intent);
    }

    /**
     * Same flow as getAlarmSeverity, but for alarm types: it fills sp_notif and stores the chosen
     * id in type_id.
     */
    public void getAlarmType() {
        String domain = Settings.getUrlHeader(this);
        manager.getAlarmTypes(this, domain).enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
                if (response.isSuccessful()) {
                    final AlarmTypesResponse all_item = new AlarmTypesResponse();
                    all_item.setId("-1");
                    all_item.setName(Settings.getLocal("alarm_types","Alarm Types"));
                    response.body().add(0, all_item);

                    AlarmTypeAdapter adapter = new AlarmTypeAdapter(NotifyEmployeeActivity.this, response.body());
                    sp_notif.setAdapter(adapter);

                    sp_notif.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (!response.body().get(i).getId().equals("-1"))
                                type_id = response.body().get(i).getId();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                }

            }

            @Override
            public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {
            }
        });
    }

    /**
     * Does nothing when called.
     */
    public void MyProfile_OnClick(View view) {
    }
}
