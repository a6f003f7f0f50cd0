/*
 * Finds the chats fragment's recycler by resource id and writes it into the fragment's
 * package-private field, throwing while binding if the layout lacks that id. unbind nulls the
 * field again.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class UserChatsListFragment_ViewBinding implements Unbinder {
  private UserChatsListFragment target;

  @UiThread
  public UserChatsListFragment_ViewBinding(UserChatsListFragment target, View source) {
    this.target = target;

    target.chatsRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_user_chats_recycler, "field 'chatsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatsListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatsRecycler = null;
  }
}
