// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, not served by any registry).
// A plain stand-in so the app's code runs: players initialise at once; a player shows the loaded
// video id and opens it in the browser when tapped; thumbnails show a placeholder.
package com.google.android.youtube.player;

/**
 * Controls the video shown in a YouTubePlayerView.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    void cueVideo(String videoId);

    void play();

    void pause();

    void setPlayerStyle(PlayerStyle style);

    void release();

    enum PlayerStyle {
        DEFAULT,
        MINIMAL,
        CHROMELESS
    }

    /**
     * Something a player can be initialised from.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
