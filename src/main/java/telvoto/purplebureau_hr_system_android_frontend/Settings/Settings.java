/*
 * Gathers shared app services as static methods. It builds OkHttp clients that attach user e-mail,
 * token and device-id headers, keeps a lazily created response cache, and reads and writes a
 * private preferences file. It also looks up localized labels and theme colours from the UserData
 * singleton and picks the home activity class for an appearance number. Static LiveData fields
 * carry chat-notification signals between components. The header values live in static fields that
 * each client's interceptor reads when a request is sent, so building any client changes the
 * headers of every client built earlier.
 */
package telvoto.purplebureau_hr_system_android_frontend.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.mklimek.sslutilsandroid.SslUtils;
import com.squareup.picasso.Picasso;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.LabelsLocals;
import telvoto.purplebureau_hr_system_android_frontend.MagnomMainActivity.MainMagnomActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainPurpleTreePage.MainPurpleTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.URLS;
import telvoto.purplebureau_hr_system_android_frontend.main2.Main2Activity;
import telvoto.purplebureau_hr_system_android_frontend.main6.Main6Activity;
import telvoto.purplebureau_hr_system_android_frontend.models.MultiGameResponse;

public class Settings {
    public static String domain;
    public static MultiGameResponse.Player playersObject;
    public static HashMap<Integer, MultiGameResponse.Questions> questions;

    /**
     * Shared by every observer in the process; values are pushed by the methods below or by other
     * components.
     */
    public static MutableLiveData<Boolean> userChatNotificationLiveObservable = new MutableLiveData<>();
    public static MutableLiveData<Integer> groupChatNotificationLiveData = new MutableLiveData<>();
    public static MutableLiveData<Boolean> groupChatNotificationLiveObservable = new MutableLiveData<>();
    /**
     * Every preference helper in this class reads and writes this one file.
     */
    private static String SH_NAME = "purple_bureau_shared_file";
    public static Picasso sPicasso;

    /**
     * Written by getCertificate and getCertificatefcm, and read by their interceptors on each
     * request rather than when each client is built.
     */
    static String token;
    static String email;
    static String device;
    private static Appearance apperance;
    private static Cache sCache;

    /**
     * postValue can be called from any thread and delivers on the main thread; quick successive
     * posts may collapse into the last value.
     */
    public static void observeGroupChatNotificationReceived(boolean received) {
        groupChatNotificationLiveObservable.postValue(received);
    }

    /**
     * The group's counter is stored in preferences under its numeric ID as a key, e.g. group 12
     * uses key "12". setValue must run on the main thread.
     */
    public static void resetGroupChatCounter(Context context, int groupID) {
        saveInPreference(context, String.valueOf(groupID), 0);
        groupChatNotificationLiveData.setValue(0);
    }


    public static String getUrlHeader(Context mContext) {
        return URLS.with(mContext).getHEADER();
    }

    /**
     * If "Lang_check_id" was never saved, the URL ends with "?lang_id=" and an empty value.
     */
    public static String getForgotPasswordUrl(Context mContext) {
        return URLS.with(mContext).getFORGOT_PASSWORD() + "?lang_id=" + getFromPreference(mContext, "Lang_check_id");
    }

    public static String getUrlDomain(Context mContext) {
        return URLS.with(mContext).getDOMAIN();
    }

