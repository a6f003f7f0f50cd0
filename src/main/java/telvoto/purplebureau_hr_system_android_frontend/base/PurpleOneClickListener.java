package telvoto.purplebureau_hr_system_android_frontend.base;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores repeated taps: a click within a second of the last accepted one is
 * dropped, so a double tap opens a screen or sends a request only once. Subclasses handle the
 * accepted click in onSingleClick.
 */
public abstract class PurpleOneClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime = 0;

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}
