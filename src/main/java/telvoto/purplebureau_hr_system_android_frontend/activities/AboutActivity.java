/*
 * About screen that enables Firebase Analytics collection when created and opens the chat-groups
 * or MyHR screens from click handlers.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui.MyHRActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupsActivity;

public class AboutActivity extends AppCompatActivity {
    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The session timeout is in milliseconds, so an analytics session ends after 20 seconds of
        // inactivity.
        mFirebaseAnalytics.setSessionTimeoutDuration(20000);
    }

    /**
     * Public methods taking a single View are the shape android:onClick in a layout can call; the
     * View argument is not used.
     */
    public void ChatRoom_onClick(View v){
        startActivity(new Intent(this, ChatGroupsActivity.class));
    }
    public void MyHr_OnClick(View v){
        startActivity(new Intent(this, MyHRActivity.class));
    }

    public void MyProfile_OnClick(View v){

    }

}
