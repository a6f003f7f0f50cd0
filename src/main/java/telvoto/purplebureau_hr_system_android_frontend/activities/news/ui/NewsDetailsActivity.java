/*
 * Shows one news item taken from the launching intent. onCreate reads the parcel and, when it is
 * missing, closes the screen with a toast. Otherwise showNews fills each view and hides the photo,
 * video and attachment controls when their URL is null or empty. Every label comes from
 * Settings.getLocal in the "news" group, with an English fallback. Taps open ZoomImageActivity,
 * YoutubeVideoPlayerActivity or ViewFile.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.YoutubeVideoPlayerActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;
import telvoto.purplebureau_hr_system_android_frontend.utils.ViewFile;

/**
 * One news item, handed over as a NewsInfoModel extra ("newsObj"): photo (tap to zoom), title, date, author, HTML body, and buttons for the video and
 * the attachment when the item has them.
 */
public class NewsDetailsActivity extends BaseActivity {

    public static final String NEWS_OBJECT = "newsObj";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        // The title is localized from the "news" label group, falling back to "News Details".
        setTitle(Settings.getLocal("news", LabelKeys.News_news_details, "News Details"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Null when the extra is absent, for instance when the screen is started without
        // "newsObj".
        NewsInfoModel news = getIntent().getParcelableExtra(NEWS_OBJECT);
        if (news == null) {
            Toast.makeText(this, Settings.getLocal("news", LabelKeys.News_something_wrong, "Something went wrong,Please try again."), Toast.LENGTH_LONG).show();
            finish();
            // Returning here keeps showNews from ever being called with null.
            return;
        }
        showNews(news);
    }

    private void showNews(NewsInfoModel news) {
        ImageView photo = findViewById(R.id.news_details_image);
        TextView title = findViewById(R.id.news_details_title);
        TextView date = findViewById(R.id.news_details_date);
        TextView author = findViewById(R.id.news_details_author);
        TextView body = findViewById(R.id.news_details_body);
        Button video = findViewById(R.id.news_details_video);
        Button attachment = findViewById(R.id.news_details_attachment);

        // The same photo URL feeds the image loader and the zoom screen's "url" extra; the click
        // listener is set only when a photo exists.
        if (news.getPhoto() != null && !news.getPhoto().isEmpty()) {
            photo.setVisibility(View.VISIBLE);
            Settings.getInstance(this).load(news.getPhoto()).placeholder(R.drawable.placeholder).into(photo);
            photo.setOnClickListener(v -> {
                Intent zoom = new Intent(this, ZoomImageActivity.class);
                zoom.putExtra("url", news.getPhoto());
                startActivity(zoom);
            });
        } else {
            photo.setVisibility(View.GONE);
        }

        // Titles may hold HTML markup, which Html.fromHtml renders; a null title shows as empty.
        title.setText(news.getTitle() == null ? "" : Html.fromHtml(news.getTitle()));

        String created = "";
        // With no creation time the date line stays empty.
        if (news.getCreated_at() != null) {
            try {
                UtilDate utilDate = new UtilDate();
                // Builds a line like "Posted On <date> at <time>", using the device's date and
                // time formats.
                created = Settings.getLocal("news", LabelKeys.News_posted_on, "Posted On") + " "
                        + utilDate.getDateInDeviceFormat(news.getCreated_at()) + " "
                        + Settings.getLocal("news", LabelKeys.News_at, "at") + " "
                        + utilDate.getTimeInDeviceFormat(news.getCreated_at());
            } catch (Exception e) {
                // If formatting throws, the raw value is cut to its first 10 characters: a
                // 25-character timestamp keeps 10, and a 7-character one is shown whole.
                created = news.getCreated_at().length() >= 10 ? news.getCreated_at().substring(0, 10) : news.getCreated_at();
            }
        }
        date.setText(created);

        // The author's full name is shown only when show_author is true and the name is present
        // and non-empty; otherwise the company name appears, or nothing.
        if (news.isShow_author() && news.getAuth() != null && news.getAuth().getFull_name() != null
                && !news.getAuth().getFull_name().isEmpty()) {
            author.setText(news.getAuth().getFull_name());
        } else {
            author.setText(news.getCompany_name() == null ? "" : news.getCompany_name());
        }

        body.setText(news.getBody() == null ? "" : Html.fromHtml(news.getBody()));
        // Makes links inside the HTML body respond to taps.
        body.setMovementMethod(LinkMovementMethod.getInstance());

        if (news.getVideo_url() != null && !news.getVideo_url().isEmpty()) {
            video.setVisibility(View.VISIBLE);
            // The video URL is passed on under YoutubeVideoPlayerActivity.VIDEO_URL.
            video.setOnClickListener(v -> startActivity(new Intent(this, YoutubeVideoPlayerActivity.class)
                    .putExtra(YoutubeVideoPlayerActivity.VIDEO_URL, news.getVideo_url())));
        } else {
            video.setVisibility(View.GONE);
        }

        if (news.getFile_url() != null && !news.getFile_url().isEmpty()) {
            attachment.setVisibility(View.VISIBLE);
            attachment.setText(Settings.getLocal("news", LabelKeys.News_click_here, "Click here"));
            // ViewFile opens the attachment URL; the button text is the localized "Click here".
            attachment.setOnClickListener(v -> ViewFile.getInstance(this).openFile(news.getFile_url()));
        } else {
            attachment.setVisibility(View.GONE);
        }
    }
}
