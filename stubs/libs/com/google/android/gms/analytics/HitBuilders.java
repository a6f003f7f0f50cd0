/*
 * Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics, not served).
 * Only the screen-view builder the app uses: it builds the parameter map of one screen-view hit.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {
        private final Map<String, String> params = new HashMap<>();

        public ScreenViewBuilder() {
            params.put("t", "screenview");
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
