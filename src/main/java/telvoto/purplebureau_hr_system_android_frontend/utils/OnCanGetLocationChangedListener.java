package telvoto.purplebureau_hr_system_android_frontend.utils;

/**
 * Told by TrackGPS when getting a location becomes possible (a provider was switched on).
 */
public interface OnCanGetLocationChangedListener {
    void onCanGetLocation(boolean canGetLocation);
}
