/*
 * A Builder gathers the settings, each with a default, and build binds them to an activity. The
 * two steps share the imageFile field, so takePicture must run first: it fixes the file and starts
 * the capture. getCameraBitmap, getCameraBitmapPath and deleteImage all read that field and return
 * null or do nothing before it is set. getCameraBitmap decodes, rotates, scales and then rewrites
 * that same file, so what ends up on disk is the processed picture.
 */
package telvoto.purplebureau_hr_system_android_frontend.camerautils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one picture with the device's camera app into a file of the app
 * (&lt;external files&gt;/&lt;directory&gt;/&lt;name&gt;.&lt;format&gt;, shared through the
 * "&lt;application id&gt;.fileprovider" FileProvider). The screen starts it with takePicture()
 * and, once onActivityResult reports the request code as OK, reads the picture with
 * getCameraBitmap(): turned upright (when asked), scaled to the configured height and saved back
 * with the configured format and quality.
 */
public class Camera {

    /**
     * This is the request code used when the Builder is not given another one; the screen compares
     * the code onActivityResult receives with the one configured here.
     */
    public static final int REQUEST_TAKE_PHOTO = 1234;

    private final Activity activity;
    private final boolean resetToCorrectOrientation;
    private final int requestCode;
    private final String directory;
    private final String name;
    private final String imageFormat;
    private final int compression;
    private final int imageHeight;
    /**
     * This is null until takePicture sets it; calling takePicture again with the same name points
     * at the same file.
     */
    private File imageFile;

    private Camera(Builder builder, Activity activity) {
        this.activity = activity;
        this.resetToCorrectOrientation = builder.resetToCorrectOrientation;
        this.requestCode = builder.requestCode;
        this.directory = builder.directory;
        this.name = builder.name;
        this.imageFormat = builder.imageFormat;
        this.compression = builder.compression;
        this.imageHeight = builder.imageHeight;
    }

    /**
     * Opens the camera app. Throws when the picture file can't be made or no camera app exists.
     */
    public void takePicture() throws IOException {
        // getExternalFilesDir returns null when external storage is unavailable, so the folder
        // falls back to the app's internal files directory.
        File folder = activity.getExternalFilesDir(directory);
        if (folder == null) {
            folder = new File(activity.getFilesDir(), directory);
        }
        // The exists check comes first because mkdirs returns false for a folder that is already
        // there, which would otherwise throw.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Can't create " + folder);
        }
        imageFile = new File(folder, name + "." + extension());
        // An existing file of the same name is kept and gets overwritten by the camera app.
        if (!imageFile.exists() && !imageFile.createNewFile()) {
            throw new IOException("Can't create " + imageFile);
        }

        // getUriForFile throws IllegalArgumentException when no provider with this authority
        // covers the file.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write the picture through the content Uri without
        // storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The check runs before the activity is started, so a device with no camera app fails here
        // with a clear message.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            throw new IllegalStateException("No camera app");
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picture taken, or null when there is none (nothing taken yet, or the camera app wrote
     * nothing).
     */
    public Bitmap getCameraBitmap() {
        // A length of zero means the file createNewFile made is still empty, as happens when the
        // capture is cancelled.
        if (imageFile == null || !imageFile.exists() || imageFile.length() == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        if (resetToCorrectOrientation) {
            bitmap = rotateUpright(bitmap);
        }
        // Scaling only ever shrinks: with the default height 0, or a picture already no taller,
        // the size is kept. For example, 4000x3000 with height 1000 gives width
        // round(4000*1000/3000) = 1333, so 1333x1000; Math.max keeps a very tall, narrow picture
        // from getting width 0.
        if (imageHeight > 0 && bitmap.getHeight() > imageHeight) {
            int width = Math.round(bitmap.getWidth() * (imageHeight / (float) bitmap.getHeight()));
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), imageHeight, true);
        }
        // The processed bitmap replaces the original file; a write failure is only logged, and the
        // bitmap is still returned.
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            bitmap.compress(compressFormat(), compression, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public String getCameraImageName() {
        return name;
    }

    /**
     * Where the picture taken is kept, or null before takePicture().
     */
    public String getCameraBitmapPath() {
        return imageFile == null ? null : imageFile.getAbsolutePath();
    }

    public void deleteImage() {
        if (imageFile != null && imageFile.exists()) {
            imageFile.delete();
        }
    }

    /**
     * This reads EXIF from the file as the camera app wrote it, so it must run before
     * getCameraBitmap rewrites the file.
     */
    private Bitmap rotateUpright(Bitmap bitmap) {
        int degrees;
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // Mirrored and transposed orientations fall to the default and are left unrotated.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 degree turn swaps width and height, which is why scaling is done after
        // rotation.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Any format other than "png", ignoring case and including null, is saved as jpeg.
     */
    private String extension() {
        return "png".equalsIgnoreCase(imageFormat) ? "png" : "jpeg";
    }

    private Bitmap.CompressFormat compressFormat() {
        return "png".equalsIgnoreCase(imageFormat) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    public static class Builder {
        private boolean resetToCorrectOrientation;
        private int requestCode = REQUEST_TAKE_PHOTO;
        private String directory = "Pictures";
        /**
         * The timestamp is taken when the Builder is created, not when the picture is taken.
         */
        private String name = "photo_" + System.currentTimeMillis();
        private String imageFormat = "jpeg";
        /**
         * This is the quality from 0 to 100 passed to compress; PNG is lossless and ignores it.
         */
        private int compression = 75;
        private int imageHeight;

        public Builder resetToCorrectOrientation(boolean reset) {
            this.resetToCorrectOrientation = reset;
            return this;
        }

        public Builder setTakePhotoRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImageFormat(String imageFormat) {
            this.imageFormat = imageFormat;
            return this;
        }

        public Builder setCompression(int compression) {
            this.compression = compression;
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        /**
         * The Builder's values are copied, so setters called after build do not change the Camera.
         */
        public Camera build(Activity activity) {
            return new Camera(this, activity);
        }
    }
}
