/*
 * Fills the five view fields of one NotificationAdapter.ViewHolder by looking them up in a given
 * row view, and unbind clears those fields again. Utils.findRequiredViewAsType throws if an id is
 * not found or the view has another type, so a row layout that lacks any of these views cannot be
 * bound.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import purple.purplebureau_hr_system_android_frontend.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills; unbind sets it to null to mark the binding as
     * released.
     */
    private NotificationAdapter.ViewHolder target;

    public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        target.IM_user_image = Utils
                .findRequiredViewAsType(source, R.id.IM_user_image, "field 'IM_user_image'",
                        ImageView.class);
        target.TV_notification_date = Utils
                .findRequiredViewAsType(source, R.id.TV_notification_date,
                        "field 'TV_notification_date'", TextView.class);
        target.TV_notification_title = Utils
                .findRequiredViewAsType(source, R.id.TV_notification_title,
                        "field 'TV_notification_title'", TextView.class);
        target.TV_notification_description = Utils
                .findRequiredViewAsType(source, R.id.TV_notification_description,
                        "field 'TV_notification_description'", TextView.class);
        target.TV_user_name = Utils
                .findRequiredViewAsType(source, R.id.TV_user_name, "field 'TV_user_name'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        NotificationAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.IM_user_image = null;
        target.TV_notification_date = null;
        target.TV_notification_title = null;
        target.TV_notification_description = null;
        target.TV_user_name = null;
    }
}
