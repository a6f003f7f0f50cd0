/*
 * Shows the details of one notification. onCreate binds the views, picks a date locale from the
 * stored language id, applies theme colours, and reads the sender fields and notification id from
 * the launching intent. It then starts NotificationDetailsDataLoader with the stored email, token
 * and that id. onFinishDataLoading takes a MyNotificationDetailsResponse and fills in the title,
 * plain-text message and formatted date. It relies on the locale that onCreate already set.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.NotificationDetailsDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class NotificationDetailsActivty extends AppCompatActivity {
    FirebaseAnalytics mFirebaseAnalytics;

    TextView txt_notifications_title, txt_notifications_Date;
    TextView txt_header, txt_sender_name;
    TextView txt_notifications_message;
    ImageView img_sender;
    private String email, token;
    String sender_name;
    /**
     * Set once in onCreate from "LangId" and used only to format the month name in
     * onFinishDataLoading.
     */
    Locale locale;
    ConstraintLayout header;
    TextView txt_from, txt_userjob, txt_title;
    /**
     * id stays null when the intent carries no extras, and is passed to the loader as is.
     */
    private String id, image, username, job, company_logo, company_name;
    RelativeLayout maintop;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details_activty_new);

        txt_header = findViewById(R.id.txt_header);
        txt_notifications_title = findViewById(R.id.txt_notifications_title);
        txt_notifications_message = findViewById(R.id.txt_notifications_message);
        txt_notifications_Date = findViewById(R.id.txt_notifications_date);
        txt_sender_name = findViewById(R.id.sender_name);
        img_sender = findViewById(R.id.img_sender);
        maintop = findViewById(R.id.maintop);

        txt_title = findViewById(R.id.txt_title);
        txt_from = findViewById(R.id.txt_from);
        txt_userjob = findViewById(R.id.txt_userjob);

        header = findViewById(R.id.header);


        // Maps "4" to Arabic, "1" to English, "3" to German and "2" to French; any other value
        // falls back to English.
        if (Settings.getFromPreference(this, "LangId").equals("4")) {
            locale = new Locale("ar");
        } else if (Settings.getFromPreference(this, "LangId").equals("1")) {
            locale = new Locale("en");
        } else if (Settings.getFromPreference(this, "LangId").equals("3")) {
            locale = Locale.GERMAN;
        } else if (Settings.getFromPreference(this, "LangId").equals("2")) {
            locale = Locale.FRENCH;
        } else
            locale = new Locale("en");


        // Color.parseColor needs a colour string such as #RRGGBB from the appearance settings.
        header.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        // The domain is lowercased first, so any capitalisation of amadeus takes this branch.
        if (Settings.getFromPreference(this, "domain").toLowerCase().equals("amadeus")) {
            maintop.setBackgroundResource(R.color.whaitHome);
            txt_header.setTextColor(ContextCompat.getColor(this, R.color.amadeusblue));
        } else {
            maintop.setBackgroundResource(R.color.Purple);

        }

        putLanguageLabels();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When FROM equals EMPLOYEE in any case, the sender is a person with image, username
            // and job. Any other value means a company sender. If FROM is present but holds no
            // string, requireNonNull throws.
            if (getIntent().hasExtra("FROM")) {
                if (Objects.requireNonNull(bundle.getString("FROM")).equalsIgnoreCase("EMPLOYEE")) {
                    image = bundle.getString("image");
                    username = bundle.getString("username");
                    job = bundle.getString("job");
                } else {
                    sender_name = bundle.getString("sender_name");
                    company_logo =bundle.getString("company_logo");
                    company_name = bundle.getString("company_name");
                }
            }
            // The id is read whether or not FROM is present.
            id = bundle.getString("id");
        }

        // Runs after the domain branch, so its colours replace the maintop background set above.
        changeColor();

        // A non-empty username shows the employee and their photo. Otherwise the localized
        // automatic-notifications label and the company logo are shown. The anon drawable covers
        // both loading and failed loads.
        if (username != null && username.length() != 0) {
            txt_sender_name.setText(username);
            Settings.getInstance(this)
                    .load(image)
                    .placeholder(R.drawable.anon)
                    .error(R.drawable.anon)
                    .into(img_sender);
        } else {
            txt_sender_name.setText(Settings.getLocal("automatic_notifications", "automatic notifications"));
            Settings.getInstance(this)
                    .load(company_logo)
                    .placeholder(R.drawable.anon)
                    .error(R.drawable.anon)
                    .into(img_sender);

        }

        // A null or empty job shows the localized "No Job Assigned" text.
        if (job != null  && job.length() > 0) {
            txt_userjob.setText(job);
        }
        else{
            txt_userjob.setText(Settings.getLocal("no_job", "No Job Assigned"));
        }

        email = Settings.getFromPreference(this, "email");
        token = Settings.getFromPreference(this, "authentication");

        //firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The timeout is given in milliseconds, so this is 20 seconds.
        mFirebaseAnalytics.setSessionTimeoutDuration(20000);


        // Started last, once email, token and id are all read.
        new NotificationDetailsDataLoader(this, email, token, id).execute();
    }

    private void changeColor() {
        // The Leoni colours apply for the LEONI build type or a domain of exactly "leoni". This
        // check is case-sensitive, unlike the amadeus check.
        if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")) {
            maintop.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            txt_header.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.leoni_blue));
            txt_notifications_title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.leoni_blue));
        }

        // These setters overwrite the maintop, header and title colours set just above. If a
        // UtilColor call throws, the exception is printed and the remaining setters are skipped.
        try {
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
            txt_notifications_title.setTextColor(UtilColor.getMobileTextColorPrimary(this));
            txt_notifications_Date.setTextColor(UtilColor.getMobileTextColorPrimary(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void putLanguageLabels() {
        txt_header.setText(Settings.getLocal("notifications", "Notifications"));
    }

    public void onFinishDataLoading(MyNotificationDetailsResponse response) {
        try {
            if (response != null) {
                txt_notifications_title.setText(response.getData().getTitle());
                String mystring = response.getData().getMessage();
                // fromHtml parses the markup, and toString drops the styling, so only plain text
                // is shown.
                txt_notifications_message.setText(Html.fromHtml(mystring).toString());

                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
                Date d;
                try {
                    // created_at is cut to its first ten characters, the yyyy-MM-dd part. That
                    // part is parsed with an English locale, then reformatted as dd MMMM yyyy with
                    // the chosen locale, so the month name comes out in that language.
                    d = sdf1.parse(String.valueOf(response.getData().getCreated_at()).substring(0, 10));
                    SimpleDateFormat df2 = new SimpleDateFormat("dd MMMM yyyy", locale);
                    String date = df2.format(d);


                    txt_notifications_Date.setText(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // On a parse failure the raw ten-character prefix is shown instead. If
                    // created_at is shorter than ten characters, substring throws and the outer
                    // catch handles it.
                    txt_notifications_Date.setText(String.valueOf(response.getData().getCreated_at()).substring(0, 10));
                }
            } else {
                // A null response only shows a toast, and the user stays on this screen.
                Toast.makeText(getApplicationContext(), Settings.getLocal("something_wrong", getString(R.string.Something_went_wrong)), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any other failure, such as missing data or a short created_at, shows the connection
            // toast and opens InternetIssue.
            e.printStackTrace();
            Toast.makeText(this, Settings.getLocal("check_internet", getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, InternetIssue.class));

        }
    }
}
