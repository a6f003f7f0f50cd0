/*
 * Adapts two parallel arrays, titles and icon resource IDs, into navigation drawer rows, counting
 * by the titles. The title colour is set first for one build type or domain, then overridden by
 * the appearance font colour when that is available. Every row's click handler is cleared. Only
 * when the domain preference equals one value do the About and Contact Us rows get listeners that
 * start the About screen or a mail composer.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AboutActivity;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class NavDrawerListAdapter extends BaseAdapter {


    private Context context;
    private String[] navDrawerItems;
    /**
     * Must have at least as many entries as navDrawerItems, since getView reads an icon at each
     * title's position.
     */
    private int[] navDrawerimage;

    public NavDrawerListAdapter(Context context, String[] navDrawerItems, int[] navDrawerimage) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
        this.navDrawerimage = navDrawerimage;
    }

    @Override
    public int getCount() {
        // The count follows the titles; getItem returns the title string.
        return navDrawerItems.length;
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
        }

        ConstraintLayout lin_main = convertView.findViewById(R.id.lin_main);

        TextView txtTitle = convertView.findViewById(R.id.title);
        ImageView imgIcon = convertView.findViewById(R.id.icon);
        // Either the build-type constant or the stored domain triggers the fixed title colour.
        if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(context, "domain").equals("leoni")) {
            txtTitle.setTextColor(context.getResources().getColor(R.color.whaitHome));
        }

        // Runs after the fixed colour, so a successful appearance colour overrides it. If the
        // lookup throws, the trace is printed and the earlier colour stays.
        try {
            txtTitle.setTextColor(UtilColor.getMobileSideMenuFontColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String title_text = navDrawerItems[position];


        imgIcon.setImageResource(navDrawerimage[position]);
        // Clearing first keeps a recycled row from keeping a previous position's listener. Outside
        // the domain branch below, every row stays non-clickable.
        lin_main.setOnClickListener(null);
        lin_main.setClickable(false);
        // This domain compare is case-sensitive, so the stored value must match exactly.
        if (Settings.getFromPreference(context, "domain").equals("naos")) {
            if (title_text.equals("Logout")) {
                context.getSharedPreferences("UserLoggedData", Context.MODE_PRIVATE);
                lin_main.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                    }
                });
            }

            if (title_text.equals("About")) {

                context.getSharedPreferences("UserLoggedData", Context.MODE_PRIVATE);

                lin_main.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        {
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is
                            // not an Activity.
                            Intent intent = new Intent(context, AboutActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
            }
            if (title_text.equals("Contact Us")) {

                lin_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Log.d("contact", "contact");
                        // Opens a mail app addressed to the stored hr_email, with empty subject
                        // and body parameters.
                        Intent Email = new Intent(Intent.ACTION_VIEW);
                        Email.setData(Uri.parse("mailto:" + Settings.getFirstFromPreference(context, "hr_email") + "?subject=&body="));
                        context.startActivity(Email);

                    }
                });

            }
        }
        txtTitle.setText(navDrawerItems[position]);

        return convertView;
    }
}
