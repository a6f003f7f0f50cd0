// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, not served by any registry).
// A plain stand-in so the app's code runs: players initialise at once; a player shows the loaded
// video id and opens it in the browser when tapped; thumbnails show a placeholder.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Host activity for YouTubePlayerView.
 */
public class YouTubeBaseActivity extends Activity {
}
