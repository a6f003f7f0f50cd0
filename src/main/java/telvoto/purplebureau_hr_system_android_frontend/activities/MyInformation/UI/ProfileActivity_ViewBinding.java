/*
 * Connects a ProfileActivity to the views of its layout by filling its fields and wiring its click
 * handlers, and tears both down again. The constructor looks up each view by resource id and
 * writes it into an activity field. For nine of those views it also keeps the untyped view in a
 * private field of this binding and attaches a debounced listener that forwards the click to a
 * no-argument method on the activity. unbind() runs once: it nulls every activity field, then
 * removes the nine listeners and drops the kept views. The binding and the activity share state
 * only through those fields and through the listeners' captured reference to the activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check on it makes a second unbind() throw.
   */
  private ProfileActivity target;

  /**
   * This field and the eight below hold each view that received a click listener, because unbind()
   * needs the view object itself to remove that listener after the activity fields are gone.
   */
  private View txtLandDataView;

  private View txtEmailDataView;

  private View txtMobileDataView;

  private View imSaveInfoView;

  private View imEditInfoView;

  private View imSkypeView;

  private View imFaceBookView;

  private View imLinkedInView;

  private View imgUploadView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs, or the required lookups throw.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it; every click calls back into
   * this same activity instance until unbind() detaches the listeners.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a typed field and a click listener.
    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing from the source tree or the view has a different type.
    target.imAttach = Utils.findRequiredViewAsType(source, R.id.IM_attach, "field 'imAttach'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserJob = Utils.findRequiredViewAsType(source, R.id.TV_user_job, "field 'tvUserJob'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.TV_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserBranch = Utils.findRequiredViewAsType(source, R.id.TV_user_branch, "field 'tvUserBranch'", TextView.class);
    // Clickable views are fetched untyped first, so the one object can be cast into the activity
    // field, kept here for cleanup and given its listener; the description names both the field
    // and the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.txt_land_data, "field 'txtLandData' and method 'onClickLand'");
    target.txtLandData = Utils.castView(view, R.id.txt_land_data, "field 'txtLandData'", TextView.class);
    txtLandDataView = view;
    // DebouncingOnClickListener shares one enabled flag across every view using it, so of two taps
    // in quick succession, for example on the land and email views, only the first reaches the
    // activity until the flag is reset by a task posted to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view passed in is not used, because the activity handler takes no arguments.
        target.onClickLand();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_email_data, "field 'txtEmailData' and method 'onClickEmail'");
    target.txtEmailData = Utils.castView(view, R.id.txt_email_data, "field 'txtEmailData'", TextView.class);
    txtEmailDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmail();
      }
    });
    target.tvDepartmentData = Utils.findRequiredViewAsType(source, R.id.TV_department_data, "field 'tvDepartmentData'", TextView.class);
    target.tvDirectManagerData = Utils.findRequiredViewAsType(source, R.id.TV_direct_manager_data, "field 'tvDirectManagerData'", TextView.class);
    target.tvMyHrOfficerData = Utils.findRequiredViewAsType(source, R.id.TV_my_hr_officer_data, "field 'tvMyHrOfficerData'", TextView.class);
    target.tvStatusData = Utils.findRequiredViewAsType(source, R.id.TV_status_data, "field 'tvStatusData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_mobile_data, "field 'txtMobileData' and method 'onClickMobile'");
    target.txtMobileData = Utils.castView(view, R.id.txt_mobile_data, "field 'txtMobileData'", TextView.class);
    txtMobileDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMobile();
      }
    });
    // The edit fields are bound without listeners; only the views routed to onClick methods keep a
    // View reference in this binding.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etLandLine = Utils.findRequiredViewAsType(source, R.id.ET_landLine, "field 'etLandLine'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.ET_email, "field 'etEmail'", EditText.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.TV_face, "field 'tvFace'", TextView.class);
    target.etFace = Utils.findRequiredViewAsType(source, R.id.ET_face, "field 'etFace'", EditText.class);
    target.tvSkype = Utils.findRequiredViewAsType(source, R.id.TV_skype, "field 'tvSkype'", TextView.class);
    target.etTwitter = Utils.findRequiredViewAsType(source, R.id.ET_skype, "field 'etTwitter'", EditText.class);
    target.tvLinked = Utils.findRequiredViewAsType(source, R.id.TV_linked, "field 'tvLinked'", TextView.class);
    target.etLinked = Utils.findRequiredViewAsType(source, R.id.ET_linked, "field 'etLinked'", EditText.class);
    // Save and edit are separate views, each forwarding to its own activity method; this binding
    // itself holds no edit state between the two clicks.
    view = Utils.findRequiredView(source, R.id.IM_save_info, "field 'imSaveInfo' and method 'onClickSave'");
    target.imSaveInfo = Utils.castView(view, R.id.IM_save_info, "field 'imSaveInfo'", ImageView.class);
    imSaveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.IM_edit_info, "field 'imEditInfo' and method 'onClickEdit'");
    target.imEditInfo = Utils.castView(view, R.id.IM_edit_info, "field 'imEditInfo'", ImageView.class);
    imEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.IM_skype, "field 'imSkype' and method 'onClickTwitter'");
    target.imSkype = Utils.castView(view, R.id.IM_skype, "field 'imSkype'", ImageView.class);
    imSkypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.IM_face_book, "field 'imFaceBook' and method 'onClickFaceBook'");
    target.imFaceBook = Utils.castView(view, R.id.IM_face_book, "field 'imFaceBook'", ImageView.class);
    imFaceBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaceBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.IM_linked_in, "field 'imLinkedIn' and method 'onClickLinkedIn'");
    target.imLinkedIn = Utils.castView(view, R.id.IM_linked_in, "field 'imLinkedIn'", ImageView.class);
    imLinkedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinkedIn();
      }
    });
    // After this block, all nine listener views are stored, and unbind() expects every one of them
    // to be non-null.
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'imgUpload' and method 'onClickUpload'");
    target.imgUpload = Utils.castView(view, R.id.img_upload, "field 'imgUpload'", ImageView.class);
    imgUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpload();
      }
    });
    // The remaining lookups attach no listeners; their order carries no meaning, since each search
    // starts again from source.
    target.tvDirectManager = Utils.findRequiredViewAsType(source, R.id.TV_direct_manager, "field 'tvDirectManager'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.TV_status, "field 'tvStatus'", TextView.class);
    target.tvMyHrOfficer = Utils.findRequiredViewAsType(source, R.id.TV_my_hr_officer, "field 'tvMyHrOfficer'", TextView.class);
    target.linLinkid = Utils.findRequiredViewAsType(source, R.id.lin_linkid, "field 'linLinkid'", LinearLayout.class);
    target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
    target.linTwitter = Utils.findRequiredViewAsType(source, R.id.lin_skype, "field 'linTwitter'", LinearLayout.class);
    target.linMyHrOfficer = Utils.findRequiredViewAsType(source, R.id.lin_my_hr_officer, "field 'linMyHrOfficer'", LinearLayout.class);
    target.linStatus = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'linStatus'", LinearLayout.class);
    // These are stored as plain View with no cast, so any widget type with this id is accepted;
    // the lookup throws only when the id is absent.
    target.vwHr = Utils.findRequiredView(source, R.id.VW_hr, "field 'vwHr'");
    target.vwDirectManager = Utils.findRequiredView(source, R.id.VW_direct_manager, "field 'vwDirectManager'");
    target.vwMobile = Utils.findRequiredView(source, R.id.VW_mobile, "field 'vwMobile'");
    target.vwEmail = Utils.findRequiredView(source, R.id.VW_email, "field 'vwEmail'");
    target.vwLandLine = Utils.findRequiredView(source, R.id.VW_landLine, "field 'vwLandLine'");
    target.VW_status = Utils.findRequiredView(source, R.id.VW_status, "field 'VW_status'");
    target.callManagerIcon = Utils.findRequiredViewAsType(source, R.id.callManagerIcon, "field 'callManagerIcon'", ImageView.class);
    target.emailManagerIcon = Utils.findRequiredViewAsType(source, R.id.emailManagerIcon, "field 'emailManagerIcon'", ImageView.class);
    target.chatManagerIcon = Utils.findRequiredViewAsType(source, R.id.chatManagerIcon, "field 'chatManagerIcon'", ImageView.class);
    target.callHrIcon = Utils.findRequiredViewAsType(source, R.id.callHrIcon, "field 'callHrIcon'", ImageView.class);
    target.emailHrIcon = Utils.findRequiredViewAsType(source, R.id.emailHrIcon, "field 'emailHrIcon'", ImageView.class);
    target.chatHrIcon = Utils.findRequiredViewAsType(source, R.id.chatHrIcon, "field 'chatHrIcon'", ImageView.class);
    target.landLineTV = Utils.findRequiredViewAsType(source, R.id.TV_land, "field 'landLineTV'", TextView.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.TV_mobile, "field 'mobileTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.TV_email, "field 'emailTV'", TextView.class);
    target.deptTV = Utils.findRequiredViewAsType(source, R.id.TV_department, "field 'deptTV'", TextView.class);
    // If any earlier id is missing, the constructor throws before reaching this line, leaving the
    // activity with some fields set and no binding object to unbind them.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // The first call nulls target just below, so a repeated unbind() call ends here with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields and listeners are touched, so even a call that fails partway
    // cannot be repeated.
    this.target = null;

    // Every field the constructor set is cleared here, so the activity keeps no view references
    // from the released layout.
    target.imAttach = null;
    target.imgUser = null;
    target.tvUserName = null;
    target.tvUserJob = null;
    target.tvUserId = null;
    target.tvUserBranch = null;
    target.txtLandData = null;
    target.txtEmailData = null;
    target.tvDepartmentData = null;
    target.tvDirectManagerData = null;
    target.tvMyHrOfficerData = null;
    target.tvStatusData = null;
    target.txtMobileData = null;
    target.etMobile = null;
    target.etLandLine = null;
    target.etEmail = null;
    target.tvFace = null;
    target.etFace = null;
    target.tvSkype = null;
    target.etTwitter = null;
    target.tvLinked = null;
    target.etLinked = null;
    target.imSaveInfo = null;
    target.imEditInfo = null;
    target.imSkype = null;
    target.imFaceBook = null;
    target.imLinkedIn = null;
    target.imgUpload = null;
    target.tvDirectManager = null;
    target.tvStatus = null;
    target.tvMyHrOfficer = null;
    target.linLinkid = null;
    target.linFace = null;
    target.linTwitter = null;
    target.linMyHrOfficer = null;
    target.linStatus = null;
    target.vwHr = null;
    target.vwDirectManager = null;
    target.vwMobile = null;
    target.vwEmail = null;
    target.vwLandLine = null;
    target.VW_status = null;
    target.callManagerIcon = null;
    target.emailManagerIcon = null;
    target.chatManagerIcon = null;
    target.callHrIcon = null;
    target.emailHrIcon = null;
    target.chatHrIcon = null;
    target.landLineTV = null;
    target.mobileTV = null;
    target.emailTV = null;
    target.deptTV = null;
    target.loadingLayout = null;

    // Listeners are removed too because each anonymous listener holds the activity; a view that
    // outlived unbind() would otherwise still call into it and keep it reachable.
    txtLandDataView.setOnClickListener(null);
    txtLandDataView = null;
    txtEmailDataView.setOnClickListener(null);
    txtEmailDataView = null;
    txtMobileDataView.setOnClickListener(null);
    txtMobileDataView = null;
    imSaveInfoView.setOnClickListener(null);
    imSaveInfoView = null;
    imEditInfoView.setOnClickListener(null);
    imEditInfoView = null;
    imSkypeView.setOnClickListener(null);
    imSkypeView = null;
    imFaceBookView.setOnClickListener(null);
    imFaceBookView = null;
    imLinkedInView.setOnClickListener(null);
    imLinkedInView = null;
    imgUploadView.setOnClickListener(null);
    // After this, the binding references neither the activity nor any view, and any later unbind()
    // call throws.
    imgUploadView = null;
  }
}
