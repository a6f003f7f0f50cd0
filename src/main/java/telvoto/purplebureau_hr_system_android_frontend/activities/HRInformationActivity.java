/*
 * Shows the user's HR officer and that officer's information page. onCreate reads the stored auth
 * token, email and HRID, shows the loading bar and starts an HrOfficerDataLoader; the category
 * list and officer details then come back through onFinishDataLoading. If at least one category
 * exists, onFinishDataLoading starts an OfficerDetailsDataLoader for the first one, and
 * onFinishDataPageLoading fills the HTML body text. The officer's name and work email fill the
 * header, and tapping the email or the chat icon opens a mail app or a one-to-one chat. A thrown
 * error at any of these steps shows a connection toast and opens InternetIssue.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui.MyHRActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NavDrawerListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.HrOfficerDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.OfficerDetailsDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeeDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Last_Sub_DetailsModel;

public class HRInformationActivity extends AppCompatActivity {
    TextView txt_email, txt_html, txt_name;
    LinearLayout lin_hr;
    ImageView img_chat;
    /**
     * email and token are read once in onCreate and reused when onFinishDataLoading starts the
     * second loader. name is kept so the chat click handler can pass it as the receiver name.
     */
    String email, token;
    FirebaseAnalytics mFirebaseAnalytics;
    LoadingBarView prgbar;
    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrinformation);

        txt_email = (TextView) findViewById(R.id.txt_email);
        txt_html = (TextView) findViewById(R.id.txt_html);
        txt_name = (TextView) findViewById(R.id.txt_name);
        img_chat = (ImageView) findViewById(R.id.img_chat);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        lin_hr = (LinearLayout) findViewById(R.id.lin_hr);
        prgbar = (LoadingBarView) findViewById(R.id.prgbar);

        // If reading preferences or starting the loader throws, the catch opens InternetIssue. The
        // rest of onCreate (analytics and drawer setup) still runs after that.
        try {
            token = Settings.getFromPreference(HRInformationActivity.this,
                    "authentication");
            email = Settings.getFromPreference(HRInformationActivity.this, "email");
            // This stays visible until onFinishDataPageLoading runs, or until onFinishDataLoading
            // finds no categories or its catch hides it.
            prgbar.setVisibility(View.VISIBLE);
            HrOfficerDataLoader hrOfficerDataLoader = new HrOfficerDataLoader(this, email, token, "myhrofficer",
                    Settings.getFromPreference(this, "HRID"));
            hrOfficerDataLoader.execute();

        } catch (Exception e) {
            Toast.makeText(HRInformationActivity.this, R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(HRInformationActivity.this, InternetIssue.class);
            startActivity(intent);

        }

        // The session timeout is given in milliseconds, so 20000L means a new analytics session
        // starts after 20 seconds of inactivity.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setSessionTimeoutDuration(20000L);

        String[] items = getResources().getStringArray(R.array.naos_nav_drawer_items);
        // Four drawables are passed here with the drawer labels from resources. Adding or
        // reordering a drawer item means changing this array in step.
        int[] icons = {R.drawable.home, R.drawable.logout, R.drawable.phone_contact, R.drawable.about};
        NavDrawerListAdapter adapter = new NavDrawerListAdapter(HRInformationActivity.this, items, icons);
        mDrawerList.setAdapter(adapter);
    }

    /**
     * This method has an empty body, so a tap routed here does nothing.
     */
    public void MyProfile_OnClick(View view) {
    }

    /**
     * With categories [a, b], only a's id is used to load the page body. With an empty list, no
     * second loader starts, so the spinner is hidden and the panel shown here instead.
     */
    public void onFinishDataLoading(CategoriesResponse categories, EmployeeDetailsResponse employeeDetailsResponse) {
        try {
            // A null categories object or null data list throws here and falls into the catch
            // below, which treats it as a connection failure.
            if (categories.getData().size() != 0)
                new OfficerDetailsDataLoader(HRInformationActivity.this, email, token,
                        categories.getData().get(0).getId(),
                        Settings.getFromPreference(this, "HRID")).execute();
            else {
                prgbar.setVisibility(View.GONE);
                lin_hr.setVisibility(View.VISIBLE);
            }
            // A null response or null data hides the chat icon and shows the no-officer toast. The
            // name and email views then keep their layout text.
            if (employeeDetailsResponse != null) {
                if (employeeDetailsResponse.getData() != null) {
                    // For first name "A" and family name "B" this gives "A B". A null part shows
                    // as the text "null".
                    name = employeeDetailsResponse.getData().getFirst_name() + " " + employeeDetailsResponse.getData().getFamily_name();
                    txt_name.setText(name);
                    txt_email.setText(employeeDetailsResponse.getData().getContact_work_email());
                    txt_email.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent Email = new Intent(Intent.ACTION_VIEW);
                            // This builds mailto:<work email>?subject=&body=, with an empty
                            // subject and body. ACTION_VIEW with this URI hands it to an app that
                            // handles the mailto scheme.
                            Email.setData(Uri.parse("mailto:"
                                    + employeeDetailsResponse.getData().getContact_work_email() +
                                    "?subject=" + "" + "&body=" + ""));
                            startActivity(Email);
                        }
                    });
                    img_chat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HRInformationActivity.this, ChatUserRoomActivity.class);
                            // The officer id arrives as a string and is parsed to int when the
                            // icon is tapped. A non-numeric id throws NumberFormatException at
                            // that moment, which the try around the setup does not cover.
                            intent.putExtra("receiverId", Integer.parseInt(employeeDetailsResponse.getData().getId()));
                            intent.putExtra("receiverName", name);
                            startActivity(intent);
                        }
                    });
                } else {
                    img_chat.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), R.string.No_Hr_Officer_found, Toast.LENGTH_SHORT).show();
                }
            } else {
                img_chat.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), R.string.No_Hr_Officer_found, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            prgbar.setVisibility(View.GONE);
            Toast.makeText(HRInformationActivity.this, R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(HRInformationActivity.this, InternetIssue.class);
            startActivity(intent);

        }

    }

    /**
     * MyHRActivity is started on top of this screen without finishing it, so back returns here.
     */
    public void MyHr_OnClick(View view) {
        Intent intent = new Intent(HRInformationActivity.this, MyHRActivity.class);
        startActivity(intent);
    }

    public void ChatRoom_onClick(View view) {
        Intent intent = new Intent(HRInformationActivity.this, ChatGroupsActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the navigation drawer from the left edge.
     */
    public void overflow(View view) {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * The spinner is hidden and the panel shown before parsing, so they stay that way even if the
     * catch fires. A null body leaves txt_html with its layout text. Html.fromHtml turns the
     * markup into styled text.
     */
    public void onFinishDataPageLoading(Last_Sub_DetailsModel model) {
        prgbar.setVisibility(View.GONE);
        lin_hr.setVisibility(View.VISIBLE);
        try {
            if (model.getBody() != null)
                txt_html.setText(Html.fromHtml(model.getBody()));
        } catch (Exception e) {
            Toast.makeText(HRInformationActivity.this, R.string.Failed_to_connect, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(HRInformationActivity.this, InternetIssue.class);
            startActivity(intent);

        }

    }
}
