package telvoto.purplebureau_hr_system_android_frontend.Settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Switches the language the app's resources and layout direction follow. Screens call setLocale
 * before inflating their layout ("ar" for Arabic, right to left; anything else left to right) and
 * ask getLanguage which one is in force.
 */
public class Localization {

    public static void setLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // The application context keeps its own resources; it follows too, so strings read
        // through it match the screen.
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext != context) {
            Resources appResources = appContext.getResources();
            appResources.updateConfiguration(configuration, appResources.getDisplayMetrics());
        }
    }

    /**
     * The language code of the locale the context's resources use, for example "ar" or "en".
     */
    public static String getLanguage(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale == null ? Locale.getDefault().getLanguage() : locale.getLanguage();
    }
}
