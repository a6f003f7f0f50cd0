// Stand-in for com.google.android.libraries.places.api.model.Place of the new Places SDK
// (com.google.android.libraries.places:places, not served here; used through the PingPlacePicker stand-in).
// Only what the app reads: the picked place's coordinates, name and address.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();

    /** A place built from values the picker was given. */
    public static Place of(final String name, final String address, final LatLng latLng) {
        return new Place() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getAddress() {
                return address;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }
}
