/*
 * Shows a user's private chats in a RecyclerView, with one item_user_private_chat row per
 * UserChats entry and a loading row for other view types. Binding writes the full name, hides the
 * job line, shows an unread badge based on the entry's own count and loads the avatar. Clicks
 * reach the AdapterItemsListener given to the constructor, along with the entry at the bound
 * position.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.UserChats;

public class UserPrivateChatsAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, UserChats> {

    /**
     * Receives the clicked UserChats. It is passed in directly, not cast from the context.
     */
    private final AdapterItemsListener adapterItemsListener;
    /**
     * Used only to get the image loader from Settings.getInstance.
     */
    private final Context context;


    public UserPrivateChatsAdapter(List<UserChats> list, AdapterItemsListener adapterItemsListener, Context context) {
        super(list);
        this.adapterItemsListener = adapterItemsListener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // view type 1 is a chat row; anything else is the loading row
        if (i == VIEW_TYPE_NORMAL) {
            return new UserPrivateChatsAdapter.UserPrivateChatsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
                    .layout.item_user_private_chat, parent, false));
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R
                .layout.loading_item, parent, false);
        return new ProgressHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        UserPrivateChatsAdapter.UserPrivateChatsViewHolder myHolder = (UserPrivateChatsAdapter.UserPrivateChatsViewHolder) holder;

        myHolder.name.setText(items.get(position).getFullName());
        // The row layout is shared with the contacts list, which fills the job line. This adapter
        // sets no job text, so the view is hidden on every bind.
        myHolder.job.setVisibility(View.GONE);
        // A count of 0 hides the badge. Any other count, such as 7, shows the badge with "7". The
        // text is written only when the badge is shown, so a hidden badge can still hold an
        // earlier number.
        if (items.get(position).getCount() == 0) {
            myHolder.chatCounterLabel.setVisibility(View.GONE);
        } else {
            myHolder.chatCounterLabel.setVisibility(View.VISIBLE);
            myHolder.chatCounterLabel.setText(String.valueOf(items.get(position).getCount()));
        }
        // A null avatar loads anon directly. Otherwise anon is the placeholder while the image
        // loads and the fallback if the load fails.
        if (items.get(position).getAvatar() == null) {
            Settings.getInstance(context).load(R.drawable.anon).into(myHolder.avatar);
        } else {
            Settings.getInstance(context).load(items.get(position).getAvatar()).placeholder(R.drawable.anon).error(R.drawable.anon).into(myHolder.avatar);
        }

        // The click handler calls items.get(position) when the click happens, using the position
        // captured at bind time.
        myHolder.itemView.setOnClickListener(view -> adapterItemsListener.onItemClicked(items.get(position)));
    }

    /**
     * Holder filled through UserPrivateChatsAdapter$UserPrivateChatsViewHolder_ViewBinding when
     * the constructor runs ButterKnife.bind.
     */
    public class UserPrivateChatsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_user_private_chat_username)
        TextView name;
        @BindView(R.id.item_user_private_chat_job)
        TextView job;
        @BindView(R.id.item_user_private_chat_image)
        ImageView avatar;
        @BindView(R.id.chat_counter_label)
        TextView chatCounterLabel;

        public UserPrivateChatsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AdapterItemsListener {
        void onItemClicked(UserChats item);
    }

}
