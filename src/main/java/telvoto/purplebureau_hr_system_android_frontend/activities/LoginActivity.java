/*
 * Runs the sign-in screen. It fills the bound views with localized text and company colors,
 * restores remembered credentials and terms acceptance, and checks the input before asking
 * AuthViewModel to log in. The auth response observer either shows errors on the input layouts or
 * saves the session, stores the home theme and requests labels. The label observer then opens the
 * forced password change or a home activity chosen by the company theme number. The fields
 * enableForceChangePassword and firstTimeLogin carry the login result from the first observer to
 * the second.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.ForgotPasswordActivity;
import telvoto.purplebureau_hr_system_android_frontend.MagnomMainActivity.MainMagnomActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainPurpleTreePage.MainPurpleTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.URLS;
import telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI.ChangePasswordActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.AuthRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.labels_repositories.LabelRepository;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.terms_and_conditions.TermsAndConditionsActivity;
import telvoto.purplebureau_hr_system_android_frontend.main2.Main2Activity;
import telvoto.purplebureau_hr_system_android_frontend.main6.Main6Activity;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.AuthViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class LoginActivity extends BSActivity<AuthViewModel> {
    /**
     * The first two flags are set from a successful auth response and read when labels finish
     * loading. accepted tracks the terms checkbox and the firstAccept preference, and it gates
     * both signIn and openHome.
     */
    boolean enableForceChangePassword, firstTimeLogin, accepted;
    @BindView(R.id.btn_signin)
    MaterialButton btn_signin;
    @BindView(R.id.cb_remember_me)
    CheckBox cb_remember_me;
    @BindView(R.id.nonUserTV)
    TextView nonUserTV;
    @BindView(R.id.txt_forgot)
    TextView txt_forgot;
    @BindView(R.id.cb_txt_terms)
    CheckBox cb_txt_terms;
    @BindView(purple.purplebureau_hr_system_android_frontend.R.id.txt_terms)
    TextView txt_terms;
    @BindView(R.id.edit_Email)
    TextInputEditText edit_Email;
    @BindView(R.id.edit_password)
    TextInputEditText edit_password;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    /**
     * Created in initiateViews and passed to each login and save call made on the view model here.
     */
    AuthRepository authRepository;
    @BindView(R.id.edit_password_text_input_layout)
    TextInputLayout edit_password_text_input_layout;
    @BindView(R.id.edit_Email_text_input_layout)
    TextInputLayout edit_Email_text_input_layout;


    /**
     * Retry action handed to ErrorView. It resends the current field contents with false as the
     * last argument, while signIn passes true.
     */
    @Override
    public ErrorCallBack getErrorCallBack() {
        return () -> viewModel.login(authRepository, Objects.requireNonNull(edit_Email.getText()).toString(), Objects.requireNonNull(edit_password.getText()).toString(), false);
    }

    /**
     * Builds the view model through the base class factory with a main-thread scheduler and an io
     * scheduler. It also stores the result in the inherited viewModel field that the observers,
     * signIn and the retry use.
     */
    @Override
    public AuthViewModel getViewModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, createViewModelFactory(new AuthViewModel(AndroidSchedulers.mainThread(), Schedulers.io())));
        viewModel = viewModelProvider.get(AuthViewModel.class);
        return viewModel;
    }

    /**
     * getCachedData must run before setDataAccordingToCachedData, because it loads accepted from
     * the firstAccept preference that the latter reads. initiateListeners runs earlier still. So
     * if the terms box starts unchecked, restoring it fires the checkbox listener, which writes
     * firstAccept true again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(false);
        initiateViews();
        initiateListeners();
        getCachedData();
        setDataAccordingToCachedData();
        changeColor();
    }

    @Override
    public void settingObservers() {
        super.settingObservers();
        // There are three outcomes. A non-empty error list shows only its first error, with a
        // retry. A response without an employee marks both fields invalid. Otherwise the session
        // is saved and labels are requested, and the completion of that request drives navigation
        // below.
        viewModel.authResponseMutableLiveData.observe(this, authResponse -> {
            if (authResponse.getErrors() != null && !authResponse.getErrors().isEmpty()) {
                ErrorView.show(edit_Email_text_input_layout, authResponse.getErrors().get(0), getErrorCallBack());
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            } else if (authResponse.getEmployee() == null) {

                edit_Email_text_input_layout.setError(Settings.getLocal("signin", LabelKeys.SignIn_invalid_email_password, "Invalid Email or Password"));
                edit_password_text_input_layout.setError(Settings.getLocal("signin", LabelKeys.SignIn_invalid_email_password, "Invalid Email or Password"));
            } else {
                // Runs before navigation. openHome reads the theme from
                // UserData.getInstance().company rather than from this response.
                viewModel.saveAuthResponseInUserData(authRepository);
                Settings.saveBooleanInPreference(AppController.context, "isLogged", true);
                Settings.saveInPreference(LoginActivity.this, "HOME_PAGE_THEME_KEY", authResponse.getCompany().getHome_page_theme());
                LabelRepository labelRepository = new LabelRepository();
                viewModel.getLabels(labelRepository);
                // A null force-change setting from the company counts as false.
                if (authResponse.getCompany().getEnable_force_change_password() != null) {
                    enableForceChangePassword = authResponse.getCompany().getEnable_force_change_password();
                } else {
                    enableForceChangePassword = false;
                }
                firstTimeLogin = authResponse.getUser().isLogin_first_time();
            }
        });
        // The emitted value is not inspected; any emission navigates. The password change screen
        // opens only when the company enforces it and this is the user's first login. In every
        // other case openHome picks the themed home screen.
        viewModel.didLoadLabels.observe(this, didLoadLabels -> {
            if (enableForceChangePassword && firstTimeLogin)
                startActivity(new Intent(LoginActivity.this, ChangePasswordActivity.class));
            else {
                openHome();
            }
        });

    }

    /**
     * Creates the repository and wires click and text listeners. It needs the bound views, so it
     * runs from onCreate after super.onCreate.
     */
    private void initiateViews() {
        authRepository = new AuthRepository(AndroidSchedulers.mainThread(), Schedulers.io());
        // Opens the careers page in a browser for visitors who are not users.
        nonUserTV.setOnClickListener(view -> {
            String url = "https://careers.example/careersection/2/jobsearch.ftl?lang=en#";
            url = Uri.encode(url, "UTF-8");
            Intent HTMLIntent = new Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(Uri.decode(url)));
            HTMLIntent.setAction(Intent.ACTION_VIEW);
            startActivity(HTMLIntent);
        });
        // Any edit clears the password field's error, so an old message does not stay after the
        // user starts correcting it.
        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edit_password_text_input_layout.setError(null);
            }
        });
        // Same clearing for the email field, whose error can also come from ErrorView or the
        // invalid-credentials branch.
        edit_Email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edit_Email_text_input_layout.setError(null);
            }
        });
        btn_signin.setOnClickListener(v -> {
            signIn();
        });
    }

    /**
     * Wires the terms link, the terms checkbox and the forgot-password link.
     */
    void initiateListeners() {
        txt_terms.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, TermsAndConditionsActivity.class));
        });
        // Keeps accepted, the firstAccept preference and the terms text in step. Checking stores
        // true and restores the terms label. Unchecking stores false and shows the acceptance
        // prompt, both as the checkbox error and as the label.
        cb_txt_terms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Settings.saveBooleanInPreference(this, "firstAccept", true);
                accepted = true;
                cb_txt_terms.setError(null);
                txt_terms.setText(Settings.getLocal("signin", LabelKeys.signin_terms_and, "Terms and Conditions"));

            } else {
                Settings.saveBooleanInPreference(this, "firstAccept", false);

                accepted = false;
                cb_txt_terms.setError(Settings.getLocal("signin", LabelKeys.signin_accept_terms_and_conditions, "Please, Accept Terms and Conditions"));
                txt_terms.setText(Settings.getLocal("signin", LabelKeys.signin_accept_terms_and_conditions, "Please, Accept Terms and Conditions"));

            }
        });
        txt_forgot.setOnClickListener(v -> {
            Intent intent = new Intent(this, ForgotPasswordActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Fills labels and hints through Settings.getLocal, whose third argument is the fallback text.
     * It loads accepted from firstAccept, which is false when nothing is stored.
     */
    private void getCachedData() {
        txt_forgot.setText(Settings.getLocal("signin", LabelKeys.signin_forgot_password, "Forgot Password?"));
        accepted = Settings.getBoolFromPreference(LoginActivity.this, "firstAccept", false);
        edit_Email_text_input_layout.setHint(Settings.getLocal("signin", LabelKeys.SignIn_enter_email, "Enter your Email or ID"));
        edit_password_text_input_layout.setHint(Settings.getLocal("signin", LabelKeys.SignIn_enter_password, "Enter your Password"));
        btn_signin.setText(Settings.getLocal("signin", LabelKeys.SignIn_sign_in, "Sign in"));
        cb_remember_me.setText(Settings.getLocal("signin", LabelKeys.SignIn_remember_me, "Remember me"));

    }

    private void setDataAccordingToCachedData() {

        // Checking the box here fires the listener from initiateListeners, which also sets the
        // terms label text.
        if (accepted) {
            cb_txt_terms.setChecked(true);
            txt_terms.setVisibility(View.VISIBLE);
        }

        // signIn writes isChecked from the remember-me box. When it was true, the saved email and
        // password go back into the fields.
        if (Settings.getBoolFromPreference(LoginActivity.this, "isChecked", false)) {
            cb_remember_me.setChecked(true);
        }
        if (cb_remember_me.isChecked()) {
            edit_Email.setText(Settings.getEmail(this));
            edit_password.setText(Settings.getPassword(this));
        }

    }

    /**
     * Applies company branding from UserData. It loads the header logo and tints the checkboxes,
     * input layouts, sign-in button and forgot link. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse, so each appearance color must be a
     * valid color string or onCreate fails.
     */
    private void changeColor() {
        txt_terms.setText(Settings.getLocal("signin", LabelKeys.signin_terms_and, "Terms and Conditions"));
        Settings.getInstance(this).load(URLS.with(this).getHEADER() + UserData.getInstance().company.getHeaderLogo()).into(img_logo);
        // Checkbox tints are applied only above API level 21; the other tints are applied on every
        // level.
        if (Build.VERSION.SDK_INT > 21) {
            cb_txt_terms.setButtonTintList(ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor())));
            cb_remember_me.setButtonTintList(ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor())));
        }
        edit_Email_text_input_layout.setDefaultHintTextColor(ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor())));
        edit_Email_text_input_layout.setBoxStrokeColor(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor()));
        edit_password_text_input_layout.setDefaultHintTextColor(ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor())));
        edit_password_text_input_layout.setBoxStrokeColor(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor()));
        edit_password_text_input_layout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor())));
        btn_signin.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor())));
        btn_signin.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileButtonTextColor()));
        txt_forgot.setTextColor(Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary()));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }


    /**
     * Saves the remember-me choice and both field values before validating, so they are stored
     * even when validation fails. Checks run in the order email, password, terms acceptance, and
     * only the first failure is shown. For example, an empty email with no terms accepted shows
     * only the email error.
     */
    public void signIn() {
        Settings.saveBooleanInPreference(this, "isChecked", cb_remember_me.isChecked());
        Settings.saveInPreference(this, "user_email", Objects.requireNonNull(edit_Email.getText()).toString().trim());
        Settings.saveInPreference(this, "user_password", Objects.requireNonNull(edit_password.getText()).toString());
        String email = edit_Email.getText().toString().trim();
        String password = edit_password.getText().toString();

        // The email is trimmed for this check, so an email of only spaces counts as blank. The
        // password is not trimmed.
        if (email.equals("")) {
            edit_Email_text_input_layout.setError(Settings.getLocal("signin", LabelKeys.signin_email_cant_be_blank, "Email can't be blank"));
        } else if (password.equals("")) {
            edit_password_text_input_layout.setError(Settings.getLocal("signin", LabelKeys.signin_password_cant_be_blank, "Password can't be blank"));
        } else if (!accepted) {
            cb_txt_terms.setError(Settings.getLocal("signin", LabelKeys.signin_accept_terms_and_conditions, "Please, Accept Terms and Conditions"));
            txt_terms.setText(Settings.getLocal("signin", LabelKeys.signin_accept_terms_and_conditions, "Please, Accept Terms and Conditions"));
        } else {
            cb_txt_terms.setError(null);
            // Clearing the checkbox error first removes a prompt left by an earlier attempt before
            // the request goes out.
            viewModel.login(authRepository, edit_Email.getText().toString(), edit_password.getText().toString(), true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts the home activity without finishing this one.
     */
    private void openHome() {
        // When the terms were accepted and the box is still checked, firstAccept is reset to
        // false. On the next launch accepted then loads as false, and the box is not restored.
        if (accepted && cb_txt_terms.isChecked()) {
            Settings.saveBooleanInPreference(LoginActivity.this, "firstAccept", false);
        }

        int home_page_theme = UserData.getInstance().company.getHome_page_theme();
        Intent intent;
        // Theme numbers 1, 2, 3, 5 and 6 each map to their own activity. Any other number, for
        // example 4 or 0, opens Main4Activity.
        switch (home_page_theme) {
            case 1:
                intent = new Intent(getApplicationContext(), MainBlueActivity.class);
                break;
            case 2:
                intent = new Intent(getApplicationContext(), Main2Activity.class);
                break;
            case 3:
                intent = new Intent(getApplicationContext(), MainPurpleTreeActivity.class);
                break;
            case 5:
                intent = new Intent(getApplicationContext(), MainMagnomActivity.class);
                break;
            case 6:
                intent = new Intent(getApplicationContext(), Main6Activity.class);
                break;
            default:
                intent = new Intent(getApplicationContext(), Main4Activity.class);
        }

        startActivity(intent);

    }
}
