/*
 * Connects the activity's tabLayout and viewPager fields to the views with the matching ids, and
 * sets both fields back to null on unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class UserPrivateChatsActivity_ViewBinding implements Unbinder {
  private UserPrivateChatsActivity target;

  public UserPrivateChatsActivity_ViewBinding(UserPrivateChatsActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UserPrivateChatsActivity_ViewBinding(UserPrivateChatsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // field name is included in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_user_private_chats_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_user_private_chats_view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    UserPrivateChatsActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
