/*
 * Lists LocationResponse entries with name, address and phone, and each row carries a View On Map
 * link. Tapping the link reads the row's position back from the link's tag and takes that
 * location's coordinates and name. driveMe then opens them as a geo URI in whatever app handles
 * ACTION_VIEW. Rows are built fresh on every getView call.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.LocationActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.LocationResponse;

public class LocationAdapter extends BaseAdapter {
    LocationActivity activity;
    ArrayList<LocationResponse> locationResponses;


    public LocationAdapter(LocationActivity activity, ArrayList<LocationResponse> locationResponses) {
        this.activity = activity;
        this.locationResponses = locationResponses;
    }

    @Override
    public int getCount() {
        return locationResponses.size();
    }

    @Override
    public Object getItem(int position) {
        return locationResponses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row and a new holder.
        View v = activity.getLayoutInflater().inflate(R.layout.location_listview, parent, false);
        Holder holder = new Holder();
        holder.txt_locationName = v.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_locationName);
        holder.txt_locationAddress = v.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_locationAddress);
        holder.txt_locationPhone = v.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_locationPhone);
        holder.txt_viewOnMap = v.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_viewOnMap);
        holder.txt_viewOnMap.setText(Settings.getLocal("view_map", "View On Map"));

        // Only the tag on txt_viewOnMap is read back, by the click listener below; the position is
        // boxed to an Integer.
        holder.txt_locationName.setTag(position);
        holder.txt_locationName.setTag(position);
        holder.txt_locationName.setTag(position);
        holder.txt_viewOnMap.setTag(position);

        // Both fonts are read from assets on every getView call, and a missing file makes
        // createFromAsset throw.
        Typeface aller_typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Aller.ttf");
        Typeface albr_typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/albr55w_0.ttf");

        holder.txt_locationName.setText(locationResponses.get(position).getName());
        holder.txt_locationAddress.setText(locationResponses.get(position).getAddress());
        holder.txt_locationPhone.setText(locationResponses.get(position).getMobile());
        holder.txt_locationPhone.setTypeface(albr_typeface);
        holder.txt_locationAddress.setTypeface(albr_typeface);
        holder.txt_locationName.setTypeface(aller_typeface);

        holder.txt_viewOnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is turned into text and parsed back into the position, so the listener
                // needs no captured position.
                LocationResponse lRes = locationResponses.get((Integer.valueOf(v.getTag().toString())));

                String pos_lat = lRes.getPos_lat();
                String pos_lng = lRes.getPos_lng();
                String name = lRes.getName();

                driveMe(pos_lat, pos_lng, name);
            }
        });

        return v;
    }

    private void driveMe(String pos_lat, String pos_lng, String name) {

        // Example: lat 31.9, lng 35.2 and name Office give
        // geo:31.9,35.2?q=31.9%2C35.2(Office)&z=12. Uri.encode escapes the comma but keeps the
        // parentheses, which hold the pin label, and z sets the map zoom.
        String geoUri ="geo:" + pos_lat + "," + pos_lng;
        String query = pos_lat + "," + pos_lng + "(" + name + ")";
        String uriString = geoUri + "?q=" + Uri.encode(query) + "&z=12";

        Uri gmmIntentUri = Uri.parse(uriString);
        Intent driveMeOn = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // startActivity throws ActivityNotFoundException when no installed app handles geo URIs.
        activity.startActivity(driveMeOn);

    }


    /**
     * A plain holder built for each row; it is not stored in a tag.
     */
    class Holder {
        TextView txt_locationName;
        TextView txt_locationAddress;
        TextView txt_locationPhone;
        TextView txt_viewOnMap;
    }
}
