/*
 * Links NewVisitFragment's view fields to views in the inflated layout by id, and clears them
 * again on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails with the quoted
 * field name if the view is missing or has another type.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class NewVisitFragment_ViewBinding implements Unbinder {
  private NewVisitFragment target;

  public NewVisitFragment_ViewBinding(NewVisitFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_AllClients, "field 'recyclerView'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.edit_Search, "field 'editSearch'", TextInputEditText.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.edit_Email_text_input_layout, "field 'inputLayout'", TextInputLayout.class);
    target.drive_me = Utils.findRequiredViewAsType(source, R.id.drive_me, "field 'drive_me'", Button.class);
    target.start_visit = Utils.findRequiredViewAsType(source, R.id.btn_start_visit, "field 'start_visit'", Button.class);
  }

  @Override
  public void unbind() {
    NewVisitFragment target = this.target;
    // Unbinding works only once: `target` is nulled below, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editSearch = null;
    target.inputLayout = null;
    target.drive_me = null;
    target.start_visit = null;
  }
}
