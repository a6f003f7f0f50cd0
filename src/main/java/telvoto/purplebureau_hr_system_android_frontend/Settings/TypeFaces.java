/*
 * Static helpers that load the app's two bundled asset fonts: albr55w_0.ttf for headers and list
 * titles, Aller_Rg.ttf for body and list-description text.
 */
package telvoto.purplebureau_hr_system_android_frontend.Settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

/**
 * Class handles typefaces
 */

public class TypeFaces {

    public static Typeface dummyText(Activity context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Aller_Rg.ttf");
    }

    public static Typeface HeaderTypeFace(Activity context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/albr55w_0.ttf");
    }

    /**
     * Each call reads the font from assets again with createFromAsset; the list variants accept
     * any Context, the others need an Activity.
     */
    public static Typeface ListItemTitle(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/albr55w_0.ttf");
    }

    public static Typeface ListItemDescription(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Aller_Rg.ttf");
    }
}
