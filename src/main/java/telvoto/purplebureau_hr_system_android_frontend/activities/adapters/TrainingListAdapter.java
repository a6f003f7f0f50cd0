/*
 * Feeds a ListView with one row per training, filling in the title, day count, date range and the
 * first attendee's request and attendance state, with labels localised through Settings.getLocal.
 * Tapping a row opens TrainingDetailsActivity with the training attached. The accept and decline
 * buttons pass the training id to the TrainingPresenter, which needs the context to be a
 * TrainingActivity. Title and day colours follow either the constants type or the stored "domain"
 * preference.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.TrainingActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TrainingDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingList;
import telvoto.purplebureau_hr_system_android_frontend.training.TrainingPresenter;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class TrainingListAdapter extends BaseAdapter {
    Context context;
    /**
     * getCount reads this list's size on every call, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    List<TrainingList> trainings;
    String url;

    String email;

    TrainingPresenter trainingPresenter;


    /**
     * Keeps the given references as they are; the presenter is used only by the accept and decline
     * buttons.
     */
    public TrainingListAdapter(Context context, List<TrainingList> trainings, TrainingPresenter trainingPresenter) {
        this.context = context;
        this.trainings = trainings;
        this.trainingPresenter = trainingPresenter;
    }

    @Override
    public int getCount() {
        return trainings.size();
    }

    @Override
    public Object getItem(int i) {
        return trainings.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // convertView is not reused, so every row starts from the layout defaults, and colours or
        // visibility set for one row never carry over to another. The cast needs the context to be
        // an Activity.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.training_list_view, viewGroup, false);
        final Holder holder = new Holder();


        final TrainingList training = trainings.get(i);

        holder.txt_training_days_num = (TextView) view.findViewById(R.id.txt_training_days_num);
        holder.txt_training_days = (TextView) view.findViewById(R.id.txt_training_days);
        holder.txt_training_title = (TextView) view.findViewById(R.id.txt_training_title);
        holder.txt_from = (TextView) view.findViewById(R.id.txt_from);
        holder.txt_to = (TextView) view.findViewById(R.id.txt_to);
        holder.txt_request_label = (TextView) view.findViewById(R.id.txt_request_label);
        holder.txt_request_label.setText(Settings.getLocal("training", LabelKeys.training_request, "Request"));
        holder.txt_request_value = (TextView) view.findViewById(R.id.txt_request);
        holder.txt_status_value = (TextView) view.findViewById(R.id.txt_status);
        holder.txt_status_label = (TextView) view.findViewById(R.id.txt_status_label);
        holder.txt_status_label.setText(Settings.getLocal("training", LabelKeys.training_status, "Status"));
        holder.btn_accept = (Button) view.findViewById(R.id.btn_accept);
        holder.btn_decline = (Button) view.findViewById(R.id.btn_decline);
        holder.lin_approval = (LinearLayout) view.findViewById(R.id.lin_approval);
        holder.lin_training_row = (LinearLayout) view.findViewById(R.id.lin_training_row);
        holder.lin_btn = (LinearLayout) view.findViewById(R.id.lin_btn);


        // The day count is shown as plain digits.
        holder.txt_training_days_num.setText(String.valueOf(training.getTotalDays()));

        holder.txt_training_title.setText(training.getDefTraining().getTitle());
        // A null start or end date leaves that field with its layout default text.
        if (training.getStartDate() != null) {
            holder.txt_from.setText(Settings.getLocal("training", LabelKeys.training_from, "From") + ": " + new UtilDate().convertStringDateToCorrectFormat(training.getStartDate()));
        }
        if (training.getEndDate() != null) {
            holder.txt_to.setText(Settings.getLocal("training", LabelKeys.training_to, "To") + ": " + new UtilDate().convertStringDateToCorrectFormat(training.getEndDate()));
        }


        // Only the first attendee is read; if the list is null or empty, or that attendee, its
        // answer or its status is null, both value fields and the lin_btn and lin_approval
        // visibility keep the layout defaults.
        if (training.getTrainingAttendees() != null && !training.getTrainingAttendees().isEmpty()) {
            if (training.getTrainingAttendees().get(0) != null && training.getTrainingAttendees().get(0).getAnsware() != null && training.getTrainingAttendees().get(0).getAttendeeStatus() != null) {

                // An answer of 0 shows the accept and decline buttons and hides the approval
                // block. An answer of 1 shows "Accepted" in green, and 2 shows "Reject" in red,
                // both with the buttons hidden. Any other value changes none of these.
                if (training.getTrainingAttendees().get(0).getAnsware() == 0) {
                    holder.lin_btn.setVisibility(View.VISIBLE);
                    holder.lin_approval.setVisibility(View.GONE);
                    holder.txt_request_value.setText(Settings.getLocal("training", LabelKeys.training_pending, "Pending"));
                } else if (training.getTrainingAttendees().get(0).getAnsware() == 1) {
                    holder.lin_btn.setVisibility(View.GONE);
                    holder.lin_approval.setVisibility(View.VISIBLE);
                    holder.txt_request_value.setTextColor(context.getResources().getColor(R.color.green));
                    holder.txt_request_value.setText(Settings.getLocal("training", LabelKeys.training_accepted, "Accepted"));
                } else if (training.getTrainingAttendees().get(0).getAnsware() == 2) {
                    holder.lin_btn.setVisibility(View.GONE);
                    holder.lin_approval.setVisibility(View.VISIBLE);
                    holder.txt_request_value.setTextColor(context.getResources().getColor(R.color.red));
                    holder.txt_request_value.setText(Settings.getLocal("training", LabelKeys.training_reject, "Reject"));
                }

                // An attendance status of 0 shows "Pending" in the default colour, 1 shows
                // "Joined" in green and 2 shows "Absent" in red; other values leave the layout
                // text.
                if (training.getTrainingAttendees().get(0).getAttendeeStatus() == 0) {
                    holder.txt_status_value.setText(Settings.getLocal("training", LabelKeys.training_pending, "Pending"));
                } else if (training.getTrainingAttendees().get(0).getAttendeeStatus() == 1) {
                    holder.txt_status_value.setTextColor(context.getResources().getColor(R.color.green));
                    holder.txt_status_value.setText(Settings.getLocal("training", LabelKeys.training_joined, "Joined"));
                } else if (training.getTrainingAttendees().get(0).getAttendeeStatus() == 2) {
                    holder.txt_status_value.setTextColor(context.getResources().getColor(R.color.red));
                    holder.txt_status_value.setText(Settings.getLocal("training", LabelKeys.training_absent, "Absent"));
                }
            }


        }


        holder.lin_training_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, TrainingDetailsActivity.class);

                // The whole training object is passed as an extra, so TrainingList has to be
                // Serializable or Parcelable for this call to compile.
                i.putExtra("training", training);
                context.startActivity(i);
            }
        });
        /* ********** (onClick)Accept Training  ********** */
        holder.btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = Settings.getUrlHeader(context);

                // The context is cast to TrainingActivity, so a host of any other type throws
                // ClassCastException when clicked; the numeric id is sent as a string.
                trainingPresenter.acceptTrainingResponse((TrainingActivity) context, String.valueOf(training.getId()));
            }
        });
        /* ********** (onClick)Decline Training  ********** */
        holder.btn_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = Settings.getUrlHeader(context);

                trainingPresenter.declineTrainingResponse((TrainingActivity) context, String.valueOf(training.getId()));
            }
        });

        // Runs after the data binding above; putLanguage also supplies the button texts and the
        // days label.
        changeColor(holder);
        putLanguage(holder);

        return view;
    }

    // ********** Change Colors According to Type
    private void changeColor(Holder holder) {
        // LEONI is tested first: if either the constants type or the "domain" preference says
        // leoni, the views turn blue even when the other says purple; if neither matches either
        // branding, the layout colours stay.
        if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(context, "domain").equals("leoni")) {
            holder.txt_training_days_num.setTextColor(ContextCompat.getColor(context, R.color.leoni_blue));
            holder.txt_training_days.setTextColor(ContextCompat.getColor(context, R.color.leoni_blue));
            holder.txt_training_title.setTextColor(ContextCompat.getColor(context, R.color.leoni_blue));
        } else if (constants.type == constants.TYPE.PURPLE || Settings.getFromPreference(context, "domain").equals("purple")) {
            holder.txt_training_days_num.setTextColor(ContextCompat.getColor(context, R.color.Purple));
            holder.txt_training_days.setTextColor(ContextCompat.getColor(context, R.color.Purple));
            holder.txt_training_title.setTextColor(ContextCompat.getColor(context, R.color.Purple));

        }
    }

    // ********** Put Language to Labels According to Selected Language
    private void putLanguage(Holder holder) {
        // ********** Buttons
        holder.btn_decline.setText(Settings.getLocal("training", LabelKeys.training_reject, "Reject"));
        // Each label falls back to the English default given here when Settings.getLocal has no
        // entry for the key.
        holder.btn_accept.setText(Settings.getLocal("training", LabelKeys.training_accept, "Accept"));
        // ********** TextViews
        holder.txt_training_days.setText(Settings.getLocal("training", LabelKeys.training_days, "Days"));
        // The status and request labels were already set in getView with the same keys and
        // fallbacks, so this produces the same text again.
        holder.txt_status_label.setText(Settings.getLocal("training", LabelKeys.training_status, "Status"));
        holder.txt_request_label.setText(Settings.getLocal("training", LabelKeys.training_request, "Request"));
    }


    public void refresh() {
    }

    /**
     * A fresh Holder is made on each getView call and never stored as a view tag, so it only
     * groups the view lookups for one row during that call.
     */
    static class Holder {
        TextView txt_training_days_num, txt_training_days, txt_training_title, txt_from, txt_to, txt_request_label, txt_request_value, txt_status_value, txt_status_label;
        Button btn_accept, btn_decline;
        LinearLayout lin_approval, lin_btn, lin_training_row;
    }
}
