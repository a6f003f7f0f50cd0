/*
 * Connects a LanguageActivity to its views. The constructor fills the activity's recyclerView and
 * btn_save fields from a source view and sends Save taps to onClickSave. unbind() drops those
 * fields and the listener, and can run only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds LanguageActivity's languages list and Save button by id, and sends Save clicks to onClickSave.
 */
public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  /**
   * Holds the Save button view so that unbind() can detach its click listener.
   */
  private View view7f0c013d;

  /**
   * Looks views up in the window's decor view, so the content view must already be set.
   */
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id, and the quoted text names the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RC_items, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClickSave'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view7f0c013d = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap calls onClickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // The first unbind() nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_save = null;

    view7f0c013d.setOnClickListener(null);
    view7f0c013d = null;
  }
}
