/*
 * Wraps a CheckRequest under tracking_log. It has no annotations, so Gson matches the JSON key to
 * the field name itself.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.CheckRequest;

public class TrackingLog {
    CheckRequest tracking_log;

    public CheckRequest getTracking_log() {
        return tracking_log;
    }

    public void setTracking_log(CheckRequest tracking_log) {
        this.tracking_log = tracking_log;
    }
}
