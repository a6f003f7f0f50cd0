package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks the storage permissions needed to save a chat image. When a permission is missing, it is
 * requested from the user and false is returned; the caller asks again after the user answers.
 */
public class AndroidPermissionsManager {

    public static final int READ_STORAGE_REQUEST_CODE = 2;
    public static final int WRITE_STORAGE_REQUEST_CODE = 3;

    public static boolean isReadStoragePermissionGranted(Activity activity) {
        return isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE, READ_STORAGE_REQUEST_CODE);
    }

    public static boolean isWriteStoragePermissionGranted(Activity activity) {
        return isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_STORAGE_REQUEST_CODE);
    }

    private static boolean isGranted(Activity activity, String permission, int requestCode) {
        // Below API 23 permissions are granted at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
