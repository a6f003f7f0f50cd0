/*
 * Binds the contacts fragment's views by resource id and routes cancel button clicks to
 * cancelSearch, then undoes both on unbind. The constructor finds each view in the inflated layout
 * and writes it straight into the fragment's package-private fields, and a missing id throws while
 * binding. unbind nulls those fields and removes the click listener, so the fragment no longer
 * holds the old views.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class UserChatContactsListFragment_ViewBinding implements Unbinder {
  private UserChatContactsListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the cancel button.
   */
  private View view7f09038b;

  @UiThread
  public UserChatContactsListFragment_ViewBinding(
      final UserChatContactsListFragment target, View source) {
    this.target = target;

    View view;
    target.contactsSearchEditText =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_user_chat_contacts_search_edit_text,
            "field 'contactsSearchEditText'",
            EditText.class);
    target.contactsSearchBtn =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_user_chat_contacts_search_btn,
            "field 'contactsSearchBtn'",
            ImageView.class);
    // Looked up once and cast afterwards, because this same view fills a field and also takes the
    // click listener.
    view =
        Utils.findRequiredView(
            source,
            R.id.fragment_user_chat_contacts_cancel_btn,
            "field 'contactsSearchCancelBtn' and method 'cancelSearch'");
    target.contactsSearchCancelBtn =
        Utils.castView(
            view,
            R.id.fragment_user_chat_contacts_cancel_btn,
            "field 'contactsSearchCancelBtn'",
            ImageView.class);
    view7f09038b = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.cancelSearch();
          }
        });
    target.contactsRecycler =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_user_chat_contacts_recycler,
            "field 'contactsRecycler'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatContactsListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsSearchEditText = null;
    target.contactsSearchBtn = null;
    target.contactsSearchCancelBtn = null;
    target.contactsRecycler = null;

    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
  }
}
