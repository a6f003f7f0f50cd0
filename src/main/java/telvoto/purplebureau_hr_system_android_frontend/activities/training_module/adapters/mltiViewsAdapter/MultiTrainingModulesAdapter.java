/*
 * Shows a list of training materials, picking each row's layout from the item's attachment type
 * string. Text rows show HTML, PDF rows show the file in a WebView through the Google Docs viewer
 * with a button to open it, image rows load through Glide, and video rows play in a YouTube
 * player. getItemViewType turns the type string into 0 to 3, onCreateViewHolder inflates the
 * layout and holder for that number, and onBindViewHolder switches on the same string again, so
 * all three must keep the same strings and numbers. The host activity must implement
 * OnRecyclerOperations, and every bind reports its position to it.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters.mltiViewsAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.URLS;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.TrainingMaterialsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ViewFile;

/**
 * The adapter is declared without a holder type, so onBindViewHolder casts the generic holder to
 * the concrete type chosen in onCreateViewHolder.
 */
public class MultiTrainingModulesAdapter extends RecyclerView.Adapter {
    private List<TrainingMaterialsResponseModel.Datum> dataSet;
    /**
     * Size of the list taken once in the constructor; getItemCount returns this value, so it does
     * not follow later changes to dataSet.
     */
    private int itemCount;
    /**
     * Used for permission checks and requests, the base URL from URLS, Glide loading and toasts.
     */
    private Activity activity;

    private OnRecyclerOperations onRecyclerOperations;

