/*
 * Binds a list of news items to RecyclerView cards. Each card shows a posted-on line, a type
 * label, a title, a collapsible HTML body and the author or company. Depending on the item it also
 * shows an employee avatar, a news photo or a YouTube thumbnail, and an "event" item adds a
 * calendar block. onBindViewHolder does all per-row work: it sets visibilities by news type and
 * hands media choice to checkWhichToShowImageOrVideo, which either extracts a YouTube id for
 * initPlayer or falls back to showPhoto. setTextViewHTML and makeLinkClickable make body links
 * open a browser. Taps on the card, body, images, calendar and map icons start other activities
 * from the hosting list activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.SeeMoreTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.YoutubeVideoPlayerActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.old.NewDetails;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.old.NewNewsListActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

/**
 * Every row uses the same layout and there is a single view type, so all row variations come from
 * visibility changes made in onBindViewHolder.
 */
public class NewNewsAdapter extends RecyclerView.Adapter<NewNewsAdapter.NewNewsViewHolder> {
    /**
     * The hosting activity serves as the Context for inflation and image loading, and it is also
     * the object that starts every activity launched from a row.
     */
    NewNewsListActivity context;
    /**
     * The constructor stores the caller's list itself, not a copy, so clear() and any outside
     * changes act on the same list that positions index into.
     */
    ArrayList<NewsInfoModel> newslist;

    public NewNewsAdapter(NewNewsListActivity context,
                             ArrayList<NewsInfoModel> newslist
    ){
        this.context=context;
        this.newslist=newslist;
    }

