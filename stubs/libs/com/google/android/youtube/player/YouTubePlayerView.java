// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, not served by any registry).
// A plain stand-in so the app's code runs: players initialise at once; a player shows the loaded
// video id and opens it in the browser when tapped; thumbnails show a placeholder.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the loaded video as its id on a dark panel; tapping the panel opens the video on
 * youtube.com in the browser (or the YouTube app) when the player is playing.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView label;
    private String videoId;
    private boolean playing;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(view -> {
            if (videoId != null && playing) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Initialises at once and hands a player for this view to the listener.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (listener != null) {
            listener.onInitializationSuccess(this, new Player(), false);
        }
    }

    private class Player implements YouTubePlayer {
        @Override
        public void loadVideo(String id) {
            videoId = id;
            playing = true;
            label.setText("YouTube: " + id);
        }

        @Override
        public void cueVideo(String id) {
            videoId = id;
            playing = false;
            label.setText("YouTube: " + id);
        }

        @Override
        public void play() {
            playing = videoId != null;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void release() {
            videoId = null;
            playing = false;
            label.setText("");
        }
    }
}
