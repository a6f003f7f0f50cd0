// Stand-in for com.google.android.gms.location.places.Place of play-services-places (old Places SDK, not served
// by any registry; Google shut the service down). Only what the app reads: name, address and coordinates of the
// place handed back by the stand-in PlacePicker.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
