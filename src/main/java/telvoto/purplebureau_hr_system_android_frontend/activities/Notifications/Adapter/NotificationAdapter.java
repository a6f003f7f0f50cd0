/*
 * Supplies RecyclerView rows for notifications: each row shows the title, the message, the
 * creation date in device format, a "From: ..." sender line and an image loaded through the
 * Settings image loader. If a notification has no employee data or no employee id, the row shows
 * the company header logo and an automatic-message label; otherwise it shows the employee's full
 * name and mobile avatar. The item list is held by reference, so the owning activity and this
 * adapter read and change the same list. Tapping a row hands its NotificationAttributes to the
 * OnClickListener given at construction.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.NotificationAttributes;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.NotificationsListResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    OnClickListener listener;
    /**
     * The caller's own list object, not a copy; getItemCount reads its size, and clear empties it
     * in place, which also empties the caller's list.
     */
    ArrayList<NotificationsListResponse.NotificationListData> items;
    Context context;

    public NotificationAdapter(Context context, ArrayList<NotificationsListResponse.NotificationListData> items, OnClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row correct layout params, and attachToRoot false leaves
        // adding the row to the RecyclerView.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.TV_notification_title.setText(items.get(position).getNotificationAttributes().getTitle());
        holder.TV_notification_description.setText(items.get(position).getNotificationAttributes().getMessage());
        // If reading or formatting the date throws, the exception is printed and the date
        // view is cleared.
        try {
            UtilDate utilDate = new UtilDate();
            holder.TV_notification_date.setText(utilDate.getDateInDeviceFormat(items.get(position).getNotificationAttributes().getCreatedAt()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.TV_notification_date.setText("");
        }
        // The sender counts as automatic when employee data is missing or has no id, even if a
        // name is present.
        if (items.get(position).getNotificationAttributes().getEmployeeData() == null || items.get(position).getNotificationAttributes().getEmployeeData().getId() == null) {
            // The URL header and the logo path are joined as they are, with no separator added
            // between them.
            String imgUrl = String.format("%s%s", Settings.getUrlHeader(context), UserData.getInstance().company.getHeaderLogo());
            // Each label falls back to its English default when no localized text exists, giving
            // "From: Automatic Message".
            holder.TV_user_name.setText(
                    String.format("%s: %s",
                            Settings.getLocal("notifications", LabelKeys.Notifications_from, "From"),
                            Settings.getLocal("notifications", LabelKeys.Notifications_automatic_message, "Automatic Message")
                    ));
            // The anon drawable is shown while the image loads and stays if loading fails.
            Settings
                    .getInstance(context)
                    .load(imgUrl)
                    .placeholder(R.drawable.anon)
                    .error(R.drawable.anon)
                    .into(holder.IM_user_image);
        } else {
            holder.TV_user_name.setText(
                    String.format("%s: %s",
                            Settings.getLocal("notifications", LabelKeys.Notifications_from, "From"),
                            items.get(position).getNotificationAttributes().getEmployeeData().getFullName())
            );
            // The avatar URL is the URL header followed directly by the employee's mobile avatar
            // path.
            Settings.getInstance(context)
                    .load(Settings.getUrlHeader(context) + items.get(position).getNotificationAttributes().getEmployeeData().getAvatarMobile())
                    .placeholder(R.drawable.anon)
                    .error(R.drawable.anon)
                    .into(holder.IM_user_image);
        }

        // A new listener is set on every bind and replaces the one from the view's earlier item.
        holder.itemView.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {
                // position is the index captured at bind time, and the item at that index is read
                // from the list when the click happens.
                listener.onClick(items.get(position).getNotificationAttributes());

            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike clear, this has no null check, so the adapter needs a non-null list.
        return items.size();
    }

    /**
     * A null list is skipped; otherwise the shared list is emptied and every row is redrawn.
     */
    public void clear() {
        if (items == null) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }


    /**
     * Holds the views of one row, which ButterKnife.bind fills in the constructor by the ids in
     * the annotations.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_notification_title)
        TextView TV_notification_title;
        @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_notification_description)
        TextView TV_notification_description;
        @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name)
        TextView TV_user_name;
        @BindView(purple.purplebureau_hr_system_android_frontend.R.id.IM_user_image)
        ImageView IM_user_image;
        @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_notification_date)
        TextView TV_notification_date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a tapped row, given that row's NotificationAttributes.
     */
    public interface OnClickListener {
        void onClick(NotificationAttributes attributes);
    }
}
