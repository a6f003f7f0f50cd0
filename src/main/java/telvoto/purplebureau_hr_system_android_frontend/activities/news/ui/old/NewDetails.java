/*
 * Shows one news post. onCreate picks the source: a non-zero "news_id" int extra fetches the post
 * through LatestNewsRepository, and otherwise a parcelable "n" extra is used as is. Either way,
 * setData then wires the sender-avatar tap, fills the views in fillData and applies the header
 * colours. A tap on the attachment icon goes through checkValidationOfPermission, which records
 * the URL in urlAttachment so that onRequestPermissionsResult can open it once storage access is
 * granted. Links in the HTML body are rewritten to open in another app, and Back from the task
 * root starts the home screen instead.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.old;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubePlayer;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utility;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.LatestNewsRepository;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsInfoModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;
import telvoto.purplebureau_hr_system_android_frontend.utils.ViewFile;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class NewDetails extends BSActivity {

    /**
     * Looked up by id in onCreate; setData and fillData use them without null checks.
     */
    TextView txtsender, txtdate, txtattach, txtclickh, txttitle, txtbody;
    WebView mWebView;
    ImageView senderimg, newsimg, sendtoimg, attachimg;
    RelativeLayout maintop;
    TextView txt_header;
    boolean fullScreen = false;
    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    private static final int RECOVERY_REQUEST = 1;
    /**
     * Filled by ButterKnife.bind in onCreate, not by findViewById; fillData makes it visible when
     * a video ID is extracted.
     */
    @BindView(R.id.news_details_video_frame)
    FrameLayout newsVideoFrame;
    /**
     * Zero means no id was passed; onCreate reads the intent into this field and uses it to choose
     * between loadData and the parcelable extra.
     */
    int news_id = 0;
    public static final String news_id_key = "news_id";
    /**
     * Set from the intent, or replaced by loadData's result; setData, fillData and the click
     * listeners read it.
     */
    private NewsInfoModel news;
    private Boolean exit_flag = false;

    /**
     * Keeps the last attachment tapped, so the permission callback can open the same file after
     * the user answers.
     */
    String urlAttachment = "";

    /**
     * Set by fillData from the post's video URL; stays null when there is no video, when nothing
     * matches, or when extraction throws.
     */
    private String videoId;
    private YouTubePlayer youTubePlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_details);
        setTitle(Settings.getLocal("news", LabelKeys.News_news_details, "News Details"));

        senderimg = (ImageView) findViewById(R.id.senderimg);
        newsimg = (ImageView) findViewById(R.id.newsimg);
        sendtoimg = (ImageView) findViewById(R.id.sendtoimg);
        attachimg = (ImageView) findViewById(R.id.attachimg);
        txtsender = (TextView) findViewById(R.id.sendername);
        txtdate = (TextView) findViewById(R.id.senddate);
        txtattach = (TextView) findViewById(R.id.attachment);
        txtclickh = (TextView) findViewById(R.id.clickh);
        txttitle = (TextView) findViewById(R.id.txttitle);
        txtbody = (TextView) findViewById(R.id.txtbody);
        maintop = (RelativeLayout) findViewById(R.id.maintop);
        txt_header = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);

        // This must run before fillData, which reads newsVideoFrame.
        ButterKnife.bind(this);

        // May be null; when an id is also passed, loadData's result replaces it.
        news = getIntent().getParcelableExtra("n");

        // The id is assigned inside the test. With an id, the parcelable is not shown; with
        // neither extra, the views keep their layout contents.
        if ((news_id = getIntent().getIntExtra(news_id_key,0)) != 0){
            // Load data from the repository
            loadData();
        }else if (news != null) {
            setData();
        }

    }

    /**
     * Expects news to be set, because setupListeners and fillData read it. It runs on the main
     * thread, from onCreate and from loadData's onSuccess.
     */
    public void setData(){
        txtclickh.setText(Settings.getLocal("news", LabelKeys.News_click_here, "Click Here"));
        setupListeners(news);
        fillData();
        changecolor();
        txt_header.setText(Settings.getLocal("news", LabelKeys.News_news_details, "News Details"));

    }

    private void setupListeners(NewsInfoModel news) {

        if (news != null) {
            news.getPhoto();
        }

        // The listener reads the news argument at tap time and opens ZoomImageActivity only when
        // the author has a non-empty avatar URL; otherwise the tap does nothing.
        senderimg.setOnClickListener(new PurpleOneClickListener() {

            @Override
            public void onSingleClick(View v) {
                if (news.getAuth() != null && news.getAuth().getAvatar() != null && news.getAuth().getAvatar().length() != 0) {
                    Intent intent = new Intent(NewDetails.this, ZoomImageActivity.class);
                    intent.putExtra("url", news.getAuth().getAvatar());
                    startActivity(intent);
                }

            }
        });

    }


    private String extractYoutubeId(String url) throws MalformedURLException {
        String id = url;
        URL uri = new URL(url);
        String query = uri.getQuery();

        if (query != null) {
            for (String param : query.split("&")) {
                String pair[] = param.split("=");
                if (pair[0].equals("v")) {
                    id = pair[1];
                }
            }

        } else {
            id = youtube_parser(url);
        }
        return id;
    }


    private String youtube_parser(String url) {

        String vId = null;
        Pattern pattern = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            int pos = matcher.end();
            vId = url.substring(pos, pos + 11);
        }
        return vId;
    }

    /**
     * Header colours come as strings from the appearance settings; Color.parseColor throws
     * IllegalArgumentException for text it cannot parse.
     */
    private void changecolor() {
        maintop.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        txt_header.setTextColor(Color.parseColor(Settings.getApperance().getMobileHeaderTextColor()));
    }

    /**
     * This activity sets its own layout in onCreate and uses no view model, owner or error
     * callback, so these overrides return 0 or null.
     */
    @Override
    public int getContentLayout() { return 0;}

    @Override
    public BaseViewModel getViewModel() { return null;}

    @Override
    public LifecycleOwner getCurrentOwner() { return null;}

    @Override
    public ErrorCallBack getErrorCallBack() { return null;}

    private void fillData() {

        // Callers in this class only reach here with a post, but this guard stops a null one from
        // failing below.
        if (news == null) {
            return;
        }

        if (news.getAuth() != null) {

            // Avatar choice: the author's URL if non-empty; otherwise "Male" gives the male
            // drawable, any other non-empty gender the female one, and a missing gender the male
            // one.
            if (news.getAuth().getAvatar() != null && news.getAuth().getAvatar().length() != 0) {
                Settings.getInstance(this).load(news.getAuth().getAvatar()).into(senderimg);
            } else {
                String gender = news.getAuth().getGender();
                if (gender != null && !gender.isEmpty()) {
                    if (gender.equals("Male"))
                        Settings.getInstance(this).load(R.drawable.avatar_male).into(senderimg);
                    else
                        Settings.getInstance(this).load(R.drawable.avatar_female).into(senderimg);
                } else
                    Settings.getInstance(this).load(R.drawable.avatar_male).into(senderimg);

            }

            NewsInfoModel.author auth = news.getAuth();
            // When the author is shown, the full name is used, falling back to the company name if
            // it is null or the literal text "null"; a hidden author always shows the company
            // name.
            if (news.isShow_author()) {
                txtsender.setText(auth.getFull_name());
                if (auth.getFull_name() == null || auth.getFull_name().equalsIgnoreCase("null"))
                    txtsender.setText(news.getCompany_name());
            }
            else {
                txtsender.setText(news.getCompany_name());
            }

            String news_type = news.getNews_type();
            // "welcome" must match exactly, while "farewell" matches in any case; for these posts
            // the employee's avatar fills the news image and opens zoomed on tap.
            if (news_type.equals("welcome") || news_type.equalsIgnoreCase("farewell")) {
                if (news.getEmp().getAvatar() != null && news.getEmp().getAvatar().length() != 0) {

                    Settings.getInstance(this).load(news.getEmp().getAvatar()).into(newsimg);
                    newsimg.setOnClickListener(new PurpleOneClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            Intent intent = new Intent(NewDetails.this, ZoomImageActivity.class);
                            intent.putExtra("url", news.getEmp().getAvatar());
                            startActivity(intent);
                        }
                    });

                }
            }

            String video_url = news.getVideo_url();
            // A video hides the news image. The frame is made visible only if extraction does not
            // throw; on failure, the image stays hidden anyway.
            if (video_url != null && !video_url.isEmpty()) {
                newsimg.setVisibility(View.GONE);
                try {
                    videoId = extractYoutubeId(news.getVideo_url());
                    newsVideoFrame.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        UtilDate utilDate = new UtilDate();
        // Builds "Posted On <date> at <time>" from localized labels, with the date and time in the
        // device's format.
        String txtdate1 = Settings.getLocal("news", LabelKeys.News_posted_on, "Posted On") + " "
                + utilDate.getDateInDeviceFormat(news.getCreated_at()) + " " + Settings.getLocal("news", LabelKeys.News_at, "at")
                + " " + utilDate.getTimeInDeviceFormat(news.getCreated_at());

        txtdate.setText(txtdate1);
        if (news.getPhoto() != null && !news.getPhoto().equals("")) {
            // Any photo URL containing "gif" anywhere is loaded as an animated GIF.
            if (news.getPhoto().contains("gif")) {
                Glide.with(this)
                        .asGif()
                        .load(news.getPhoto())
                        .into(newsimg);

            } else {
                Glide.with(this)
                        .load(news.getPhoto())
                        .into(newsimg);
            }
            // This replaces any employee-avatar listener set above, so with a photo a tap zooms
            // the photo instead.
            newsimg.setOnClickListener(v -> {
                Intent intent = new Intent(this, ZoomImageActivity.class);
                intent.putExtra("url", news.getPhoto());
                startActivity(intent);
            });
        }

        txttitle.setText(news.getTitle());


        // The colour is applied only when the post supplies one, and it goes through
        // Color.parseColor.
        if (news.getText_color() != null) {

            txtbody.setTextColor(Color.parseColor(news.getText_color()));

        }

        setTextViewHTML(txtbody, news.getBody());


        final String file_url = news.getFile_url();

        // A non-empty file URL shows the "click here" label and icon; a tap on the icon goes
        // through the permission check before the file opens.
        if (file_url != null && !file_url.isEmpty()) {
            txtattach.setText(" ");
            txtclickh.setVisibility(View.VISIBLE);
            attachimg.setVisibility(View.VISIBLE);

            attachimg.setOnClickListener(v -> {

                checkValidationOfPermission(file_url);

            });
        } else {
            txtattach.setText(Settings.getLocal("news", LabelKeys.News_no_attachments, "There is an attachment"));

            txtclickh.setVisibility(View.GONE);
            attachimg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage-read request code is handled, and only the first grant result is
        // checked.
        switch (requestCode) {
            case Utility.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ViewFile.getInstance(this).openFile(urlAttachment);
                } else {
                    Toast.makeText(this, Settings.getLocal("news", LabelKeys.News_You_need_to_allow_permission_to_access_this_file, "You need to allow permission to access this file"), Toast.LENGTH_SHORT).show();
                }

                break;
        }

    }

    /**
     * Opens the file when Utility.checkPermission reports true; otherwise the permission answer
     * opens file_url, kept in urlAttachment.
     */
    public void checkValidationOfPermission(String file_url) {
        boolean result = Utility.checkPermission(this);
        // This is stored even when the file opens at once, so a later permission answer still
        // opens the most recent attachment.
        urlAttachment = file_url;

        if (result) {
            ViewFile.getInstance(this).openFile(file_url);

        }
    }

    private void loadData() {

        LatestNewsRepository repository = new LatestNewsRepository();
        // The fetch runs on an IO thread, and its result is delivered on the main thread so that
        // setData can touch views.
        repository.getNewsItem(news_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<NewsInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog opens when the request starts, and both outcomes
                        // close it.
                        dialog = AppProgressDialog.show(NewDetails.this, null, null, false, true);
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(NewsInfoModel newsInfoModel) {
                        dialog.dismiss();
                        news = newsInfoModel;
                        // A null result leaves the screen unfilled.
                        if (news == null)
                            return;
                        NewDetails.this.setData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the only visible effect is the closed dialog; the views keep
                        // their layout contents.
                        dialog.dismiss();

                    }
                });
    }

    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Range and flags are read before removeSpan, because a removed span no longer has a
        // position in the builder.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // Open the link in an external app
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL()));
                startActivity(intent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html) {
        // Html.fromHtml turns anchors into URLSpans, which the loop swaps for ClickableSpans that
        // start ACTION_VIEW intents.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        int pageTheme = Settings.getIntFromPreference(this, "HOME_PAGE_THEME_KEY");
        // If this screen is the only one in its task, Back starts the home activity for the saved
        // theme and finishes; otherwise it behaves as normal.
        if (isTaskRoot()) {
            startActivity(new Intent(getApplicationContext(), Settings.getHomeClass(pageTheme)));
            finish();
        } else {
            super.onBackPressed();
        }
    }

}
