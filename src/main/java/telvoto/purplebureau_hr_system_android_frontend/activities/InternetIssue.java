/*
 * Shows the connection-error screen and sends the user to MainBlueActivity when they press OK,
 * press back, or leave the screen another way. The navigated flag records that OK or back has
 * already started that navigation, so onPause does not start it a second time; onResume clears the
 * flag. onStop always finishes the activity, so the screen never stays on the back stack once
 * hidden. The LEONI and PURPLE checks choose the header colours, while both branches of each
 * navigation check open the same activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.constants;

public class InternetIssue extends Activity {
    Button exit;
    TextView txt_header;
    private boolean navigated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        setContentView(R.layout.internet_issues);
        exit = (Button) findViewById(R.id.btn_ok);
        txt_header = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigated = true;
                // The build type is checked first, so the "domain" preference is read only when
                // the type does not match. When neither the type nor the domain matches, OK does
                // nothing.
                if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")) {

                    startActivity(new Intent(InternetIssue.this, MainBlueActivity.class));

                } else if (constants.type == constants.TYPE.PURPLE || Settings.getFromPreference(getApplicationContext(), "domain").equals("purple")) {

                    startActivity(new Intent(InternetIssue.this, MainBlueActivity.class));
                }
            }
        });
        changeColor();
    }

    private void showDialog(final Context context) {

    }

    private void changeColor() {

        // Only the LEONI branch changes the button background. PURPLE changes only the header text
        // colour, and any other setup keeps the layout defaults.
        if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")) {

            txt_header.setTextColor(ContextCompat.getColor(this,R.color.leoni_blue));
            exit.setBackgroundResource(R.drawable.btn_ok);

        } else if (constants.type == constants.TYPE.PURPLE || Settings.getFromPreference(getApplicationContext(), "domain").equals("purple")) {

            txt_header.setTextColor(ContextCompat.getColor(this,R.color.Purple));
        }

    }

    @Override

    public void onBackPressed() {
        navigated = true;


        if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")) {

            startActivity(new Intent(InternetIssue.this, MainBlueActivity.class));

        } else if (constants.type == constants.TYPE.PURPLE || Settings.getFromPreference(getApplicationContext(), "domain").equals("purple")) {

            startActivity(new Intent(InternetIssue.this, MainBlueActivity.class));
        }
        // super.onBackPressed finishes this screen after the new activity has already been
        // started.
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        // finish runs before super.onStop, so leaving by any route, including the home button,
        // closes this screen.
        finish();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigated = false;
    }

    @Override
    protected void onPause() {
        // After OK or back, navigated is true here, so this pause starts nothing extra. A pause
        // for any other reason, such as switching apps, starts MainBlueActivity itself.
        if (navigated) {
            super.onPause();
            return;
        }


        if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")) {

            startActivity(new Intent(InternetIssue.this, MainBlueActivity.class));

        } else if (constants.type == constants.TYPE.PURPLE || Settings.getFromPreference(getApplicationContext(), "domain").equals("purple")) {

            startActivity(new Intent(InternetIssue.this, MainBlueActivity.class));
        }
        super.onPause();
    }
}
