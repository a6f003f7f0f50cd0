package telvoto.purplebureau_hr_system_android_frontend.models;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

    /**
     * outputFile is the target file itself, not a folder. This blocks on network I/O, so Android
     * requires it off the main thread. Returns false when the download fails; failures are printed.
     */
    public static boolean DownloadFile(String fileURL, File outputFile) {
        FileOutputStream outputStream = null;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            // The file is created or truncated before connecting, so a failed download can leave
            // an empty or partial file.
            outputStream = new FileOutputStream(outputFile);
            URL url = new URL(fileURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.connect();
            inputStream = connection.getInputStream();

            byte[] buffer = new byte[1024];
            int len1 = 0;

            while ( (len1 = inputStream.read(buffer)) > 0 ) {
                outputStream.write(buffer,0, len1);
            }
            outputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeSilently(inputStream);
            IoUtils.closeSilently(outputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
