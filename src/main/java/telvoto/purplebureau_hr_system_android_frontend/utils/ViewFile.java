/*
 * Opens an attachment URL. The file extension is guessed from the URL with its query string
 * removed. A PDF is handed to DownloadFileLoader together with this instance, and any other type
 * goes to ZoomImageView as an image. onFinish opens a fixed local file, pdf/Read.pdf under the
 * app's external files directory, in an external PDF viewer through an intent.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.DownloadFileLoader;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageView;

public class ViewFile  {
    private static ViewFile self;
    Context context;

    public ViewFile(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh ViewFile on each call; self is overwritten, never reused.
     */
    public static ViewFile getInstance(Context context) {
        self = new ViewFile(context);
        return self;

    }

    public void openFile(String attachment_url) {
        // An empty URL does nothing; a null one throws from equals.
        if(!attachment_url.equals("")){
            String type ="";
            try{
                String array[] = attachment_url.split("\\?");
                type = URLUtil.guessFileName(array[0] , null,null);
                // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and the
                // whole name is kept.
                type = type.substring(type.lastIndexOf('.')+1);
                Log.d("Url","type "+type);
            }catch (Exception e){
                e.printStackTrace();
                type = URLUtil.guessFileName(attachment_url , null,null);
                type = type.substring(attachment_url.lastIndexOf('.')+1);
                Log.d("Url","type "+type);
            }

            // The match is exact and case-sensitive, so "PDF" or any other type, a doc for
            // example, goes to the image viewer.
            if(!type.equals("pdf")){
                ZoomImageView.getInstance().show(context, null, attachment_url);
            }
            else {
                try {
                    new DownloadFileLoader(context,attachment_url,this).execute();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }



    }

    private void tryForPDF(String attachment_url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("http://docs.google.com/viewer?url="+attachment_url),"text/html");
        context.startActivity(i);
    }

    public void onFinish() {
        try {
            // onFinish always opens this path, whatever URL was requested.
            File file = new File( context.getExternalFilesDir(null)+"/pdf/Read.pdf");
            PackageManager packageManager = context.getPackageManager();
            Intent testIntent = new Intent(Intent.ACTION_VIEW);
            testIntent.setType("application/pdf");
            packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            // NO_HISTORY keeps the viewer out of the back stack; the read grant lets the receiving
            // app open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri fileURI= null;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                //use a content uri above API 23
                fileURI = FileProvider.getUriForFile(
                        context,
                        context.getApplicationContext().getPackageName() + ".fileprovider",
                        file);
            } else {
                //use a file uri on API 23 or below
                fileURI=Uri.fromFile(file);
            }
            intent.setDataAndType(fileURI, "application/pdf");
            context.startActivity  (intent);
        }
        catch(Exception e) {
            // Any exception in the block, such as ActivityNotFoundException when no PDF viewer is
            // installed, ends in this toast.
            e.printStackTrace();
            Log.v("activityactivity", e.getLocalizedMessage());
            Toast.makeText(context, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }
}
