/*
 * Edits the employee's privacy choices as eight checkboxes. onCreate sets the labels and asks
 * SettingViewModel for the employee settings, and the response's show-access flags then set the
 * checkboxes. Save sends all eight states to updatePrivacy. A success emission shows a message and
 * closes the screen, and an update error shows ErrorView with a retry that saves again. Loading
 * and saving have separate retry paths.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.SettingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class PrivacyActivity extends BSActivity<SettingViewModel> {

    @Override
    public ErrorCallBack getErrorCallBack() {
        // This retry reloads the settings. Save errors use their own callback, set in
        // settingObservers.
        return () ->viewModel.getEmployeeSettings();
    }

    @Override
    public SettingViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        return viewModel;
    }

    @Override
    public void settingObservers() {
        super.settingObservers();
        // Any emitted value shows the message and closes the activity; the value is not checked.
        viewModel.didUpdateEmployee.observe(this, success ->{
            ErrorView.show(frameLayout, Settings.getLocal("settings", LabelKeys.settings_updated_successfully,"Update successfully"), null);
            finish();
        });
        // The retry calls onClickPrivacy, so it sends the checkbox states as they are when the
        // user taps try again.
        viewModel.updateEmployeeError.observe(getCurrentOwner(), e -> ErrorView.show(this, frameLayout, e, new ErrorCallBack() {
            @Override
            public void onClickTryAgain() {
                onClickPrivacy();
            }}));
        viewModel.employeeDetailsResponseMutableLiveData.observe(this, privacy ->{
            // If the attributes or the show-access keys are null, no checkbox changes and each
            // keeps its current state.
            if (privacy != null && privacy.getData().getAttributes() != null && privacy.getData().getAttributes().getShowAccessKeys() != null){
                // The checkboxes map to the flags as follows: mobile to work mobile, email to work
                // email, and line to work phone. The other boxes match the flags of the same name.
                chkMobile.setChecked(privacy.getData().getAttributes().getShowAccessKeys().getShowContactWorkMobile());
                chkEmail.setChecked(privacy.getData().getAttributes().getShowAccessKeys().getShowContactWorkEmail());
                chkTw.setChecked(privacy.getData().getAttributes().getShowAccessKeys().getShowTwitter());
                chkFb.setChecked(privacy.getData().getAttributes().getShowAccessKeys().getShowFacebook());
                chkLink.setChecked(privacy.getData().getAttributes().getShowAccessKeys().getShowLinkedIn());
                chkLine.setChecked(privacy.getData().getAttributes().getShowAccessKeys().getShowContactWorkPhone());
                chkPhoto.setChecked(privacy.getData().getAttributes().getShowAccessKeys().getShowAvatar());
                chk_notification.setChecked(privacy.getData().getAttributes().getShowAccessKeys().getShowMyNotification());
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @BindView(R.id.chk_photo) CheckBox chkPhoto;
    @BindView(R.id.chk_mobile) CheckBox chkMobile;
    @BindView(R.id.chk_line) CheckBox chkLine;
    @BindView(R.id.chk_email) CheckBox chkEmail;
    @BindView(R.id.chk_notification) CheckBox chk_notification;
    @BindView(R.id.view_4) View view4;
    @BindView(R.id.chk_link) CheckBox chkLink;
    @BindView(R.id.chk_fb) CheckBox chkFb;
    @BindView(R.id.chk_tw) CheckBox chkTw;
    /**
     * The save button is a custom PurpleButton rather than a plain Button; the binding class
     * checks for this type.
     */
    @BindView(R.id.btn_save_privacy) PurpleButton btnSavePrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("settings", LabelKeys.settings_privacy_settings,"Privacy Settings"));
        putLabels();
        // The request runs after putLabels. Its result arrives through the
        // employeeDetailsResponseMutableLiveData observer.
        viewModel.getEmployeeSettings();
    }
    private void putLabels(){
        chkPhoto.setText(Settings.getLocal("settings", LabelKeys.settings_show_my_photo,"Show my photo"));
        chkEmail.setText(Settings.getLocal("settings", LabelKeys.settings_show_my_email,"Show my email"));
        chkFb.setText(Settings.getLocal("settings", LabelKeys.settings_show_my_facebook,"Show my facebook"));
        chkLine.setText(Settings.getLocal("settings", LabelKeys.settings_show_my_landline,"Show my land line"));
        chkLink.setText(Settings.getLocal("settings", LabelKeys.settings_show_my_linked_in,"Show my linked in"));
        chkTw.setText(Settings.getLocal("settings", LabelKeys.settings_show_my_twitter,"Show my twitter"));
        chkMobile.setText(Settings.getLocal("settings", LabelKeys.settings_show_my_mobile,"Show my mobile"));
        btnSavePrivacy.setText(Settings.getLocal("settings", LabelKeys.settings_save,"Save"));
        chk_notification.setText(Settings.getLocal("settings", LabelKeys.settings_show_my_notification,"Show my Notification"));
    }

    @OnClick(R.id.btn_save_privacy)
    public void onClickPrivacy(){
        // The arguments are positional: mobile, facebook, twitter, linkedin, line, email, photo,
        // notification. This order must stay in step with updatePrivacy's parameters, because all
        // eight are booleans and a swap would not cause a compile error.
        viewModel.updatePrivacy(chkMobile.isChecked(), chkFb.isChecked(), chkTw.isChecked(), chkLink.isChecked(),
                chkLine.isChecked(), chkEmail.isChecked(), chkPhoto.isChecked(),chk_notification.isChecked());
    }
}
