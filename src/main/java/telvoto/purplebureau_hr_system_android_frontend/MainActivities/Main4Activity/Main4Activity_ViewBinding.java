/*
 * Binds Main4Activity's view fields to views looked up by id, and wires a debounced click on the
 * see-more text to the activity's onViewClicked. The constructor searches a source view, which
 * defaults to the window's decor view, checks each view's type and stores it on the target. Later,
 * unbind nulls those same fields and detaches the click listener. Binding must happen after the
 * activity's layout is set, because every lookup is required, and unbind may run only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.CircleIndicator.CircleIndicator2;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class Main4Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private Main4Activity target;

  /**
   * Held separately so unbind can still remove the click listener after the target's txt_SeeMore
   * field has been cleared.
   */
  private View txtSeeMoreView;

  /**
   * Searches the whole window, so the activity's content view must already be set or the required
   * lookups fail.
   */
  public Main4Activity_ViewBinding(Main4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target's fields are assigned directly from this class, so they cannot be private.
   */
  public Main4Activity_ViewBinding(final Main4Activity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.news_recyclerView = Utils.findRequiredViewAsType(source, R.id.news_recyclerView, "field 'news_recyclerView'", RecyclerView.class);
    target.main_progressBar = Utils.findRequiredViewAsType(source, R.id.main_progressBar, "field 'main_progressBar'", LoadingBarView.class);
    target.container_main_page = Utils.findRequiredViewAsType(source, R.id.container_main_page, "field 'container_main_page'", ConstraintLayout.class);
    target.bottomlist_recyclerView = Utils.findRequiredViewAsType(source, R.id.bottomlist_recyclerView, "field 'bottomlist_recyclerView'", RecyclerView.class);
    target.bottomlist_text = Utils.findRequiredViewAsType(source, R.id.bottomlist_text, "field 'bottomlist_text'", TextView.class);
    target.news_text = Utils.findRequiredViewAsType(source, R.id.news_text, "field 'news_text'", TextView.class);
    // Fetched first as a plain View so that the same instance can be cast for the field and also
    // given the click listener.
    View view = Utils.findRequiredView(source, R.id.txt_SeeMore, "field 'txt_SeeMore' and method 'onViewClicked'");
    target.txt_SeeMore = Utils.castView(view, R.id.txt_SeeMore, "field 'txt_SeeMore'", TextView.class);
    txtSeeMoreView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator2.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", CircleIndicator2.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    // salarySlipView and salarySlipClickableView only have to exist, so a view of any type is
    // accepted for them.
    target.salarySlipView = Utils.findRequiredView(source, R.id.salary_slip_content, "field 'salarySlipView'");
    target.salarySlipSeeMore = Utils.findRequiredViewAsType(source, R.id.salary_slip_see_more, "field 'salarySlipSeeMore'", TextView.class);
    target.salarySlipClickableView = Utils.findRequiredView(source, R.id.salary_slip_clickable_view, "field 'salarySlipClickableView'");
    target.salarySlipLabel = Utils.findRequiredViewAsType(source, R.id.salary_slip_label, "field 'salarySlipLabel'", TextView.class);
    target.showBalanceSwitcher = Utils.findRequiredViewAsType(source, R.id.salary_slip_switcher, "field 'showBalanceSwitcher'", Switch.class);
    target.salarySlipDate = Utils.findRequiredViewAsType(source, R.id.salary_slip_date, "field 'salarySlipDate'", TextView.class);
    target.salarySlipNetLabel = Utils.findRequiredViewAsType(source, R.id.salary_slip_net_label, "field 'salarySlipNetLabel'", TextView.class);
    target.salarySlipNetValue = Utils.findRequiredViewAsType(source, R.id.salary_slip_net_value, "field 'salarySlipNetValue'", TextView.class);
    target.salarySlipAdditionLabel = Utils.findRequiredViewAsType(source, R.id.salary_slip_addition_label, "field 'salarySlipAdditionLabel'", TextView.class);
    target.salarySlipAdditionValue = Utils.findRequiredViewAsType(source, R.id.salary_slip_addition_value, "field 'salarySlipAdditionValue'", TextView.class);
    target.salarySlipDeductionLabel = Utils.findRequiredViewAsType(source, R.id.salary_slip_deduction_label, "field 'salarySlipDeductionLabel'", TextView.class);
    target.salarySlipDeductionValue = Utils.findRequiredViewAsType(source, R.id.salary_slip_deduction_value, "field 'salarySlipDeductionValue'", TextView.class);
    target.salarySlipGrossLabel = Utils.findRequiredViewAsType(source, R.id.salary_slip_gross_label, "field 'salarySlipGrossLabel'", TextView.class);
    target.salarySlipGrossValue = Utils.findRequiredViewAsType(source, R.id.salary_slip_gross_value, "field 'salarySlipGrossValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is reset, so the activity's fields can still be
    // nulled afterwards.
    Main4Activity target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.news_recyclerView = null;
    target.main_progressBar = null;
    target.container_main_page = null;
    target.bottomlist_recyclerView = null;
    target.bottomlist_text = null;
    target.news_text = null;
    target.txt_SeeMore = null;
    target.indicator = null;
    target.indicator2 = null;
    target.banner = null;
    target.salarySlipView = null;
    target.salarySlipSeeMore = null;
    target.salarySlipClickableView = null;
    target.salarySlipLabel = null;
    target.showBalanceSwitcher = null;
    target.salarySlipDate = null;
    target.salarySlipNetLabel = null;
    target.salarySlipNetValue = null;
    target.salarySlipAdditionLabel = null;
    target.salarySlipAdditionValue = null;
    target.salarySlipDeductionLabel = null;
    target.salarySlipDeductionValue = null;
    target.salarySlipGrossLabel = null;
    target.salarySlipGrossValue = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    txtSeeMoreView.setOnClickListener(null);
    txtSeeMoreView = null;
  }
}
