/*
 * Shows outings in a RecyclerView: one card per OutingItem for view type 1, and a loading footer
 * for any other type. onCreateViewHolder stores the parent's context, which onBindViewHolder and
 * its click handlers then use. Each bind fills in the titles, answer counts, date, location and
 * header image, and restyles the three answer buttons from the item's answer. Answer-button taps
 * and the drive-me area go to the OutingListener given at construction, while the details area
 * starts OutingDetailsActivity with the item and its row colour. Row colours cycle by position
 * through three appearance colours.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Outing.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Outing.OutingDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.Outing.OutingItem;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

/**
 * items is the list held by BaseRecyclerViewAdapter, and every bind and click reads the row's item
 * from it by position.
 */
public class OutingAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, OutingItem> {
    /**
     * Set on each onCreateViewHolder call and null until the first one, so binding and the click
     * handlers rely on a holder having been created first.
     */
    private Context context;
    private OutingListener listener;

    /**
     * Count, then label. For example, a count of 4 with the label Going gives "4 Going". A count
     * missing from the map is passed as null, and %d prints it as null.
     */
    private static final String DISPLAY_FORMAT = "%d %s";
    /**
     * These answer keys are used to look up counts in the item's answer map. They are also the
     * answer string sent to the listener and compared, ignoring case, with the item's answer.
     */
    private static final String GOING = "going";
    private static final String NOTGOING = "notgoing";
    private static final String MAYBE = "maybe";

    /**
     * Read once, when the adapter is built, so a later change to the appearance settings does not
     * reach this adapter. Color.parseColor throws on any entry it cannot parse.
     */
    private String[] colors = {
            Settings.getApperance().getMobileListColor1(),
            Settings.getApperance().getMobileListColor2(),
            Settings.getApperance().getMobileListColor3()};

    /**
     * Takes only the items and the listener; context is filled in later by onCreateViewHolder.
     */
    public OutingAdapter(List<OutingItem> items, OutingListener outingListener) {
        super(items);
        this.listener = outingListener;
    }

