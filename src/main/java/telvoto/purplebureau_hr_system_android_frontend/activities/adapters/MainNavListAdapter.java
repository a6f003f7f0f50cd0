/*
 * Supplies the rows of a navigation list from two parallel arrays: one of titles and one of icon
 * resource IDs. getView reuses or inflates a row and restores the title's default colour. It
 * clears the row's click handler, then compares the title with fixed English strings and with
 * localized string resources. A matching row gets a listener that starts its screen or opens a
 * mail composer. The two arrays are read at the same position, so their order must line up.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AboutActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.MyInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyShiftsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.VacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.VisitsHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserActivity;

public class MainNavListAdapter extends BaseAdapter {


    private Context context;
    /**
     * Titles indexed in step with navDrawerimage; this array must have at least as many entries as
     * the icon array, because the row count comes from the icons.
     */
    private String[] navDrawerItems;
    private int[] navDrawerimage;

    public MainNavListAdapter(Context context, String[] navDrawerItems, int[] navDrawerimage) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
        this.navDrawerimage = navDrawerimage;
    }

    @Override
    public int getCount() {

        // The count follows the icon array, not the titles. With 5 icons and 6 titles, 5 rows show
        // and the sixth title is never read. With 6 icons and 5 titles, getView at position 5
        // throws ArrayIndexOutOfBoundsException.
        return navDrawerimage.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed icon resource ID, not the title, so callers of getItem get an Integer.
        return navDrawerimage[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only freshly inflated rows get the default colour saved in their tag, and the restore
        // step below casts that tag. Every row this adapter returns passes through here once, so
        // every recycled row carries the tag.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
            TextView newTitle = convertView.findViewById(R.id.title);
            // getTextColors is read before any branch recolours the title, so the tag holds the
            // layout's own colours.
            newTitle.setTag(newTitle.getTextColors());
        }

        // A recycled row has its text colour and click listener reset here. A later branch that
        // matches the new title then sets its own.
        TextView txtTitle = convertView.findViewById(R.id.title);
        LinearLayout lin_main = convertView.findViewById(R.id.lin_main);
        txtTitle.setTextColor((ColorStateList) txtTitle.getTag());
        lin_main.setOnClickListener(null);
        lin_main.setClickable(false);

        String title_text = navDrawerItems[position];

        // Home is only recoloured. The listener was cleared above, so tapping the Home row's
        // container does nothing here.
        if (title_text.equals("Home")) {
            txtTitle.setTextColor(context.getResources().getColor(R.color.GreyHighlight));
        }

        if (title_text.equals("Logout")) {
            context.getSharedPreferences("UserLoggedData", Context.MODE_PRIVATE);
            context.getSharedPreferences("showProfilePic", Context.MODE_PRIVATE);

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
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context
                        // is not an Activity.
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
                    // ACTION_VIEW on a mailto URI opens a mail app addressed to the stored
                    // hr_email, with empty subject and body. If no installed app handles mailto,
                    // startActivity throws ActivityNotFoundException, and nothing here catches it.
                    Intent Email = new Intent(Intent.ACTION_VIEW);
                    Email.setData(Uri.parse("mailto:" + Settings.getFirstFromPreference(context, "hr_email") + "?subject=&body="));
                    context.startActivity(Email);
                }

            });

        }
        // These literal matches are exact and case-sensitive, so the title must read exactly as
        // written here.
        if (title_text.equals("private Chat")) {

            lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, ChatUserActivity.class);
                    context.startActivity(intent);
                }

            });

        }
        if (title_text.equals("Chat Group")) {

            lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, ChatGroupsActivity.class);
                    context.startActivity(intent);
                }

            });

        }


        // From here, titles are compared with string resources, so matching follows the current
        // locale. The checks are separate ifs, not else-ifs. If two resources resolve to the same
        // text, the later setOnClickListener replaces the earlier one.
        if (title_text.equals(context.getResources().getString(R.string.employees))) {

            lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, EmployeesHomeActivity.class);
                    context.startActivity(intent);
                }

            });

        }

        // The requests title opens MyVacationsActivity, while sub_req further down opens
        // VacationRequests.
        if (title_text.equals(context.getResources().getString(R.string.requests))) {

            lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, MyVacationsActivity.class);
                    context.startActivity(intent);
                }

            });

        }

        if (title_text.equals(context.getResources().getString(R.string.visits))) {

            lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, VisitsHomeActivity.class);
                    context.startActivity(intent);
                }

            });

        }

        if (title_text.equals(context.getResources().getString(R.string.myinformation))) {

            lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, MyInformationActivity.class);
                    context.startActivity(intent);
                }

            });

        }
        if (title_text.equals(context.getResources().getString(R.string.notification))) {

            lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, MyNotificationActivity.class);
                    context.startActivity(intent);
                }

            });

        }
        if (title_text.equals(context.getResources().getString(R.string.shifts))) {

            lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, MyShiftsActivity.class);
                    context.startActivity(intent);
                }

            });

        }
        if (title_text.equals(context.getResources().getString(R.string.sub_req))) {

            lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, VacationRequests.class);
                    context.startActivity(intent);
                }

            });

        }

        if (title_text.equals(context.getResources().getString(R.string.exit))) {

            lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                }

            });

        }

        // Icon and title are written on every call, so a recycled row never shows the previous
        // position's data.
        ImageView imgIcon = convertView.findViewById(R.id.icon);
        String nw = "" + navDrawerimage[position];

        if (!nw.equals("")) {
            imgIcon.setImageResource(navDrawerimage[position]);
        }


        // The title text is set last. The branches above read navDrawerItems directly, not the
        // TextView, so this order does not affect which listener is chosen.
        txtTitle.setText(navDrawerItems[position]);

        return convertView;
    }
}
