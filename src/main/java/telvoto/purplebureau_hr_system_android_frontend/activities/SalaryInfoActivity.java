package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.os.Bundle;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.fragments.SalaryInfoFragment;

/**
 * The employee's salary history: hosts SalaryInfoFragment, which loads the salaries and opens a
 * slip's details on tap.
 */
public class SalaryInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_info);
        setTitle(Settings.getLocal("salary", LabelKeys.Salary_my_salary, "My Salary"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The retained fragment is reattached by the fragment manager after a configuration change.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.salary_info_container, new SalaryInfoFragment())
                    .commit();
        }
    }
}
