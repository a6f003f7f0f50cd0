/*
 * Resolves an album name to a folder directly inside the public Pictures directory; it only builds
 * the File path and creates no folder.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.demo;

import android.os.Environment;

import java.io.File;

/**
 * Album folders inside the shared Pictures folder: &lt;Pictures&gt;/&lt;album&gt;.
 */
public final class FroyoAlbumDirFactory extends AlbumStorageDirFactory {

    @Override
    public File getAlbumStorageDir(String albumName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
    }
}
