/*
 * Shows contact locations. onCreate sets the title, reads the email and the signed-in user's
 * token, and starts a LocationDataLoader. The list it returns arrives in onFinishDataLoading and
 * is bound to a LocationAdapter. A thrown error at start or while binding hides the loading bar
 * and shows an internet error dialog, whose retry calls loadLocations again.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.LocationAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.LocationDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.LocationResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class LocationActivity extends BaseActivity {
    ListView lst_marktingLocation;
    LoadingBarView prgbar_loadData;
    private String token;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        setTitle(Settings.getLocal("contact_us", "Contact Us"));
        lst_marktingLocation = (ListView) findViewById(R.id.lst_marktingLocation);
        prgbar_loadData = (LoadingBarView) findViewById(R.id.prgbar_loadData);

        email = Settings.getEmail(this);
        // The token comes from the UserData singleton, not preferences, so its user must be set
        // before this screen opens. A null user throws here, before the try.
        token = UserData.getInstance().user.getAuthentication_token();
        try {
            loadLocations();
        } catch (Exception e) {
            prgbar_loadData.setVisibility(View.GONE);
            ErrorView.showInternetErrorDialog(this, this::loadLocations);
        }
    }

    public void onFinishDataLoading(ArrayList<LocationResponse> response) {
        try {
            // An empty list leaves the list view without an adapter, so nothing is shown and no
            // error appears. Only a null list reaches the catch.
            if (!response.isEmpty()) {
                LocationAdapter adapter = new LocationAdapter(this, response);
                lst_marktingLocation.setAdapter(adapter);
            }
            prgbar_loadData.setVisibility(View.GONE);
        } catch (Exception e) {
            prgbar_loadData.setVisibility(View.GONE);
            ErrorView.showInternetErrorDialog(this, this::loadLocations);
        }

    }

    /**
     * Each call builds a new loader, so a retry from the error dialog starts a fresh load.
     */
    void loadLocations() {
        LocationDataLoader locationDataLoader = new LocationDataLoader(this, email,
                token);
        locationDataLoader.execute();
    }
}