    /**
     * viewType is ignored because there is only one layout; attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    @Override
    public NewNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.new_news_row,parent,false);
        return new NewNewsViewHolder(view);
    }
    private static final int RECOVERY_REQUEST = 1;
    /**
     * Key handed to YouTubeThumbnailView.initialize in initPlayer.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Written on every bind before it is read, then used only to fill the type label of the row
     * being bound.
     */
    private String newstype;
    boolean fullScreen = false;
    @Override
    public void onBindViewHolder(NewNewsViewHolder holder, final int position) {
        NewsInfoModel n = newslist.get(position);
        NewsInfoModel.author auth = n.getAuth();
        auth.getAvatar();

        UtilDate ud = new UtilDate();
        // Uses localized labels with English defaults plus the device's date and time formats,
        // giving text of the form "Posted On <date> at <time>".
        String createdDateText=Settings.getLocal("news", LabelKeys.News_posted_on, "Posted On")+" "+
                ud.getDateInDeviceFormat(n.getCreated_at())
                +" "+ Settings.getLocal("news",LabelKeys.News_at,"at")+" "+
                ud.getTimeInDeviceFormat(n.getCreated_at());
        holder.txtcreated.setText(createdDateText);
        String newstypeTEMP=n.getNews_type();
        // Type matching is case-insensitive. Welcome, normal and farewell items show the title and
        // body, and every other type hides both. Only "welcome" is rewritten to a capitalized
        // display form; other types keep the server's casing.
        if(newstypeTEMP.toLowerCase().equals("welcome")){
            holder.txttitle.setVisibility(View.VISIBLE);
            holder.txtbody.setVisibility(View.VISIBLE);
            newstypeTEMP="Welcome";
        }else if (newstypeTEMP.toLowerCase().equals("normal")){
            holder.txttitle.setVisibility(View.VISIBLE);
            holder.txtbody.setVisibility(View.VISIBLE);
        }else if (newstypeTEMP.toLowerCase().equals("farewell")){
            holder.txttitle.setVisibility(View.VISIBLE);
            holder.txtbody.setVisibility(View.VISIBLE);
        }else{
            holder.txttitle.setVisibility(View.GONE);
            holder.txtbody.setVisibility(View.GONE);
        }
        // A server-supplied translation takes priority over the raw or capitalized type name for
        // the label.
        if(n.getNewsItemTranslation()!=null){
            newstype = n.getNewsItemTranslation();
        }else{
            newstype = newstypeTEMP;
        }
        if(newstype!=null) {
            holder.txtnewstype.setText(newstype);
        }
        // The title is rendered from HTML here and again as plain text for the event block below.
        holder.txttitle.setText(Html.fromHtml(n.getTitle()));

        // The body starts collapsed to three lines, followed by a localized "Read more" trigger.
        holder.txtbody.setShowingLine(3);
        holder.txtbody.addShowMoreText(Settings.getLocal("news",LabelKeys.News_Read_more,"Read more"));

       // Routing the body through setTextViewHTML turns its links into spans that open a browser.
       // A tap outside a link falls through to the click listener below.
       setTextViewHTML(holder.txtbody, n.getBody());
        // Opens the detail screen with the whole item under the extra "n", the same action as
        // tapping the card.
        holder.txtbody.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                NewsInfoModel ni = newslist.get(position);
                Intent i = new Intent(context,
                        NewDetails.class);
                i.putExtra("n", ni);
                context.startActivity(i);
            }
        });

        // The event title and details are filled for every row, but the container that holds them
        // is only shown later for "event" items.
        holder.title_of_event.setText(n.getTitle());
        holder.details_of_event.setText(Html.fromHtml(n.getBody()));

        // Color strings must be accepted by Color.parseColor, which throws
        // IllegalArgumentException for unknown formats. For welcome and farewell items these
        // backgrounds are overwritten further down.
        holder.txtbody.setTextColor(Color.parseColor(n.getText_color()));
        holder.txtbody.setBackgroundColor(Color.parseColor(n.getText_bg_color()));
        holder.ll.setBackgroundColor(Color.parseColor(String.valueOf(n.getText_bg_color())));

        String videoUrl = n.getVideo_url();

        // Tags the video frame with the news id so the frame can be matched to its item.
        holder.news_details_video_frame.setTag(n.getId());

        holder.txtnewstype_label.setText(Settings.getLocal("news", LabelKeys.News_news_type,"News Type") + ": ");

        // Welcome and farewell items never show video. Their picture is the employee's avatar, not
        // the news photo.
        if ((newstypeTEMP.toLowerCase().equals("welcome")) || (newstypeTEMP.toLowerCase().equals("farewell"))){
            holder.news_details_video_frame.setVisibility(View.GONE);
            holder.thumbnailview.setVisibility(View.GONE);
            // A null or empty employee avatar hides the picture so the recycled row does not show
            // another item's image.
            if(n.getEmp().getAvatar()!=null && !n.getEmp().getAvatar().equals("")) {
                showPhoto(n.getEmp().getAvatar(), context, holder.logoimg);
            }else{
                holder.logoimg.setVisibility(View.GONE);
            }

            // When the author is hidden, the company name takes its place, and the job line
            // becomes INVISIBLE so it still keeps its space in the layout, unlike GONE.
            if (n.isShow_author()){
                holder.txtauthor.setText(auth.getFull_name());
                holder.txtauthorJob.setText(auth.getJob());
                holder.txtauthorJob.setVisibility(View.VISIBLE);
            }else {
                holder.txtauthor.setText(newslist.get(position).getCompany_name());
                holder.txtauthorJob.setVisibility(View.INVISIBLE);
            }

            if(n.getAuth().getAvatar()!=null && !n.getAuth().getAvatar().equals("")) {
                showPhoto(n.getAuth().getAvatar(), context, holder.authorimg);
            }
        }else{
            // Same author-or-company rule as above, with an added fallback for a missing author
            // name.
            if(n.isShow_author()){
                holder.txtauthor.setText(auth.getFull_name());
                holder.txtauthorJob.setText(auth.getJob());
                holder.txtauthorJob.setVisibility(View.VISIBLE);
                // The author's name may be missing or the literal text "null"; fall back to the company
                if (auth.getFull_name() == null || auth.getFull_name().equalsIgnoreCase("null")) {
                    holder.txtauthor.setText(newslist.get(position).getCompany_name());
                    holder.txtauthorJob.setVisibility(View.INVISIBLE);
                }
            }else {
                holder.txtauthor.setText(newslist.get(position).getCompany_name());
                holder.txtauthorJob.setVisibility(View.INVISIBLE);
            }

            // For these types the item decides between video and photo; see
            // checkWhichToShowImageOrVideo.
            checkWhichToShowImageOrVideo(holder, videoUrl, n, n.getId(), position);
            // With the author shown, a real avatar is used when present. Otherwise a default is
            // picked by gender: exactly "Male" (case-sensitive) gets the male image, any other
            // non-empty value gets the female image, and a null or empty gender gets the male
            // image.
            if (n.isShow_author()){
                if(n.getAuth().getAvatar() != null && n.getAuth().getAvatar().length() != 0) {
                    Settings.getInstance(context).load(n.getAuth().getAvatar()).into(holder.authorimg);
                }
                else{
                    String sex2 = auth.getGender();
                    if (sex2 != null && !sex2.isEmpty()) {
                        if (sex2.equals("Male")) {
                            Settings.getInstance(context).load(R.drawable.avatar_male).into(holder.authorimg);
                        } else {
                            Settings.getInstance(context).load(R.drawable.avatar_female).into(holder.authorimg);
                        }
                    } else {
                        Settings.getInstance(context).load(R.drawable.avatar_male).into(holder.authorimg);
                    }
                }
            }
            else {
                if(n.getAuth().getAvatar() != null && n.getAuth().getAvatar().length() != 0)
                    Settings.getInstance(context).load(n.getAuth().getAvatar()).into(holder.authorimg);

                // The gender-based default follows the same rule as the shown-author branch above.
                String sex2 = auth.getGender();
                if (sex2 != null && !sex2.isEmpty()) {
                    if (sex2.equals("Male")) {
                        Settings.getInstance(context).load(R.drawable.avatar_male).into(holder.authorimg);
                    } else {
                        Settings.getInstance(context).load(R.drawable.avatar_female).into(holder.authorimg);
                    }
                } else {
                    Settings.getInstance(context).load(R.drawable.avatar_male).into(holder.authorimg);
                }
            }

        }
        // This runs for every type after the branches above. Because Glide replaces an earlier
        // request on the same target, a present avatar ends up winning over any gender default
        // loaded before.
        if(n.getAuth().getAvatar() != null && n.getAuth().getAvatar().length() != 0) {
            Settings.getInstance(context).load(n.getAuth().getAvatar()).into(holder.authorimg);
        }

        // The raw server type, not the translated label, drives the background color and event
        // branches below.
        String newstype=n.getNews_type();
        // Welcome and farewell items replace the card and body backgrounds with their dedicated
        // colors.
        if(newstype.toLowerCase().equals("welcome")){
            holder.ll.setBackgroundColor(Color.parseColor(n.getWelcome_bg_color()));
            holder.txtbody.setBackgroundColor(Color.parseColor(n.getWelcome_bg_color()));
        }else if(newstype.toLowerCase().equals("farewell")){
            holder.ll.setBackgroundColor(Color.parseColor(n.getFarewell_bg_color()));
            holder.txtbody.setBackgroundColor(Color.parseColor(n.getFarewell_bg_color()));
        }


        if (newstype.toLowerCase().equals("event") ) {
            holder.calendar_container.setVisibility(View.VISIBLE);

            // Stored dates have no zone and are read as GMT, while the month, day and time
            // formatters use the device's zone. The displayed values are therefore local, so a
            // stored time of 09:00 shows as 11:00 on a device at GMT+2.
            SimpleDateFormat dfDate  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat month  = new SimpleDateFormat("MMM");
            SimpleDateFormat day = new SimpleDateFormat("dd");
            SimpleDateFormat time = new SimpleDateFormat("HH:mm");
            dfDate.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
            try {
                Date startDate  = dfDate.parse(n.getStart_date());
                String startMonth = "";
                String startDay = "";
                // One Calendar holds the start first and is then reused for the end, so every
                // "end" value below is read from it.
                Calendar cal_start  = Calendar.getInstance();

                cal_start.setTime(startDate);

                startMonth = month.format(cal_start.getTime());
                startDay = day.format(cal_start.getTime());
                holder.month_from.setText( String.valueOf(startMonth));
                holder.day_from.setText( String.valueOf(startDay));
                String startTime = time.format(cal_start.getTime());
                // Without an end date the Calendar still holds the start, so the end time, month
                // and day repeat the start values.
                if(n.getEnd_date()!=null) {
                    Date endDate = dfDate.parse(n.getEnd_date());
                    cal_start.setTime(endDate);
                }
                String endTime = time.format(cal_start.getTime());
                String endMonth = month.format(cal_start.getTime());
                String endDay = day.format(cal_start.getTime());

                boolean is24Hour = DateFormat.is24HourFormat(context);
                if (is24Hour) {
                    holder.hr_from.setText( String.valueOf(startTime));
                    holder.hr_to.setText( String.valueOf(endTime ));
                } else {
                    // For 12-hour devices both times are reformatted as, for example, "02:30 PM".
                    // The end is taken from the reused Calendar.
                    SimpleDateFormat time12 = new SimpleDateFormat("hh:mm a");
                    holder.hr_from.setText(time12.format(startDate));
                    holder.hr_to.setText(time12.format(cal_start.getTime()));
                }
                holder.month_to.setText( String.valueOf(endMonth));
                holder.day_to.setText( String.valueOf(endDay));
                // The second date appears only when both dates exist and their first ten
                // characters differ. The comparison uses the raw GMT strings, not the local dates
                // shown on screen.
                if (n.getStart_date()!=null && n.getEnd_date()!=null && !n.getStart_date().substring(0,10).equals(n.getEnd_date().substring(0,10))){
                    holder.separator.setVisibility(View.VISIBLE);
                    holder.month_to.setVisibility(View.VISIBLE);
                    holder.day_to.setVisibility(View.VISIBLE);
                }else{
                    holder.separator.setVisibility(View.GONE);
                    holder.month_to.setVisibility(View.GONE);
                    holder.day_to.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                holder.calendar_container.setVisibility(View.GONE);
            }


        }else{
            holder.calendar_container.setVisibility(View.GONE);
        }
        // The attachment and video icons only indicate that a file or video exists; no click
        // behavior is set on them here.
        String file_url = n.getFile_url();
        if (file_url != null && !file_url.isEmpty()){
            holder.attachimg.setVisibility(View.VISIBLE);
        }else {
            holder.attachimg.setVisibility(View.GONE);
        }
        if (videoUrl != null && !videoUrl.isEmpty()){
            holder.videoimg.setVisibility(View.VISIBLE);
        }else {
            holder.videoimg.setVisibility(View.GONE);
        }
        // An event is added to the device calendar only when the context, both dates, the title
        // and the body are all present. The body is passed as plain text stripped from its HTML.
        holder.calimg.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (context != null
                        && n.getStart_date()!=null
                        && n.getEnd_date()!=null
                        && n.getTitle()!=null
                        && n.getBody()!=null ) {
                    Utils u = new Utils();
                    u.addEventToLocalCalendar(context,n.getStart_date(),n.getEnd_date(), Html.fromHtml(n.getBody()).toString(), n.getTitle());
                }
            }
        });
        holder.ll.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                NewsInfoModel ni = newslist.get(position);
                Intent i = new Intent(context,
                        NewDetails.class);
                i.putExtra("n", ni);
                context.startActivity(i);
            }
        });

        // Tints the map icon blue, drawing the color over the icon's own pixels.
        holder.drive_me_img.setColorFilter(ContextCompat.getColor(context, R.color.blue), PorterDuff.Mode.SRC_ATOP);
        holder.drive_me_img.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opening the map needs both coordinates; if either is missing the tap does
                // nothing.
                if(n.getLatitude()!=null && n.getLongitude()!=null) {
                    driveMe(n.getLatitude().toString(), n.getLongitude().toString());
                }
            }
        });

        // For ordinary items, a tap zooms the news photo when one is set. For welcome and farewell
        // items it zooms the employee avatar. Any exception is caught and shown as a localized
        // toast.
        holder.logoimg.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    if(!newslist.get(position).getNews_type().toLowerCase().equals("welcome") && !newslist.get(position).getNews_type().toLowerCase().equals("farewell")){
                        if(newslist.get(position).getPhoto() != null){
                            Intent in = new Intent(context, ZoomImageActivity.class);
                            in.putExtra("url", newslist.get(position).getPhoto());
                            context.startActivity(in);
                        }
                    } else {
                        Intent in = new Intent(context, ZoomImageActivity.class);
                        in.putExtra("url", newslist.get(position).getEmp().getAvatar());
                        context.startActivity(in);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, Settings.getLocal("news", LabelKeys.News_something_wrong,"Something went wrong,Please try again."), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Zooms the author avatar only when it is non-empty. Failures show the same toast as the
        // logo tap.
        holder.authorimg.setOnClickListener(view -> {
            try {
                if (n.getAuth().getAvatar() != null && n.getAuth().getAvatar().length() != 0) {
                    Intent in = new Intent(context, ZoomImageActivity.class);
                    in.putExtra("url", newslist.get(position).getAuth().getAvatar());
                    context.startActivity(in);
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(context, Settings.getLocal("news", LabelKeys.News_something_wrong,"Something went wrong,Please try again."), Toast.LENGTH_LONG).show();
            }
        });

        // Tags the card with its adapter position.
        holder.cview.setTag(position);
    }

    /**
     * Empties the caller's list as well and forces a full redraw.
     */
    public void clear() {
        newslist.clear();
        notifyDataSetChanged();
    }

    /**
     * Reads the video URL from the list at position, which is the same item as n. A non-empty URL
     * leads to an attempt at a YouTube thumbnail, and any exception during id extraction or setup
     * falls back to the news photo.
     */
    private void checkWhichToShowImageOrVideo(NewNewsViewHolder holder, String videoUrl, NewsInfoModel n, int newsId, final int position) {
        String video_url = newslist.get(position).getVideo_url();
        if (video_url != null && !video_url.isEmpty() && !video_url.equals("")) {
            holder.logoimg.setVisibility(View.GONE);
            try {
                holder.videoId = extractYoutubeId(n.getVideo_url());
                holder.news_details_video_frame.setVisibility(View.VISIBLE);
                holder.thumbnailview.setVisibility(View.VISIBLE);
                initPlayer(holder, holder.videoId, newsId, n);
            } catch (Exception e) {
                // Fallback path: the video frame is hidden, and the photo is shown when present;
                // otherwise the picture area stays hidden.
                e.printStackTrace();
                holder.logoimg.setVisibility(View.VISIBLE);
                holder.news_details_video_frame.setVisibility(View.GONE);

                if (n.getPhoto() != null && !n.getPhoto().equals("")) {
                    holder.logoimg.setVisibility(View.VISIBLE);
                    showPhoto(n.getPhoto(), context, holder.logoimg);
                }else{
                    holder.logoimg.setVisibility(View.GONE);

                }

            }
        } else {
            // Without a video, both video views are hidden and only the photo, when present, is
            // shown.
            holder.news_details_video_frame.setVisibility(View.GONE);
            holder.thumbnailview.setVisibility(View.GONE);

            if (n.getPhoto() != null && !n.getPhoto().equals("")) {
                holder.logoimg.setVisibility(View.VISIBLE);
                showPhoto(n.getPhoto(), context, holder.logoimg);
            }else{
                holder.logoimg.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getItemCount() {
        // Has the same value as newslist.size(), since a size is never negative.
        return newslist.size()>0?newslist.size():0;
    }
    /**
     * Caches every row view once per inflation, and also holds per-row YouTube state that survives
     * recycling between binds.
     */
    public class NewNewsViewHolder extends RecyclerView.ViewHolder {
        ImageView authorimg,logoimg,attachimg,videoimg, calimg,drive_me_img;
        TextView txtauthor,txtcreated,txtnewstype,txtauthorJob;
        TextView txttitle;
        SeeMoreTextView txtbody;
        CardView cview;
        LinearLayout ll;
        ConstraintLayout calendar_container;
        TextView hr_from,separator,hr_to, day_from, day_to, month_from, month_to, title_of_event, details_of_event;
        FrameLayout news_details_video_frame;
        YouTubeThumbnailView thumbnailview;
        TextView txtnewstype_label;

        String videoId;
        /**
         * The thumbnail loader this row currently owns. initPlayer releases it before starting a
         * new one.
         */
        YouTubeThumbnailLoader thumbnailLoader;
        public NewNewsViewHolder(View v) {
            super(v);
            cview = (CardView) v.findViewById(R.id.cview);
            authorimg = (ImageView) v.findViewById(R.id.authorimg);
            logoimg = (ImageView) v.findViewById(R.id.logoimg);
            txtauthor = (TextView) v.findViewById(R.id.txtauthor);
            txtcreated = (TextView) v.findViewById(R.id.txtcreated);
            txtnewstype = (TextView) v.findViewById(R.id.txtnewstype);
            txttitle = (TextView) v.findViewById(R.id.txttitle);
            txtbody = (SeeMoreTextView) v.findViewById(R.id.txtbody);
            txtauthorJob = (TextView) v.findViewById(R.id.txtauthorJob);
            ll = (LinearLayout) v.findViewById(R.id.ll);
            attachimg = (ImageView) v.findViewById(R.id.attachimg);
            videoimg = (ImageView) v.findViewById(R.id.videoimg);
            calendar_container = (ConstraintLayout) v.findViewById(R.id.calendar_container);
            hr_from = (TextView) v.findViewById(R.id.hr_from);
            hr_to = (TextView) v.findViewById(R.id.hr_to);
            day_from = (TextView) v.findViewById(R.id.day_from);
            day_to = (TextView) v.findViewById(R.id.day_to);
            month_from = (TextView) v.findViewById(R.id.month_from);
            month_to = (TextView) v.findViewById(R.id.month_to);
            title_of_event = (TextView) v.findViewById(R.id.title_of_event);
            details_of_event = (TextView) v.findViewById(R.id.details_of_event);
            calimg = (ImageView) v.findViewById(R.id.calimg);
            drive_me_img = (ImageView) v.findViewById(R.id.drive_me_img);
            separator = (TextView) v.findViewById(R.id.separator);
            news_details_video_frame = (FrameLayout) v.findViewById(R.id.news_details_video_frame);
            thumbnailview = (YouTubeThumbnailView) v.findViewById(R.id.thumbnailview);
            txtnewstype_label = (TextView) v.findViewById(R.id.txtnewstype_label);

        }
    }

    /**
     * Makes the view visible before starting an asynchronous Glide load into it.
     */
    private void showPhoto(String path, Context context, ImageView logoImage) {
        logoImage.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(path)
                .into(logoImage);
    }

    /**
     * Builds a geo URI with a query pin and zoom level 12. For example, lat "1.5" and longitude
     * "2.5" give geo:1.5,2.5?q=1.5%2C2.5&z=12, because Uri.encode escapes the comma. The URI is
     * opened with ACTION_VIEW.
     */
    private void driveMe(String lat, String longitude){
        String uri = "geo:" + lat + ","+ longitude;
        uri += "?q=" + Uri.encode(lat + ","+ longitude) + "&z=12";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }
    /**
     * When the URL has a query, it is split on "&" and "=", and the value of the last "v" pair is
     * returned; the query "v=XYZ&t=5" yields "XYZ". When the query has no "v" key, the input URL
     * comes back unchanged. When there is no query, pattern matching is used instead. An unknown
     * or missing protocol throws MalformedURLException, and a bare "v" with no value throws when
     * index 1 is read; the caller catches both.
     */
    private String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        String [] param;
        if (query != null) {
            param = query.split("&");
            for (String row : param) {
                String[] keyValue = row.split("=");
                String key = keyValue[0];
                if (key.equals("v")) {
                    url = keyValue[1];
                }
            }
        } else {
            return youtube_parser(url);
        }
        return url;
    }

    /**
     * The first pattern matches up to a known marker such as "youtu.be/", "v/", "embed/" or a
     * watch query ending in "v=", and the eleven characters after the match end are returned;
     * substring throws when fewer than eleven remain. If that fails, a second pattern's first
     * group is tried, and null is returned when neither matches.
     */
    private String youtube_parser(String url) {
        String pattern = "/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)";
        Matcher m = Pattern.compile(pattern).matcher(url);
        if (m.find()){
            int id = m.end();
            return url.substring(id, id+11);
        }
        String pattern2 = "^(?:https?:\\\\/\\\\/)?(?:[0-9A-Z-]+\\\\.)?(?:youtu\\\\.be\\\\/|youtube\\\\.com\\\\S*[^\\\\w\\\\-\\\\s])([\\\\w\\\\-]{11})(?=[^\\\\w\\\\-]|$)(?![?=&+%\\\\w]*(?:['\\\"][^<>]*>|<\\\\/a>))[?=&+%\\\\w]*";
        Matcher m2 = Pattern.compile(pattern2).matcher(url);
        Boolean found = m2.find();
        if (found) {
            return m2.group(1);
        }
        return null;
    }

    /**
     * Each bind starts a fresh thumbnail initialisation for the given id. The loader is released
     * once its thumbnail has loaded or failed, or when the row is bound again. Tapping the
     * thumbnail hands the full video URL, not the
     * extracted id, to the player activity.
     */
    private void initPlayer(NewNewsViewHolder holder, final String videoId, final int newsId, NewsInfoModel n) {
        holder.news_details_video_frame.setVisibility(View.VISIBLE);
        if (holder.thumbnailLoader != null) {
            holder.thumbnailLoader.release();
            holder.thumbnailLoader = null;
        }
        if (context != null) {

            try {
                // Initialization reports back asynchronously through this listener. A failure is
                // ignored, so the thumbnail view simply stays empty.
                holder.thumbnailview.initialize(API_KEY, new YouTubeThumbnailView.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                        holder.thumbnailLoader = youTubeThumbnailLoader;
                        // Starts loading the thumbnail for the extracted id. The loaded and error
                        // callbacks below then release the loader.
                        youTubeThumbnailLoader.setVideo(videoId);
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                            @Override
                            public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                                // The holder field is cleared only if it still points to this
                                // loader, so a newer loader stored by a later bind is not dropped.
                                if (holder.thumbnailLoader == youTubeThumbnailLoader) holder.thumbnailLoader = null;
                                youTubeThumbnailLoader.release();
                            }

                            @Override
                            public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                                if (holder.thumbnailLoader == youTubeThumbnailLoader) holder.thumbnailLoader = null;
                                youTubeThumbnailLoader.release();
                            }
                        });
                    }

                    @Override
                    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A new listener replaces the previous one on each bind. The player receives the
                // full stored URL and only opens when that URL is non-null.
                holder.thumbnailview.setOnClickListener(view -> {
                    if (n.getVideo_url() != null) {
                        Intent intent = new Intent(context, YoutubeVideoPlayerActivity.class);
                        intent.putExtra(YoutubeVideoPlayerActivity.VIDEO_URL, n.getVideo_url());
                        context.startActivity(intent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same range and flags. The new span opens
     * the link through ACTION_VIEW from the hosting activity. The new span is set before the old
     * one is removed, while the start, end and flags read above are already captured.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL()));
                context.startActivity(browserIntent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Copies the parsed HTML into a mutable builder so spans can be swapped, then replaces every
     * URLSpan across the full text. LinkMovementMethod is needed for the ClickableSpans to receive
     * taps. Text without links is set unchanged.
     */
    protected void setTextViewHTML(TextView text, String html)
    {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
