/*
 * Builds navigation drawer rows from a list of SideMenuItems, each carrying a title and a drawable
 * resource ID, one row per list entry. Each icon is set as the image view's background and tinted
 * with the appearance button colour. The title colour is set for one build type or domain, then
 * overridden by the appearance font colour when available. Click handlers are cleared on every
 * row; only when the domain preference equals one value do About and Contact Us get listeners.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AboutActivity;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.models.SideMenuItems;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class NavDrawerListAdapterUpdated extends BaseAdapter {


    private Context context;

    /**
     * Each entry supplies both the row's title and its icon, so titles and icons cannot fall out
     * of step as parallel arrays can.
     */
    private ArrayList<SideMenuItems> sideMenuItems;

    public NavDrawerListAdapterUpdated(Context applicationContext, ArrayList<SideMenuItems> sideMenuItems) {
        this.context = applicationContext;
        this.sideMenuItems = sideMenuItems;
    }

    @Override
    public int getCount() {
        // One row per list entry; getItem returns the whole SideMenuItems object.
        return sideMenuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return sideMenuItems.get(position);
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
        // Either the build-type constant or the stored domain triggers the fixed title colour,
        // which the appearance colour below may override.
        if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(context, "domain").equals("leoni")) {
            txtTitle.setTextColor(context.getResources().getColor(R.color.whaitHome));
        }

        //Apply Appearance
        try {
            // Placed after the fixed colour so it wins when it succeeds. A thrown exception leaves
            // the earlier colour in place.
            txtTitle.setTextColor(UtilColor.getMobileSideMenuFontColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String title_text = sideMenuItems.get(position).getTitle();

        // The photo field is used as a drawable resource ID and set as the background, not the
        // image source.
        imgIcon.setBackground(context.getResources().getDrawable(sideMenuItems.get(position).getPhoto()));
        // SRC_ATOP paints the button colour over the drawable's opaque pixels and keeps its alpha,
        // so the icon keeps its shape in a single colour.
        imgIcon.getBackground().setColorFilter(Color.parseColor(Settings.getApperance().getMobileButtonColor()), PorterDuff.Mode.SRC_ATOP);
        lin_main.setOnClickListener(null);
        // Cleared on every bind so a recycled row does not keep an earlier listener. Outside the
        // domain branch, rows stay non-clickable.
        lin_main.setClickable(false);
        // Exact, case-sensitive compare of the stored domain; the title checks inside are exact
        // literal matches too.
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
                            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context,
                            // such as the application context the constructor accepts.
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
                        // and body.
                        Intent Email = new Intent(Intent.ACTION_VIEW);
                        Email.setData(Uri.parse("mailto:" + Settings.getFirstFromPreference(context, "hr_email") + "?subject=&body="));
                        context.startActivity(Email);

                    }
                });

            }
        }
        // Reads the title from the item again rather than reusing title_text; both come from the
        // same entry.
        txtTitle.setText(sideMenuItems.get(position).getTitle());

        return convertView;
    }
}