    /**
     * Binds its fields through ButterKnife and starts all three answer buttons in the unselected
     * style. onBindViewHolder then sets each button's real style from the item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_drive_me)
        ImageView icDriveMe;
        @BindView(R.id.image_header)
        ImageView imageHeader;
        @BindView(R.id.LN_drive_me)
        LinearLayout lnDriveMe;
        @BindView(R.id.ic_arrow)
        ImageView icArrow;
        @BindView(R.id.LN_event_details)
        LinearLayout lnEventDetails;
        @BindView(R.id.TV_title1)
        TextView tvTitle1;
        @BindView(R.id.TV_title2)
        TextView tvTitle2;
        @BindView(R.id.TV_date)
        TextView tvDate;
        @BindView(R.id.TV_location)
        TextView tvLocation;
        @BindView(R.id.CS_image)
        ConstraintLayout csImage;
        @BindView(R.id.btn_going)
        PurpleButton btnGoing;
        @BindView(R.id.btn_not_going)
        PurpleButton btnNotGoing;
        @BindView(R.id.btn_maybe)
        PurpleButton btnMaybe;
        @BindView(R.id.LN_colored)
        ConstraintLayout lnColored;
        @BindView(R.id.tv_not_going)
        TextView tvNotGoing;
        @BindView(R.id.tv_going)
        TextView tvGoing;
        @BindView(R.id.tv_mabye)
        TextView tvMaybe;
        @BindView(R.id.outing_details)
        TextView outing_details;
        @BindView(R.id.drive_me)
        TextView drive_me;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The background comes from a string resource parsed at run time, not from a colour
            // resource, so its text must be in a format Color.parseColor accepts.
            btnGoing.setBackgroundColor(Color.parseColor(itemView.getContext().getString(R.string.outing_selected_button)));
            btnNotGoing.setBackgroundColor(Color.parseColor(itemView.getContext().getString(R.string.outing_selected_button)));
            btnMaybe.setBackgroundColor(Color.parseColor(itemView.getContext().getString(R.string.outing_selected_button)));
            btnGoing.setTextColor(itemView.getContext().getResources().getColor(R.color.gray_button_color));
            btnNotGoing.setTextColor(itemView.getContext().getResources().getColor(R.color.gray_button_color));
            btnMaybe.setTextColor(itemView.getContext().getResources().getColor(R.color.gray_button_color));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        // view type 1 is an outing row, anything else is the loading footer
        if (viewType == 1)
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.outing_list_item,
                    viewGroup, false));
        else
            return new BaseRecyclerViewAdapter.ProgressHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loading_item,
                    viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Returns before the cast below for the loading footer. The cast only holds for
        // holders made with view type 1.
        if (!(holder instanceof ViewHolder))
            return;

        ViewHolder holder1 = (ViewHolder) holder;

        // Mirrors the arrow when the language code is Arabic, compared ignoring case.
        if (Localization.getLanguage(context).equalsIgnoreCase("ar"))
            holder1.icArrow.setRotation(180);

        // With three colours, position 4 uses colors[1] and position 5 uses colors[2]. The same
        // index picks the colour sent to the details screen below.
        holder1.lnColored.setBackgroundColor(Color.parseColor(colors[position % colors.length]));
        holder1.tvTitle1.setText(items.get(position).getTitle());
        holder1.tvTitle2.setText(items.get(position).getOutingName());

        // Each label comes from the outing section of the localized settings, and the third
        // argument is the text used as the default.
        holder1.outing_details.setText(Settings.getLocal("outing", LabelKeys.outing_event_details, "Event Details"));
        holder1.drive_me.setText(Settings.getLocal("outing", LabelKeys.outing_drive_me, "Going"));
        holder1.btnGoing.setText(Settings.getLocal("outing", LabelKeys.outing_going, "Going"));
        holder1.btnNotGoing.setText(Settings.getLocal("outing", LabelKeys.outing_not_going, "Not going"));

        // With no counts map, the three count texts are cleared.
        if (items.get(position).getAnswerCounts() != null) {
            holder1.tvGoing.setText(String.format(DISPLAY_FORMAT,
                    items.get(position).getAnswerCounts().get(GOING),
                    Settings.getLocal("outing", LabelKeys.outing_going, "GOING")));
            holder1.tvMaybe.setText(String.format(DISPLAY_FORMAT,
                    items.get(position).getAnswerCounts().get(MAYBE),
                    Settings.getLocal("outing", LabelKeys.outing_maybe, "MAYBE")));
            holder1.tvNotGoing.setText(String.format(DISPLAY_FORMAT,
                    items.get(position).getAnswerCounts().get(NOTGOING),
                    Settings.getLocal("outing", LabelKeys.outing_not_going, "Not going")));
        } else {
            holder1.tvGoing.setText("");
            holder1.tvMaybe.setText("");
            holder1.tvNotGoing.setText("");
        }

        // Builds the date, the localized word for "at", and the time, with date and time both
        // formatted for the device from the same item date.
        holder1.tvDate.setText(String.format("%s %s %s",
                new UtilDate().getDateInDeviceFormat(items.get(position).getDate()),
                Settings.getLocal("outing", LabelKeys.outing_at, "at"),
                new UtilDate().getTimeInDeviceFormat(items.get(position).getDate())));

        holder1.tvLocation.setText(String.format("%s %s", Settings.getLocal("outing", LabelKeys.outing_at, "at"), items.get(position).getLocation()));

        // Loads the item's header image into the header view through the object returned by
        // Settings.getInstance.
        Settings.getInstance(context).load(items.get(position).getHeaderImage()).into(holder1.imageHeader);

        holder1.lnEventDetails.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, OutingDetailsActivity.class);
                // The keys "param1" and "param2" must match what OutingDetailsActivity reads.
                intent.putExtra("param1", items.get(position));
                intent.putExtra("param2", colors[position % colors.length]);
                context.startActivity(intent);
            }
        });

        // Each button reports the row's item and its fixed answer key. The adapter itself never
        // changes the item, so the new button style appears only once the item is updated and
        // rebound.
        holder1.btnGoing.setOnClickListener(view -> listener.onClickAction(items.get(position), GOING));
        holder1.btnMaybe.setOnClickListener(view -> listener.onClickAction(items.get(position), MAYBE));
        holder1.btnNotGoing.setOnClickListener(view -> listener.onClickAction(items.get(position), NOTGOING));

        // With no answer, all three buttons are shown unselected.
        if (items.get(position).getAnswer() != null) {
            // At most one button, the one whose key matches the answer, gets the appearance button
            // colour and white text. Every other branch restores the unselected style, because a
            // recycled holder may still show the previous row's selection.
            if (items.get(position).getAnswer().equalsIgnoreCase(GOING)) {
                holder1.btnGoing.setBackgroundColor(Settings.getApperance().getMobileButtonColor());
                holder1.btnGoing.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder1.btnGoing.setBackgroundColor(context.getString(R.string.outing_selected_button));
                holder1.btnGoing.setTextColor(context.getResources().getColor(R.color.gray_button_color));
            }

            if (items.get(position).getAnswer().equalsIgnoreCase(NOTGOING)) {
                holder1.btnNotGoing.setBackgroundColor(Settings.getApperance().getMobileButtonColor());
                holder1.btnNotGoing.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder1.btnNotGoing.setBackgroundColor(context.getString(R.string.outing_selected_button));
                holder1.btnNotGoing.setTextColor(context.getResources().getColor(R.color.gray_button_color));
            }

            if (items.get(position).getAnswer().equalsIgnoreCase(MAYBE)) {
                holder1.btnMaybe.setBackgroundColor(Settings.getApperance().getMobileButtonColor());
                holder1.btnMaybe.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder1.btnMaybe.setBackgroundColor(context.getString(R.string.outing_selected_button));
                holder1.btnMaybe.setTextColor(context.getResources().getColor(R.color.gray_button_color));
            }
        } else {
            holder1.btnGoing.setBackgroundColor(context.getString(R.string.outing_selected_button));
            holder1.btnGoing.setTextColor(context.getResources().getColor(R.color.gray_button_color));
            holder1.btnNotGoing.setBackgroundColor(context.getString(R.string.outing_selected_button));
            holder1.btnNotGoing.setTextColor(context.getResources().getColor(R.color.gray_button_color));
            holder1.btnMaybe.setBackgroundColor(context.getString(R.string.outing_selected_button));
            holder1.btnMaybe.setTextColor(context.getResources().getColor(R.color.gray_button_color));
        }

        // Drive-me taps pass the row's item to the listener, which decides what happens next.
        holder1.lnDriveMe.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onClickDriveMe(items.get(position));
            }
        });
    }

    /**
     * Callbacks for row actions. onClickAction receives one of the answer keys going, notgoing or
     * maybe.
     */
    public interface OutingListener {
        void onClickAction(OutingItem outingItem, String answer);

        void onClickDriveMe(OutingItem outingItem);
    }
}
