/*
 * Saves the image at a URL as a PNG with a timestamp name, in a folder named after constants.type
 * on external storage. It enqueues the same URL with the system DownloadManager, aimed at the same
 * folder and file name in the public external directory. It also streams the bytes into its own
 * file directly. A toast reports the outcome, judged only by whether that own file ended up
 * non-empty, and the progress dialog opened in the constructor is then cancelled.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class DownloadImageByURL extends AsyncTask<Void, Void, Void> {
    private AppProgressDialog dialog;
    Activity activity;
    String url;
    /**
     * Written on the background thread and read in onPostExecute. It stays null if an exception
     * occurs before it is assigned.
     */
    private File file;
    public DownloadImageByURL(Activity _activity, String _url){
        activity = _activity;
        url = _url;
        dialog = AppProgressDialog.show(activity, null, null, false, false);

    }
    @Override
    protected Void doInBackground(Void... p) {
        try{

            // The pattern yyyyMMdd_HHmmss gives a 15-character name, 8 digits, an underscore and 6
            // digits, with one-second resolution. Two downloads started in the same second
            // therefore share a file name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String dirPath=Environment.getExternalStorageDirectory().toString();
            // The folder name is the enum name of constants.type.
            File root =  new File(dirPath, constants.type.name());
            // create a new file, specifying the path, and the filename
            root.mkdir();file = new File(root,timeStamp+".png");

            if(!file.getParentFile().exists()) file.getParentFile().mkdirs();

            // An empty file is created first, so its length stays 0 until the copy below writes
            // data.
            if(!file.exists())
                file.createNewFile();

            DownloadManager mgr = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(
                    downloadUri);

            // The two network flags are OR-ed into one bit mask, allowing the system download over
            // either Wi-Fi or mobile data.
            request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI
                            | DownloadManager.Request.NETWORK_MOBILE)
                    .setTitle("Chat Images")
                    .setDescription("Something useful. No, really.")
                    .setDestinationInExternalPublicDir(constants.type.name(), timeStamp+".png");


            // enqueue returns immediately, and the system download then runs on its own, apart
            // from the manual copy below.
            mgr.enqueue(request);

            // the first will be used to write the downloaded data into the file we created,
            // the second in reading the data from the internet
            try (FileOutputStream fileOutput = new FileOutputStream(file);
                 InputStream inputStream = new URL(url).openConnection().getInputStream()) {

                // create a buffer...
                byte[] buffer = new byte[1024];
                // The 1024-byte buffer moves the data in chunks. Each write uses only bufferLength
                // bytes, so a short final read does not add stale bytes.
                int bufferLength = 0;

                // read returns -1 at end of stream, and the test also stops on a zero-byte read.
                while((bufferLength = inputStream.read(buffer))>0 ){
                    fileOutput.write(buffer, 0, bufferLength);
                }
                // both streams are closed when complete //
            }

        }catch (final Exception e) {
            e.printStackTrace();
            // Deleting the file makes onPostExecute see length 0 and report the failure.
            if (file != null) file.delete();
        }
        return null;
    }


    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // File.length returns 0 for a missing file, so a null, deleted or empty file all lead to
        // the failure toast.
        if(file!=null && file.length()!=0 ) {
            Toast.makeText(activity, "image is saved", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(activity, "can't save the image !!", Toast.LENGTH_LONG).show();
        }
        // The dialog is cancelled after the toast on both the success and the failure path.
        dialog.cancel();
    }

}
