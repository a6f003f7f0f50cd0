/*
 * Shows past visits in a RecyclerView, one row per visit with its client name, date, and check-in
 * and check-out times. Each bind blanks the row's texts, fills whichever values the visit has, and
 * hands the tapped visit to the OnClickListener given at construction. Labels come from localized
 * settings with English fallbacks. The row arrow is flipped for Arabic and tinted with the app's
 * header color.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitDataResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class HistoryVisitAdapter extends RecyclerView.Adapter<HistoryVisitAdapter.ViewHolder> {
    Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and no bind runs.
     */
    List<OpenVisitDataResponse> items;

    /**
     * Called with the tapped visit. A null listener would only fail when a row is tapped.
     */
    OnClickListener onClickListener;

    public HistoryVisitAdapter(Context context, List<OpenVisitDataResponse> items, OnClickListener onClickListener) {
        this.context = context;
        this.items = items;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false, since the RecyclerView attaches row views itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.visit_history_item_v2, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tv_history_item_contacts.setText(Settings.getLocal("visit", LabelKeys.visit_contacts, "Contacts"));
        UtilDate utilDate = new UtilDate();
        // Holders are recycled, so all four texts are blanked first. Otherwise a visit with no end
        // date would show the check-out time of whatever visit last used this row.
        viewHolder.historySignIn.setText("");
        viewHolder.historyDate.setText("");
        viewHolder.historySignOut.setText("");
        viewHolder.historyTitle.setText("");
        // Check-in time and the row date both come from the start date. For example, a visit with
        // a start date but no end date shows "Check in: <time>" and the date, with the check-out
        // line left empty.
        if (items.get(position).getAttributes().getVisitDate() != null && items.get(position).getAttributes().getVisitDate().getStartDate() != null) {
            viewHolder.historySignIn.
                    setText(String.format("%s: %s", Settings.getLocal("visit", LabelKeys.visit_check_in, "Check in")
                            , utilDate.getTimeInDeviceFormat(items.get(position).getAttributes().getVisitDate().getStartDate())));
            viewHolder.historyDate.setText(utilDate.getDateInDeviceFormat(items.get(position).getAttributes().getVisitDate().getStartDate()));
        }

        if (items.get(position).getAttributes().getVisitDate() != null && items.get(position).getAttributes().getVisitDate().getEndDate() != null)
            viewHolder.historySignOut.
                    setText(String.format("%s: %s", Settings.getLocal("visit", LabelKeys.visit_check_out, "Check out")
                            , utilDate.getTimeInDeviceFormat(items.get(position).getAttributes().getVisitDate().getEndDate())));

        // A missing client name leaves the title blank from the reset above.
        if (items.get(position).getAttributes().getClientName() != null)
            viewHolder.historyTitle.setText(items.get(position).getAttributes().getClientName());


        // The click listener is reattached on every bind, replacing the previous one for this row,
        // and passes the visit at this position to the callback.
        viewHolder.itemView.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickListener.onClick(items.get(position));
            }
        });

        // Arabic reads right to left, so the arrow is turned 180 degrees to point the other way.
        if (Localization.getLanguage(context).equalsIgnoreCase("ar"))
            viewHolder.arrowContact.setRotation(180);

        // The header color string goes through Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse, so a bad setting fails every
        // bind.
        ViewCompat.setBackgroundTintList(viewHolder.arrowContact, ColorStateList
                .valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));

    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();

    }

    /**
     * Replaces the list reference only. The rows show the new list once the adapter is notified of
     * the change.
     */
    public void setItems(List<OpenVisitDataResponse> items) {
        this.items = items;
    }


    /**
     * Row views are filled by ButterKnife.bind in the constructor, through the matching ViewHolder
     * binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_history_item_date)
        TextView historyDate;
        @BindView(R.id.tv_history_item_title)
        TextView historyTitle;

        @BindView(R.id.tv_history_item_sign_in)
        TextView historySignIn;
        @BindView(R.id.tv_history_item_sign_out)
        TextView historySignOut;

        @BindView(R.id.tv_history_item_contacts)
        TextView tv_history_item_contacts;

        @BindView(R.id.hor_view)
        View horView;

        @BindView(R.id.arrowcontact)
        ImageView arrowContact;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives the visit object of the tapped row, taken from the list at the bound
     * position.
     */
    public interface OnClickListener {
        void onClick(OpenVisitDataResponse closedItem);
    }
}
