/*
 * Fills the seven view fields of a visit history row holder from its item view, and clears them
 * again on unbind, with no listeners attached.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class HistoryVisitAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is null after unbind, which makes a second unbind throw.
     */
    private HistoryVisitAdapter.ViewHolder target;

    public HistoryVisitAdapter$ViewHolder_ViewBinding(HistoryVisitAdapter.ViewHolder target, View source) {
        this.target = target;

        target.historyTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_item_title, "field 'historyTitle'", TextView.class);
        target.historyDate = Utils.findRequiredViewAsType(source, R.id.tv_history_item_date, "field 'historyDate'", TextView.class);
        target.historySignIn = Utils.findRequiredViewAsType(source, R.id.tv_history_item_sign_in, "field 'historySignIn'", TextView.class);
        target.historySignOut = Utils.findRequiredViewAsType(source, R.id.tv_history_item_sign_out, "field 'historySignOut'", TextView.class);
        target.tv_history_item_contacts = Utils.findRequiredViewAsType(source, R.id.tv_history_item_contacts, "field 'tv_history_item_contacts'", TextView.class);
        // hor_view is taken as a plain View, so no class check is made for it. Every other lookup
        // also verifies the view's class, and each one fails if the id is missing.
        target.horView = Utils.findRequiredView(source, R.id.hor_view, "field 'horView'");
        target.arrowContact = Utils.findRequiredViewAsType(source, R.id.arrowcontact, "field 'arrowContact'", ImageView.class);
    }

    @Override
    public void unbind() {
        HistoryVisitAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so the binding counts as unbound even while the
        // field nulling follows.
        this.target = null;

        target.historyTitle = null;
        target.historyDate = null;
        target.historySignIn = null;
        target.historySignOut = null;
        target.tv_history_item_contacts = null;
        target.horView = null;
        target.arrowContact = null;
    }
}
