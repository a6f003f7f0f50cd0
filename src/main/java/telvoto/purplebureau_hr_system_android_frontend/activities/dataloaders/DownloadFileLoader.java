package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import telvoto.purplebureau_hr_system_android_frontend.utils.ViewFile;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

/**
 * Downloads a PDF from url into the app's files as pdf/Read.pdf, registers it with the media scanner,
 * reports the outcome in a toast and has ViewFile open it.
 */
public class DownloadFileLoader extends AsyncTask<Void, Void, Void> {
    private AppProgressDialog dialog;
    Context context;
    String url;
    File file;
    ViewFile viewFile;
    public DownloadFileLoader(Context _context, String _url, ViewFile loadPdf){
        context = _context;
        url = _url;

        viewFile=loadPdf;
        // The dialog is shown from the constructor, so the task must be created on the main
        // thread.
        dialog = AppProgressDialog.show(context, null, null, false, false);

    }
    @Override
    protected Void doInBackground(Void... p) {
        FileOutputStream fileOutput = null;
        InputStream inputStream = null;
        try{
            File root=new File(context.getExternalFilesDir(null), "pdf");
            // Each download replaces the last one: ViewFile opens this one fixed path.

            // create a new file, specifying the path, and the filename
            root.mkdir();
            file = new File(root,"Read.pdf");

            // mkdir above creates only the last folder level; mkdirs also creates any missing
            // parents.
            if(!file.getParentFile().exists()) file.getParentFile().mkdirs();

            Log.e("zzDirectoryfolder",file.getParentFile().getAbsolutePath());
            if(!file.exists())
                file.createNewFile();

            // this will be used to write the downloaded data into the file we created
            fileOutput = new FileOutputStream(file);

            // this will be used in reading the data from the internet
            inputStream = new URL(url).openConnection().getInputStream();

            // create a buffer...
            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            while((bufferLength = inputStream.read(buffer))>0 ){
                fileOutput.write(buffer, 0, bufferLength);
            }
            // close the output stream when complete //
            fileOutput.close();

        }catch (final Exception e) {
            // Any failure here removes the partly written file, since onPostExecute
            // judges the outcome by file length alone.
            e.printStackTrace();
            if (file != null) file.delete();
        } finally {
            IoUtils.closeSilently(fileOutput);
            IoUtils.closeSilently(inputStream);
        }
        return null;
    }


    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);


        // Scanning makes the new file visible to other apps. The listener only logs the path and
        // uri.
        MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.i("ExternalStorage", "Scanned " + path + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
            }
        });



        // Any non-zero length counts as saved; a download that fails partway leaves no file
        // behind.
        if(file!=null && file.length()!=0 ) {
            Toast.makeText(context, "file is saved", Toast.LENGTH_LONG).show();
            viewFile.onFinish();
        }else{
            Toast.makeText(context, "file is not saved", Toast.LENGTH_LONG).show();
        }

        dialog.cancel();
    }

}
