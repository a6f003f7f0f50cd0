/*
 * Binds the views of a CRMOpportunityDetailsActivity layout to the activity's fields and sends
 * clicks on ten of them to the activity's one onViewClicked handler, using Butter Knife's Utils
 * lookups and DebouncingOnClickListener. The constructor looks up each view by id, assigns it to
 * the target, and for each clickable view also keeps a private reference so unbind can detach its
 * listener later. unbind nulls every target field and kept view and may run only once: a second
 * call throws IllegalStateException. The one-argument constructor searches from the window's decor
 * view, so the activity's content view must be set before binding.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class CRMOpportunityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; null here is the marker that bindings were already
   * cleared.
   */
  private CRMOpportunityDetailsActivity target;

  /**
   * Each of these View fields keeps a view that has a click listener, one per clickable view, so
   * unbind can remove exactly those listeners.
   */
  private View clientsSpinnerView;

  private View estimatedCloseDateEditTextView;

  private View estimatedStartDateEditTextView;

  private View currencySpinnerView;

  private View productsServicesGroupsSpinnerView;

  private View productServiceSpinnerView;

  private View opportunityStageSpinnerView;

  private View opportunityStageResultsSpinnerView;

  private View clientSourceSpinnerView;

  private View saveBtnView;

  public CRMOpportunityDetailsActivity_ViewBinding(CRMOpportunityDetailsActivity target) {
    // Lookups start from the decor view, so every id below must be present in the layout already
    // set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public CRMOpportunityDetailsActivity_ViewBinding(final CRMOpportunityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception Butter Knife raises when the id is
    // missing or the view has another type.
    target.opportunityNameEditText = Utils.findRequiredViewAsType(source, R.id.opportunity_name_edit_text, "field 'opportunityNameEditText'", TextInputEditText.class);
    // Lookup and cast are split so the same untyped view can be stored for unbind and used as the
    // listener host; the description names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.clients_spinner, "field 'clientsSpinner' and method 'onViewClicked'");
    target.clientsSpinner = Utils.castView(view, R.id.clients_spinner, "field 'clientsSpinner'", TextView.class);
    clientsSpinnerView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself, so onViewClicked must tell them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.estimated_close_date_edit_text, "field 'estimatedCloseDateEditText' and method 'onViewClicked'");
    target.estimatedCloseDateEditText = Utils.castView(view, R.id.estimated_close_date_edit_text, "field 'estimatedCloseDateEditText'", EditText.class);
    estimatedCloseDateEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.estimated_start_date_edit_text, "field 'estimatedstartDateEditText' and method 'onViewClicked'");
    target.estimatedstartDateEditText = Utils.castView(view, R.id.estimated_start_date_edit_text, "field 'estimatedstartDateEditText'", EditText.class);
    estimatedStartDateEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_spinner, "field 'currencySpinner' and method 'onViewClicked'");
    target.currencySpinner = Utils.castView(view, R.id.currency_spinner, "field 'currencySpinner'", TextView.class);
    currencySpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.products_services_groups_spinner, "field 'productsServicesGroupsSpinner' and method 'onViewClicked'");
    target.productsServicesGroupsSpinner = Utils.castView(view, R.id.products_services_groups_spinner, "field 'productsServicesGroupsSpinner'", TextView.class);
    productsServicesGroupsSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_service_spinner, "field 'productServiceSpinner' and method 'onViewClicked'");
    target.productServiceSpinner = Utils.castView(view, R.id.product_service_spinner, "field 'productServiceSpinner'", TextView.class);
    productServiceSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opportunity_stage_spinner, "field 'opportunityStageSpinner' and method 'onViewClicked'");
    target.opportunityStageSpinner = Utils.castView(view, R.id.opportunity_stage_spinner, "field 'opportunityStageSpinner'", TextView.class);
    opportunityStageSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opportunity_stage_results_spinner, "field 'opportunityStageResultsSpinner' and method 'onViewClicked'");
    target.opportunityStageResultsSpinner = Utils.castView(view, R.id.opportunity_stage_results_spinner, "field 'opportunityStageResultsSpinner'", TextView.class);
    opportunityStageResultsSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_source_spinner, "field 'clientSourceSpinner' and method 'onViewClicked'");
    target.clientSourceSpinner = Utils.castView(view, R.id.client_source_spinner, "field 'clientSourceSpinner'", TextView.class);
    clientSourceSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button uses the same shared handler as the pickers, not a handler of its own.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so no View reference is kept for them and unbind only
    // nulls the fields.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", FrameLayout.class);
    target.estimatedValueEditText = Utils.findRequiredViewAsType(source, R.id.estimated_value_edit_text, "field 'estimatedValueEditText'", TextInputEditText.class);
    target.notesEditText = Utils.findRequiredViewAsType(source, R.id.notes_edit_text, "field 'notesEditText'", TextInputEditText.class);
    target.clientCommentsEditText = Utils.findRequiredViewAsType(source, R.id.client_comments_edit_text, "field 'clientCommentsEditText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    CRMOpportunityDetailsActivity target = this.target;
    // Guards against a second unbind, after which the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call reaches the guard above.
    this.target = null;

    target.opportunityNameEditText = null;
    target.clientsSpinner = null;
    target.estimatedCloseDateEditText = null;
    target.estimatedstartDateEditText = null;
    target.currencySpinner = null;
    target.productsServicesGroupsSpinner = null;
    target.productServiceSpinner = null;
    target.opportunityStageSpinner = null;
    target.opportunityStageResultsSpinner = null;
    target.clientSourceSpinner = null;
    target.saveBtn = null;
    target.progressBar = null;
    target.estimatedValueEditText = null;
    target.notesEditText = null;
    target.clientCommentsEditText = null;

    // The anonymous listeners capture the final target, so detaching them drops the views' hold on
    // the activity before the references are nulled.
    clientsSpinnerView.setOnClickListener(null);
    clientsSpinnerView = null;
    estimatedCloseDateEditTextView.setOnClickListener(null);
    estimatedCloseDateEditTextView = null;
    estimatedStartDateEditTextView.setOnClickListener(null);
    estimatedStartDateEditTextView = null;
    currencySpinnerView.setOnClickListener(null);
    currencySpinnerView = null;
    productsServicesGroupsSpinnerView.setOnClickListener(null);
    productsServicesGroupsSpinnerView = null;
    productServiceSpinnerView.setOnClickListener(null);
    productServiceSpinnerView = null;
    opportunityStageSpinnerView.setOnClickListener(null);
    opportunityStageSpinnerView = null;
    opportunityStageResultsSpinnerView.setOnClickListener(null);
    opportunityStageResultsSpinnerView = null;
    clientSourceSpinnerView.setOnClickListener(null);
    clientSourceSpinnerView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
