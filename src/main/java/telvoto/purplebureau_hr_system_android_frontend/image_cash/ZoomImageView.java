package telvoto.purplebureau_hr_system_android_frontend.image_cash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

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
     * Shows the image at url; without a url, the given bitmap (sent as PNG bytes) is shown.
     */
    public void show(Context context, Bitmap bitmap, String url) {
        Intent intent = new Intent(context, ZoomImageActivity.class);
        if (url != null && !url.isEmpty()) {
            intent.putExtra("url", url);
        } else if (bitmap != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            intent.putExtra("bitmap", bytes.toByteArray());
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
