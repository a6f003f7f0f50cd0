/*
 * Keeps registered pictures in one static list and serves each under a MediaStore image URI whose
 * id is its index in that list.
 */
package standin.phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's gallery (the "media" provider of MediaStore): pictures the person picks (Device.photo) are served as
 * content://media/external/images/media/N, with their file path in the _data column as Android's MediaStore has it.
 */
public final class Gallery extends ContentProvider {
    private static final List<File> pictures = new ArrayList<>();

    static synchronized Uri add(File picture) {
        pictures.add(picture.getAbsoluteFile());
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.size() - 1);
    }

    private static synchronized File file(Uri uri) throws FileNotFoundException {
        int n = (int) ContentUris.parseId(uri);
        if (n < 0 || n >= pictures.size()) throw new FileNotFoundException(uri.toString());
        return pictures.get(n);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        try {
            File f = file(uri);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? f.getPath()
                        : MediaStore.Images.Media.DISPLAY_NAME.equals(columns[i]) ? f.getName() : null;
            }
            cursor.addRow(row);
        } catch (FileNotFoundException ignored) {
            // an empty answer, as for a picture that was deleted
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every item is reported as image/png here, whereas MediaStore gives each item its own
        // MIME type.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting stores nothing and returns null here, whereas MediaStore's insert creates an
        // item and returns its URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
