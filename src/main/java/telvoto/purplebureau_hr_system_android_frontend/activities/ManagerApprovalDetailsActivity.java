/*
 * Shows the details of one submitted request in read-only form. It reuses the request-creation
 * layout, hides its input controls and fills the rest from intent extras. onCreate binds the
 * views, applies localized labels and theme colors, then reads the extras. It shows the start and
 * end times only when they were passed, and it converts the from/to dates to the device's date
 * format. Text comes from Settings.getLocal lookups with English fallbacks, and header colors come
 * from UtilColor.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.custom.ColoredUnderlineSpan;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

/**
 * Has no save or send path; every view is written once in onCreate and then left as it is.
 */
public class ManagerApprovalDetailsActivity extends AppCompatActivity {

    RelativeLayout maintop;

    Button btn_send;
    ImageView img_cam;
    EditText et_comment;
    Spinner spinner_req;
    TextView txt_date,txt_hint,txt_hintdesc,txt_doc,txt_date1,txt_vac,num_days,startTimeSelected,endTimeSelected,textView3,textView2,txt_from,txt_to,
    txt_header;
    /**
     * Raw strings from the launching intent's extras; each stays null when its key is absent or
     * when no extras bundle was passed at all.
     */
    String vac_name,vac_from,vac_to,comment,attach,daysCount,start_timeFromBundle,end_timeFromBundle;
    LoadingBarView prg_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with request creation, so the input controls it holds are hidden or
        // made read-only below.
        setContentView(R.layout.activity_create_requests);

