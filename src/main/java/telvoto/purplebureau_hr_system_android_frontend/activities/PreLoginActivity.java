/*
 * Company-entry screen shown before login. On the Next click, the typed name is lowercased and
 * stored in the view model, and if it is not blank, the view model fetches that company's settings
 * through DomainRepository. The checkDomain result observed in settingObservers either opens
 * LoginActivity and closes this screen or shows an invalid-company error. The error callback
 * repeats the same settings request for retry.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.DomainRepository;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.AuthViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class PreLoginActivity extends BSActivity<AuthViewModel> {
    String url;
    /**
     * Trimmed but not lowercased input, used only for the blank check.
     */
    String domain;
    /**
     * Created in onCreate and passed to every settings request, including retries.
     */
    DomainRepository domainRepository;

    @BindView(R.id.all_your)
    public PurpleTextView all_your;
    @BindView(R.id.in_your)
    public PurpleTextView in_your;
    @BindView(R.id.textView)
    public PurpleTextView textView;
    @BindView(R.id.next_btn)
    public MaterialButton nextBtn;
    @BindView(R.id.prelogin_com_name)
    public TextInputEditText preLoginComName;
    @BindView(R.id.com_name_text_input)
    TextInputLayout com_name_text_input;


    /**
     * Builds AuthViewModel with main-thread and io schedulers through the base-class factory. The
     * result is kept in viewModel, which onCreate, the observer and the click listener read.
     */
    @Override
    public AuthViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, createViewModelFactory(new AuthViewModel(AndroidSchedulers.mainThread(), Schedulers.io()))).get(AuthViewModel.class);
        return viewModel;
    }

    @Override
    public int getContentLayout() {
        return R.layout.pre_login_screen;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        domainRepository=new DomainRepository(this);
        setToolbarVisibility(false);
        all_your.setText(Settings.getLocal("companyname", LabelKeys.CompanyName_all_your_entity_communication, "All your Entity Communication"));
        in_your.setText(Settings.getLocal("companyname", LabelKeys.CompanyName_in_the_palm_of_your_hand, "In the Palm of your Hand"));
        textView.setText(Settings.getLocal("companyname", LabelKeys.CompanyName_copyrights_2019_PB, "Copyrights 2022ExampleCorp, All Rights Reserved"));
        nextBtn.setText(Settings.getLocal("companyname", LabelKeys.CompanyName_next, "Next"));
        // Prefills the field with whatever domain the view model already holds.
        preLoginComName.setText(viewModel.getDomain());

        // The field outline, hint and button are tinted with the fixed dark green color.
        com_name_text_input.setBoxStrokeColor(getResources().getColor(R.color.dark_green));
        com_name_text_input.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.dark_green)));
        com_name_text_input.setHint(Settings.getLocal("companyname", LabelKeys.CompanyName_enter_company, "Enter Company"));
        nextBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_green)));
        nextBtn.setOnClickListener(listener);

        // Clears the invalid-company error as soon as the text changes.
        preLoginComName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                com_name_text_input.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void settingObservers() {
        super.settingObservers();
        // A true result moves on to login. A false result shows the same error as a blank entry.
        viewModel.checkDomain.observe(this, aBoolean -> {
            if (aBoolean)
                openLogin();
            else
                com_name_text_input.setError(Settings.getLocal("companyname", LabelKeys.CompanyName_invalid_company, "Invalid Company Name"));
        });
    }

    /**
     * After the default back handling, this sends the user to the home screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Example: "  Sales Dept " is stored as "sales dept" in the view model, while domain holds
     * "Sales Dept" for the blank check. An all-space entry shows the error without a request.
     */
    View.OnClickListener listener = v -> {
        viewModel.setDomain(preLoginComName.getText().toString().trim().toLowerCase());
        domain = preLoginComName.getText().toString().trim();
        if (domain.trim().length() == 0) {
            com_name_text_input.setError(Settings.getLocal("companyname", LabelKeys.CompanyName_invalid_company, "Invalid Company Name"));
        } else {
            viewModel.getCompanySetting(domainRepository,viewModel.getDomain(),true);
        }
    };

    /**
     * finish removes this screen, so back from login does not return here.
     */
    public void openLogin() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }

    /**
     * Retry action for reported errors: it repeats the settings request with the stored domain.
     */
    @Override
    public ErrorCallBack getErrorCallBack() {
        return () -> viewModel.getCompanySetting(domainRepository,viewModel.getDomain(),true);
    }
}
