package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.MagnomMainActivity.MainMagnomActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainPurpleTreePage.MainPurpleTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.AuthRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.DomainRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.labels_repositories.LabelRepository;
import telvoto.purplebureau_hr_system_android_frontend.main2.Main2Activity;
import telvoto.purplebureau_hr_system_android_frontend.main6.Main6Activity;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.AuthViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class SplashScreenActivity extends BSActivity {

    AuthViewModel authViewModel;
    private AuthRepository authRepository;

    @BindView(R.id.splash_alright)
    public PurpleTextView splash_alright;


    @Override
    public BaseViewModel getViewModel() {
        // Builds the view model through the base class's factory, passing the main-thread and IO
        // schedulers, and keeps it in authViewModel, which onCreate and all the observers below
        // read.
        authViewModel = new ViewModelProvider(this, createViewModelFactory( new AuthViewModel(AndroidSchedulers.mainThread(), Schedulers.io())))
                .get(AuthViewModel.class);
        return authViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lines after this call use authViewModel and splash_alright without null checks, so
        // they depend on getViewModel and the view binding having run by the time super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        splash_alright.setText(Settings.getLocal("splash",LabelKeys.Splash_copyrights,"Copyrights 2022Acme, All Rights Reserved"));
        setToolbarVisibility(false);




        // The observers in settingObservers use this repository for the login and for saving the
        // auth response, so it has to exist before the company settings request below can lead to
        // either.
        authRepository = new AuthRepository(AndroidSchedulers.mainThread(), Schedulers.io());
        String domain = authViewModel.getDomain().trim();
        // Only a remembered user with a non-blank domain reaches the company settings request; a
        // domain of only spaces trims to length zero and goes to pre-login like a user who is not
        // remembered.
        if(!authViewModel.isRemember())
            openPreLogin();
        else if(authViewModel.getDomain().trim().length() == 0){
            openPreLogin();
        }else {
            authViewModel.getCompanySetting(new DomainRepository(this), domain, false);
        }

    }

    public void openPreLogin(){
        // Posts to the current thread's looper and waits 1000 ms before starting pre-login;
        // finishing the splash keeps Back from returning to it.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, PreLoginActivity.class));
            finish();
        }, 1000);
    }
    public void openLogin(){
        // Navigates to login only once a domain response carries a header logo, then removes this
        // screen's observers so the navigation happens a single time.
        authViewModel.getDomainResponseSingleLiveEvent().observe(this, response -> {
            if (response.getData().getCompany().getHeaderLogo() != null){
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                authViewModel.getDomainResponseSingleLiveEvent().removeObservers(this);
            }
        });
    }


    @Override
    public void settingObservers() {
        super.settingObservers();
        authViewModel.authResponseMutableLiveData.observe(this, response -> {
            // A response counts as a success when it has an employee and its error list is null or
            // empty; then the company's home page theme is saved in preferences and labels are
            // requested.
            if (response != null && response.getEmployee() != null && (response.getErrors() == null || response.getErrors().size() <= 0)) {
                Settings.saveInPreference(this, "HOME_PAGE_THEME_KEY", response.getCompany().getHome_page_theme());
                authViewModel.getLabels(new LabelRepository());
            } else  openPreLogin();
        });
        // true reuses the stored email and password for a login; false sends the user to
        // pre-login.
        authViewModel.checkDomain.observe(this, b -> {
            if (b) authViewModel.login(authRepository, authViewModel.getEmail(), authViewModel.getPassword(), false);
            else openPreLogin();
        });
        // The auth response has to be in UserData before openHome reads the company theme from it,
        // so these two calls keep this order.
        authViewModel.didLoadLabels.observe(this, b -> {
            authViewModel.saveAuthResponseInUserData(authRepository);
            openHome();
        });
        // Removing the base error observer before adding this one means an error on this screen
        // only leads to pre-login.
        authViewModel.error.removeObserver(errorObserver);
        authViewModel.error.observe(getCurrentOwner(), e -> {
            openPreLogin();
        });
    }


    private void openHome(){
        // Reads the theme from UserData, so it relies on saveAuthResponseInUserData having run
        // first; for example theme 5 opens MainMagnomActivity.
        int home_page_theme = UserData.getInstance().company.getHome_page_theme();
        Intent intent;
        // Theme 0 and any unmapped value open Main4Activity. This activity is finished once home starts.
        switch (home_page_theme){
            case 6:
                intent = new Intent(getApplicationContext(), Main6Activity.class);
                break;
            case 5:
                intent = new Intent(getApplicationContext(), MainMagnomActivity.class);
                break;
            case 1:
                intent = new Intent(getApplicationContext(), MainBlueActivity.class);
                break;
            case 2:
                intent = new Intent(getApplicationContext(), Main2Activity.class);
                break;
            case 3:
                intent = new Intent(getApplicationContext(), MainPurpleTreeActivity.class);
                break;
            case 0:
            default:
                intent = new Intent(getApplicationContext(), Main4Activity.class);
                break;
        }
        startActivity(intent);
        finish();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_splash_screen;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }


}
