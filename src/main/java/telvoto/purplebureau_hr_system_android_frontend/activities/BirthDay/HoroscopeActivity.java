/*
 * Fills the horoscope screen from the BirthDateItem carried in the launching intent. onCreate
 * calls getData, which reads the extras, sets the title and fixed labels, and then calls setData.
 * setData picks the Chinese or the international HoroScope from the item's attributes and loads
 * its images through Settings.getInstance. It shows or hides each optional section depending on
 * whether its value is null. The screen uses no view model, lifecycle owner or error callback, so
 * those overrides return null.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.BirthDate.BirthDateItem;
import telvoto.purplebureau_hr_system_android_frontend.models.BirthDate.HoroScope;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

/**
 * Shows one horoscope of the BirthDateItem passed under the extra named by itemKey. The extra named
 * by horoscopeTypeKey chooses Chinese or international.
 */
public class HoroscopeActivity extends BSActivity {


    @BindView(R.id.IM_logo)
    ImageView IMLogo;

    @BindView(R.id.IM_horoscope_icon)
    ImageView IMHoroscopeIcon;

    @BindView(R.id.TV_horoscope_text)
    TextView TVHoroscopeText;

    @BindView(R.id.TV_date)
    TextView TVDate;

    @BindView(R.id.TV_personality_header)
    PurpleTextView TVPersonalityHeader;

    @BindView(R.id.TV_personality)
    TextView TVPersonality;


    @BindView(R.id.TV_work_tips_header)
    PurpleTextView TVWorkTipsHeader;
    @BindView(R.id.TV_work_tips)
    TextView TVWorkTips;


    @BindView(R.id.TV_tips)
    TextView TVTips;

    @BindView(R.id.TV_Color)
    TextView TV_Color;

    @BindView(R.id.TV_Day)
    TextView TV_Day;



    private BirthDateItem item;
    /**
     * These are compared with the horoscopeTypeKey extra. Any value other than chines_id gets the month
     * title and the international horoscope. The sign icon and date range appear only for exactly
     * international_id.
     */
    public static int chines_id = 1;
    public static int international_id = 2;
    /**
     * A missing horoscopeTypeKey extra falls back to chines_id.
     */
    private int horoscope_type = chines_id;
    public static String itemKey = "param1";
    public static String horoscopeTypeKey = "param2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
    }

    public void getData() {
        // If the intent or the item is missing, getData stops before setting the title or labels,
        // and setData never runs.
        if (getIntent() == null)
            return;

        item = (BirthDateItem) getIntent().getSerializableExtra(itemKey);
        if (item == null)
            return;

        // For example, an extra of 2 gives the month title, and an extra of 1 or none gives the
        // year title.
        horoscope_type = getIntent().getIntExtra(horoscopeTypeKey, chines_id);

        if (horoscope_type == chines_id) {

            setTitle(Settings.getLocal("birthdays", LabelKeys.birthdays_sign_of_the_year, "Sign of the Year"));
        } else
            setTitle(Settings.getLocal("birthdays", LabelKeys.birthdays_sign_of_the_month, "Sign of the Month"));
        // These header and tip labels are set every time, even if setData later hides a section.
        TVPersonalityHeader.setText(Settings.getLocal("birthdays", LabelKeys.birthdays_personality, "Personality"));
        TVWorkTipsHeader.setText(Settings.getLocal("birthdays", LabelKeys.birthdays_work_related_tips, "Work Related Tips"));
        TVTips.setText(Settings.getLocal("birthdays", LabelKeys.birthdays_all_happiness_depends, "All Happiness depends on Courage and Work."));

        setData();

    }

    public void setData() {

        IMLogo.setVisibility(View.VISIBLE);
        HoroScope horoScope;
        // The horoscope_type read in getData decides which of the item's two horoscopes is shown.
        if (horoscope_type == chines_id)
            horoScope = item.getAttributes().getChinesHoroscope();
        else
            horoScope = item.getAttributes().getInternationalHoroscope();

        // The image path is appended to Settings.getUrlHeader to form the address loaded into the
        // logo.
        Settings.getInstance(this).
                load(Settings.getUrlHeader(this) + horoScope.getImage())
                .into(IMLogo);

        TVHoroscopeText.setText(horoScope.getName());

        // The header and its text are hidden or shown together. The explicit VISIBLE branch keeps
        // both in step with the current data.
        if (horoScope.getPersonality() == null) {
            TVPersonalityHeader.setVisibility(View.GONE);
            TVPersonality.setVisibility(View.GONE);
        } else {
            TVPersonalityHeader.setVisibility(View.VISIBLE);
            TVPersonality.setVisibility(View.VISIBLE);
            TVPersonality.setText(horoScope.getPersonality());
        }

        if (horoScope.getWorkTips() == null) {
            TVWorkTipsHeader.setVisibility(View.GONE);
            TVWorkTips.setVisibility(View.GONE);
        } else {
            TVWorkTipsHeader.setVisibility(View.VISIBLE);
            TVWorkTips.setVisibility(View.VISIBLE);
            TVWorkTips.setText(horoScope.getWorkTips());
        }

        // Only international_id gets the sign icon and date range. The range reads from month,
        // from day, to month and to day, for example March 21 - April 19.
        if (horoscope_type == international_id) {

            IMHoroscopeIcon.setVisibility(View.VISIBLE);
            Settings.getInstance(this).
                    load(Settings.getUrlHeader(this) + horoScope.getSign_image())
                    .into(IMHoroscopeIcon);
            TVDate.setText(horoScope.getFrom_month() + " " +
                    horoScope.getFrom_day() + " - " +
                    horoScope.getTo_month() + " " +
                    horoScope.getTo_day());

        } else
            TVDate.setVisibility(View.GONE);

        if(horoScope.getDay()!=null)
        {
            // Html.fromHtml renders the localized label in bold, for example a bold Day followed
            // by " : " and the day value.
            String label = "<b>"+Settings.getLocal("birthdays",LabelKeys.birthdays_day,"Day")+"</b> : "+horoScope.getDay();
            TV_Day.setText(Html.fromHtml(label));
            TV_Day.setVisibility(View.VISIBLE);
        }
        else
            TV_Day.setVisibility(View.GONE);

        // Color follows the same pattern as Day and is hidden when there is no value.
        if(horoScope.getColor()!=null) {
            String label = "<b>"+Settings.getLocal("birthdays",LabelKeys.birthdays_color,"Color")+"</b> : "+horoScope.getColor();
            TV_Color.setText(Html.fromHtml(label));
            TV_Color.setVisibility(View.VISIBLE);
        }
        else
            TV_Color.setVisibility(View.GONE);

    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_horoscope;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        // Returns null along with getErrorCallBack and getViewModel, since this screen neither
        // fetches data nor observes anything.
        return null;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }
}
