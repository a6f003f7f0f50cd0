/*
 * Returns the first non-null last known location across the providers LocationManager lists,
 * optionally only enabled ones, or null when none has a fix.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public class UtilLocation {



    public static Location getLastKnownLoaction (boolean enabledProvidersOnly, Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(enabledProvidersOnly);
        for (String provider : providers) {
            // The lint warning is suppressed here, so callers must already hold location
            // permission; without it the call throws SecurityException.
            @SuppressLint("MissingPermission") Location loc = locationManager.getLastKnownLocation(provider);
            if (loc != null)    return loc;

        }
        return null;
    }

}
