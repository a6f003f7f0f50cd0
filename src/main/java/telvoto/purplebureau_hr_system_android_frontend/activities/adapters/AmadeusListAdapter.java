/*
 * Builds the rows of a side menu list, each showing an item's title and icon, and wires a click on
 * the row to open the screen that the title stands for. getView matches each title against fixed
 * English strings or string resources, so a row gets a click handler only when its title exactly
 * equals one of them. The held activity is used to inflate rows, read resources and preferences,
 * and start the target screens. The Exit row also finishes that activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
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

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AboutActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.LoginActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.MyInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyShiftsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryInfoActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.VacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.VisitsHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.SideMenuItems;

public class AmadeusListAdapter extends BaseAdapter {
    /**
     * Host activity: every click handler starts its intent from it, and the Exit row finishes it.
     */
    Activity activity;
    /**
     * Backing list read by position in getCount, getItem and getView; positions must stay within
     * its size.
     */
    ArrayList<SideMenuItems> menuItemsArrayList;

    public AmadeusListAdapter(Activity activity, ArrayList<SideMenuItems> menuItemsArrayList) {
        this.activity = activity;
        this.menuItemsArrayList = menuItemsArrayList;
    }

    @Override
    public int getCount() {
        return menuItemsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuItemsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are inserted or reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only a null view is built in this branch; any recycled view is sent to the last line
        // instead.
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout params on the XML root are not resolved against
            // the list.
            view = inflater.inflate(R.layout.drawer_list_item, null);
            TextView tv = (TextView) view.findViewById(R.id.title);
            ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.lin_main);


            // The title must not be null, since equals is called on it. The checks below are
            // separate ifs, not else-if, so a title equal to more than one string gets each
            // matching listener in turn, and the last one set is the one kept.
            final String title = menuItemsArrayList.get(position).getTitle();

            // Home, Logout, About, Contact Us, private Chat and Chat Group are compared as fixed
            // English text; the rest follow the string resources of the current locale.
            if (title.equals("Home")) {
                // Home only gets a grey text colour and no click handler, so tapping it does
                // nothing here.
                tv.setTextColor(activity.getResources().getColor(R.color.GreyHighlight));
            }
            if (title.equals("Logout")) {
                activity.getSharedPreferences("UserLoggedData", Context.MODE_PRIVATE);

                activity.getSharedPreferences("showProfilePic", Context.MODE_PRIVATE);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            if (title.equals("About")) {
                activity.getSharedPreferences("UserLoggedData", Context.MODE_PRIVATE);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // About is started with FLAG_ACTIVITY_NEW_TASK, unlike the other screens
                        // here apart from Exit.
                        Intent intent = new Intent(activity, AboutActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });

            }
            if (title.equals("Contact Us")) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("contact", "contact");
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("mailto:" + Settings.getFirstFromPreference(activity, "hr_email") + "?subject=" + "" + "&body=" + ""));
                        activity.startActivity(i);
                    }
                });

            }
            if (title.equals(activity.getResources().getString(R.string.salary))) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, SalaryInfoActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
            if (title.equals("private Chat")) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ChatUserActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
            if (title.equals("Chat Group")) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ChatGroupsActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
            if (title.equals(activity.getResources().getString(R.string.employees))) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, EmployeesHomeActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
            // The requests title opens MyVacationsActivity, while the sub_req title further down
            // opens VacationRequests.
            if (title.equals(activity.getResources().getString(R.string.requests))) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, MyVacationsActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
            if (title.equals(activity.getResources().getString(R.string.visits))) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, VisitsHomeActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
            if (title.equals(activity.getResources().getString(R.string.myinformation))) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, MyInformationActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
            if (title.equals(activity.getResources().getString(R.string.notification))) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, MyNotificationActivity.class);
                        // Avatar, full name and job are read from preferences at click time and
                        // passed as the extras image, username and job.
                        intent.putExtra("image", Settings.getFromPreference(activity, "AVATAR"));
                        intent.putExtra("username", Settings.getFromPreference(activity, "FULLNAME"));
                        intent.putExtra("job", Settings.getFromPreference(activity, "job"));
                        activity.startActivity(intent);
                    }
                });
            }
            if (title.equals(activity.getResources().getString(R.string.shifts))) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, MyShiftsActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
            if (title.equals(activity.getResources().getString(R.string.sub_req))) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, VacationRequests.class);
                        activity.startActivity(intent);
                    }
                });
            }
            if (title.equals(activity.getResources().getString(R.string.exit))) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NEW_TASK plus CLEAR_TOP: if a LoginActivity is already in the task, the
                        // activities above it are cleared. Finishing the current activity
                        // afterwards removes it as well, so Back from login does not lead back to
                        // it.
                        Intent intent = new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });
            }

            ImageView iv = (ImageView) view.findViewById(R.id.icon);

            // Concatenating with "" turns the photo value into a string. The icon is set only when
            // that string is non-empty; otherwise the layout's own icon stays.
            if (!("" + menuItemsArrayList.get(position).getPhoto()).equals("")) {
                iv.setImageResource(menuItemsArrayList.get(position).getPhoto());
            }
            // The title is set after all click wiring, reading the same list entry again.
            tv.setText(menuItemsArrayList.get(position).getTitle());
            return view;
        }

        // A recycled view is discarded: the method calls itself with a null view, so every row is
        // freshly inflated and configured. This means no listener or colour from an earlier row
        // can carry over.
        return getView(position, null, viewGroup);
    }
}