        spinner_req = (Spinner)findViewById(R.id.spinner_req);
        txt_date = (TextView)findViewById(R.id.txt_date);
        txt_date1 = (TextView)findViewById(R.id.txt_date1);
        txt_hint = (TextView)findViewById(R.id.txt_hint);
        txt_hintdesc = (TextView)findViewById(R.id.txt_hintdesc);
        img_cam = (ImageView)findViewById(R.id.img_cam);
        txt_doc = (TextView)findViewById(R.id.txt_doc);
        btn_send = (Button)findViewById(R.id.btn_send);
        et_comment  = (EditText)findViewById(R.id.et_comment);
        // putLanguageLabels later sets this hint again with a different fallback, so the text that
        // runs last is the one shown.
        et_comment.setHint(Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_add_comment, "add Comment"));
        num_days  = (TextView)findViewById(R.id.num_days);
        maintop = findViewById(R.id.maintop);
        txt_from = findViewById(R.id.txt_from);
        txt_to = findViewById(R.id.txt_to);
        txt_header = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        prg_bar= (LoadingBarView)findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);

        txt_vac = (TextView)findViewById(R.id.txt_vac);
        // Shows the request type as plain text in place of the type spinner, and removes the send
        // button, camera and hint views, since nothing here can be edited or attached.
        txt_vac.setVisibility(View.VISIBLE);
        spinner_req.setVisibility(View.GONE);
        btn_send.setVisibility(View.GONE);
        img_cam.setVisibility(View.GONE);
        txt_hint.setVisibility(View.GONE);
        txt_hintdesc.setVisibility(View.GONE);

        startTimeSelected = findViewById(R.id.startTimeSelected);
        endTimeSelected = findViewById(R.id.endTimeSelected);

        textView3 = findViewById(R.id.textView3);
        textView2 = findViewById(R.id.textView2);

        // Both calls need the header, from/to labels and button found above; changeColor also
        // needs maintop.
        putLanguageLabels();
        changeColor();

        // All eight extras are plain strings, including the day count, and each is read separately
        // with no defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            vac_name = extras.getString("vac_name");
            vac_from = extras.getString("vac_from");
            vac_to = extras.getString("vac_to");
            comment= extras.getString("comment");
            attach = extras.getString("attach");
            daysCount = extras.getString("days");
            start_timeFromBundle = extras.getString("start_time");
            end_timeFromBundle = extras.getString("end_time");

            // The time rows start visible and are hidden again below for any time that was not
            // passed.
            startTimeSelected.setVisibility(View.VISIBLE);
            endTimeSelected.setVisibility(View.VISIBLE);

            textView2.setText(Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_start_time, "Start Time"));
            textView3.setText(Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_end_time, "End Time"));
            // Together these make the comment box display-only: no focus, no cursor, no click, and
            // TYPE_NULL so no soft keyboard opens.
            et_comment.setFocusable(false);
            et_comment.setCursorVisible(false);
            et_comment.setClickable(false);
            et_comment.setInputType(InputType.TYPE_NULL);
            textView2.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            // With a day count of "3" and no localized labels, the text becomes "Total Number Of
            // Days: 3 Day(s)"; without a count, the layout's own text stays.
            if(daysCount!=null)
                num_days.setText(Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_total_number, "Total Number Of Days:") + " "+ daysCount + " " + Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_days, "Day(s)"));
            //showing the time of the dayOff requests as text view
            if(start_timeFromBundle != null){
                // Draws a purple colored underline over the whole time string, from index 0 to its
                // length, with no span flags, so it matches the date fields.
                SpannableString SpannabletxtStartTimeProof = new SpannableString(start_timeFromBundle);
                SpannabletxtStartTimeProof.setSpan(new ColoredUnderlineSpan(getResources().getColor(R.color.purple)), 0, start_timeFromBundle.length(), 0);
                startTimeSelected.setText(SpannabletxtStartTimeProof);
                startTimeSelected.setClickable(false);
            }
            else {
                // Hides both the value and its label so no empty "Start Time" row is left behind.
                startTimeSelected.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
            }
            if(end_timeFromBundle != null){
                SpannableString SpannabletxtEndTimeProof = new SpannableString(end_timeFromBundle);
                SpannabletxtEndTimeProof.setSpan(new ColoredUnderlineSpan(getResources().getColor(R.color.purple)), 0, end_timeFromBundle.length(), 0);
                endTimeSelected.setText(SpannabletxtEndTimeProof);
                endTimeSelected.setClickable(false);
            }
            else {
                endTimeSelected.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
            }
        }
        // This runs outside the extras check; with no extras both dates are null and the date
        // fields keep their layout text.
        if(vac_from != null ) {
            // The stored date string is reformatted for the device locale before it is underlined;
            // the underline covers the formatted text, not the original string.
            String dateInDeviceFormat = new UtilDate().getDateInDeviceFormat(vac_from);
            SpannableString SpannabletxtStartProof = new SpannableString(dateInDeviceFormat);
            SpannabletxtStartProof.setSpan(new ColoredUnderlineSpan(getResources().getColor(R.color.purple)), 0, dateInDeviceFormat.length(), 0);
            txt_date.setText(SpannabletxtStartProof);
        }
        if(vac_to != null ) {
            String dateInDeviceFormat = new UtilDate().getDateInDeviceFormat(vac_to);
            SpannableString SpannabletxtEndProof = new SpannableString(dateInDeviceFormat);
            SpannabletxtEndProof.setSpan(new ColoredUnderlineSpan(getResources().getColor(R.color.purple)), 0, dateInDeviceFormat.length(), 0);
            txt_date1.setText(SpannabletxtEndProof);
        }
        // A missing name, comment or attachment passes null here, which TextView shows as empty
        // text.
        txt_vac.setText(vac_name);
        et_comment.setText(comment);
        txt_doc.setText(attach);
        // Moves the loading bar to the top of its parent's drawing order so it stays over the
        // content whenever it is visible.
        prg_bar.bringToFront();
    }


    /**
     * Sets each visible label from the "managerapproval" section, falling back to the English text
     * when no localized value exists.
     */
    private void putLanguageLabels() {
        txt_header.setText(
                Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_request_details, "Request Details"));
        txt_from.setText(
                Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_from, "From"));
        txt_to.setText(
                Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_to, "To"));
        et_comment.setHint(
                Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_add_comment, "Add Comment"));
        btn_send.setText(Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_send, "Send"));
    }


    /**
     * Applies the server-configured header and button colors; any exception from UtilColor is only
     * printed, so the screen keeps its layout colors instead of crashing.
     */
    void changeColor()
    {
        try{
            maintop.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
            btn_send.setBackgroundColor(UtilColor.getMobileButtonColor());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
