/*
 * Shows planned visits as expandable list rows, each with a coloured client-name strip, activity,
 * date, notes and start, view, edit and delete actions. onBindViewHolder fills a row from one
 * OpenVisitDataResponse, sets localized labels through Settings.getLocal, and wires the row's
 * actions to the OnClickListener given to the constructor. A row's expanded or collapsed state is
 * kept in the model's wasOpened flag, so it survives view recycling and is applied again on every
 * bind. The caller owns the list, and setItems only replaces the reference.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitDataResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class PlannedVisitsAdapter extends RecyclerView.Adapter<PlannedVisitsAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    List<OpenVisitDataResponse> items;
    OnClickListener onClickListener;


    /**
     * Callbacks for the row actions. Start, view and edit receive the bound model, while delete
     * receives the adapter position instead.
     */
    public interface OnClickListener {
        void onStarVisit(OpenVisitDataResponse item);

        void onViewVisit(OpenVisitDataResponse item);

        void onEditVisit(OpenVisitDataResponse item);

        void onDeleteVisit(int position);
    }


    public PlannedVisitsAdapter(Context mContext, List<OpenVisitDataResponse> array, OnClickListener onClickListener) {
        this.context = mContext;
        this.items = array;
        this.onClickListener = onClickListener;
    }

    @Override
    public PlannedVisitsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // ViewHolder constructor then binds all its fields.
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_planned_visit, viewGroup, false);
        return new ViewHolder(v);
    }
    /**
     * A field initializer, so the three appearance colours are read once when the adapter is
     * constructed. Later appearance changes do not reach an existing adapter.
     */
    String[] colors = {Settings.getApperance().getMobileListColor1(), Settings.getApperance().getMobileListColor2(), Settings.getApperance().getMobileListColor3()};

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        OpenVisitDataResponse visitModel = items.get(i);

        // Labels are resolved again on every bind from the "visit" group, falling back to the
        // English text given as the last argument.
        viewHolder.activity.setText(Settings.getLocal("visit", LabelKeys.visit_activity, "Activity"));
        viewHolder.visit_date.setText(Settings.getLocal("visit", LabelKeys.visit_date, "Date"));
        viewHolder.notes.setText(Settings.getLocal("visit", LabelKeys.visit_notes, "Notes"));
        viewHolder.view.setText(Settings.getLocal("visit", LabelKeys.visit_view, "View"));
        viewHolder.edit.setText(Settings.getLocal("visit", LabelKeys.visit_edit, "Edit"));
        viewHolder.delete.setText(Settings.getLocal("visit", LabelKeys.visit_delete_visit, "Delete Visit"));

        viewHolder.start_visit.setText(Settings.getLocal("visit", LabelKeys.visit_start_date, "Start Date"));

        // Rows cycle through the three colours by position: position 5 gives 5 % 3 = 2, the third
        // colour. Color.parseColor throws if a configured colour string is not a valid colour.
        viewHolder.visitNameText.setBackgroundColor(Color.parseColor(colors[i % 3]));

        // Tapping the start image reports straight to the listener. Tapping the surrounding start
        // row instead opens the confirmation dialog built below.
        viewHolder.startVisitImg.setOnClickListener(v -> {
            onClickListener.onStarVisit(visitModel);
        });
        // The arrows toggle the details panel in place and record the new state on the item at
        // this position, so the next bind of the row restores it.
        viewHolder.arrowDownImg.setOnClickListener(v -> {
            viewHolder.arrowDownImg.setVisibility(View.GONE);
            viewHolder.arrowUpImg.setVisibility(View.VISIBLE);
            viewHolder.detailsLinear.setVisibility(View.VISIBLE);
            items.get(i).setWasOpened(true);
        });
        viewHolder.arrowUpImg.setOnClickListener(v -> {
            viewHolder.arrowUpImg.setVisibility(View.GONE);
            viewHolder.arrowDownImg.setVisibility(View.VISIBLE);
            viewHolder.detailsLinear.setVisibility(View.GONE);
            items.get(i).setWasOpened(false);

        });

        if (items.get(i).isWasOpened()) {
            viewHolder.arrowUpImg.setVisibility(View.GONE);
            viewHolder.arrowDownImg.setVisibility(View.VISIBLE);
            viewHolder.detailsLinear.setVisibility(View.GONE);
        } else {
            viewHolder.arrowUpImg.setVisibility(View.VISIBLE);
            viewHolder.arrowDownImg.setVisibility(View.GONE);
            viewHolder.detailsLinear.setVisibility(View.VISIBLE);


        }
        // Builds a yes/no confirmation with localized title, message and buttons. The No button
        // cancels the dialog.
        viewHolder.startVisitLin.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(Settings.getLocal(LabelKeys.start_visit, "Start visit"));
            builder.setMessage(Settings.getLocal(LabelKeys.are_you_sure_you_want_to_start_the_visit, "Are you sure you want to start the visit?"));
            builder.setPositiveButton(Settings.getLocal(LabelKeys.yes, "Yes"), (dialog, id) -> {
            });
            builder.setNegativeButton(Settings.getLocal(LabelKeys.no, "No"), (dialog, id) -> {
                dialog.cancel();
            });
            builder.show();
        });
        // A null client name is written as an empty string so a recycled row does not keep the
        // previous item's name.
        if (visitModel.getAttributes().getClientName() != null) {
            viewHolder.visitNameText.setText(visitModel.getAttributes().getClientName());
        } else {
            viewHolder.visitNameText.setText("");
        }
        // For notes and activity only the surrounding row is hidden when the value is null. The
        // inner text view keeps whatever it held before.
        if (visitModel.getAttributes().getNotes() != null) {
            viewHolder.visitNotesText.setText(visitModel.getAttributes().getNotes());
            viewHolder.notesLl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.notesLl.setVisibility(View.GONE);
        }
        if (visitModel.getAttributes().getActivity() != null) {
            viewHolder.visitActivityText.setText(visitModel.getAttributes().getActivity());
            viewHolder.activityLl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.activityLl.setVisibility(View.GONE);
        }
        // This block runs last, so it sets the final arrow and details visibility. Opened shows
        // the up arrow and the details, and closed shows the down arrow and hides them.
        if (visitModel.isWasOpened()) {
            viewHolder.arrowDownImg.setVisibility(View.GONE);
            viewHolder.arrowUpImg.setVisibility(View.VISIBLE);
            viewHolder.detailsLinear.setVisibility(View.VISIBLE);
        } else {
            viewHolder.arrowUpImg.setVisibility(View.GONE);
            viewHolder.arrowDownImg.setVisibility(View.VISIBLE);
            viewHolder.detailsLinear.setVisibility(View.GONE);
        }
        // The start date string from the model is reformatted by UtilDate for display in the
        // device's date format.
        String startDate = visitModel.getAttributes().getVisitDate().getStartDate();

        UtilDate ud = new UtilDate();
        viewHolder.visitDateText.setText(ud.getDateInDeviceFormat(startDate));

        viewHolder.viewLin.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickListener.onViewVisit(visitModel);
            }
        });
        // Passes the position i captured at bind time, not the model. The listener resolves it
        // against its own list.
        viewHolder.deleteLin.setOnClickListener(v -> {
            onClickListener.onDeleteVisit(i);
        });

        // Only the item flagged as final shows hiddenElement. Every other row hides it, so a
        // recycled row does not carry it over.
        if (visitModel.isFinalElement()) {
            viewHolder.hiddenElement.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hiddenElement.setVisibility(View.GONE);
        }
        viewHolder.editLin.setOnClickListener(v -> {
            onClickListener.onEditVisit(visitModel);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (items == null) return 0;
        return items.size();
    }

    /**
     * Only swaps the reference. Nothing here calls a notify method, so RecyclerView redraws only
     * when the caller triggers a refresh.
     */
    public void setItems(List<OpenVisitDataResponse> items) {
        this.items = items;
    }

    /**
     * Holds the views of one row. They are filled by ButterKnife from the ids in
     * item_planned_visit.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.activity)
        TextView activity;
        @BindView(R.id.visit_date)
        TextView visit_date;
        @BindView(R.id.notes)
        TextView notes;


        @BindView(R.id.view)
        TextView view;
        @BindView(R.id.edit)
        TextView edit;
        @BindView(R.id.delete)
        TextView delete;

        @BindView(R.id.start_visit)
        TextView start_visit;

        @BindView(R.id.visit_name_text)
        TextView visitNameText;

        @BindView(R.id.visit_activity_text)
        TextView visitActivityText;

        @BindView(R.id.activity_ll)
        LinearLayout activityLl;

        @BindView(R.id.visit_date_text)
        TextView visitDateText;

        @BindView(R.id.date_ll)
        LinearLayout dateLl;

        @BindView(R.id.visit_notes_text)
        TextView visitNotesText;

        @BindView(R.id.notes_ll)
        LinearLayout notesLl;

        @BindView(R.id.view_img)
        ImageView viewImg;

        @BindView(R.id.view_lin)
        LinearLayout viewLin;

        @BindView(R.id.edit_img)
        ImageView editImg;

        @BindView(R.id.edit_lin)
        LinearLayout editLin;

        @BindView(R.id.delete_img)
        ImageView deleteImg;

        @BindView(R.id.delete_lin)
        LinearLayout deleteLin;

        @BindView(R.id.start_visit_img)
        ImageView startVisitImg;

        @BindView(R.id.start_visit_lin)
        LinearLayout startVisitLin;

        @BindView(R.id.details_linear)
        LinearLayout detailsLinear;

        @BindView(R.id.arrow_down_img)
        ImageView arrowDownImg;

        @BindView(R.id.arrow_up_img)
        ImageView arrowUpImg;

        @BindView(R.id.dropdown_fl)
        FrameLayout dropdownFl;

        @BindView(R.id.hidden_element)
        View hiddenElement;

        @BindView(R.id.container_layout)
        ConstraintLayout containerLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
