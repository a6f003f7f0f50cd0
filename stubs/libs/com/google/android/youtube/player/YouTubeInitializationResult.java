// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, not served by any registry).
// A plain stand-in so the app's code runs: players initialise at once; a player shows the loaded
// video id and opens it in the browser when tapped; thumbnails show a placeholder.
package com.google.android.youtube.player;

/**
 * Outcome of initialising a player or thumbnail view.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING,
    SERVICE_DISABLED,
    SERVICE_INVALID,
    NETWORK_ERROR,
    INVALID_APPLICATION_SIGNATURE,
    DEVELOPER_KEY_INVALID
}
