package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util

import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.widget.Toast
import com.rtchagas.pingplacepicker.PingPlacePicker
import java.util.Locale
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings

class LocationUtils {

    /**
     * Address lines of the nearest known address, joined with ", ". When the geocoder has no
     * answer (no backend, no network) the coordinates themselves are returned as "lat,lng", so the
     * field still shows the picked place.
     */
    fun getCompleteAddressString(ctx: Context, lat: Double, lng: Double): String {
        try {
            val addresses = Geocoder(ctx, Locale.getDefault()).getFromLocation(lat, lng, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                val lines = ArrayList<String>()
                for (i in 0..address.maxAddressLineIndex) {
                    address.getAddressLine(i)?.let { lines.add(it) }
                }
                if (lines.isNotEmpty()) {
                    return lines.joinToString(", ")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "$lat,$lng"
    }

    companion object {
        /**
         * Request code the callers' onActivityResult checks for the picked place.
         */
        const val PLACE_PICKER_REQUEST = 1

        /**
         * Opens the place picker for a result with request code 1.
         */
        fun loadPlacePicker(activity: Activity) {
            val builder = PingPlacePicker.IntentBuilder()
            builder.setAndroidApiKey(activity.getString(R.string.key_google_apis_android))
                .setMapsApiKey(activity.getString(R.string.key_google_apis_maps))
            try {
                activity.startActivityForResult(builder.build(activity), PLACE_PICKER_REQUEST)
            } catch (e: Exception) {
                Toast.makeText(
                    activity,
                    Settings.getLocal(
                        "todo",
                        LabelKeys.todo_google_playservice_isnot_availble,
                        "Google Play Services is not Available"
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
