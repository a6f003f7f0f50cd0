/*
 * Builds or reuses the row view for one item at a position.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.customs;

import android.view.View;

public interface OnViewRenderListener<T> {
    public abstract View renderView(int position, T object, View convertView);
}
