// Stand-in for com.rtchagas.pingplacepicker.PingPlacePicker (JitPack only, needs Google Maps/Places keys and
// service). IntentBuilder opens the stand-in PingPlacePickerActivity; getPlace reads the place it hands back.
package com.rtchagas.pingplacepicker;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

public class PingPlacePicker {

    public static Place getPlace(Intent data) {
        if (data == null || !data.hasExtra(PingPlacePickerActivity.EXTRA_LAT)) {
            return null;
        }
        LatLng latLng = new LatLng(data.getDoubleExtra(PingPlacePickerActivity.EXTRA_LAT, 0),
                data.getDoubleExtra(PingPlacePickerActivity.EXTRA_LNG, 0));
        // The returned Place carries only a name, an address and a position, whereas the real
        // Place of the Places SDK also offers an id, types and other fields.
        return Place.of(data.getStringExtra(PingPlacePickerActivity.EXTRA_NAME),
                data.getStringExtra(PingPlacePickerActivity.EXTRA_ADDRESS), latLng);
    }

    public static class IntentBuilder {
        private String androidApiKey;
        private String mapsApiKey;

        public IntentBuilder setAndroidApiKey(String androidApiKey) {
            this.androidApiKey = androidApiKey;
            return this;
        }

        public IntentBuilder setMapsApiKey(String mapsApiKey) {
            this.mapsApiKey = mapsApiKey;
            return this;
        }

        public Intent build(Activity activity) {
            Intent intent = new Intent(activity, PingPlacePickerActivity.class);
            intent.putExtra(PingPlacePickerActivity.EXTRA_ANDROID_KEY, androidApiKey);
            intent.putExtra(PingPlacePickerActivity.EXTRA_MAPS_KEY, mapsApiKey);
            return intent;
        }
    }
}
