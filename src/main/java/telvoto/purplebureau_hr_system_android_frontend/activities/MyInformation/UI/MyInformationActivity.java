/*
 * Shows the signed-in employee's profile header and a tab pager whose pages depend on the
 * employee's permissions. onCreate reads the permission list from UserData. Each onResume rebuilds
 * the tabs and fragment list, shows the permission-gated buttons and asks the view model for fresh
 * data. When the live data delivers a response, the observer stores it, fills the header and
 * attaches a new pager adapter built from the current fragments. Buttons open the check-in/out,
 * calendar, notification and profile screens; check-in/out goes through a location permission
 * check, and the profile screen can return a replacement response.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Permission;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyCalenderActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter.MyInformationPagerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI.NotificationListActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_information.MyInformationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.MyInformationViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class MyInformationActivity extends BSActivity<MyInformationViewModel> {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.Btn_check)
    ImageView btnCheck;
    @BindView(R.id.Btn_check_txt)
    TextView btnCheckTxt;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.TV_username)
    TextView tvUsername;
    @BindView(R.id.IV_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.Btn_my_profile)
    Button myProfile;
    @BindView(R.id.Btn_my_notification)
    Button btnMyNotification;
    @BindView(R.id.Btn_my_calendar)
    Button btnMyCalendar;
    @BindView(R.id.TV_job)
    TextView tvJob;
    @BindView(R.id.TV_id)
    TextView tvId;
    @BindView(R.id.txt_branch_label)
    TextView txt_branch_label;
    @BindView(R.id.TV_branch)
    TextView tvBranch;
    @BindView(R.id.ln_branch)
    LinearLayout lnBranch;
    /**
     * Company flag value that enables the fingerprint check button, compared ignoring case.
     */
    static final String YES = "yes";

    /**
     * Pages for the pager, rebuilt together with the tabs so that entry i of this list matches tab
     * i.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();


    MyInformationPagerAdapter adapter;
    /**
     * The data on screen, set by the observer or by a profile result; null until the first
     * response arrives.
     */
    MyInformationResponse myInformationResponse ;

    @Override
    public ErrorCallBack getErrorCallBack() {
        // The retry callback simply repeats the information request; the error observer hands it
        // to ErrorView.
        return () -> viewModel.getMyInformation();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_information_new_version;
    }

    @Override
    public MyInformationViewModel getViewModel() {
        // ViewModelProvider returns the stored instance on later calls, so the view model built
        // here only takes effect the first time for this activity. It is given main-thread and IO
        // schedulers.
        viewModel = new ViewModelProvider(this, createViewModelFactory(new MyInformationViewModel(new MyInformationRepository(), AndroidSchedulers.mainThread(),
                Schedulers.io()))).get(MyInformationViewModel.class);
        return viewModel;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content area stays hidden until the first response or an error arrives.
        frameLayout.setVisibility(View.GONE);
        if (Localization.getLanguage(this).equalsIgnoreCase("ar")) {
            // For Arabic only the pager is mirrored; the header and buttons keep their normal
            // orientation.
            viewPager.setRotationY(180);
        }
        setTitle(Settings.getLocal("myinformation", LabelKeys.info_my_information,"My Information"));
        // Permissions are read once here. onCreate runs before onResume, so initViews and the
        // calendar check always see this list, and later changes in UserData are not picked up.
        permissionsIds=UserData.getInstance().employee.getPermissionsIds();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Tabs are rebuilt on every resume, so coming back from another screen resets the pager to
        // the first tab.
        initViews();
        if (permissionsIds!=null){
            for (Permission permission :permissionsIds
            ) {
                // The calendar button is shown only when permission id 16 is present; otherwise it
                // keeps the visibility the layout set.
                if (permission.getId()==CALENDARPERMISSION){
                    btnMyCalendar.setVisibility(View.VISIBLE);
                }
            }
        }
        myProfile.setVisibility(View.VISIBLE);
        btnMyNotification.setVisibility(View.VISIBLE);
        // The response arrives later through the observer, which then builds the pager adapter
        // from the fragments prepared above.
        viewModel.getMyInformation();
    }

    List<Permission> permissionsIds;
    private void initViews() {
        myProfile.setText(Settings.getLocal("myinformation", LabelKeys.info_my_profile,"My Profile"));
        btnMyNotification.setText(Settings.getLocal("myinformation", LabelKeys.info_notifications,"Notifications"));
        btnMyCalendar.setText(Settings.getLocal("myinformation", LabelKeys.info_my_calendar,"My Calendar"));
        txt_branch_label.setText(Settings.getLocal("myinformation", LabelKeys.info_branch,"Branch"));
        // Clearing the views, tabs and fragments first keeps repeated resumes from stacking
        // duplicate pages.
        viewPager.removeAllViews();
        tabLayout.removeAllTabs();
        fragments.clear();
        btnCheck.setOnClickListener(singleListener);
        btnMyCalendar.setOnClickListener(singleListener);
        btnCheckTxt.setOnClickListener(singleListener);
        btnMyNotification.setOnClickListener(singleListener);
        myProfile.setOnClickListener(singleListener);
        // Tabs follow the order of the permission list: id 3 adds Vacation and id 5 adds History
        // (the last-salary page). For example, permissions [5, 3] give History, Vacation,
        // Attendance, and a repeated id adds a repeated tab.
        if (permissionsIds != null) {
            for (Permission permission : permissionsIds
            ) {
                if (permission.getId() == 3) {
                    tabLayout.addTab(tabLayout.newTab().setText(Settings.getLocal("myinformation", LabelKeys.info_vacations,"Vacation")));
                    fragments.add(new VacationsFragment());
                }
                if (permission.getId() == 5) {
                    tabLayout.addTab(tabLayout.newTab().setText(Settings.getLocal("myinformation", LabelKeys.info_history,"History")));
                    fragments.add(new LastSalaryFragment());
                }
            }
        }
        // Attendance is always appended last, so there is at least one tab and getTabAt(0) below
        // never returns null.
        tabLayout.addTab(tabLayout.newTab().setText(Settings.getLocal("myinformation", LabelKeys.info_attendence,"Attendance")));
        fragments.add(new AttendanceFragment());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The indicator and the selected text take the appearance color. It must be a string that
        // Color.parseColor accepts, or the call throws IllegalArgumentException.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
        tabLayout.setTabTextColors(getResources().getColor(R.color.gray_tab), Color.parseColor(Settings.getApperance().getMobileTabColor()));
        // Old listeners are removed before new ones are added, since initViews runs on every
        // resume.
        viewPager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();
        // Swiping the pager updates the selected tab, and tapping a tab moves the pager through
        // the listener below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.getTabAt(0).select();
    }

    Observer<MyInformationResponse> observer = new Observer<MyInformationResponse>() {
        @Override
        public void onChanged(MyInformationResponse response) {
            // Each response reveals the content area and re-renders everything, including a fresh
            // adapter.
            frameLayout.setVisibility(View.VISIBLE);
            myInformationResponse = response;
            setUserInfo();

        }
    };

    @Override
    public void settingObservers() {
        super.settingObservers();
        // Both observers are bound to this activity's lifecycle, so updates are delivered only
        // while it is at least started.
        viewModel.getMyInformationResponseMutableLiveData().observe(this, observer);
        viewModel.error.observe(getCurrentOwner(), e -> {
            // On error the content is hidden and ErrorView fills the same frame, with a retry that
            // calls getMyInformation again.
            frameLayout.setVisibility(View.GONE);
            ErrorView.show(this, frameLayout, e, getErrorCallBack());
        });
    }

    /**
     * Requires myInformationResponse and its employee to be non-null. The ID line takes the
     * employee id from UserData, not from the response. The adapter is built from the current tab
     * count and fragments list, so tabs and pages must already match.
     */
    private void setUserInfo() {
        Settings.getInstance(this).load(myInformationResponse.getEmployee().getAvatar()).into(ivUserPhoto);
        tvUsername.setText(myInformationResponse.getEmployee().getFullName());
        tvId.setText(Settings.getLocal("myinformation", LabelKeys.info_user_id,"ID") +": " + UserData.getInstance().employee.getEmployee_id());
        setBranchName();
        setJobName();
        setCheckText();
        adapter = new MyInformationPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), myInformationResponse,fragments);
        viewPager.setAdapter(adapter);
        // With a limit of 2 the pager keeps up to two pages on each side of the current one, so
        // with three tabs every page stays created.
        viewPager.setOffscreenPageLimit(2);
    }

    private void setCheckText() {
        // The fingerprint button is enabled only when the company flag equals "yes" ignoring case.
        // Any other value dims and disables both the icon and its text.
        if (!UserData.getInstance().company.getEnable_finger_print().equalsIgnoreCase(YES)) {
            btnCheck.setEnabled(false);
            btnCheckTxt.setEnabled(false);
            btnCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_finge_dimed, null));
        } else {
            btnCheck.setEnabled(true);
            btnCheckTxt.setEnabled(true);
            btnCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_finge_purple, null));
        }
        // There are two wording modes. Unless the company setting is "show_next_status", the text
        // states the last status: isOut false means Checked in, while true, null or no record
        // means Checked out.
        if (!UserData.getInstance().company.getChange_finger_print_text().equals("show_next_status")) {
            if (myInformationResponse.getLastSigninout() != null) {
                if (myInformationResponse.getLastSigninout().getIsOut()!=null&&myInformationResponse.getLastSigninout().getIsOut().equals(false)) {
                    //checked in
                    btnCheckTxt.setText(Settings.getLocal("myinformation", LabelKeys.info_checked_in,"Checked in"));
                } else {
                    //checked out
                    btnCheckTxt.setText(Settings.getLocal("myinformation", LabelKeys.info_checked_out,"Checked out"));
                }
            }else {
                btnCheckTxt.setText(Settings.getLocal("myinformation", LabelKeys.info_checked_out,"Checked out"));
            }
        } else {
            // In "show_next_status" mode the text names the next action: isOut true gives Check
            // in, while false, null or no record gives Check out. For example, a last record with
            // isOut true shows Checked out in the other mode but Check in here.
            if (myInformationResponse.getLastSigninout() != null ) {
                if (myInformationResponse.getLastSigninout().getIsOut()!=null && myInformationResponse.getLastSigninout().getIsOut().equals(true)) {
                    //check in
                    btnCheckTxt.setText(Settings.getLocal("myinformation", LabelKeys.info_check_in,"Check in"));
                } else {
                    //check out
                    btnCheckTxt.setText(Settings.getLocal("myinformation", LabelKeys.info_check_out,"Check out"));
                }
            }else {
                btnCheckTxt.setText(Settings.getLocal("myinformation", LabelKeys.info_check_out,"Check out"));
            }
        }
    }

    private void setBranchName() {
        // A null or blank branch hides the row with INVISIBLE, so the row still takes up its space
        // in the layout.
        if (myInformationResponse.getEmployee().getBranch() == null || myInformationResponse.getEmployee().getBranch().trim().length() == 0) {
            lnBranch.setVisibility(View.INVISIBLE);
            return;
        }
        lnBranch.setVisibility(View.VISIBLE);
        tvBranch.setText(myInformationResponse.getEmployee().getBranch());
    }

    private void setJobName() {
        // A null or blank job shows the localized No Job Assigned text instead.
        if (myInformationResponse.getEmployee().getJob() == null || myInformationResponse.getEmployee().getJob().trim().length() == 0) {
            tvJob.setText(Settings.getLocal("myinformation", LabelKeys.info_no_job_assigned,"No Job Assigned"));
            return;
        }
        tvJob.setText(myInformationResponse.getEmployee().getJob());
    }

    private PurpleOneClickListener singleListener = new PurpleOneClickListener() {
        @Override
        public void onSingleClick(View v) {
            // One listener serves all five buttons and dispatches on the clicked view's id.
            switch (v.getId()) {
                case R.id.Btn_check:
                case R.id.Btn_check_txt:
                    // When the localized info_location_setting value is "true" (ignoring case),
                    // location permission is checked first; any other value opens
                    // CheckInOutActivity directly.
                    if (Settings.getLocal("myinformation", LabelKeys.info_location_setting, "true").equalsIgnoreCase("true")) {
                        checkValidationOfPermission();
                    } else {
                        Intent intent = new Intent(MyInformationActivity.this, CheckInOutActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.Btn_my_calendar:
                    Intent intent2= new Intent(MyInformationActivity.this, MyCalenderActivity.class);
                    startActivity(intent2);
                    break;
                case R.id.Btn_my_notification:
                    Intent intent = new Intent(MyInformationActivity.this, NotificationListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.Btn_my_profile:
                    Intent intent1 = new Intent(MyInformationActivity.this, ProfileActivity.class);
                    // The profile opens read-only with the current response; its result comes back
                    // through onActivityResult under PROFILECODE.
                    intent1.putExtra(IntentKeys.CAN_EDIT,false);
                    intent1.putExtra(IntentKeys.MY_INFORMATION_OBJECT,myInformationResponse);
                    startActivityForResult(intent1,PROFILECODE);
                    break;
            }
        }
    };
    static final int PROFILECODE = 1;
    /**
     * Permission id that reveals the calendar button in onResume.
     */
    static final int CALENDARPERMISSION = 16;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with a non-null intent is used. The returned object replaces the
        // stored response, and the header and pager are rebuilt from it.
        if (resultCode==RESULT_OK){
            if (data!=null){
                myInformationResponse=(MyInformationResponse)data.getSerializableExtra(IntentKeys.MY_INFORMATION_OBJECT);
                setUserInfo();
            }
        }
    }

    private static final int LOCATION = 2;
    public void checkValidationOfPermission() {
        // Permission is requested only when neither fine nor coarse location is granted; holding
        // either one opens CheckInOutActivity directly. The request asks for fine location only.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION);
        } else {
            Intent intent= new Intent(MyInformationActivity.this,CheckInOutActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The outcome is judged by re-reading the current grant state, not grantResults. If fine
        // or coarse location is now granted, CheckInOutActivity opens; if both are still denied,
        // nothing happens.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
            Intent intent= new Intent(MyInformationActivity.this,CheckInOutActivity.class);
            startActivity(intent);
        }
    }
}
