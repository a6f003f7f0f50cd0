/*
 * Shows BirthDateItem entries in a RecyclerView, one row per person with name, job, birth date, a
 * today marker, an avatar and two horoscope tiles. onCreateViewHolder inflates a birthday row or a
 * loading row depending on the view type. onBindViewHolder first hands each holder to the base
 * class, then gives birthday rows click handlers and fills them through ViewHolder.bindView. The
 * context captured while creating holders is shared by those handlers and by the image loads in
 * bindView. Tapping a tile opens HoroscopeActivity for that item.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay.HoroscopeActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.BirthDate.BirthDateItem;

public class BirthDayAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, BirthDateItem> {
    /**
     * Set from the parent in onCreateViewHolder and null until the first holder is created; the
     * click handlers and bindView's image loads both read it, so binding depends on creation
     * having happened first.
     */
    Context context;

    public BirthDayAdapter(ArrayList<BirthDateItem> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reassigned on every creation, so the field always holds the most recent parent's
        // context.
        context = parent.getContext();
        View view;
        // view type 1 is a birthday row; any other type is the loading row
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.birthday_item, parent, false);
            return new BirthDayAdapter.ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
            return new ProgressHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast below only holds for birthday rows. Returning for any other holder type
        // keeps a loading holder from reaching it.
        super.onBindViewHolder(viewHolder, position);
        if (!(viewHolder instanceof ViewHolder)) {
            return;
        }

        ViewHolder holder = (ViewHolder) viewHolder;
        // Both tiles open HoroscopeActivity with the same item and differ only in horoscopeTypeKey, which
        // picks the Chinese or the international sign. Listeners are set on every bind so a
        // recycled holder drops the previous row's handlers.
        holder.CS_chainese.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, HoroscopeActivity.class);
                // The position captured at bind time is read only when the tile is tapped, so the
                // item sent is whatever items holds at that index at the moment of the tap.
                intent.putExtra(HoroscopeActivity.itemKey, items.get(position));
                intent.putExtra(HoroscopeActivity.horoscopeTypeKey, HoroscopeActivity.chines_id);
                context.startActivity(intent);
            }
        });
        holder.CS_international_layout.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, HoroscopeActivity.class);
                intent.putExtra(HoroscopeActivity.itemKey, items.get(position));
                intent.putExtra(HoroscopeActivity.horoscopeTypeKey, HoroscopeActivity.international_id);
                context.startActivity(intent);
            }
        });
        // Text and images are filled after the listeners are set, from the same items entry the
        // handlers send.
        holder.bindView(items.get(position));
    }

    /**
     * Declared as an inner class rather than a static one, so bindView can read the adapter's
     * context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.IM_user)
        ImageView IM_user;
        @BindView(R.id.TV_title)
        TextView TV_title;
        @BindView(R.id.TV_job)
        TextView TV_job;
        @BindView(R.id.TV_date)
        TextView TV_date;
        @BindView(R.id.ic_birth_day)
        ImageView ic_birth_day;
        @BindView(R.id.IM_chainese)
        ImageView IM_chainese;
        @BindView(R.id.IM_international)
        ImageView IM_international;
        @BindView(R.id.IM_international_icon)
        ImageView IM_international_icon;
        @BindView(R.id.TV_international_text)
        TextView TV_international_text;
        @BindView(R.id.TV_chainese_text)
        TextView TV_chainese_text;
        @BindView(R.id.CS_chainese)
        ConstraintLayout CS_chainese;
        @BindView(R.id.CS_international_layout)
        ConstraintLayout CS_international_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from the birthday_item row, and fails if any of those
            // ids is absent from it.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Job and birth date are hidden when null, and each branch sets visibility explicitly, so
         * a recycled row never keeps the previous person's visibility.
         */
        public void bindView(BirthDateItem item) {
            TV_title.setText(item.getAttributes().getFullName());
            if (item.getAttributes().getJob() != null) {
                TV_job.setText(item.getAttributes().getJob());
                TV_job.setVisibility(View.VISIBLE);
            } else {
                TV_job.setVisibility(View.GONE);
            }
            if (item.getAttributes().getBirthDate() != null) {
                TV_date.setText(item.getAttributes().getBirthDate());
                TV_date.setVisibility(View.VISIBLE);
            } else
                TV_date.setVisibility(View.GONE);
            // The birthday icon shows only for items flagged as today.
            if (item.getAttributes().getIsToday())
                ic_birth_day.setVisibility(View.VISIBLE);
            else
                ic_birth_day.setVisibility(View.GONE);
            // Each image URL is the Settings URL header followed by the item's relative path. The
            // avatar, for example, is header + getAvatar(), and the anon drawable is the
            // placeholder.
            Settings.getInstance(context)
                    .load(Settings.getUrlHeader(context) + item.getAttributes().getAvatar())
                    .placeholder(R.drawable.anon)
                    .into(IM_user);
            // Both horoscope objects are dereferenced here without a null check, so every item
            // bound here must carry a Chinese and an international horoscope.
            Settings.getInstance(context)
                    .load(Settings.getUrlHeader(context) + item.getAttributes().getChinesHoroscope().getImage())
                    .placeholder(R.drawable.anon)
                    .into(IM_chainese);
            Settings.getInstance(context)
                    .load(Settings.getUrlHeader(context) + item.getAttributes().getInternationalHoroscope().getImage())
                    .placeholder(R.drawable.anon)
                    .into(IM_international);
            TV_chainese_text.setText(item.getAttributes().getChinesHoroscope().getName());
            TV_international_text.setText(item.getAttributes().getInternationalHoroscope().getName());

            Settings.getInstance(context)
                    .load(Settings.getUrlHeader(context) + item.getAttributes().getInternationalHoroscope().getSign_image())
                    .placeholder(R.drawable.anon)
                    .into(IM_international_icon);
            IM_international_icon.setVisibility(View.GONE);
        }
    }
}
