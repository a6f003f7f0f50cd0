/*
 * Binds the three views of one My HR category row to the view holder's fields by resource id and
 * sets them back to null on unbind. MyHrViewHolder's constructor calls ButterKnife.bind, so these
 * fields can be used once the holder is constructed.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class MyHrAdapter$MyHrViewHolder_ViewBinding implements Unbinder {
  private MyHrAdapter.MyHrViewHolder target;

  /**
   * findRequiredViewAsType throws if the row layout lacks one of these ids or the view has another
   * type, so item_my_hr_category must keep all three.
   */
  public MyHrAdapter$MyHrViewHolder_ViewBinding(MyHrAdapter.MyHrViewHolder target, View source) {
    this.target = target;

    target.txt_title_layout = Utils.findRequiredViewAsType(source, R.id.item_my_hr_category_title_layout, "field 'txt_title_layout'", FrameLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.item_my_hr_category_title, "field 'txt_title'", TextView.class);
    target.requestsRecycler = Utils.findRequiredViewAsType(source, R.id.item_my_hr_category_requests_recycler, "field 'requestsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyHrAdapter.MyHrViewHolder target = this.target;
    // Unbinding twice throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title_layout = null;
    target.txt_title = null;
    target.requestsRecycler = null;
  }
}
