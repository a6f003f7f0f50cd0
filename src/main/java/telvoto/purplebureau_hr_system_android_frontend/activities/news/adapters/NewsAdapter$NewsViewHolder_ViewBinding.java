/*
 * Connects each view field of a NewsAdapter.NewsViewHolder to its child view inside an inflated
 * news row, and later detaches them again. The constructor looks up every id inside the source
 * view and casts the result to the field's declared type. unbind sets the same fields back to
 * null. The target field is the only shared state: it is set in the constructor and cleared by the
 * first unbind, so each binding can be unbound only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.news.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubeThumbnailView;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.SeeMoreTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class NewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind call is
   * detected.
   */
  private NewsAdapter.NewsViewHolder target;

  /**
   * Every lookup is required: if an id is absent from source, ButterKnife raises an error whose
   * message includes the quoted field description. The assignments write straight into the
   * holder's package-private fields, which only works because this class shares the holder's
   * package.
   */
  public NewsAdapter$NewsViewHolder_ViewBinding(NewsAdapter.NewsViewHolder target, View source) {
    this.target = target;

    // Each id here must match the id in the holder's @BindView annotation for the same field. If a
    // layout id is renamed, both places must change together.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cview, "field 'cardView'", CardView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", TextView.class);
    target.newsAuthor = Utils.findRequiredViewAsType(source, R.id.txtauthor, "field 'newsAuthor'", TextView.class);
    target.newsCreatedAt = Utils.findRequiredViewAsType(source, R.id.txtcreated, "field 'newsCreatedAt'", TextView.class);
    target.newsType = Utils.findRequiredViewAsType(source, R.id.txtnewstype, "field 'newsType'", TextView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'newsTitle'", TextView.class);
    target.dateHoursFrom = Utils.findRequiredViewAsType(source, R.id.hr_from, "field 'dateHoursFrom'", TextView.class);
    target.dateHoursTo = Utils.findRequiredViewAsType(source, R.id.hr_to, "field 'dateHoursTo'", TextView.class);
    target.dateDayFrom = Utils.findRequiredViewAsType(source, R.id.day_from, "field 'dateDayFrom'", TextView.class);
    target.dateDayTo = Utils.findRequiredViewAsType(source, R.id.day_to, "field 'dateDayTo'", TextView.class);
    target.dateMonthFrom = Utils.findRequiredViewAsType(source, R.id.month_from, "field 'dateMonthFrom'", TextView.class);
    target.dateMonthTo = Utils.findRequiredViewAsType(source, R.id.month_to, "field 'dateMonthTo'", TextView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.title_of_event, "field 'eventTitle'", TextView.class);
    target.eventDetails = Utils.findRequiredViewAsType(source, R.id.details_of_event, "field 'eventDetails'", TextView.class);
    target.newsAuthorJob = Utils.findRequiredViewAsType(source, R.id.txtauthorJob, "field 'newsAuthorJob'", TextView.class);
    target.newsAuthorImage = Utils.findRequiredViewAsType(source, R.id.authorimg, "field 'newsAuthorImage'", ImageView.class);
    target.newsLogoImage = Utils.findRequiredViewAsType(source, R.id.logoimg, "field 'newsLogoImage'", ImageView.class);
    target.newsAttachmentImage = Utils.findRequiredViewAsType(source, R.id.attachimg, "field 'newsAttachmentImage'", ImageView.class);
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.videoimg, "field 'videoImage'", ImageView.class);
    target.eventCalender = Utils.findRequiredViewAsType(source, R.id.calimg, "field 'eventCalender'", ImageView.class);
    target.eventDriveMe = Utils.findRequiredViewAsType(source, R.id.drive_me_img, "field 'eventDriveMe'", ImageView.class);
    // txtbody is cast to SeeMoreTextView, so that view in the row layout must be this custom class
    // or the typed lookup fails.
    target.newsBody = Utils.findRequiredViewAsType(source, R.id.txtbody, "field 'newsBody'", SeeMoreTextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'contentLayout'", LinearLayout.class);
    target.calendar_container = Utils.findRequiredViewAsType(source, R.id.calendar_container, "field 'calendar_container'", ConstraintLayout.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.news_details_video_frame, "field 'videoFrame'", FrameLayout.class);
    // thumbnailview must be a YouTubeThumbnailView in the layout for this typed lookup to succeed.
    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnailview, "field 'videoThumbnail'", YouTubeThumbnailView.class);
    target.newsTypeLabel = Utils.findRequiredViewAsType(source, R.id.txtnewstype_label, "field 'newsTypeLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before this.target is nulled. A second call then fails the
    // null check and throws instead of clearing the fields twice.
    NewsAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. Adding a binding above needs a
    // matching line below. The holder's videoId is not a view binding and is left alone.
    target.cardView = null;
    target.separator = null;
    target.newsAuthor = null;
    target.newsCreatedAt = null;
    target.newsType = null;
    target.newsTitle = null;
    target.dateHoursFrom = null;
    target.dateHoursTo = null;
    target.dateDayFrom = null;
    target.dateDayTo = null;
    target.dateMonthFrom = null;
    target.dateMonthTo = null;
    target.eventTitle = null;
    target.eventDetails = null;
    target.newsAuthorJob = null;
    target.newsAuthorImage = null;
    target.newsLogoImage = null;
    target.newsAttachmentImage = null;
    target.videoImage = null;
    target.eventCalender = null;
    target.eventDriveMe = null;
    target.newsBody = null;
    target.contentLayout = null;
    target.calendar_container = null;
    target.videoFrame = null;
    target.videoThumbnail = null;
    target.newsTypeLabel = null;
  }
}
