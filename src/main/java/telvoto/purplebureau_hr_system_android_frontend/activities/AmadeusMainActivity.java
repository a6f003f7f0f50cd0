/*
 * Home screen: it shows the stored full name and avatar, fills the side drawer with eight titled
 * icons, and its click handlers open the employees, requests, visits and personal information
 * screens or slide the drawer open. Name and avatar come from Settings.getFromPreference under the
 * keys FULLNAME and AVATAR.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.MyInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.VisitsHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.AmadeusListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.models.SideMenuItems;

public class AmadeusMainActivity extends AppCompatActivity {

    DrawerLayout mDrawerLayout;
    ListView mDrawerList;

    ImageView img_emp;
    TextView txt_name;
    FrameLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amadeus_main);

        img_emp =  findViewById(R.id.img_emp);
        txt_name =  findViewById(R.id.txt_name);

        mDrawerLayout =  findViewById(R.id.drawer_layout);
        mDrawerList =  findViewById(R.id.lst_main);
        layout =  findViewById(R.id.content_frame);

        txt_name.setText(Settings.getFromPreference(AmadeusMainActivity.this, "FULLNAME"));
        // The avatar is loaded into img_emp only when a non-empty AVATAR value is stored;
        // otherwise the layout's image stays.
        if (!Settings.getFromPreference(AmadeusMainActivity.this, "AVATAR").equals("")){
            Settings.getInstance(AmadeusMainActivity.this)
                    .load(Settings.getFromPreference(AmadeusMainActivity.this, "AVATAR"))
                    .into(img_emp);
        }

        ArrayList<SideMenuItems> sideMenuItems = new ArrayList<>();
        String[] listString = getResources().getStringArray(R.array.amadeus_list_drawer);


        // Icons are matched to the titles in R.array.amadeus_list_drawer by index, so the two must
        // stay in the same order.
        int[] images = {
                R.drawable.employees_amadeus,
                R.drawable.requests_amadeus,
                R.drawable.visits_amadeus,
                R.drawable.my_info_amadeus,
                R.drawable.notifications_amadeus,
                R.drawable.shifts_amadeus,
                R.drawable.subordinates_amadeus,
                R.drawable.exit_amadeus,
        };

        // The fixed bound of 8 equals the icon count; the string array needs at least eight
        // entries or listString[x] throws, and entries past the eighth are ignored.
        for (int x = 0; x < 8; x++) {
            SideMenuItems dto = new SideMenuItems();
            dto.setTitle(listString[x]);
            dto.setPhoto(images[x]);
            sideMenuItems.add(dto);
        }

        AmadeusListAdapter adapter = new AmadeusListAdapter(AmadeusMainActivity.this, sideMenuItems);
        mDrawerList.setAdapter(adapter);

    }

    /**
     * The click handlers are public and take a View, the signature android:onClick in XML calls.
     */
    public void employeeOnClick(View view) {
        Intent intent = new Intent(this, EmployeesHomeActivity.class);
        startActivity(intent);
    }

    public void informationOnClick(View view) {
        Intent intent = new Intent(this, MyInformationActivity.class);
        startActivity(intent);
    }

    public void visitsOnClick(View view) {
        Intent intent = new Intent(this, VisitsHomeActivity.class);
        startActivity(intent);
    }

    public void overflow(View view) {
        // Opens the drawer attached to the left edge; DrawerLayout throws IllegalArgumentException
        // if no drawer has that gravity.
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    public void requestsOnClick(View view) {
        // MyVacationsActivity is in this same package, so it needs no import.
        Intent intent = new Intent(this, MyVacationsActivity.class);
        startActivity(intent);
    }
}
