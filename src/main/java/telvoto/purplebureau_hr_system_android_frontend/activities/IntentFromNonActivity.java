/*
 * Static helpers that start another activity from code holding an Activity reference. One form
 * also copies a map of string extras into the intent first.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IntentFromNonActivity {

    public static void IntentToActivity(Activity activty, Class ComingActivity){
        Intent intent = new Intent(activty, ComingActivity);
        activty.startActivity(intent);
    }

    public static void IntentToActivity(Activity activty, Class ComingActivity,
                                          HashMap<String,String> intentExras){
        Intent intent = new Intent(activty, ComingActivity);
        // Each map entry becomes one string extra. A null map throws here, and an empty map starts
        // the activity with no extras.
        Iterator it = intentExras.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String,String> mapElement = (Map.Entry<String,String>)it.next();
            intent.putExtra(mapElement.getKey(), mapElement.getValue());
        }
        activty.startActivity(intent);
    }


}
