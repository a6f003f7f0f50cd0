package telvoto.purplebureau_hr_system_android_frontend.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import telvoto.purplebureau_hr_system_android_frontend.activities.YoutubeVideoPlayerActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.old.NewDetails;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;

/**
 * Helpers shared by the news cards: HTML bodies with tappable links, YouTube ids and thumbnails,
 * and the full-screen image viewer. Everything starts activities from the context given here.
 */
public class UtilNews {

    private final Context context;

    public UtilNews(Context context) {
        this.context = context;
    }

    /**
     * Shows html in text; each link opens its own address in the browser when tapped.
     */
    public void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html == null ? "" : html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL()));
                context.startActivity(browserIntent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * The video id of a YouTube link: the "v" parameter of a watch URL ("...watch?v=abc&t=1"),
     * otherwise the 11 characters after youtu.be/, /v/, /embed/ or /u/x/. Throws
     * MalformedURLException for text that is not a URL and IllegalArgumentException when no id can
     * be found.
     */
    public String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        if (query != null) {
            for (String row : query.split("&")) {
                String[] pair = row.split("=");
                if (pair.length == 2 && pair[0].equals("v") && !pair[1].isEmpty()) {
                    return pair[1];
                }
            }
        }
        Matcher matcher = Pattern.compile("(?:youtu\\.be/|/v/|/u/\\w/|/embed/)([\\w-]{11})").matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        throw new IllegalArgumentException("No YouTube video id in " + url);
    }

    /**
     * Shows the thumbnail of videoId inside videoFrame. Tapping it plays the news item's video in
     * YoutubeVideoPlayerActivity.
     */
    public void initPlayer(FrameLayout videoFrame, YouTubeThumbnailView thumbnailView, final String videoId, NewsInfoModel newsInfoModel) {
        videoFrame.setVisibility(View.VISIBLE);
        thumbnailView.setVisibility(View.VISIBLE);
        thumbnailView.initialize(NewDetails.API_KEY, new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                youTubeThumbnailLoader.setVideo(videoId);
                youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                    @Override
                    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                        youTubeThumbnailLoader.release();
                    }

                    @Override
                    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                        youTubeThumbnailLoader.release();
                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
            }
        });
        thumbnailView.setOnClickListener(view -> {
            if (newsInfoModel.getVideo_url() != null) {
                Intent intent = new Intent(context, YoutubeVideoPlayerActivity.class);
                intent.putExtra(YoutubeVideoPlayerActivity.VIDEO_URL, newsInfoModel.getVideo_url());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Opens url full screen, where it can be zoomed.
     */
    public void openZoomImage(String url) {
        Intent intent = new Intent(context, ZoomImageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
