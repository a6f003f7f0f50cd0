/*
 * Lets the user change their password. Three text fields are checked locally by validate, and only
 * when every check passes are the old and new values passed to SettingViewModel.changePassword.
 * The result comes back through the view model's didUpdateEmployee LiveData. The observer for it
 * shows a message and then restarts the app at LoginActivity in a fresh task. If the request
 * fails, the retry callback sends the same request again, reading the fields afresh.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.LoginActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.SettingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class ChangePasswordActivity extends BSActivity<SettingViewModel> {

    @Override
    public ErrorCallBack getErrorCallBack() {
        // The retry reads both fields at the moment the user taps try again, so any edits made
        // since the failure are sent. It calls changePassword directly and does not run validate
        // again.
        return () -> viewModel.changePassword(edtRecentPassword.getText().toString(), edtNewPassword.getText().toString());
    }

    @Override
    public SettingViewModel getViewModel() {
        // ViewModelProviders.of(this) returns the same SettingViewModel for this activity across
        // configuration changes. The result is also stored in the viewModel field, which the other
        // methods read.
        viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        return viewModel;
    }

    @Override
    public void settingObservers() {
        super.settingObservers();
        // Every emitted value leads to the success message and the navigation below; the Boolean
        // itself is not inspected here.
        viewModel.didUpdateEmployee.observe(this, success ->{
            ErrorView.show(frameLayout, Settings.getLocal("settings", LabelKeys.settings_updated_successfully,"Updated Successfully"), null);
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // LoginActivity becomes the root and Back cannot return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The extra is the string "true", not a boolean; LoginActivity must read it with
            // getStringExtra.
            intent.putExtra("Exitme", "true");
            startActivity(intent);
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    /**
     * ButterKnife fills these fields through ChangePasswordActivity_ViewBinding, and unbind sets
     * them back to null. A field must keep its name and view id in step with that class.
     */
    @BindView(R.id.edt_recent_password) EditText edtRecentPassword;
    @BindView(R.id.edt_new_password) EditText edtNewPassword;
    @BindView(R.id.edt_confirm_password) EditText edtConfirmPassword;

    @BindView(R.id.btn_change_password) Button btn_change_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("settings", LabelKeys.settings_change_password,"Change Password"));
        edtRecentPassword.setHint(Settings.getLocal("settings", LabelKeys.settings_recent_password,"Recent Password"));
        edtConfirmPassword.setHint(Settings.getLocal("settings", LabelKeys.settings_confirm_password,"Confirm password"));
        edtNewPassword.setHint(Settings.getLocal("settings", LabelKeys.settings_new_password,"New Password"));
        btn_change_password.setText(Settings.getLocal("settings", LabelKeys.settings_save,"Save"));
    }

    @OnClick(R.id.btn_change_password)
    public void onClickButton(){
        // The text is sent untrimmed, even though validate trims it for its emptiness and length
        // checks.
        if (validate())
            viewModel.changePassword(edtRecentPassword.getText().toString(), edtNewPassword.getText().toString());
    }

    /**
     * Checks run in a fixed order, and the first failure sets an error on one field and stops, so
     * a single call shows at most one error. For example, recent "abc" with new and confirm both
     * "12345" fails the length check on the new field, and the mismatch and stored-password checks
     * never run. If every check passes it returns true, and nothing has been marked.
     */
    boolean validate(){
        boolean validate = false;
        // Trimming makes a field that holds only spaces count as empty.
        if (edtRecentPassword.getText().toString().trim().equals("")){
                edtRecentPassword.setError(Settings.getLocal("settings", LabelKeys.settings_this_field_is_required,"This Field Is Required"));
        }else if (edtNewPassword.getText().toString().trim().equals("")){
            edtNewPassword.setError(Settings.getLocal("settings", LabelKeys.settings_this_field_is_required,"this field is required"));
        }else if (edtConfirmPassword.getText().toString().trim().equals("")){
            edtConfirmPassword.setError(Settings.getLocal("settings", LabelKeys.settings_this_field_is_required,"this field is required"));
        }else if (edtNewPassword.getText().toString().trim().length() < 6){
            edtNewPassword.setError(Settings.getLocal("settings", LabelKeys.settings_password_count_alert,"Password is too short (Minimum is 6 Characters)"));
        }else if (!edtNewPassword.getText().toString().equals(edtConfirmPassword.getText().toString())){
            edtConfirmPassword.setError(Settings.getLocal("settings", LabelKeys.settings_confirm_password_dif_alert,"Password Confirmation doesn't match Password"));
        }else if (!edtRecentPassword.getText().toString().equals(Settings.getPassword(this))){
            edtRecentPassword.setError(Settings.getLocal("settings", LabelKeys.settings_wrong_password,"Wrong Password"));
        }else {
            validate = true;
        }
        return validate;
    }
}
