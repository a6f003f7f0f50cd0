/*
 * Plays a YouTube video whose address arrives in the Intent extra named by VIDEO_URL. onCreate
 * finds the YouTubePlayerView and, when extras exist, initPlayer starts the player. Once the
 * player reports success, getVideoId turns the address into a video id that is loaded and played.
 * A failure shows a toast instead.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.net.MalformedURLException;
import java.net.URL;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class YoutubeVideoPlayerActivity extends YouTubeBaseActivity {
    private YouTubePlayerView view;
    public static String VIDEO_URL ="VIDEO_URL";
    Button button;
    private YouTubePlayer.OnInitializedListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video_player);

        view = (YouTubePlayerView)findViewById(R.id.youtube_view);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String video_url=(String) extras.get(VIDEO_URL);
            initPlayer(video_url);
        }
    }

    public static String getVideoId(String videoUrl) {

            String videoId = null;

            try {

                    // Building the URL first rejects malformed input before any splitting, and url
                    // is reused for getPath.
                    URL url = new URL(videoUrl);

                    if (!TextUtils.isEmpty(videoUrl)) {

                            if (videoUrl.contains("?v=")) {

                                    videoId = videoUrl.split("\\?v=")[1].split("&")[0];

                            } else if (videoUrl.contains("?version")) {

                                    videoId = url.getPath().split("\\/")[2];

                            } else {

                                    videoId = url.getPath().split("\\/")[1];

                            }

                    }

            } catch (MalformedURLException e) {

                    e.printStackTrace();

            } catch (Exception e) {

                    e.printStackTrace();

            }

            return videoId;

    }
    private void initPlayer(String video_url) {
        // Without an address the player is never initialized.
        if(video_url==null)
            return;

        view.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youtubePlayer, boolean wasRestored) {

                    // A restored player keeps its previous state, so the video is loaded and
                    // started only on a fresh initialization.
                    if (!wasRestored) {

                            youtubePlayer.loadVideo(getVideoId(video_url));
                            youtubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                            youtubePlayer.play();

                    }

            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                    Toast.makeText(getApplicationContext(),

                    getString(R.string.something_wrong), Toast.LENGTH_LONG)

                    .show();

            }
        });
    }

}