    /**
     * Returns a Glide manager whose requests default to centerInside scaling unless a request
     * overrides it.
     */
    public static RequestManager getInstance(Context mContext) {
        return  Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().centerInside());
    }

    /**
     * Initializing with a null KeyStore loads the system's default trusted certificates; the first
     * manager returned is cast to X509TrustManager.
     */
    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        return (X509TrustManager) tmf.getTrustManagers()[0];
    }

    /**
     * Created once, a 10 MiB cache in the app's cache directory, and shared by every client from
     * getCertificate; synchronized so concurrent first calls do not make two Cache objects on one
     * directory.
     */
    private static synchronized Cache getCache(Context mContext) {
        if (sCache == null)
            sCache = new Cache(mContext.getCacheDir(), 10 * 1024 * 1024);
        return sCache;
    }

    /**
     * Builds a new client on each call. Header values come from the logged-in UserData user, or
     * are all "" when no user is set. If building fails, a default OkHttpClient is returned
     * without the headers, timeouts or cache.
     */
    public static OkHttpClient getCertificate(Context mContext) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        if (UserData.getInstance().user != null) {
            token = UserData.getInstance().user.getAuthentication_token();
            email = UserData.getInstance().user.getEmail();
            device = getFromPreference(mContext, "deviceId");
        } else {
            token = "";
            email = "";
            device = "";
        }

        OkHttpClient intercept = new OkHttpClient();

        try {
            // Create a trust manager that validates certificate chains with the system trust store
            final X509TrustManager systemTrust = defaultTrustManager();
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        public X509Certificate[] getAcceptedIssuers() {
                            return systemTrust.getAcceptedIssuers();
                        }

                        @Override
                        public void checkClientTrusted(
                                java.security.cert.X509Certificate[] chain,
                                String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(
                                java.security.cert.X509Certificate[] chain,
                                String authType) throws CertificateException {
                            // Server chains are passed to the system trust manager, which throws
                            // CertificateException when validation fails.
                            systemTrust.checkServerTrusted(chain, authType);
                        }
                    }
            };

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());

            // Create an ssl socket factory with our trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();


            intercept = intercept.newBuilder()
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0])
                    .hostnameVerifier(((hostname, session) -> {
                        // Hostnames are checked by the platform's default HTTPS verifier.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }))
                    .addInterceptor(interceptor)
                    .addInterceptor(chain -> {
                        final Request request = chain.request();
                        Request.Builder builder = request.newBuilder()
                                .addHeader("X-User-Email", email)
                                .addHeader("X-User-Token", token)
                                .addHeader("X-DEVICE-ID", device);

                        return chain.proceed(builder.build());
                    })

                    .callTimeout(1, TimeUnit.MINUTES)
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .cache(getCache(mContext))
                    .build();

            Log.d("headers", "headers: " + email + ", " + device);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intercept;

    }

    /**
     * Takes credentials from preferences ("authentication", "User_Email", "deviceId"), not from
     * UserData, and trusts the certificate file loaded by SslUtils from the app's files. It uses a
     * 10-minute connect timeout, a 30-minute read timeout and no response cache.
     */
    public static OkHttpClient getCertificatefcm(Context mContext) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient intercept = new OkHttpClient();
        token = getFromPreference(mContext, "authentication");
        email = getFromPreference(mContext, "User_Email");
        device = getFromPreference(mContext, "deviceId");

        SSLContext sslContext = SslUtils.getSslContextForCertificateFile(mContext, "purplebureau0.00000000.com.crt");
        intercept = intercept.newBuilder()
                .sslSocketFactory(sslContext.getSocketFactory())
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    final Request request = chain.request();
                    Request.Builder builder = request.newBuilder()
                            .addHeader("X-User-Email", email)
                            .addHeader("X-User-Token", token)
                            .addHeader("X-DEVICE-ID", device);

                    return chain.proceed(builder.build());
                })
                .build();

        return intercept;

    }

    /**
     * This overload and the int one share keys in one file, so saving an int under a key that held
     * a string replaces it, and getFromPreference on that key then throws ClassCastException.
     */
    public static void saveInPreference(Context mContext, String key, String value) {

        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pf.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveBooleanInPreference(Context mContext, String key, Boolean value) {

        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pf.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns defaultVal when the key is missing, and also when the stored value is not a boolean,
     * which would otherwise throw ClassCastException.
     */
    public static Boolean getBoolFromPreference(Context context, String key, Boolean defaultVal) {

        SharedPreferences pf = context.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);

        try {
            return pf.getBoolean(key, defaultVal);
        } catch (Exception e){
            return defaultVal;
        }
    }

    public static void saveInPreference(Context mContext, String key, int value) {

        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pf.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * The concatenation turns the employee ID into a string; employee must already be set in
     * UserData.
     */
    public static String getEmployeeId(){
        return "" + UserData.getInstance().employee.getId();
    }

    public static String getPassword(Context mContext) {
        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        return pf.getString("user_password", "");
    }
    public static String getEmail(Context mContext) {
        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        return pf.getString("user_email", "");
    }
    public static String getDomain(Context mContext) {
        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        return pf.getString("domain", "");
    }

    public static String getFromPreference(Context mContext, String key) {
        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        return pf.getString(key, "");
    }

    /**
     * Returns 0 both when the key is missing and when 0 was stored.
     */
    public static int getIntFromPreference(Context mContext, String key) {
        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        return pf.getInt(key, 0);
    }

    public static int getIntFromPreference(Context mContext, String key, int defaultVal) {
        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        return pf.getInt(key, defaultVal);
    }

    /**
     * Searches every screen and returns on the first label matching case-insensitively. A null or
     * empty translation there returns def without looking at later screens, so a duplicate label
     * elsewhere is never reached.
     */
    public static String getLocal(String label, String def) {
        if (UserData.getInstance().labels == null) return def;
        for (Label item : UserData.getInstance().labels) {
            for (LabelsLocals labelLocls : item.getLabels_locals()) {
                if (labelLocls.getLabel().equalsIgnoreCase(label)){
                    if(labelLocls.getLocal() != null && !labelLocls.getLocal().equals(""))
                        return labelLocls.getLocal();
                    else
                        return def;
                }
            }
        }

        return def;
    }

    /**
     * Same as above, limited to entries whose screen name matches case-insensitively; a matching
     * label with an empty translation still returns def at once.
     */
    public static String getLocal(String screen_name , String label, String def) {
        if (UserData.getInstance().labels == null) return def;
        for (Label item : UserData.getInstance().labels) {
            if(!item.getScreen_name().equalsIgnoreCase(screen_name)) continue;
            for (LabelsLocals labelLocls : item.getLabels_locals()) {
                if (labelLocls.getLabel().equalsIgnoreCase(label)){
                    if(labelLocls.getLocal() != null && !labelLocls.getLocal().equals(""))
                        return labelLocls.getLocal();
                    else
                        return def;
                }
            }
        }

        return def;
    }

    /**
     * Defaults to the string "true", so a key never written reads as the first time.
     */
    public static String getFirstFromPreference(Context mContext, String key) {
        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        return pf.getString(key, "true");
    }

    public static String getIDSnooze(Context mContext, String key) {
        SharedPreferences pf = mContext.getSharedPreferences(SH_NAME, Context.MODE_PRIVATE);
        return pf.getString(key, "0");
    }

    /**
     * Caches the first non-null appearance from UserData; later changes to UserData.appearance are
     * not seen once cached, and while it stays null each call reads it again.
     */
    public static Appearance getApperance() {
        if (apperance == null)
            apperance = UserData.getInstance().appearance;
        return apperance;
    }

    /**
     * Returns the colour string for a known key, or "#FFFFFF" for any other key. It needs an
     * appearance to be loaded, since a null appearance fails on the getter call.
     */
    public static String getColorFromAppearance(String key) {
        Appearance apperance = getApperance();
        switch (key) {
            case "mobile_side_menu_font_color": {
                return apperance.getMobileSideMenuFontColor();
            }
            case "mobile_side_menu_icon_color": {
                return apperance.getMobileSideMenuIconColor();
            }
            case "mobile_side_menu_background": {
                return apperance.getMobileSideMenuBackground();
            }
            case "mobile_header_text_color": {
                return apperance.getMobileHeaderTextColor();
            }
            case "mobile_header_color": {
                return apperance.getMobileHeaderColor();
            }
            case "mobile_tab_text_color": {
                return apperance.getMobileTabTextColor();
            }
            case "mobile_tab_color": {
                return apperance.getMobileTabColor();
            }
            case "mobile_button_text_color": {
                return apperance.getMobileButtonTextColor();
            }
            case "mobile_button_color": {
                return apperance.getMobileButtonColor();
            }
            case "mobile_list_color1": {
                return apperance.getMobileListColor1();
            }
            case "mobile_list_color2": {
                return apperance.getMobileListColor2();
            }
            case "mobile_list_color3": {
                return apperance.getMobileListColor3();
            }
            case "mobile_list_color4": {
                return apperance.getMobileListColor4();
            }
            case "mobile_text_color_primary": {
                return apperance.getMobileTextColorPrimary();
            }
            case "mobile_text_color_secondary": {
                return apperance.getMobileTextColorSecondary();
            }
            default: {
                return "#FFFFFF";
            }
        }
    }

    /**
     * Only checks that an active network exists, without testing whether it is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connec = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connec.getActiveNetworkInfo() != null;
    }

    /**
     * Swaps each ASCII digit for the Arabic-Indic digit at the same index and leaves other
     * characters as they are, so "a1b9" becomes "a١b٩".
     */
    public static String replaceNumberWithArabicNumbers(String str) {

        char arabic[] = {'٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩'};

        StringBuilder sb = new StringBuilder();
        int i;
        for (i = 0; i < str.length(); i++)
            if (str.charAt(i) >= '0' && str.charAt(i) <= '9')
                sb.append(arabic[str.charAt(i) - '0']);
            else
                sb.append(str.charAt(i));

        return sb.toString();
    }



    /**
     * The numbers 1, 2, 3, 5 and 6 map to their own activities; 4, 0 and any other value fall to
     * default and return Main4Activity.
     */
    public static Class getHomeClass(int appearance) {
        switch (appearance){
            case 1:
                return MainBlueActivity.class;
            case 2:
                return Main2Activity.class;
            case 3:
                return MainPurpleTreeActivity.class;
            case 5:
                return MainMagnomActivity.class;
            case 6:
                return Main6Activity.class;
            default:
                return Main4Activity.class;
        }
    }


}
