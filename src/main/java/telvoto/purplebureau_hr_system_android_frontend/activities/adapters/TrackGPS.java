/*
 * Reads the device position through the platform LocationManager and keeps the latest latitude and
 * longitude in fields that callers poll. The constructor and setOnCanGetLocationChangedListener
 * both run getLocation, which checks the GPS and network providers, registers this object for
 * updates and seeds the coordinates from the last known fix. After that, onLocationChanged
 * overwrites the coordinates as new fixes arrive. showSettingsAlert runs the Play services
 * settings check to ask the user to turn location on; its result either reruns getLocation or
 * clears canGetLocation. stopUsingGPS, also run from onDestroy, unregisters the listener.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import telvoto.purplebureau_hr_system_android_frontend.utils.OnCanGetLocationChangedListener;

public class TrackGPS extends Service implements LocationListener {

    /**
     * Supplies the LocationManager and, in enableLoc, is cast to Activity to show the settings
     * dialog, so it must be an Activity whenever showSettingsAlert is used.
     */
    private final Context mContext;

    // getting GPS status
    boolean checkGPS = false;

    // getting network status
    boolean checkNetwork = false;

    // flag for GPS status
    boolean canGetLocation = false;

    /**
     * Last fix read by getLocation; when the network branch leaves it non-null, the GPS branch is
     * skipped entirely.
     */
    Location loc;
    /**
     * Both coordinates stay 0.0 until some fix is read, so these fields alone cannot tell "no fix
     * yet" from a real zero coordinate.
     */
    double latitude;
    double longitude;

    // The minimum distance to change updates in metters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 metters

    // The minimum time beetwen updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 0;


    /**
     * Request code handed to startResolutionForResult; the hosting Activity gets it back in
     * onActivityResult once the user answers the settings dialog.
     */
    public static final int REQUEST_LOCATION = 199;

    /**
     * Built lazily by the first enableLoc call and reused by later calls.
     */
    private GoogleApiClient googleApiClient;

    // Declaring a Location Manager
    protected LocationManager locationManager;
    /**
     * Called only from getLocation, and only while forNavigate is set.
     */
    private OnCanGetLocationChangedListener onCanGetLocationChangedListener;

    /**
     * One-shot flag set by showSettingsAlert and cleared by the first getLocation that finds a
     * provider enabled, just before the listener is told true.
     */
    private boolean forNavigate;

    /**
     * forNavigate is cleared before the first getLocation so that this call never reaches the
     * listener, which is not set yet.
     */
    public TrackGPS(Context context) {
        this.mContext = context;
        forNavigate = false;
        getLocation();
    }

    /**
     * Setting the listener also reruns getLocation, which re-checks the providers and registers
     * for updates again.
     */
    public void setOnCanGetLocationChangedListener(OnCanGetLocationChangedListener onCanGetLocationChangedListener) {
        this.onCanGetLocationChangedListener = onCanGetLocationChangedListener;
        getLocation();
    }

    /**
     * Returns loc, which may be null; any exception other than the silently caught
     * SecurityException is printed, and the fields keep whatever they held before.
     */
    private Location getLocation() {
        try {
            locationManager = (LocationManager) mContext
                    .getSystemService(LOCATION_SERVICE);

            // getting GPS status
            checkGPS = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            checkNetwork = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // This is the only place canGetLocation becomes true. If both providers are off, it is
            // reset to false here.
            if (!checkGPS && !checkNetwork) {
                this.canGetLocation = false;
            }
            // Example: with GPS off and network on, canGetLocation becomes true and only the
            // network provider is registered; with both on and a cached network fix, GPS is never
            // registered.
            if (checkGPS || checkNetwork) {
                Log.e("gps", "can get location changed to true");
                this.canGetLocation = true;
                //if we can get location change, call it here
                if (forNavigate) {
                    // The flag is cleared before the callback, so a nested getLocation triggered
                    // by the listener cannot fire it a second time.
                    forNavigate = false;
                    onCanGetLocationChangedListener.onCanGetLocation(true);
                }

                // First get location from Network Provider
                if (checkNetwork) {
                    try {
                        // MIN_TIME_BW_UPDATES of 0 and a 10 metre distance mean updates come as
                        // often as the provider sends them, but only after moving at least 10
                        // metres.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

                        Log.d("gigo", "Network");
                        if (locationManager != null) {
                            // getLastKnownLocation can return null, for example when the provider
                            // has no cached fix; latitude and longitude then keep their earlier
                            // values.
                            loc = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                            if (loc != null) {
                                latitude = loc.getLatitude();
                                longitude = loc.getLongitude();
                            }
                        }
                    } catch (SecurityException e) {

                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (checkGPS) {
                    // GPS is consulted only when the network branch yielded no cached fix, either
                    // because the network provider is off or because it had nothing stored.
                    if (loc == null) {
                        try {
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    MIN_TIME_BW_UPDATES,
                                    MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                            Log.d("gigo", "GPS Enabled");
                            if (locationManager != null) {
                                loc = locationManager
                                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                                if (loc != null) {
                                    latitude = loc.getLatitude();
                                    longitude = loc.getLongitude();
                                }
                            }
                        } catch (SecurityException e) {

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loc;
    }

    /**
     * Function to get longitude
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Function to get latitude
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    public boolean canGetLocation() {
        return this.canGetLocation;
    }


    /**
     * The argument records whether the caller wants the listener told once a later getLocation
     * finds a provider enabled.
     */
    public void showSettingsAlert(boolean forNavigate) {
        this.forNavigate = forNavigate;
        enableLoc();
    }

    /**
     * The client is built only once; connect is asynchronous, and checkLocationSettings is issued
     * straight after it on every call.
     */
    private void enableLoc() {

        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(mContext)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {

                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            googleApiClient.connect();
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {

                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            Log.d("Location error", "Location error " + connectionResult.getErrorCode());
                        }
                    }).build();
            googleApiClient.connect();
        }

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // High accuracy with a 30 s interval and a 5 s fastest interval; this request only
        // describes the settings being checked and is not used to receive updates.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Asks Play services to show the enable-location dialog whenever the current settings do
        // not satisfy the request.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();

                Log.e("Location", "Location StatusCode " + status.getStatusCode());

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:

                        // On success getLocation reruns, which notifies the listener if
                        // forNavigate was set by showSettingsAlert.
                        getLocation();
                        Log.e("Location", "Locationtrue");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            Log.e("Location", "Locationhh");
                            // Cleared before the dialog opens; the user's answer arrives in the
                            // Activity's onActivityResult with REQUEST_LOCATION, and only a later
                            // getLocation can set the flag true again.
                            canGetLocation = false;
                            status.startResolutionForResult((Activity) mContext, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // The settings cannot be changed from here, so no dialog is shown and the
                        // flag is simply cleared.
                        canGetLocation = false;

                        Log.e("Location", "Locationfalse");
                        break;
                }
            }
        });
    }

    public void stopUsingGPS() {
        if (locationManager != null) {
            // Unregistering is skipped when neither fine nor coarse permission is held, so any
            // registrations stay in place in that case.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.removeUpdates(TrackGPS.this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites both coordinates; loc itself is not updated here.
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs only when the platform manages this as a started Service; instances made
        // with new must call stopUsingGPS themselves.
        stopUsingGPS();
    }
}
