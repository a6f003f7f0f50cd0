/*
 * Shows the available languages in a RecyclerView through LanguagesAdapter, with the saved
 * language id preselected. Save applies a layout direction and asks the server to change the
 * mobile language. The result moves through a chain of LiveData: on success the id is saved
 * locally and the labels are fetched, and once the labels load, openHome starts the home screen
 * chosen by the saved domain or the company's theme and finishes this one. Each network step
 * begins from SettingViewModel, and the next one runs only from the observer of the previous step.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.MagnomMainActivity.MainMagnomActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainTreePage.MainTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.AmadeusMainActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Setting.Adapter.LanguagesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.main2.Main2Activity;
import telvoto.purplebureau_hr_system_android_frontend.main6.Main6Activity;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.SettingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class LanguageActivity extends BSActivity<SettingViewModel> {

    @Override
    public ErrorCallBack getErrorCallBack() {
        // The retry repeats the same step as onClickSave, with onRetrieveDataStart first, using
        // the adapter's current selection. The layout direction is not applied again.
        return () -> {
            viewModel.onRetrieveDataStart();
            viewModel.updateMobileLanguage(adapter.getSelectedId());
        };

    }

    @Override
    public SettingViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        return viewModel;
    }

    @Override
    public void settingObservers() {
        super.settingObservers();
        // Only a true value moves the chain forward; false does nothing in this observer.
        viewModel.didUpdateEmployee.observe(this, success -> {
                    if (success){
                        // The id is stored only after the server has accepted it, so a failed
                        // update leaves the old local id in place.
                        viewModel.saveLangId(adapter.getSelectedId());
                        viewModel.getLabels();
                    }
        });
        // When loading fails, the user stays on this screen with a toast and can press Save again.
        viewModel.didLoadLabels.observe(this, loaded ->{
            if (loaded){
                openHome();
            }else {
                Toast.makeText(getApplicationContext(), Settings.getLocal("settings", LabelKeys.settings_check_internet,"Please check your internet connection"), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_languages;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @BindView(R.id.RC_items) RecyclerView recyclerView;
    @BindView(R.id.btn_save) Button btn_save;

    Configuration configuration;
    LanguagesAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("settings", LabelKeys.settings_language_settings,"Language  Settings"));
        btn_save.setText(Settings.getLocal("settings", LabelKeys.settings_save,"Save"));

        // The raw cast works only if getLanguages returns an ArrayList at run time; otherwise it
        // throws ClassCastException. The second argument is the saved id, used to mark the current
        // language.
        adapter = new LanguagesAdapter((ArrayList) viewModel.getLanguages(), viewModel.getLangId());
        recyclerView.setAdapter(adapter);
    }
    @OnClick(R.id.btn_save)
    public void onClickSave(){
        int selectedLangId = adapter.getSelectedId();
        // The code treats -1 as "nothing selected": it warns and sends no request.
        if (selectedLangId == -1){
            Toast.makeText(this, Settings.getLocal("settings", LabelKeys.settings_choose_language,"Please, Choose Language"), Toast.LENGTH_LONG).show();
            return;
        }
        // Id 4 gives a right-to-left layout through an Arabic locale, and every other id gives the
        // English left-to-right direction. This happens before the request is sent.
        if (selectedLangId == 4){
            // The Configuration object is changed in place, and updateConfiguration then applies
            // it to this activity's resources.
            configuration = this.getResources().getConfiguration();
            configuration.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(configuration,getResources().getDisplayMetrics());
        }else{
            configuration = this.getResources().getConfiguration();
            configuration.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(configuration,getResources().getDisplayMetrics());
        }

        viewModel.onRetrieveDataStart();
        viewModel.updateMobileLanguage(adapter.getSelectedId());
    }
    /**
     * If the "domain" preference is "amadeus" in any letter case, AmadeusMainActivity opens.
     * Otherwise the company's home_page_theme picks the screen: 1 MainBlueActivity, 2
     * Main2Activity, 3 MainTreeActivity, 5 MainMagnomActivity, 6 Main6Activity, and any other
     * value, 4 included, Main4Activity. Each branch finishes this activity.
     */
    private void openHome(){
        // Lowercasing first means "Amadeus" and "AMADEUS" both match.
        if (Settings.getFromPreference(this, "domain").toLowerCase().equals("amadeus"))
        {
            startActivity(new Intent(getApplicationContext(), AmadeusMainActivity.class));
            finish();
        }
        else
        {
            switch (UserData.getInstance().company.getHome_page_theme())
            {
                case 1: {
                    startActivity(new Intent(getApplicationContext(), MainBlueActivity.class));
                    finish();
                    break;
                }
                case 2: {
                    startActivity(new Intent(getApplicationContext(), Main2Activity.class));
                    finish();
                    break;
                }
                case 3: {
                    startActivity(new Intent(getApplicationContext(), MainTreeActivity.class));
                    finish();
                    break;
                }
                case 5: {
                    startActivity(new Intent(getApplicationContext(), MainMagnomActivity.class));
                    finish();
                    break;
                }
                case 6: {
                    startActivity(new Intent(getApplicationContext(), Main6Activity.class));
                    finish();
                    break;
                }
                // This branch catches theme 4 as well as any value not listed above.
                default: {
                    startActivity(new Intent(getApplicationContext(), Main4Activity.class));
                    finish();
                }
            }
        }
        // The application context lets the toast show after finish() has been called on this
        // activity.
        Toast.makeText(getApplicationContext(), Settings.getLocal("settings", LabelKeys.settings_language_saved,"Language changed  Successfully"), Toast.LENGTH_SHORT).show();
    }
}
