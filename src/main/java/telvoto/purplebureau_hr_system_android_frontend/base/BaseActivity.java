/*
 * Base activity for presenter-driven screens through BaseInterfaceView. It also holds a plain
 * BaseViewModel whose loading and errorMessage LiveData show a progress dialog and a server-error
 * toast. setContentView first picks the locale from a stored language id, then wraps the subclass
 * layout in the shared activity_base frame with a themed toolbar. Back navigation checks the
 * running task: when this is its only activity and that activity is not Main4Activity, back opens
 * the configured home screen instead of closing the task.
 */
package telvoto.purplebureau_hr_system_android_frontend.base;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.MagnomMainActivity.MainMagnomActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainPurpleTreePage.MainPurpleTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.main2.Main2Activity;
import telvoto.purplebureau_hr_system_android_frontend.main6.Main6Activity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AmadeusMainActivity;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class BaseActivity extends AppCompatActivity implements BaseInterfaceView {
    BaseViewModel baseViewModel;
    Toolbar toolbar;
    TextView title_txt;
    protected Locale locale;

    protected AppProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders returns a BaseViewModel scoped to this activity, so it survives
        // configuration changes.
        baseViewModel = ViewModelProviders.of(this).get(BaseViewModel.class);

        // Observers are registered in onCreate, before any layout is set, because they touch only
        // the dialog and a toast.
        settingObservers();

    }

    @Override
    public void setContentView(int layoutResID) {

        // A stored id of 4 selects "ar" and any other value "en". The locale is set before
        // inflation and captured afterwards in locale.
        if (Settings.getIntFromPreference(this, "lang_id") == 4) {
            Localization.setLocale(this, "ar");
        } else {
            Localization.setLocale(this, "en");
        }
        locale = Locale.getDefault();
        LayoutInflater inflater = getLayoutInflater();
        // The subclass layout is inflated into the container of activity_base. The toolbar and
        // title_txt are then looked up from that shared frame after super.setContentView.
        CoordinatorLayout fullView = (CoordinatorLayout) inflater.inflate(R.layout.activity_base, null);

        FrameLayout activityContainer = (FrameLayout) fullView.findViewById(R.id.container);
        inflater.inflate(layoutResID, activityContainer, true);

        super.setContentView(fullView);

        title_txt = (TextView) findViewById(R.id.title_txt);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setToolbarColors();
    }

    protected void setToolbarVisibility(boolean status) {
        if (toolbar != null) {
            if (status) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires setContentView to have run first.
     */
    void setToolbarColors() {
        toolbar.setBackgroundColor(UtilColor.getMobileHeaderColor());
        toolbar.setTitleTextColor(UtilColor.getMobileHeaderTextColor());
        title_txt.setTextColor(UtilColor.getMobileHeaderTextColor());
    }

    /**
     * Blanks the toolbar's own title so that only title_txt shows text.
     */
    public void setTitle(String title) {
        title_txt.setText(title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) button behaves like the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Only the first entry, the current task, is inspected. A task with one activity and some
        // other activity on top leads to openMainScreen. A task with two activities, or one whose
        // top is Main4Activity, takes the normal back path.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(10);

        if (!(taskInfo.get(0).numActivities == 1 &&
                !taskInfo.get(0).topActivity.getClassName().equals(Main4Activity.class.getName()))) {
            super.onBackPressed();
        } else {
            openMainScreen();
        }
    }

    /**
     * open main activity, if only one activity is running
     */
    private void openMainScreen() {
        // The "amadeus" domain, compared case-insensitively, overrides the theme setting.
        // Otherwise HOME_PAGE_THEME_KEY picks the home screen: 1 blue, 2 Main2, 3 purple tree, 4
        // Main4, 5 Magnom, 6 Main6, and any other value Main4.
        if (Settings.getFromPreference(this, "domain").toLowerCase().equals("amadeus")) {
            Intent intent = new Intent(getApplicationContext(), AmadeusMainActivity.class);
            startActivity(intent);
        } else {
            switch (Settings.getIntFromPreference(this, "HOME_PAGE_THEME_KEY")) {
                case 1:
                    Intent intent = new Intent(getApplicationContext(), MainBlueActivity.class);
                    startActivity(intent);

                    break;
                case 5:
                    intent = new Intent(getApplicationContext(), MainMagnomActivity.class);
                    startActivity(intent);

                    break;
                case 4:
                    intent = new Intent(getApplicationContext(), Main4Activity.class);
                    startActivity(intent);
                    break;

                case 3:
                    intent = new Intent(getApplicationContext(), MainPurpleTreeActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(getApplicationContext(), Main2Activity.class);
                    startActivity(intent);
                    break;
                case 6:
                    intent = new Intent(getApplicationContext(), Main6Activity.class);
                    startActivity(intent);
                    break;

                default:
                    intent = new Intent(getApplicationContext(), Main4Activity.class);
                    startActivity(intent);
            }

        }

        // This activity finishes after launching the home screen, so back from there does not
        // return here.
        finish();
    }

    @Override
    public void hideLoadingAnimation() {

        // Does nothing when no dialog has been shown yet.
        if (dialog == null) {
            return;
        }

        dialog.dismiss();

    }

    @Override
    public void showErrorMessage(String message) {
        // Shows the presenter's message as a long toast.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {
        // Each call shows a fresh progress dialog and keeps it in dialog so that
        // hideLoadingAnimation can dismiss it.
        dialog = new AppProgressDialog(this);
        dialog = AppProgressDialog.show(this, null, null, false, true);
    }

    private void settingObservers() {
        // Each true value shows a new progress dialog through AppProgressDialog.show and keeps it
        // in dialog; false or null dismisses the one currently held.
        baseViewModel.loading.observe(this, (isLoading) -> {
            if (isLoading != null && isLoading) {
                if (dialog != null) {
                    dialog = new AppProgressDialog(this);
                }
                dialog = AppProgressDialog.show(this, null, null, false, true);

            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // One toast is built up front and reused, so repeated errors show the same toast and a
        // reset can cancel it.
        Toast serverErrorToast = Toast.makeText(this
                , getString(R.string.error_communicating_with_server)
                , Toast.LENGTH_SHORT);

        // True shows the server-error toast. False and null both cancel it, as when
        // onRetrieveDataStart resets the flag at the next request.
        baseViewModel.errorMessage.observe(this, (isError) -> {
            if (isError != null && isError) {
                serverErrorToast.show();
            } else if (isError != null) {
                serverErrorToast.cancel();
            } else {
                serverErrorToast.cancel();
            }
        });
    }
}
