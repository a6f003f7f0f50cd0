/*
 * Minimal page that sets its layout and turns on analytics with a 20-second session timeout. Its
 * click handlers open the My HR screen or the chat groups list.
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

public class LastSub_PagesActivity extends AppCompatActivity {

    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_sub_pages);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setSessionTimeoutDuration(20000L);

    }

    /**
     * This method has an empty body, so a tap routed here does nothing.
     */
    public void MyProfile_OnClick(View view)
    {
    }

    /**
     * Each handler starts its target on top of this page without finishing it, so back returns
     * here.
     */
    public void MyHr_OnClick(View view)
    {
        Intent intent = new Intent(LastSub_PagesActivity.this, MyHRActivity.class);
        startActivity(intent);
    }

    public void ChatRoom1_onClick(View view) {
        Intent intent = new Intent(LastSub_PagesActivity.this, ChatGroupsActivity.class);
        startActivity(intent);
    }


}
