/*
 * Shows the details of one training passed in the launching intent under the key "training", with
 * a button that opens the training's coordinates in a map app. onCreate first binds every view and
 * sets the static captions through initViews, then applies the colour scheme through changeColor,
 * and only then fills in the values from the TrainingList object. Both helpers read the view
 * fields, so initViews must run first. The drive button is shown only when latitude and longitude
 * are both present. Its click hands them to driveMe, which builds a geo: URI and starts an
 * ACTION_VIEW intent.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingList;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class TrainingDetailsActivity extends AppCompatActivity {

    RelativeLayout header;
    TextView txt_header, txt_training_title, txt_training_code;
    TextView txt_training_code_value, txt_training_language_value, txt_training_location_value;
    TextView txt_training_instructor_value, txt_training_date_value, txt_training_remarks_value, txt_training_description_value;

    TextView txt_training_language, txt_training_location, txt_training_date, txt_training_instructor;
    TextView txt_training_remarks,txt_training_description;
    /**
     * Parcelable training read from the intent. It is null when the extra is missing, and then
     * every value field keeps its layout text.
     */
    TrainingList training;
    /**
     * Made visible only when the training has both coordinates, and set to GONE otherwise so it
     * takes no space.
     */
    Button btn_training_location_drive_me;
    /**
     * Toggled by changeColor: visible in the first colour branch and gone in the second.
     */
    View view_training;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_details);
        initViews();
        changeColor();
        // Must come after initViews, because the value fields used below are bound there. When the
        // extra is absent, the button's visibility is left as the layout defines it.
        training = getIntent().getParcelableExtra("training");
        if (training != null) {
            txt_training_title.setText(training.getDefTraining().getTitle());
            txt_training_title.setText(training.getDefTraining().getTitle());
            txt_training_code_value.setText(training.getDefTraining().getCode());
            // The date line joins two localized captions with the raw start and end values. With
            // start S, end E and the default captions, it reads "From: S To: E".
            txt_training_date_value.setText(Settings.getLocal("training", LabelKeys.training_from, "From") + ": " + training.getStartDate() + " " + Settings.getLocal("training", LabelKeys.training_to, "To") + ": " + training.getEndDate());
            txt_training_remarks_value.setText(training.getRemarks());
            txt_training_language_value.setText(training.getLanguage());
            txt_training_instructor_value.setText(training.getInstructor());
            txt_training_location_value.setText(training.getLocation());
            // Both coordinates are required, because the geo URI built in driveMe needs the pair.
            // With only one of them, the button is hidden.
            if(training.getLatitude()!=null && training.getLongitude()!=null){
                btn_training_location_drive_me.setVisibility(View.VISIBLE);
                btn_training_location_drive_me.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // A null location is replaced by an empty string, so the map label does
                        // not read "null" after string concatenation. An empty location passes
                        // through unchanged, so the two branches differ only for null.
                        if(training.getLocation()==null || training.getLocation().equals("")){
                            driveMe(training.getLatitude(),training.getLongitude(),"");
                        }else{
                            driveMe(training.getLatitude(),training.getLongitude(),training.getLocation());
                        }

                    }
                });
            }else{
                btn_training_location_drive_me.setVisibility(View.GONE);
            }
            txt_training_description_value.setText(training.getDefTraining().getDescription());
        }

    }



    // Opens a map app at the given coordinates, labelled with the location text
    private void driveMe(String lat, String lng, String location){

        // Builds a geo URI whose q parameter repeats the coordinates with the label in
        // parentheses, at zoom 12. For lat "48.1", lng "11.5" and location "Office", the result is
        // geo:48.1,11.5?q=48.1%2C11.5(Office)&z=12, because Uri.encode escapes the comma but
        // leaves the parentheses as they are. An empty location gives an empty pair of
        // parentheses.
        String uri = "geo:"+lat+","+lng;
        String query= lat+","+lng+"("+location+")";
        Uri gmmIntentUri = Uri.parse(uri+"?q="+ Uri.encode(query)+"&z=12");

        // The system picks an installed app that handles geo URIs to open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        startActivity(intent);
    }

    /**
     * Binds every view field and writes the static captions. Each caption comes from
     * Settings.getLocal under the "training" section, with an English fallback as the last
     * argument. This must run before changeColor and before any value is set.
     */
    void initViews() {
        header = (RelativeLayout) findViewById(R.id.header);
        txt_header = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        view_training = (View) findViewById(R.id.view_training);
        txt_training_title = (TextView) findViewById(R.id.txt_training_title);
        txt_training_code = (TextView) findViewById(R.id.txt_training_code);
        txt_training_code_value = (TextView) findViewById(R.id.txt_training_code_value);
        txt_training_date = (TextView) findViewById(R.id.txt_training_date);
        txt_training_date_value = (TextView) findViewById(R.id.txt_training_date_value);
        txt_training_remarks = (TextView) findViewById(R.id.txt_training_remarks);
        txt_training_remarks_value = (TextView) findViewById(R.id.txt_training_remarks_value);
        txt_training_language = (TextView) findViewById(R.id.txt_training_language);
        txt_training_language_value = (TextView) findViewById(R.id.txt_training_language_value);
        txt_training_instructor = (TextView) findViewById(R.id.txt_training_instructor);
        txt_training_instructor_value = (TextView) findViewById(R.id.txt_training_instructor_value);
        txt_training_location = (TextView) findViewById(R.id.txt_training_location);
        txt_training_location_value = (TextView) findViewById(R.id.txt_training_location_value);
        btn_training_location_drive_me = (Button) findViewById(R.id.btn_training_location_drive_me);
        txt_training_description = (TextView) findViewById(R.id.txt_training_description);
        txt_training_description_value = (TextView) findViewById(R.id.txt_training_description_value);

        txt_header.setText(Settings.getLocal("training", LabelKeys.training_details, "Training Details"));
        txt_training_code.setText(Settings.getLocal("training", LabelKeys.training_code, "Code"));
        txt_training_date.setText(Settings.getLocal("training", LabelKeys.training_date, "Date"));
        txt_training_remarks.setText(Settings.getLocal("training", LabelKeys.training_remarks, "Remarks"));
        txt_training_language.setText(Settings.getLocal("training", LabelKeys.training_language, "Language"));
        txt_training_instructor.setText(Settings.getLocal("training", LabelKeys.training_instructor, "Instructor"));
        txt_training_location.setText(Settings.getLocal("training", LabelKeys.training_location, "Location"));
        btn_training_location_drive_me.setText(Settings.getLocal("training", LabelKeys.training_drive_me, "Drive Me"));
        txt_training_description.setText(Settings.getLocal("training", LabelKeys.training_description, "Description"));

    }

    /**
     * Picks one of two colour schemes. Each branch is chosen either by the build type constant or
     * by the stored "domain" preference. The first branch is tested first, so it wins when both
     * could match. If neither matches, the captions and button keep their layout colours. In each
     * branch the captions take that branch's colour, the button text turns white, and the button
     * gets its matching background drawable.
     */
    private void changeColor() {
        if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")) {
            view_training.setVisibility(View.VISIBLE);
            txt_training_title.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            txt_training_code.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            txt_training_date.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            txt_training_remarks.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            txt_training_language.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            txt_training_instructor.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            txt_training_location.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            txt_training_description.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            btn_training_location_drive_me.setTextColor(ContextCompat.getColor(this, R.color.white));
            btn_training_location_drive_me.setBackgroundResource(R.drawable.drive_me_leoni);
        } else if (constants.type == constants.TYPE.PURPLE || Settings.getFromPreference(getApplicationContext(), "domain").equals("purple")) {
            view_training.setVisibility(View.GONE);
            txt_training_title.setTextColor(ContextCompat.getColor(this, R.color.Purple));
            txt_training_code.setTextColor(ContextCompat.getColor(this, R.color.Purple));
            txt_training_date.setTextColor(ContextCompat.getColor(this, R.color.Purple));
            txt_training_remarks.setTextColor(ContextCompat.getColor(this, R.color.Purple));
            txt_training_language.setTextColor(ContextCompat.getColor(this, R.color.Purple));
            txt_training_instructor.setTextColor(ContextCompat.getColor(this, R.color.Purple));
            txt_training_location.setTextColor(ContextCompat.getColor(this, R.color.Purple));
            txt_training_description.setTextColor(ContextCompat.getColor(this, R.color.Purple));
            btn_training_location_drive_me.setTextColor(ContextCompat.getColor(this, R.color.white));
            btn_training_location_drive_me.setBackgroundResource(R.drawable.drive_me_purple);
        }
        // Header colours come from UtilColor. Any exception there is printed and the header keeps
        // its layout colours, so the screen still opens.
        try {
            header.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
