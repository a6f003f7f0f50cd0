/*
 * Connects an attachments row holder to the image and title views in its row, and later releases
 * them. The constructor fills both holder fields by view id. Each lookup fails with an exception
 * if the id is absent or the view has another type.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class AttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentsAdapter.ViewHolder target;

  public AttachmentsAdapter$ViewHolder_ViewBinding(AttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.IM_docs = Utils.findRequiredViewAsType(source, R.id.imgview_docs, "field 'IM_docs'", ImageView.class);
    target.TV_Title = Utils.findRequiredViewAsType(source, R.id.txt_document_type, "field 'TV_Title'", TextView.class);
  }

  @Override
  public void unbind() {
    AttachmentsAdapter.ViewHolder target = this.target;
    // Unbind works only once. The target field is nulled on the first call, so a repeat call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.IM_docs = null;
    target.TV_Title = null;
  }
}
