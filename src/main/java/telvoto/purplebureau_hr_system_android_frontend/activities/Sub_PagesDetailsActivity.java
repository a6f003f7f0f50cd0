/*
 * Shows the sub-pages menu layout and turns on Firebase Analytics collection with a 20000 ms
 * (20-second) session timeout. Its click handlers open the chat groups screen and the My HR
 * screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui.MyHRActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupsActivity;

public class Sub_PagesDetailsActivity extends AppCompatActivity {
    FirebaseAnalytics mFirebaseAnalytics;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_pages);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);


        // Session timeout in milliseconds
        mFirebaseAnalytics.setSessionTimeoutDuration(20000);
    }

    /**
     * The public method that takes the clicked View matches the signature an android:onClick
     * attribute requires; each handler starts its screen on top of this one without finishing it.
     */
    public void ChatRoom1_onClick(View v) {
        Intent i = new Intent(this, ChatGroupsActivity.class);
        startActivity(i);
    }

    public void MyHr_OnClick(View v) {
        Intent i = new Intent(this, MyHRActivity.class);

        startActivity(i);
    }

    public void MyProfile_OnClick(View v) {
    }
}
