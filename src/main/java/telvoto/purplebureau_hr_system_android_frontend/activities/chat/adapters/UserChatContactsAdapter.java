/*
 * Shows chat contacts in a RecyclerView, with one item_user_private_chat row per
 * UserChatContactData and a loading row for other view types. Binding puts getText in the name and
 * getHierarchy in the job line. It shows an unread badge whose count is read from preferences
 * under the contact's id, and it loads the avatar. Clicks go to the AdapterItemsListener passed to
 * the constructor, not to the context.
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
import telvoto.purplebureau_hr_system_android_frontend.models.chat.UserChatContacts;

public class UserChatContactsAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, UserChatContacts.UserChatContactData> {

    /**
     * Set from its own constructor argument. Unlike ChatGroupAdapter, the context is not cast to
     * the listener.
     */
    private final AdapterItemsListener adapterItemsListener;
    /**
     * Needed for both the preference reads and the image loader.
     */
    private final Context context;


    public UserChatContactsAdapter(List<UserChatContacts.UserChatContactData> list, AdapterItemsListener adapterItemsListener, Context context) {
        super(list);
        this.adapterItemsListener = adapterItemsListener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // view type 1 is a contact row; anything else is the loading row
        if (i == VIEW_TYPE_NORMAL) {
            return new UserChatContactsAdapter.UserChatContactsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
                    .layout.item_user_private_chat, parent, false));
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R
                .layout.loading_item, parent, false);
        return new ProgressHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        UserChatContactsAdapter.UserChatContactsViewHolder myHolder = (UserChatContactsAdapter.UserChatContactsViewHolder) holder;

        myHolder.name.setText(items.get(position).getText());
        myHolder.job.setText(items.get(position).getHierarchy());

        // unread count is kept in preferences under the contact's id
        if (Settings.getIntFromPreference(context, String.valueOf(items.get(position).getId())) == 0) {
            myHolder.chatCounterLabel.setVisibility(View.GONE);
        } else {
            myHolder.chatCounterLabel.setVisibility(View.VISIBLE);
        }
        // The preference is read a second time here, and the text is written even while the badge
        // is hidden. A stored value of 2 gives a visible badge showing "2", while 0 hides the
        // badge and leaves "0" in it.
        myHolder.chatCounterLabel.setText(String.valueOf(Settings.getIntFromPreference(context, String.valueOf(items.get(position).getId()))));

        // With no URL, the anon drawable is loaded directly. With a URL, anon shows while the
        // image loads and again if the load fails.
        if (items.get(position).getAvatarUrl() == null) {
            Settings.getInstance(context).load(R.drawable.anon).into(myHolder.avatar);
        } else {
            Settings.getInstance(context).load(items.get(position).getAvatarUrl()).placeholder(R.drawable.anon).error(R.drawable.anon).into(myHolder.avatar);
        }

        // A click hands the item at the bound position to adapterItemsListener.
        myHolder.itemView.setOnClickListener(view -> adapterItemsListener.onItemClicked(items.get(position)));
    }

    public class UserChatContactsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_user_private_chat_username)
        TextView name;
        @BindView(R.id.item_user_private_chat_job)
        TextView job;
        @BindView(R.id.item_user_private_chat_image)
        ImageView avatar;
        @BindView(R.id.chat_counter_label)
        TextView chatCounterLabel;

        public UserChatContactsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AdapterItemsListener {
        void onItemClicked(UserChatContacts.UserChatContactData item);
    }

}
