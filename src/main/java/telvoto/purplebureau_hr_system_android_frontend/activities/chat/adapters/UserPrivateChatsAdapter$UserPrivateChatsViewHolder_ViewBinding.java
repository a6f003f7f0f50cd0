/*
 * Connects the name, job, avatar and chatCounterLabel fields of a UserPrivateChatsViewHolder to
 * the views of an item_user_private_chat row, and clears them again. The constructor finds each id
 * in source with the field's view type. unbind nulls the fields and can run only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class UserPrivateChatsAdapter$UserPrivateChatsViewHolder_ViewBinding implements Unbinder {
  private UserPrivateChatsAdapter.UserPrivateChatsViewHolder target;

  @UiThread
  public UserPrivateChatsAdapter$UserPrivateChatsViewHolder_ViewBinding(
      UserPrivateChatsAdapter.UserPrivateChatsViewHolder target, View source) {
    this.target = target;

    // UserChatContactsViewHolder binds the same ids, because both holders are built from the
    // item_user_private_chat layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_user_private_chat_username, "field 'name'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.item_user_private_chat_job, "field 'job'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_user_private_chat_image, "field 'avatar'", ImageView.class);
    target.chatCounterLabel = Utils.findRequiredViewAsType(source, R.id.chat_counter_label, "field 'chatCounterLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    UserPrivateChatsAdapter.UserPrivateChatsViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.job = null;
    target.avatar = null;
    target.chatCounterLabel = null;
  }
}
