package telvoto.purplebureau_hr_system_android_frontend.activities.demo;

import java.io.File;

/**
 * Where a screen keeps the pictures it takes: one folder per album name.
 */
public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumName);
}
