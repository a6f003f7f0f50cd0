package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.EmployeeDetailsDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.fragments.SalaryDetailsFragment;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeeDetailsResponse;

/**
 * One salary slip. SalaryDetailsFragment shows the amounts it finds in this activity's extras; the
 * activity then loads the employee's details and passes the bank account number on to it.
 */
public class SalaryDetailsActivity extends BaseActivity {

    /**
     * Receives data the activity loads after the fragment's views exist.
     */
    public interface FragmentCommunicator {
        void passData(String data);
    }

    private FragmentCommunicator fragmentCommunicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_details);
        setTitle(Settings.getLocal("salary", LabelKeys.Salary_details, "Details"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.salary_details_container);
        if (fragment == null) {
            fragment = new SalaryDetailsFragment();
            // Committed at once, so the fragment's views exist when the bank account arrives.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.salary_details_container, fragment)
                    .commitNow();
        }
        fragmentCommunicator = (FragmentCommunicator) fragment;

        new EmployeeDetailsDataLoader(this,
                String.valueOf(UserData.getInstance().employee.getId()),
                Settings.getEmail(this),
                UserData.getInstance().user.getAuthentication_token()).execute();
    }

    /**
     * Called by EmployeeDetailsDataLoader on the main thread; a failed load passes null, which the
     * fragment shows as "Not Available".
     */
    public void onFinishDataLoading(EmployeeDetailsResponse response) {
        if (isFinishing() || fragmentCommunicator == null) {
            return;
        }
        String bankAccount = null;
        if (response != null && response.getData() != null) {
            bankAccount = response.getData().getHrBankAccountNumber();
        }
        fragmentCommunicator.passData(bankAccount);
    }
}
