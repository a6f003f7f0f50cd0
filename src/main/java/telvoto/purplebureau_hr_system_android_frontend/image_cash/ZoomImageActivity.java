package telvoto.purplebureau_hr_system_android_frontend.image_cash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.custom.PinchImageView;

/**
 * Full-screen image the user can pinch to zoom. The image comes as one of three extras: "url" (an
 * image on the server), "bitmap" (PNG bytes) or "uri" (a content or file URI string). The close
 * button or back returns.
 */
public class ZoomImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);

        PinchImageView image = findViewById(R.id.zoom_image);
        findViewById(R.id.zoom_image_close).setOnClickListener(v -> finish());

        String url = getIntent().getStringExtra("url");
        byte[] bitmapBytes = getIntent().getByteArrayExtra("bitmap");
        String uri = getIntent().getStringExtra("uri");

        if (url != null && !url.isEmpty()) {
            Settings.getInstance(this).load(url).placeholder(R.drawable.placeholder).into(image);
        } else if (bitmapBytes != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
            image.setImageBitmap(bitmap);
        } else if (uri != null && !uri.isEmpty()) {
            image.setImageURI(Uri.parse(uri));
        }
    }
}
