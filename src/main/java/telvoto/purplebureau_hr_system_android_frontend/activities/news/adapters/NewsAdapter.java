/*
 * Fills a RecyclerView of news items: view type 1 gets a news card and any other view type gets a
 * loading row. onBindViewHolder builds each card from the NewsInfoModel at its position in the
 * inherited items list. It sets the posted-on line, shows or hides and colours parts by news type
 * (welcome, normal, farewell, event), fills the event calendar box and the author block, and calls
 * checkWhichToShowImageOrVideo to choose between a YouTube thumbnail and a photo. Click listeners
 * set during binding capture the position. When clicked, they read items again and call
 * goToDetails, driveMe, openLogoImage or openAuthorImage, which start activities or open a zoomed
 * image through UtilNews.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.news.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.SeeMoreTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilNews;

public class NewsAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder,NewsInfoModel> {
    /**
     * Starts as the constructor's context but is replaced by parent.getContext() each time a
     * holder is created. Glide loads and startActivity calls use whichever value was stored last.
     */
    private Context context;
    /**
     * Created once from the constructor context. It handles body HTML formatting, YouTube id
     * extraction, player setup and zoomed images.
     */
    private UtilNews utilNews;

    /**
     * data goes to the base adapter, which exposes it as items. Binding and every click handler
     * index into that list by position.
     */
    public NewsAdapter(List<NewsInfoModel> data, Context context) {
        super(data);
        this.context=context;
        utilNews=new UtilNews(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshing context from the parent means later image loads and activity starts run
        // against the list's own context.
        context = parent.getContext();
        // view type 1 is a news row, anything else is the loading row
        if(viewType==1) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.new_news_row,parent,false);
            return new NewsViewHolder(view);
        }
        else {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item,parent,false);
            return new ProgressHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binding runs first for both holder kinds. Only NewsViewHolder rows get
        // the card logic below.
        super.onBindViewHolder(holder, position);
        if(holder instanceof  NewsViewHolder){
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            UtilDate utilDate = new UtilDate();
            // Builds a line such as "Posted On <date> at <time>". The label words come from
            // Settings.getLocal with the English defaults shown, and both date and time are
            // formatted from created_at by UtilDate.
            String adate = Settings.getLocal("news", LabelKeys.News_posted_on, "Posted On")+" " + utilDate.getDateInDeviceFormat(items.get(position).getCreated_at()) + " " +
                    Settings.getLocal("news", LabelKeys.News_at, "at") + " " +
                    utilDate.getTimeInDeviceFormat(items.get(position).getCreated_at());
            newsViewHolder.newsCreatedAt.setText(adate);
            // news_type must be non-null, because each check below calls toLowerCase on it.
            // Because of toLowerCase, "Welcome" and "welcome" are treated the same.
            String news_type = items.get(position).getNews_type();

            //set the visibility of the title and the body depending on the news type
            if (news_type.toLowerCase().equals("welcome") || news_type.toLowerCase().equals("normal") || news_type.toLowerCase().equals("farewell")) {
                newsViewHolder.newsTitle.setVisibility(View.VISIBLE);
                newsViewHolder.newsBody.setVisibility(View.VISIBLE);
            } else {
                newsViewHolder.newsTitle.setVisibility(View.GONE);
                newsViewHolder.newsBody.setVisibility(View.GONE);
            }
            // setting the welcome and farewell news cards's colors
            if (news_type.toLowerCase().equals("welcome")) {
                // Color.parseColor accepts strings such as "#RRGGBB" and throws
                // IllegalArgumentException on anything it cannot read, so the welcome and farewell
                // colour strings must be valid. The body gets the same colour as the card so it
                // blends in.
                newsViewHolder.contentLayout.setBackgroundColor(Color.parseColor(items.get(position).getWelcome_bg_color()));
                newsViewHolder.newsBody.setBackgroundColor(Color.parseColor(items.get(position).getWelcome_bg_color()));
            } else if (news_type.toLowerCase().equals("farewell")) {
                newsViewHolder.contentLayout.setBackgroundColor(Color.parseColor(items.get(position).getFarewell_bg_color()));
                newsViewHolder.newsBody.setBackgroundColor(Color.parseColor(items.get(position).getFarewell_bg_color()));
            }

            //if the news_type value is "Event", show the calendar box and fill it with some logic for start and end date
            if (news_type.toLowerCase().equals("event")) {
                newsViewHolder.calendar_container.setVisibility(View.VISIBLE);
                // Only df is set to GMT; the month, day and hour formatters use the device's
                // default zone. A start time of T10:30:00 therefore displays as 12:30 on a device
                // two hours ahead of GMT.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat df_month = new SimpleDateFormat("MMM");
                SimpleDateFormat df_day = new SimpleDateFormat("dd");
                SimpleDateFormat df_hour = new SimpleDateFormat("HH:mm");
                df.setTimeZone(TimeZone.getTimeZone("GMT"));
                try {
                    Calendar calendar = Calendar.getInstance();
                    // from_hour stays empty when there is no start date. In that case an event
                    // with only an end date shows an empty from-hour box.
                    String from_hour = "";
                    // if it has start date, then display it.
                    if (items.get(position).getStart_date() != null) {
                        // One Calendar is reused, so the start values are formatted before the
                        // same instance is overwritten with the end date.
                        calendar.setTime(df.parse(items.get(position).getStart_date()));
                        String from_month = df_month.format(calendar.getTime());
                        String from_day = df_day.format(calendar.getTime());
                        newsViewHolder.dateMonthFrom.setText(String.valueOf(from_month));
                        newsViewHolder.dateDayFrom.setText(String.valueOf(from_day));
                        from_hour = df_hour.format(calendar.getTime());
                    }
                    // if it has end date, then display it.
                    if (items.get(position).getEnd_date() != null) {
                        calendar.setTime(df.parse(items.get(position).getEnd_date()));
                        String to_hour = df_hour.format(calendar.getTime());
                        String to_month = df_month.format(calendar.getTime());
                        String to_day = df_day.format(calendar.getTime());
                        // Both hour boxes and the separator are written only in the end-date
                        // branch. With a start date but no end date, no hours are set here.
                        newsViewHolder.dateHoursFrom.setText(String.valueOf(from_hour));
                        newsViewHolder.dateHoursTo.setText(String.valueOf(to_hour));
                        newsViewHolder.dateMonthTo.setText(String.valueOf(to_month));
                        newsViewHolder.dateDayTo.setText(String.valueOf(to_day));
                        newsViewHolder.separator.setVisibility(View.VISIBLE);
                        // if both dates are not null, check if the day is the same or not
                        // if not the same, then show the end date in the ui.
                        if (items.get(position).getStart_date() != null && items.get(position).getEnd_date() != null) {
                            // substring(0, 10) takes the yyyy-MM-dd part of the raw strings, so
                            // the comparison is on GMT calendar days, not the converted local
                            // ones. For example, a start and end at 09:00 and 17:00 on the same
                            // day hide the end month and day, leaving only the hour range.
                            String startDay = items.get(position).getStart_date().substring(0, 10);
                            String endDay = items.get(position).getEnd_date().substring(0, 10);
                            if (!startDay.equals(endDay)) {
                                newsViewHolder.dateMonthTo.setVisibility(View.VISIBLE);
                                newsViewHolder.dateDayTo.setVisibility(View.VISIBLE);
                            } else {
                                newsViewHolder.dateMonthTo.setVisibility(View.GONE);
                                newsViewHolder.dateDayTo.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        newsViewHolder.separator.setVisibility(View.GONE);
                        newsViewHolder.dateMonthTo.setVisibility(View.GONE);
                        newsViewHolder.dateDayTo.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                // Every non-event type hides the whole calendar box.
                newsViewHolder.calendar_container.setVisibility(View.GONE);
            }

            //setting the news item type
            if (items.get(position).getNewsItemTranslation() != null){
                newsViewHolder.newsType.setText(items.get(position).getNewsItemTranslation());
            }

            newsViewHolder.newsTypeLabel.setText(Settings.getLocal("news", LabelKeys.News_news_type, "News Type")+": " );

            // The title is rendered from HTML with the single-argument Html.fromHtml.
            newsViewHolder.newsTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            // show show more with ... text shortcut
            newsViewHolder.newsBody.setShowingLine(3);
            // setting the text color and bg
            newsViewHolder.newsBody.setTextColor(Color.parseColor(items.get(position).getText_color()));
            // Welcome and farewell keep the body colour set earlier; every other type uses
            // text_bg_color.
            if (!news_type.toLowerCase().equals("welcome") && !news_type.toLowerCase().equals("farewell"))
                newsViewHolder.newsBody.setBackgroundColor(Color.parseColor(items.get(position).getText_bg_color()));

            // setting the {Read more} text as shortcut
            newsViewHolder.newsBody.addShowMoreText(Settings.getLocal("news",LabelKeys.News_Read_more,"Read more"));

            // formatting the html text
            utilNews.setTextViewHTML(newsViewHolder.newsBody, items.get(position).getBody());

            //open the news details on body click
            newsViewHolder.newsBody.setOnClickListener(new PurpleOneClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // position is captured when the row is bound, and goToDetails reads items at
                    // that index when the body is clicked.
                    goToDetails(position);
                }
            });

            //Setting values for event news
            newsViewHolder.eventTitle.setText(items.get(position).getTitle());
            // The event title and details are set for every news type, not only events. The title
            // is plain text and the body is rendered from HTML.
            newsViewHolder.eventDetails.setText(Html.fromHtml(items.get(position).getBody()));
            if (!news_type.toLowerCase().equals("welcome") && !news_type.toLowerCase().equals("farewell")) {
                // Same rule as the body colour above, applied to the card's content layout.
                newsViewHolder.contentLayout.setBackgroundColor(Color.parseColor(String.valueOf(items.get(position).getText_bg_color())));
            }
            // if it has show_author, then show the author details
            if (items.get(position).isShow_author()) {
                // if it has a full name, then display the fullname
                if (items.get(position).getAuth().getFull_name() != null && !items.get(position).getAuth().getFull_name().isEmpty()) {
                    // getAuth() must be non-null when show_author is set. If the full name is null
                    // or empty, the company name is shown instead.
                    newsViewHolder.newsAuthor.setText(items.get(position).getAuth().getFull_name());
                } else newsViewHolder.newsAuthor.setText(items.get(position).getCompany_name());
                newsViewHolder.newsAuthorJob.setText(items.get(position).getAuth().getJob());
                newsViewHolder.newsAuthorJob.setVisibility(View.VISIBLE);

                // if it has avatar, then display this avatar in the ui.
                if (items.get(position).getAuth().getAvatar() != null && !items.get(position).getAuth().getAvatar().isEmpty()) {
                    // The avatar is chosen in this order: a non-empty avatar URL; otherwise, if
                    // gender is exactly "Male" (case-sensitive), the male drawable; any other
                    // non-empty gender gives the female drawable; no gender falls back to the male
                    // drawable. Images load through the loader returned by Settings.getInstance.
                    Settings.getInstance(context).
                            load(items.get(position).getAuth().getAvatar()).into(newsViewHolder.newsAuthorImage);
                } else if (items.get(position).getAuth().getGender() != null && !items.get(position).getAuth().getGender().isEmpty()) {
                    if (items.get(position).getAuth().getGender().equals("Male")) {
                        Settings.getInstance(context).
                                load(R.drawable.avatar_male).into(newsViewHolder.newsAuthorImage);
                    } else {
                        Settings.getInstance(context).
                                load(R.drawable.avatar_female).into(newsViewHolder.newsAuthorImage);
                    }
                } else {
                    Settings.getInstance(context).
                            load(R.drawable.avatar_male).into(newsViewHolder.newsAuthorImage);
                }

            } else {
                // With the author hidden, the company name takes the author line and the job line
                // is hidden. The author image is not changed in this branch.
                newsViewHolder.newsAuthor.setText(items.get(position).getCompany_name());
                newsViewHolder.newsAuthorJob.setVisibility(View.GONE);
            }
            newsViewHolder.videoFrame.setTag(items.get(position).getId());
            // if its welcome or farewell type
            if (news_type.toLowerCase().equals("welcome") || news_type.toLowerCase().equals("farewell")) {
                // the welcome or farewell card
                newsViewHolder.videoFrame.setVisibility(View.GONE);
                // Welcome and farewell cards never show video.
                newsViewHolder.videoThumbnail.setVisibility(View.GONE);

                // showing the photo for welcome or farewell.
                if (items.get(position).getEmp().getAvatar() != null && !items.get(position).getEmp().getAvatar().isEmpty()) {
                    // getEmp() must be non-null for these types. The logo slot shows the
                    // employee's avatar and is hidden when there is none.
                    showPhoto(items.get(position).getEmp().getAvatar(), context, newsViewHolder.newsLogoImage);
                } else newsViewHolder.newsLogoImage.setVisibility(View.GONE);
                // showing the logo /avatar for welcome or farewell.
                if (items.get(position).getAuth().getAvatar() != null && !items.get(position).getAuth().getAvatar().isEmpty()) {
                    // showPhoto makes the author image visible before loading the author
                    // avatar into it.
                    showPhoto(items.get(position).getAuth().getAvatar(), context, newsViewHolder.newsAuthorImage);
                }

            } else {
                // for multi-type news
                // checking if it has an videos
                checkWhichToShowImageOrVideo(newsViewHolder, items.get(position), position);
            }


            // if it has an attachment, then show the attachment image
            if (items.get(position).getFile_url() != null && !items.get(position).getFile_url().isEmpty()) {
                // The attachment and video icons depend only on file_url and video_url, whatever
                // the news type.
                newsViewHolder.newsAttachmentImage.setVisibility(View.VISIBLE);
            } else
                newsViewHolder.newsAttachmentImage.setVisibility(View.GONE);
            // if it has a video, then show the video image
            if (items.get(position).getVideo_url() != null && !items.get(position).getVideo_url().isEmpty()) {
                newsViewHolder.videoImage.setVisibility(View.VISIBLE);
            } else
                newsViewHolder.videoImage.setVisibility(View.GONE);


            // The card is tagged with its bind-time position.
            newsViewHolder.cardView.setTag(position);
            // The drive-me icon is tinted with the mobile button colour from the appearance
            // settings. That string must also be valid for parseColor.
            newsViewHolder.eventDriveMe.setColorFilter(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            newsViewHolder.eventDriveMe.setOnClickListener(new PurpleOneClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The click does nothing unless both latitude and longitude are non-null.
                    if (items.get(position).getLatitude() != null && items.get(position).getLongitude() != null) {
                        driveMe(items.get(position).getLatitude().toString(), items.get(position).getLongitude().toString());
                    }
                }
            });
            newsViewHolder.newsLogoImage.setOnClickListener(new PurpleOneClickListener() {
                @Override
                public void onSingleClick(View v) {
                    openLogoImage(position);
                }
            });
            // The author image uses a plain lambda rather than PurpleOneClickListener, unlike the
            // other click targets here.
            newsViewHolder.newsAuthorImage.setOnClickListener(view -> {
                openAuthorImage(position);
            });

        }

    }

    /**
     * newsInfoModel and position refer to the same row. The video check reads items.get(position)
     * while the rest uses the model. If the URL is present, the logo is hidden and the frame and
     * thumbnail are shown before initPlayer runs. Any exception during extraction or setup falls
     * back to the photo, which is hidden when empty.
     */
    private void checkWhichToShowImageOrVideo(NewsViewHolder holder, NewsInfoModel newsInfoModel, final int position) {
        // if it has an video url and in the model,  has a video_url value, then try to show the video image with youtube player.
        if (items.get(position).getVideo_url() != null && !items.get(position).getVideo_url().isEmpty()) {
            holder.newsLogoImage.setVisibility(View.GONE);
            try {
                String video_id;
                video_id = utilNews.extractYoutubeId(newsInfoModel.getVideo_url());
                // The extracted id is stored on the holder and passed to initPlayer from there.
                holder.videoId = video_id;
                holder.videoFrame.setVisibility(View.VISIBLE);
                holder.videoThumbnail.setVisibility(View.VISIBLE);
                utilNews.initPlayer(holder.videoFrame, holder.videoThumbnail, holder.videoId, newsInfoModel);
            } catch (Exception e) {
                e.printStackTrace();
                // in case some wrong happen with the youtube player or the youtube supported phone, just show the logo of the news or the likes.
                holder.newsLogoImage.setVisibility(View.VISIBLE);
                holder.videoFrame.setVisibility(View.GONE);
                if (newsInfoModel.getPhoto() != null && !newsInfoModel.getPhoto().equals("")) {
                    holder.newsLogoImage.setVisibility(View.VISIBLE);
                    showPhoto(newsInfoModel.getPhoto(), context, holder.newsLogoImage);
                } else {
                    holder.newsLogoImage.setVisibility(View.GONE);
                }
            }
        } else {
            // if not in both cases, just show the logo
            holder.videoFrame.setVisibility(View.GONE);
            holder.videoThumbnail.setVisibility(View.GONE);

            // if the logo has photo, then show these
            if (newsInfoModel.getPhoto() != null && !newsInfoModel.getPhoto().equals("")) {
                holder.newsLogoImage.setVisibility(View.VISIBLE);
                showPhoto(newsInfoModel.getPhoto(), context, holder.newsLogoImage);
            } else {
                holder.newsLogoImage.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Sets the view visible before the Glide load, so callers need not manage visibility for a
     * shown photo. Glide is tied to the context passed in.
     */
    private void showPhoto(String photoURL, Context context, ImageView imgView) {
        imgView.setVisibility(View.VISIBLE);
        Glide.with(context).load(photoURL).into(imgView);
    }

    private void driveMe(String slatitdue, String slangitude) {
        String coord = "geo:" + slatitdue + "," + slangitude;
        // Builds a geo URI; for latitude "30.1" and longitude "31.2" it is
        // geo:30.1,31.2?q=30.1%2C31.2&z=12, where Uri.encode turns the comma into %2C and z=12 is
        // the map zoom.
        Uri gmmIntentUri = Uri.parse(coord + "?q=" + Uri.encode(slatitdue + "," + slangitude) + "&z=12");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // The intent is ACTION_VIEW with no target, so any installed app that handles geo URIs can
        // open it. If none exists, startActivity throws ActivityNotFoundException.
        context.startActivity(mapIntent);
    }
    private void goToDetails(int position) {
        NewsInfoModel newsInfoModel = items.get(position);
        Intent details = new Intent(context, NewsDetailsActivity.class);
        // The whole model travels as the "newsObj" extra, which requires NewsInfoModel to be
        // Serializable or Parcelable.
        details.putExtra("newsObj", newsInfoModel);
        context.startActivity(details);

    }
    /**
     * Welcome and farewell rows zoom the employee avatar; other types zoom the photo if it is
     * non-null, even when it is an empty string. Any exception shows a localized toast.
     */
    private void openLogoImage(int position) {
        try {
            if (items.get(position).getNews_type().toLowerCase().equals("welcome") || items.get(position).getNews_type().toLowerCase().equals("farewell")) {

                utilNews.openZoomImage(items.get(position).getEmp().getAvatar());
            } else {
                if (items.get(position).getPhoto() != null) {

                    utilNews.openZoomImage(items.get(position).getPhoto());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, Settings.getLocal("news",LabelKeys.News_something_wrong,"Something went wrong,Please try again."), Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Opens the zoomed author avatar only when it is non-empty; otherwise the click does nothing.
     * Exceptions show the same localized toast.
     */
    private void openAuthorImage(int position) {
        try {
            if (items.get(position).getAuth().getAvatar() != null && !items.get(position).getAuth().getAvatar().isEmpty()) {

                utilNews.openZoomImage(items.get(position).getAuth().getAvatar());

            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, Settings.getLocal("news",LabelKeys.News_something_wrong,"Something went wrong,Please try again."), Toast.LENGTH_LONG).show();

        }


    }


    public class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cview)
        CardView cardView;
        @BindView(R.id.separator)
        TextView separator;
        @BindView(R.id.txtauthor)
        TextView newsAuthor;
        @BindView(R.id.txtcreated)
        TextView newsCreatedAt;
        @BindView(R.id.txtnewstype)
        TextView newsType;
        @BindView(R.id.txttitle)
        TextView newsTitle;
        @BindView(R.id.hr_from)
        TextView dateHoursFrom;
        @BindView(R.id.hr_to)
        TextView dateHoursTo;
        @BindView(R.id.day_from)
        TextView dateDayFrom;
        @BindView(R.id.day_to)
        TextView dateDayTo;
        @BindView(R.id.month_from)
        TextView dateMonthFrom;
        @BindView(R.id.month_to)
        TextView dateMonthTo;
        @BindView(R.id.title_of_event)
        TextView eventTitle;
        @BindView(R.id.details_of_event)
        TextView eventDetails;
        @BindView(R.id.txtauthorJob)
        TextView newsAuthorJob;
        @BindView(R.id.authorimg)
        ImageView newsAuthorImage;
        @BindView(R.id.logoimg)
        ImageView newsLogoImage;
        @BindView(R.id.attachimg)
        ImageView newsAttachmentImage;
        @BindView(R.id.videoimg)
        ImageView videoImage;
        @BindView(R.id.calimg)
        ImageView eventCalender;
        @BindView(R.id.drive_me_img)
        ImageView eventDriveMe;
        @BindView(R.id.txtbody)
        SeeMoreTextView newsBody;
        @BindView(R.id.ll)
        LinearLayout contentLayout;


        @BindView(R.id.calendar_container)
        ConstraintLayout calendar_container;
        @BindView(R.id.news_details_video_frame)
        FrameLayout videoFrame;

        @BindView(R.id.thumbnailview)
        YouTubeThumbnailView videoThumbnail;
        /**
         * Not bound from the layout. checkWhichToShowImageOrVideo sets it for rows that have a
         * video URL.
         */
        String videoId;
        @BindView(R.id.txtnewstype_label)
        TextView newsTypeLabel;






        public NewsViewHolder(View v) {
            super(v);
            // Binding here means every annotated view is available as soon as the holder exists.
            ButterKnife.bind(this, v);

        }

    }


}
