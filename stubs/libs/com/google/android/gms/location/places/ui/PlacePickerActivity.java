// Stand-in for the picker screen of play-services-places' PlacePicker (not served by any registry; needs Google's
// map service). A plain form: the point it was opened at (or the device's last known position, or 0,0) can be
// edited, "Select" hands it back as the picked place (extras read by PlacePicker.getPlace), Back cancels.
// Needs a manifest entry: <activity android:name="com.google.android.gms.location.places.ui.PlacePickerActivity"/>.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlacePickerActivity extends Activity {

    static final String EXTRA_LAT = "place_picker_lat";
    static final String EXTRA_LNG = "place_picker_lng";
    static final String EXTRA_NAME = "place_picker_name";
    static final String EXTRA_ADDRESS = "place_picker_address";

    private EditText nameInput;
    private EditText latInput;
    private EditText lngInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double lat = 0, lng = 0;
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_LAT)) {
            lat = intent.getDoubleExtra(EXTRA_LAT, 0);
            lng = intent.getDoubleExtra(EXTRA_LNG, 0);
        } else {
            Location last = lastKnownLocation();
            if (last != null) {
                lat = last.getLatitude();
                lng = last.getLongitude();
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("Pick a place");
        root.addView(title);

        nameInput = field(root, "Place name", "", InputType.TYPE_CLASS_TEXT);
        latInput = field(root, "Latitude", String.valueOf(lat),
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        lngInput = field(root, "Longitude", String.valueOf(lng),
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        Button select = new Button(this);
        select.setId(View.generateViewId());
        select.setText("Select");
        select.setOnClickListener(v -> pick());
        root.addView(select);

        setContentView(root);
    }

    private EditText field(LinearLayout root, String hint, String value, int inputType) {
        EditText editText = new EditText(this);
        editText.setId(View.generateViewId());
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setText(value);
        root.addView(editText);
        return editText;
    }

    private void pick() {
        double lat, lng;
        try {
            lat = Double.parseDouble(latInput.getText().toString().trim());
            lng = Double.parseDouble(lngInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            latInput.setError("Enter a number");
            return;
        }
        if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
            latInput.setError("Out of range");
            return;
        }
        String name = nameInput.getText().toString().trim();
        // The address handed back is just the coordinates as text, such as "48.2, 16.37" for those
        // inputs, whereas the real picker's Place gives the picked place's postal address. The
        // same text stands in for the name when none is typed.
        String address = lat + ", " + lng;
        Intent data = new Intent();
        data.putExtra(EXTRA_LAT, lat);
        data.putExtra(EXTRA_LNG, lng);
        data.putExtra(EXTRA_NAME, name.isEmpty() ? address : name);
        data.putExtra(EXTRA_ADDRESS, address);
        setResult(RESULT_OK, data);
        finish();
    }

    private Location lastKnownLocation() {
        try {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) return null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) return location;
            }
        } catch (SecurityException e) {
            // no location permission: start from 0,0
        }
        return null;
    }
}
