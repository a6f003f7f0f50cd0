/*
 * Shows one vacancy's title and HTML-formatted description, taken from the Intent extras "title"
 * and "description", and can pass its "vacancy_id" on to RequestReferFriendActivity. initViews
 * sets the localized header text and colors before the extras are read.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities.RequestReferFriendActivity;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class VacanciesDetailsActivity extends Activity {

    RelativeLayout header;
    TextView txt_header;
    String title="",description="",vacancy_id="",apply_online="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacancies_details);
        initViews();
        Bundle extras = getIntent().getExtras();
        // With no extras the shown fields are blank and vacancy_id keeps its empty initial value,
        // so referring a friend then sends an empty id.
        if (extras == null) {
            title="";
            description="";
            apply_online="";
        } else {
            title = extras.getString("title");
            description = extras.getString("description");
            vacancy_id = extras.getString("vacancy_id");
            apply_online = extras.getString("apply_online");
        }

        TextView txt_refer = (TextView)findViewById(R.id.txt_vacanceyDetails);
        TextView title_refer = (TextView)findViewById(R.id.txt_referTitle);
        title_refer.setText(title);
        // Html.fromHtml turns the description's markup into styled text instead of showing the raw
        // tags.
        txt_refer.setText(Html.fromHtml(description));

    }


    void initViews()
    {
        header=(RelativeLayout)findViewById(R.id.header);
        txt_header=(TextView)findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        txt_header.setText(Settings.getLocal("vacancies_details","Vacancies Details"));
        changeColor();
    }


    /**
     * Any exception from UtilColor is printed, and colors not yet applied stay at their layout
     * defaults.
     */
    void changeColor(){
        try
        {
            header.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_header.setTextColor(UtilColor.getMobileHeaderTextColor());
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * The View parameter fits Android's signature for click handlers named in a layout. The id
     * travels under RequestReferFriendActivity.VACANCY_ID_KEY.
     */
    public void referAFriend(View view){
        startActivity(new Intent(this, RequestReferFriendActivity.class).putExtra(RequestReferFriendActivity.VACANCY_ID_KEY, vacancy_id));
    }



}