    public MultiTrainingModulesAdapter(Activity activity, List<TrainingMaterialsResponseModel.Datum> dataSet){
        this.activity = activity;
        // The activity itself is the callback, so this cast throws ClassCastException for any host
        // that does not implement OnRecyclerOperations.
        this.onRecyclerOperations = ((OnRecyclerOperations) activity);
        this.dataSet = dataSet;
        this.itemCount = dataSet.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The numbers match getItemViewType: 0 text, 1 PDF, 2 image, 3 video. Each layout is
        // inflated with attachToRoot false because RecyclerView attaches the row itself.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.multi_training_text_item, viewGroup, false);
                return new TrainingTextTypeVH(view);
            case 1:
                View v2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.multi_training_pdf_item, viewGroup, false);
                return new TrainingPdfTypeVH(v2);
            case 2:
                View v3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.multi_training_image_item, viewGroup, false);
                return new TrainingImageTypeVH(v3);
            case 3:
                View v4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.multi_training_video_item, viewGroup, false);
                return new TrainingVideoTypeVH(v4);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The match is exact and case-sensitive, so "PDF" gives 1 while "pdf" falls through to -1.
        switch (dataSet.get(position).getAttributes().getAttachmentType()){
            case "Text":
                return 0;
            case "PDF":
                return 1;
            case "Image":
                return 2;
            case "Video":
                return 3;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Sends a 1-based position with the total, so binding the third of ten items sends (3,
        // 10).
        onRecyclerOperations.onItemPositionChanged(viewHolder.getAdapterPosition()+1, getItemCount());

        TrainingMaterialsResponseModel.Datum datum = dataSet.get(i);
        // A null entry is skipped, so a reused holder keeps whatever it showed before.
        if (datum != null) {
            switch (datum.getAttributes().getAttachmentType()){
                case "Text":
                    // Converts the slide's HTML markup into styled text for the TextView.
                    Spanned spanned = Html.fromHtml(datum.getAttributes().getSlidesText());
                    ((TrainingTextTypeVH) viewHolder).trainingText.setText(spanned);
                    break;
                // JavaScript and zoom are enabled because the PDF is shown through the Google Docs
                // viewer web page. The settings and client are set on every bind because holders
                // are reused.
                case "PDF":
                    ((TrainingPdfTypeVH) viewHolder).trainingPDF.getSettings().setJavaScriptEnabled(true);
                    ((TrainingPdfTypeVH) viewHolder).trainingPDF.getSettings().setSupportZoom(true);
                    ((TrainingPdfTypeVH) viewHolder).trainingPDF.setWebViewClient(new WebViewClient() {

                        // Loading the URL in the same view and returning true keeps link
                        // navigation inside this WebView instead of handing it to another app.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }
                    });

                    // The server-relative PDF path is joined to the base URL and then appended to
                    // the viewer address as its url parameter.
                    String pdfFullUrl = URLS.with(activity).getHEADER()+datum.getAttributes().getPdfUrl();
                    ((TrainingPdfTypeVH) viewHolder).trainingPDF.loadUrl("https://docs.google.com/gview?embedded=true&url="+pdfFullUrl);

                    ((TrainingPdfTypeVH) viewHolder).downloadPdf.setOnClickListener(v -> {
                        // The permission dialog is requested only when both storage permissions
                        // are missing; if either one is granted, the else branch opens the file.
                        if ((ActivityCompat.checkSelfPermission(activity,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                                .PERMISSION_GRANTED)
                                &&
                                (ActivityCompat.checkSelfPermission(activity,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                                        .PERMISSION_GRANTED)) {
                            // The file is not opened on this tap. The result arrives in the
                            // activity under request code 3, and the user taps again once
                            // permission is granted.
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    3);
                        } else {
                            // Errors while opening the file are printed and shown to the user
                            // as a short message.
                            try {
                                // Builds the same full URL that the embedded viewer loads.
                                String PdfUrl = URLS.with(activity).getHEADER()+datum.getAttributes().getPdfUrl();
                                ViewFile viewFile = ViewFile.getInstance(activity);
                                viewFile.openFile(PdfUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Unable to open the file", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                case "Image":
                    // Builds the image URL from the same base. Glide loads it in the background
                    // and places it into the holder's ImageView.
                    String imageFullUrl = URLS.with(activity).getHEADER()+datum.getAttributes().getImageUrl();
                    Glide.with(activity)
                            .load(imageFullUrl)
                            .into(((TrainingImageTypeVH) viewHolder).trainingImage);
                    break;
                case "Video":
                    String videoUrl = datum.getAttributes().getVideoUrl();
                    // The key is the "v" query parameter, so "watch?v=abc123&t=5" gives "abc123".
                    // Without it, the last path segment is used, so "youtu.be/abc123" gives "abc123".
                    Uri videoUri = Uri.parse(videoUrl);
                    String videoParam = videoUri.getQueryParameter("v");
                    String videoKey = videoParam != null ? videoParam : videoUri.getLastPathSegment();
                    ((TrainingVideoTypeVH) viewHolder).trainingVideo.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                            // Playback begins only once the player reports that it is ready, using
                            // the key taken from the URL above.
                            youTubePlayer.loadVideo(videoKey);
                        }

                        @Override
                        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                        }
                    });

                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the count captured in the constructor, not dataSet.size().
        return itemCount;
    }

    static class TrainingTextTypeVH extends RecyclerView.ViewHolder{
        TextView trainingText;
        TrainingTextTypeVH(View itemView) {
            super(itemView);
            trainingText =  itemView.findViewById(R.id.trainingText);
        }
    }

    /**
     * Holds the WebView that shows the PDF and the TextView that acts as the open button.
     */
    static class TrainingPdfTypeVH extends RecyclerView.ViewHolder{
        WebView trainingPDF;
        TextView downloadPdf;
        TrainingPdfTypeVH(View itemView) {
            super(itemView);
            trainingPDF =  itemView.findViewById(R.id.trainingPDF);
            downloadPdf = itemView.findViewById(R.id.downloadPdf);
        }
    }

    static class TrainingImageTypeVH extends RecyclerView.ViewHolder{
        ImageView trainingImage;
        TrainingImageTypeVH(View itemView) {
            super(itemView);
            trainingImage =  itemView.findViewById(R.id.trainingImage);
        }
    }

    static class TrainingVideoTypeVH extends RecyclerView.ViewHolder{
        YouTubePlayerView trainingVideo;
        TrainingVideoTypeVH(View itemView) {
            super(itemView);
            trainingVideo =  itemView.findViewById(R.id.trainingVideo);
        }
    }


    /**
     * Implemented by the host activity, which receives on each bind the 1-based position of the
     * bound row and the adapter's item count.
     */
    public interface OnRecyclerOperations {
        void onItemPositionChanged(int postion, int itemsCount);
    }
}
