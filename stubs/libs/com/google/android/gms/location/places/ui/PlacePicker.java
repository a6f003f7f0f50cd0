// Stand-in for com.google.android.gms.location.places.ui.PlacePicker of play-services-places (old Places SDK, not
// served by any registry; the Google picker service is gone). IntentBuilder opens the stand-in
// PlacePickerActivity centred on the bounds it was given; getPlace reads the place that activity hands back.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlacePicker {

    public static Place getPlace(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(PlacePickerActivity.EXTRA_LAT)) {
            return null;
        }
        final LatLng latLng = new LatLng(intent.getDoubleExtra(PlacePickerActivity.EXTRA_LAT, 0),
                intent.getDoubleExtra(PlacePickerActivity.EXTRA_LNG, 0));
        final String name = intent.getStringExtra(PlacePickerActivity.EXTRA_NAME);
        final String address = intent.getStringExtra(PlacePickerActivity.EXTRA_ADDRESS);
        return new Place() {
            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    public static Place getPlace(Intent intent, Context context) {
        return getPlace(context, intent);
    }

    public static class IntentBuilder {
        private LatLngBounds bounds;

        public IntentBuilder setLatLngBounds(LatLngBounds bounds) {
            this.bounds = bounds;
            return this;
        }

        /**
         * This stub never throws the declared exceptions, whereas the real builder throws them
         * when Google Play services is missing or needs an update.
         */
        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent(activity, PlacePickerActivity.class);
            // Only the centre of the bounds is sent, whereas the real picker opens with the whole
            // bounds as its map viewport.
            if (bounds != null) {
                LatLng center = bounds.getCenter();
                intent.putExtra(PlacePickerActivity.EXTRA_LAT, center.latitude);
                intent.putExtra(PlacePickerActivity.EXTRA_LNG, center.longitude);
            }
            return intent;
        }
    }
}
