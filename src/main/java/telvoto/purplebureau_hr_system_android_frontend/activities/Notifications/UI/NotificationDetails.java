/*
 * Shows one notification's sender, date, title, message and image. The data comes through one of
 * two intent paths: an int extra holding an id, which starts a fetch through
 * NotificationsViewModel, or a serialized NotificationAttributes under IntentKeys.NOTIFICATION,
 * which is shown directly. getData runs on every onResume, so coming back to the screen reads the
 * intent again and repeats the fetch or the display. When this screen is the task root, back opens
 * the home screen picked by a stored theme preference instead of only closing the screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.NotificationAttributes;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

import purple.purplebureau_hr_system_android_frontend.R;

public class NotificationDetails extends BSActivity {

    public static String notification_id_key = "id";
    @BindView(telvoto.purplebureau_hr_system_android_frontend.R.id.TV_title)
    TextView TV_title;
    @BindView(telvoto.purplebureau_hr_system_android_frontend.R.id.TV_user_date)
    TextView TV_user_date;
    @BindView(R.id.TV_notification_description)
    TextView TV_notification_description;
    @BindView(R.id.TV_user_name)
    TextView TV_user_name;
    @BindView(R.id.IM_user_image)
    ImageView IM_user_image;

    NotificationsViewModel viewModel;
    NotificationAttributes notification;
    /**
     * -1 means no id extra was given; loadData sends this id to the view model, and the error
     * retry uses it again.
     */
    private int id = -1;


    @Override
    public ErrorCallBack getErrorCallBack() {
        // A retry after an error runs the whole fetch again for the current id.
        return () -> loadData();
    }

    @Override
    public BaseViewModel getViewModel() {
        // Assigning the field here is needed because loadData calls viewModel directly;
        // ViewModelProviders gives back the same instance for this activity while it lives.
        viewModel = ViewModelProviders.of(this, createViewModelFactory(new NotificationsViewModel(AndroidSchedulers.mainThread(), Schedulers.io()))).get(NotificationsViewModel.class);
        return viewModel;
    }


    @Override
    public int getContentLayout() {
        return telvoto.purplebureau_hr_system_android_frontend.R.layout.activity_notification_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(Settings.getLocal("notifications", LabelKeys.Notifications_notifications, "Notifications"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    void getData() {
        // A missing extra yields -1, which selects the serialized-object path below.
        id = getIntent().getIntExtra("notification_du_informer_details_key", -1);
        if (id != -1) {
            loadData();
        } else {
            Bundle data = getIntent().getExtras();
            if (data != null) {
                // A Serializable of another type under this key makes the cast throw a
                // ClassCastException.
                notification = (NotificationAttributes) data.getSerializable(IntentKeys.NOTIFICATION);
            }
            // With no id and no object the views keep their inflated content.
            if (notification != null)
                setData();
        }

    }

    void setData() {
        // The name check and the image check test different fields, so an employee with a full
        // name but no mobile avatar shows the name beside the company logo.
        if (notification.getEmployeeData() == null || notification.getEmployeeData().getFullName() == null) {
            TV_user_name.setText(Settings.getLocal("notifications", LabelKeys.Notifications_automatic_message, "Automatic Message"));
        } else {
            TV_user_name.setText(notification.getEmployeeData().getFullName());
        }
        // Here no exception around the date formatting is caught, unlike the list rows.
        TV_user_date.setText(new UtilDate().getDateInDeviceFormat(notification.getCreatedAt()));
        TV_title.setText(notification.getTitle());
        TV_notification_description.setText(notification.getMessage());
        if (notification.getEmployeeData() == null || notification.getEmployeeData().getAvatarMobile() == null) {
            // The company logo URL is built as in the list rows: the URL header followed directly
            // by the logo path.
            String imgUrl = Settings.getUrlHeader(this) + UserData.getInstance().company.getHeaderLogo();
            Settings.getInstance(this)
                    .load(imgUrl)
                    .placeholder(telvoto.purplebureau_hr_system_android_frontend.R.drawable.anon)
                    .error(telvoto.purplebureau_hr_system_android_frontend.R.drawable.anon)
                    .into(IM_user_image);
        } else {
            Settings.getInstance(this)
                    .load(Settings.getUrlHeader(this) + notification.getEmployeeData().getAvatarMobile())
                    .placeholder(telvoto.purplebureau_hr_system_android_frontend.R.drawable.anon)
                    .error(telvoto.purplebureau_hr_system_android_frontend.R.drawable.anon)
                    .into(IM_user_image);
        }
    }

    void loadData() {
        viewModel.getLoading().setValue(true);
        viewModel.getNotificationDetails(id);
        // Each call registers another observer on the LiveData that the getter returns; when that
        // LiveData emits, the response replaces notification and setData fills the views again.
        viewModel.getMyNotificationDetailsResponseMutableLiveData().observe(this, myNotificationDetailsResponse -> {
            notification = myNotificationDetailsResponse;
            setData();
        });

    }

    @Override
    public void onBackPressed() {
        // The stored int theme chooses which home class Settings returns.
        int theme = Settings.getIntFromPreference(this, "HOME_PAGE_THEME_KEY");
        if (isTaskRoot()) {
            // Used when no other activity of this task lies below, so back leads to the home
            // screen instead of closing the task.
            startActivity(new Intent(getApplicationContext(), Settings.getHomeClass(theme)));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

}
