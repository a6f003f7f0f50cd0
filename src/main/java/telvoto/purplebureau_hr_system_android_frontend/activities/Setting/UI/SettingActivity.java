/*
 * Builds the settings screen from three rows: language, privacy and change password. The base
 * activity supplies the layout and bound views, then onCreate fills the title and row labels with
 * localized text from Settings.getLocal and attaches a click listener to each row. The language
 * and password rows are always wired up. The privacy row gets a listener only when the signed-in
 * user's company has the employee mobile feature; otherwise it is hidden. Each click handler
 * starts one target activity on top of this one.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class SettingActivity extends BSActivity {

    /**
     * The RelativeLayout rows are the click targets, and the TextViews inside them carry the
     * localized labels. SettingActivity_ViewBinding below fills all six fields from these layout
     * ids.
     */
    @BindView(R.id.lin_language_settings)
    RelativeLayout lin_language_settings;

    @BindView(R.id.lin_privacy_settings)
    RelativeLayout lin_privacy_settings;

    @BindView(R.id.lin_change_password_settings)
    RelativeLayout lin_change_password_settings;

    @BindView(R.id.language_settings)
    TextView language_settings;

    @BindView(R.id.privacy_settings)
    TextView privacy_settings;

    @BindView(R.id.change_password_settings)
    TextView change_password_settings;

    @Override
    public int getContentLayout() {
        // This layout must contain all six ids bound above, because the binding class throws when
        // a required view is missing.
        return R.layout.activity_setting;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lines below use the bound views straight away, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        // Each lookup passes a section name, a label key and an English text as the third
        // argument. The same "settings" section is used for every label on this screen.
        setTitle(Settings.getLocal("settings", LabelKeys.settings_settings, "Settings"));

        language_settings.setText(Settings.getLocal("settings", LabelKeys.settings_language_settings, "Language  Settings"));
        privacy_settings.setText(Settings.getLocal("settings", LabelKeys.settings_privacy_settings, "Privacy Settings"));
        change_password_settings.setText(Settings.getLocal("settings", LabelKeys.settings_change_password, "Change Password"));

        privacy_settings.setText(Settings.getLocal("settings", LabelKeys.settings_privacy_settings, "Privacy Settings"));
        privacy_settings.setText(Settings.getLocal("settings", LabelKeys.settings_privacy_settings, "Privacy Settings"));

        // The listeners override onSingleClick of PurpleOneClickListener rather than onClick, and
        // each one only forwards to a public method below.
        lin_language_settings.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickLanguage();
            }
        });

        lin_change_password_settings.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickPassword();
            }
        });


        // UserData's company must already be loaded before this screen opens, because this line
        // reads it directly. The privacy row is clickable only when the flag is true.
        if(UserData.getInstance().company.getEmployee_mobile_feature()) {
            lin_privacy_settings.setOnClickListener(new PurpleOneClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onClickPrivacySettings();
                }
            });
        } else {
            // GONE removes the row from the layout entirely, so no blank gap is left where it was.
            lin_privacy_settings.setVisibility(View.GONE);
        }
    }

    public void onClickLanguage(){
        startActivity(new Intent(this, LanguageActivity.class));
    }

    public void onClickPrivacySettings(){
        startActivity(new Intent(this, PrivacyActivity.class));

    }

    public void onClickPassword(){
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        startActivity(intent);
    }


    @Nullable
    @Override
    public LifecycleOwner getCurrentOwner() {
        // The activity itself is returned as the lifecycle owner, so anything observing through it
        // follows this screen's lifecycle.
        return this;
    }

    @Nullable
    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }
}
