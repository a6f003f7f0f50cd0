/*
 * Connects the six view fields of a ChatGroupViewHolder to the views of a chat group row, and
 * later detaches them. The constructor finds each view by id in source and casts it to the field's
 * type. unbind clears the same fields and works only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class ChatGroupAdapter$ChatGroupViewHolder_ViewBinding implements Unbinder {
  private ChatGroupAdapter.ChatGroupViewHolder target;

  @UiThread
  public ChatGroupAdapter$ChatGroupViewHolder_ViewBinding(ChatGroupAdapter.ChatGroupViewHolder target,
      View source) {
    this.target = target;

    // Field names and id names differ here: groupLayout comes from R.id.lin_row, groupImg from
    // R.id.imageView and groupName from R.id.name. Renaming a layout id means changing both this
    // line and the matching @BindView in ChatGroupAdapter.
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.lin_row, "field 'groupLayout'", LinearLayout.class);
    target.groupImg = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'groupImg'", ImageView.class);
    target.groupAdminName = Utils.findRequiredViewAsType(source, R.id.txt_admin, "field 'groupAdminName'", TextView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.name, "field 'groupName'", TextView.class);
    target.groupEmployeesCount = Utils.findRequiredViewAsType(source, R.id.empCount, "field 'groupEmployeesCount'", TextView.class);
    target.chat_group_counter_label = Utils.findRequiredViewAsType(source, R.id.chat_group_counter_label, "field 'chat_group_counter_label'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGroupAdapter.ChatGroupViewHolder target = this.target;
    // target also serves as a bound flag. Null means unbind has already run, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupLayout = null;
    target.groupImg = null;
    target.groupAdminName = null;
    target.groupName = null;
    target.groupEmployeesCount = null;
    target.chat_group_counter_label = null;
  }
}
