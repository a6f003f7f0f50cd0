/*
 * Holds app-wide mutable state in public static fields that screens read and write directly, and
 * provides static helpers. The helpers cover storing splash settings in preferences, blocking HTTP
 * GETs that return the body as text, date strings, bitmap decoding and corner rounding, screen
 * size, installed-package checks, wiping app data and a connectivity check. Nothing here
 * synchronizes access, so callers share and overwrite the same field values. The two
 * splash-settings methods need baseContext assigned beforehand, while the file and package helpers
 * go through App.getContext() instead.
 */
package telvoto.purplebureau_hr_system_android_frontend.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class NewSettings {
    /**
     * Starts as the empty string, so readers see "" rather than null before anything is assigned.
     */
    public static String HomePageBackgrounds_current = "";
    private static NewSettings sInstance;
    public static MyInformations_Class Myinformations;
    public static int status_bar_height;
    public static int current;
    public static HashMap<Integer, Questions> Ques;
    public static View view;
    public static String User_Name = "";
    public static String User_Mobile = "";
    public static String User_Email = "";
    public static String age = "";
    public static String gender = "";
    public static String city = "";
    public static String district = "";
    public static Clients Clients[];
    public static boolean cleardistrict;
    public static String Country = "Test";
    public static String GameId;
    public static int lang_selected_index;
    public static String txtname = "";
    public static String txtMobile = "";
    public static String txtEmail = "";
    public static String txtage = "";
    public static String txtgender = "";
    public static String txtcity = "";
    public static String txtdistrict = "";
    public static GridView listProducts_ListView;
    public static boolean isloginClicked;
    public static int myImageList_current;
    /**
     * Coordinates are kept as text and default to "0.000000" until something overwrites them.
     */
    public static String Longtude = "0.000000";
    public static String Latitude = "0.000000";
    public static String Game_Id_player;
    public static String hotdeals_serial;
    public static String announcement_serial;
    public static String FullAddress = "";

    public static String product_serial;
    public static String branch_serial;
    public static String current_random_serial = "";
    public static Bitmap[] ads_images;
    public static Button[] sub_cat;

    public static String[] cat_serial;
    public static String[] cat_name;
    public static String[] LanguageSerials;
    public static String[] Districts_Serials;
    public static String[] Districts_Names;
    public static String[] Cities_Serials;
    public static String[] Cities_Names;
    public static String[] positionsSerials;
    public static int current_contact_clicked = 1;

    public static String[] HomePageBackgrounds;
    public static int cur_home_background_local_lat;
    public static int cur_home_background_local_lon;

    public static serialName[] VacationsTypes;

    /**
     * Only setsplashsettings and getsplashsettings read this; it must be set before either runs or
     * they fail with a NullPointerException.
     */
    public static Context baseContext;


    public static int no_pager = 0;
    public static int page_indicator = 0;

    public static String events_from_store = "homepage";
    //for grid view
    public static int scroll_pos;
    public static int grid_position_click;
    public static Bitmap product_details_image;

    /**
     * Creates the instance on first call and returns the same one afterwards, with no locking
     * around the null check.
     */
    public static NewSettings getInstance() {
        if(sInstance == null) {
            sInstance = new NewSettings();
        }
        return sInstance;
    }
    /**
     * Writes to the "settings" preferences file, which is separate from the file used by Settings,
     * and commit() writes synchronously before returning.
     */
    public static void setsplashsettings(String value) {

        SharedPreferences pf = baseContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pf.edit();
        editor.putString("splashsettings", value);
        editor.commit();
    }

    /**
     * Returns "" when nothing has been stored yet.
     */
    public static String getsplashsettings() {

        SharedPreferences pf = baseContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return pf.getString("splashsettings", "");
    }

    /**
     * Issues a blocking GET and joins the body's lines with no separators, so a body of "{",
     * "\"a\":1", "}" on three lines comes back as {"a":1}. A non-200 status returns "", and an
     * exception part-way through returns whatever was read before it.
     */
    public static String read_JSON_jet(String Url_call) {
        StringBuilder builder = new StringBuilder();
        HttpClient client = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(Url_call);
        try {
            HttpResponse response = client.execute(httpGet);
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            if (statusCode == 200) {
                HttpEntity entity = response.getEntity();
                InputStream content = entity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                content.close();
            } else {
                Log.d("JSON", "Failed to download file");
            }
        } catch (Exception e) {
            Log.d("readJSONFeed", e.getLocalizedMessage());
        }
        return builder.toString();
    }

    /**
     * HOUR is the 12-hour field (0 to 11), so noon prints as "0 PM", and no field is zero-padded,
     * so five minutes past prints as ":5:".
     */
    public static String GetDateNow() {
        String DateNow = "";

        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DATE);
        // Calendar months are zero-based, hence the +1.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        int hour = cal.get(Calendar.HOUR);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        int am_pm = cal.get(Calendar.AM_PM);
        String AM_PM = "AM";
        if (am_pm == 0)
            AM_PM = "AM";
        else if (am_pm == 1)
            AM_PM = "PM";

        DateNow = day + "-" + month + "-" + year + " " + hour + ":" + minute + ":" + second + " " + AM_PM;
        return DateNow;
    }

    /**
     * The argument is a JSON array of numbers that Gson turns into bytes; decodeByteArray returns
     * null when those bytes are not a decodable image.
     */
    public static Bitmap GetBitmapFromString(String bytesJson) {
        Bitmap bmp = null;
        byte[] bytes = new Gson().fromJson(bytesJson, byte[].class);
        bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bmp;
    }

    public static byte[] GetbyteFromString(String bytesJson) {
        return new Gson().fromJson(bytesJson, byte[].class);
    }

    public static Bitmap GetBitmapfrombytearray(byte[] in) {
        Bitmap bmp = null;
        bmp = BitmapFactory.decodeByteArray(in, 0, in.length);
        return bmp;
    }

    /**
     * Returns a new ARGB_8888 copy with 12-pixel rounded corners; the input bitmap is not
     * modified.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 12;

        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas so everything outside the rounded rectangle stays
        // clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The grey colour only serves as an opaque mask; it is replaced by the image in the next
        // step.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the canvas is already opaque, so the image shows
        // only inside the rounded rectangle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static int GetDeviceheight() {
        // Resources.getSystem() gives the whole display's metrics without needing an Activity or
        // Context.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int GetDevicewidth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Returns true only when every character lies in the Basic Latin block (U+0000 to U+007F), so
     * "hello" gives true and "héllo" gives false at 'é'. An empty string gives true.
     */
    public static Boolean getstringlanguage(String word) {
        Boolean language = true;
        char[] chars = word.toCharArray();
        for (char c : chars) {
            if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.BASIC_LATIN) {
            } else {
                language = false;
                break;
            }
        }
        return language;
    }

    /**
     * Downloads and decodes an image synchronously and returns null on any exception or
     * undecodable data.
     */
    public static Bitmap LoadImageFromWeboperations(String url) {
        // Allowing everything in StrictMode stops the network call from throwing when it runs on
        // the main thread; the policy stays in force for that thread after the method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            InputStream is = new URL(url).openStream();
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isTablet(Context context) {
        // The variable named xlarge tests the size bits against the literal 4, and large tests
        // them against SCREENLAYOUT_SIZE_LARGE; either match counts as a tablet.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Deletes everything in the application's data directory except "lib" and "databases".
     */
    public static void clearApplicationData() {
        File cacheDirectory = App.getContext().getCacheDir();
        // The parent of the cache directory is the app's private data directory, so every sibling
        // of cache is a candidate for deletion.
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                // Everything else is removed, including on-disk preference files such as those
                // written by this class and Settings.
                if (!fileName.equals("lib") && !fileName.equals("databases")) {
                    boolean success = deleteDir(new File(applicationDirectory, fileName));
                    // Logged for every entry whatever deleteDir returned.
                    Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + fileName + " DELETED *******************");
                }
            }
        }
    }

    /**
     * Deletes depth-first and returns false at the first child that cannot be deleted, leaving
     * that child's remaining siblings in place. A plain file goes straight to delete().
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
// The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, which is turned
     * into false.
     */
    public static boolean isGoogleMapsInstalled()
    {
        try
        {
            App.getContext().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0 );
            return true;
        }
        catch(PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Same check as above, for a different package name.
     */
    public static boolean verificaInstagram() {
        try
        {
            App.getContext().getPackageManager().getApplicationInfo("com.instagram.android", 0);
            return true;
        }
        catch(PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }


    /**
     * SimpleDateFormat uses the device's default locale and time zone, so the same millisecond
     * value can format differently on different devices.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    /**
     * Unlike Settings.isNetworkConnected, this requires the active network to be both available
     * and connected, not just present.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected();

    }

    /**
     * Reads the entity as UTF-8 in 1024-character chunks. An IOException returns "" because the
     * result is assigned only after the loop finishes.
     */
    protected static String getResponse(HttpEntity entity) {
        String response_string = "";
        try {
            int contentLength = (int) entity.getContentLength(); //getting content length…..
            StringBuffer sb = new StringBuffer(Math.max(contentLength, 0)); //allocating memory for content (the length is -1 when unknown)
            InputStreamReader isr = new InputStreamReader(entity.getContent(), "UTF-8"); //creating InputStreamReader object
            char[] tmp = new char[1024]; //creating temp char array to read data
            int l;
            while ((l = isr.read(tmp)) > 0) { //reading data from InputStreamReader into char array….
                sb.append(tmp, 0, l); //storing char array data into StringBuffer
            }
            response_string = sb.toString(); //converting StringBuffer data into String
            isr.close(); //closing the InputStreamReader object
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        //returning the fetched contents from entity…..
        return response_string;
    }

}
