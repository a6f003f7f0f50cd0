package telvoto.purplebureau_hr_system_android_frontend.activities.demo;

import android.os.Environment;

import java.io.File;

/**
 * Album folders under the camera folder of external storage: &lt;storage&gt;/dcim/&lt;album&gt;.
 */
public final class BaseAlbumDirFactory extends AlbumStorageDirFactory {

    private static final String CAMERA_DIR = "/dcim/";

    @Override
    public File getAlbumStorageDir(String albumName) {
        return new File(Environment.getExternalStorageDirectory() + CAMERA_DIR + albumName);
    }
}
