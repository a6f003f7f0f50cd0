package telvoto.purplebureau_hr_system_android_frontend.image_cash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens an image full screen in ZoomImageActivity, where the user can pinch to zoom. One instance
 * serves the whole app.
 */
public class ZoomImageView {

    private static ZoomImageView instance;

    private ZoomImageView() {
    }

    public static synchronized ZoomImageView getInstance() {
        if (instance == null) {
            instance = new ZoomImageView();
        }
        return instance;
    }

    /**
     * Shows the image at url; without a url, the given bitmap (saved as a PNG in the cache
     * folder and sent as its uri, since its bytes can be too large for an intent) is shown.
     */
    public void show(Context context, Bitmap bitmap, String url) {
        Intent intent = new Intent(context, ZoomImageActivity.class);
        if (url != null && !url.isEmpty()) {
            intent.putExtra("url", url);
        } else if (bitmap != null) {
            File file = new File(context.getCacheDir(), "zoom_image.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            intent.putExtra("uri", Uri.fromFile(file).toString());
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
