/*
 * Lists chat groups in a RecyclerView, using the chat_rooms_list_row layout for VIEW_TYPE_NORMAL
 * and a loading row for other view types. Each group row shows the admin's full name, the group
 * name, the member count, an unread badge and the group image. Clicks are forwarded to the Context
 * given to the constructor. Items live in the base class's items list and are read by position
 * both at bind time and on click.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatGroup;

public class ChatGroupAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, ChatGroup> {
    /**
     * Taken from the constructor's context, so the hosting screen receives group clicks.
     */
    private final AdapterItemsListener adapterItemsListener;
    /**
     * Used only to get the image loader from Settings.getInstance.
     */
    private final Context context;

    public ChatGroupAdapter(List<ChatGroup> groupList, Context context) {
        super(groupList);
        // Throws ClassCastException at construction if the context does not implement
        // AdapterItemsListener.
        adapterItemsListener = (AdapterItemsListener) context;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is a group row; anything else is the loading row
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ChatGroupAdapter.ChatGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
                    .layout.chat_rooms_list_row, parent, false));
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R
                .layout.loading_item, parent, false);
        return new ProgressHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ChatGroupViewHolder myHolder = (ChatGroupViewHolder) holder;
        // getAdmin() must return a non-null admin so its full name can be read.
        myHolder.groupAdminName.setText(items.get(position).getAdmin().getFull_name());
        myHolder.groupName.setText(items.get(position).getName());
        // The member count is turned into text with String.valueOf, so setText shows the number
        // rather than treating it as a resource id.
        myHolder.groupEmployeesCount.setText(String.valueOf(items.get(position).getMembersCount()));

        // A count of 0 hides the badge, and any other value, such as 3, shows it with the text
        // "3". Visibility is set in both branches so a recycled row does not keep the previous
        // group's badge state.
        if (items.get(position).getNotificationCount() == 0)
            myHolder.chat_group_counter_label.setVisibility(View.GONE);
        else {
            myHolder.chat_group_counter_label.setVisibility(View.VISIBLE);
            myHolder.chat_group_counter_label.setText(String.valueOf(items.get(position).getNotificationCount()));
        }
        // A null image loads the anon drawable directly. A non-null image that fails to load falls
        // back to the same drawable through error.
        if (items.get(position).getImage_mobile() != null) {
            Settings.getInstance(context).load(items.get(position).getImage_mobile()).error(R.drawable.anon).into(myHolder.groupImg);
        } else {
            Settings.getInstance(context).load(R.drawable.anon).into(myHolder.groupImg);
        }

        // The click handler calls items.get(position) when the click happens, using the position
        // captured at bind time.
        myHolder.itemView.setOnClickListener(view -> adapterItemsListener.onItemClicked(items.get(position)));
    }

    public interface AdapterItemsListener {
        void onItemClicked(ChatGroup item);
    }

    class ChatGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lin_row)
        LinearLayout groupLayout;
        @BindView(R.id.imageView)
        ImageView groupImg;
        @BindView(R.id.txt_admin)
        TextView groupAdminName;
        @BindView(R.id.name)
        TextView groupName;
        @BindView(R.id.empCount)
        TextView groupEmployeesCount;
        @BindView(R.id.chat_group_counter_label)
        TextView chat_group_counter_label;

        ChatGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
