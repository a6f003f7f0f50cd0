/*
 * Resolves the app's theme colours as ints from the appearance held by the UserData singleton,
 * each getter following one pattern: parse the server's colour string when an appearance exists
 * and the string is not empty, otherwise parse a fixed hex fallback. Header, button, tab and list
 * colours share one fallback value, the other text and side menu colours fall back to white, and
 * secondary text to black. reColorBackgroundOfElements applies any of these ints to a view's
 * background.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;

public class UtilColor {

    /**
     * The colour string must not be null, since its length is read before parsing;
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for anything else, so a malformed non-empty value raises that
     * exception instead of using the fallback.
     */
    public static int getMobileHeaderColor() {
        int color;
        // UserData.getInstance() is read on every call, so an appearance assigned to the singleton
        // later takes effect on the next call with nothing cached here.
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileHeaderColor().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileHeaderColor());
        else
            color = Color.parseColor("#702f59");

        return color;
    }

    public static int getMobileHeaderTextColor() {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileHeaderTextColor().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileHeaderTextColor());
        else
            color = Color.parseColor("#FFFFFF");

        return color;
    }

    /**
     * The side menu background falls back to white, the same fallback as the menu font colour
     * below, so with no appearance both parse to the same int.
     */
    public static int getMobileSideMenuBackground() {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileSideMenuBackground().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileSideMenuBackground());
        else
            color = Color.parseColor("#FFFFFF");

        return color;
    }

    public static int getMobileSideMenuFontColor() {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileSideMenuFontColor().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileSideMenuFontColor());
        else
            color = Color.parseColor("#FFFFFF");

        return color;
    }

    public static int getMobileButtonColor() {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileButtonColor().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileButtonColor());
        else
            color = Color.parseColor("#702f59");

        return color;
    }

    public static int getMobileButtonTextColor(Context context) {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileButtonTextColor().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileButtonTextColor());
        else
            color = Color.parseColor("#FFFFFF");

        return color;
    }

    public static int getMobileTextColorPrimary(Context context) {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileTextColorPrimary().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileTextColorPrimary());
        else
            color = Color.parseColor("#FFFFFF");

        return color;
    }

    public static int getMobileTabColor(Context context) {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileTabColor().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileTabColor());
        else
            color = Color.parseColor("#702f59");

        return color;
    }

    public static int getMobileTabTextColor(Context context) {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileTabTextColor().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileTabTextColor());
        else
            color = Color.parseColor("#FFFFFF");

        return color;
    }

    /**
     * Secondary text is the only getter whose fallback is black, "#000000".
     */
    public static int getMobileTextColorSecondary(Context context) {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileTextColorSecondary().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileTextColorSecondary());
        else
            color = Color.parseColor("#000000");

        return color;
    }

    /**
     * The four list colours are read from separate fields with the same fallback, so with no
     * appearance all four return the same int.
     */
    public static int getMobileListColor1(Context context) {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileListColor1().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileListColor1());
        else
            color = Color.parseColor("#702f59");

        return color;
    }

    public static int getMobileListColor2(Context context) {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileListColor2().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileListColor2());
        else
            color = Color.parseColor("#702f59");

        return color;
    }

    public static int getMobileListColor3(Context context) {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileListColor3().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileListColor3());
        else
            color = Color.parseColor("#702f59");

        return color;
    }

    public static int getMobileListColor4(Context context) {
        int color;
        if(UserData.getInstance().appearance != null && UserData.getInstance().appearance.getMobileListColor4().length() != 0)
            color = Color.parseColor(UserData.getInstance().appearance.getMobileListColor4());
        else
            color = Color.parseColor("#702f59");

        return color;
    }

    /**
     * Applies the colour with PorterDuff SRC_ATOP, which paints it only where the drawable already
     * has pixels, so shapes such as rounded corners keep their outline. The view must already have
     * a background, since a null from getBackground() makes setColorFilter throw.
     */
    public static void reColorBackgroundOfElements(View view, int color) {
        // The filter is set on the drawable the view already holds, and setBackground then assigns
        // that same object back.
        Drawable drawable = view.getBackground();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        view.setBackground(drawable);
    }


}
