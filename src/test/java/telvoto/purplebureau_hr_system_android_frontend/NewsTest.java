/*
 * Tests the news screens end to end across several companies whose home layouts differ. It covers
 * the paged list and pull-to-refresh, welcome-card colours, opening details, video and images from
 * list rows, PDF download and open, and the older list and details screens. The server is kept in
 * a field so tests can write news into a company's store while the app is running. row scrolls a
 * list to a position and settles before fetching the holder, and tap clicks a view and settles, so
 * each assertion sees the screen the action led to. Outside actions such as calendar, map, browser
 * and viewer requests are checked through the newest entry of phone.outside().
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import telvoto.purplebureau_hr_system_android_frontend.activities.YoutubeVideoPlayerActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.old.NewDetails;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.old.NewNewsListActivity;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;

/** News: the list by pages, details from every home, the old list and details, video and attachments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class NewsTest {
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        server = HrServer.start();
        server.reset();
        phone = new Device();
    }

    private void signIn(String company, String login, String password) {
        Steps.signIn(phone, company, login, password);
    }

    private int rows(String list) {
        return ((RecyclerView) phone.view(list)).getAdapter().getItemCount();
    }

    /** A view of row `position` of a list (scrolled into sight). */
    private View row(String list, int position, int id) {
        RecyclerView r = (RecyclerView) phone.view(list);
        // Scrolling to the row and settling makes it laid out. Otherwise
        // findViewHolderForAdapterPosition returns null and the lookup throws.
        r.scrollToPosition(position);
        phone.settle();
        return r.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void tap(View v) {
        // performClick fires the view's listener directly; settling afterwards lets any screen it
        // starts come up before the next check.
        v.performClick();
        phone.settle();
    }

    private String lastOutside() {
        List<String> out = phone.outside();
        return out.get(out.size() - 1);
    }

    @Test
    public void theNewsListLoadsPageByPageAndReloadsOnPull() {
        signIn("acme", "E100", "Sara#2026");
        phone.click("txt_SeeMore");
        assertTrue(phone.current() instanceof NewsListActivity);
        // Pages hold 10 items: one scroll loads the 11th, and a second scroll adds nothing, so the
        // list has 11 in all.
        assertEquals(10, rows("news_list_recycler"));
        phone.scroll("news_list_recycler");
        assertEquals(11, rows("news_list_recycler"));
        assertEquals("Summer hours", ((TextView) row("news_list_recycler", 10, R.id.txttitle)).getText().toString());
        phone.scroll("news_list_recycler");
        assertEquals(11, rows("news_list_recycler"));

        // HR posts an item; pulling down at the top of the list reloads from the first page.
        com.google.gson.JsonObject posted = com.google.gson.JsonParser.parseString("{\"title\": \"Canteen reopens\", \"body\": \"Hot meals again.\", "
                + "\"created_at\": \"" + java.time.LocalDate.now() + "T08:00:00.000\", \"news_type\": \"normal\", \"text_color\": \"#212121\", "
                + "\"text_bg_color\": \"#FFFFFF\", \"author_id\": 3}").getAsJsonObject();
        server.store().company("acme").insert("news", posted);
        // Scrolling back to row 0 puts the list at its top before the pull.
        row("news_list_recycler", 0, R.id.txttitle);
        phone.pull("news_list_recycler");
        // The refresh reloads only the first page: 10 rows, with the newly posted item first.
        assertEquals(10, rows("news_list_recycler"));
        assertEquals("Canteen reopens", ((TextView) row("news_list_recycler", 0, R.id.txttitle)).getText().toString());
    }

    @Test
    public void aWelcomeCardKeepsItsWelcomeColour() {
        signIn("acme", "E100", "Sara#2026");
        phone.click("txt_SeeMore");
        assertEquals("Welcome, Nour!", ((TextView) row("news_list_recycler", 3, R.id.txttitle)).getText().toString());
        // The welcome card's green is expected on both the row container and its body text, not
        // only on one of them.
        assertEquals(Color.parseColor("#E8F5E9"), ((ColorDrawable) row("news_list_recycler", 3, R.id.ll).getBackground()).getColor());
        assertEquals(Color.parseColor("#E8F5E9"), ((ColorDrawable) row("news_list_recycler", 3, R.id.txtbody).getBackground()).getColor());
    }

    @Test
    public void aNewsCardOpensItsDetailsAndVideo() {
        signIn("acme", "E100", "Sara#2026");
        phone.item("news_recyclerView", 2);
        assertTrue(phone.current() instanceof NewsDetailsActivity);
        assertEquals("A message from our CEO", phone.text("news_details_title"));
        assertEquals("Sara Ahmed", phone.text("news_details_author"));
        phone.click("news_details_video");
        assertTrue(phone.current() instanceof YoutubeVideoPlayerActivity);
        // The player screen is expected to show text naming the video id.
        assertTrue(phone.findText("YouTube: M7lc1UVf-VE") != null);
        phone.back();
        // Two backs return from the player and the details screen to home, where the see-more link
        // is found.
        phone.back();

        phone.click("txt_SeeMore");
        // In the list, row 2's thumbnail opens the video player, and row 1's logo opens the image
        // zoom with the image URL.
        tap(row("news_list_recycler", 2, R.id.thumbnailview));
        assertTrue(phone.current() instanceof YoutubeVideoPlayerActivity);
        phone.back();
        tap(row("news_list_recycler", 1, R.id.logoimg));
        assertEquals("https://acme.hrportal.example/uploads/news_office.png", phone.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void theMagnomHomeOpensDetailsAndTheList() {
        // This company's home has a different layout, with a top-news list and a read-all link,
        // yet it opens the same details and list screens.
        signIn("naos", "M1", "Salma#2026");
        phone.item("list_top_news", 0);
        assertTrue(phone.current() instanceof NewsDetailsActivity);
        assertEquals("New compound launched", phone.text("news_details_title"));
        phone.back();
        phone.click("txt_read_all");
        assertTrue(phone.current() instanceof NewsListActivity);
        // This company has a single news item.
        assertEquals(1, rows("news_list_recycler"));
    }

    @Test
    public void theSecondHomeOpensTheList() {
        signIn("duo", "D2", "Tarek#2026");
        phone.click("txt_read_all");
        assertTrue(phone.current() instanceof NewsListActivity);
        tap(row("news_list_recycler", 0, R.id.txtbody));
        assertEquals("Ten new trucks join the Suez fleet.", phone.text("news_details_body"));
    }

    @Test
    public void anAttachedPdfIsDownloadedAndOpenedAndAnImageZoomed() throws Exception {
        signIn("acme", "E100", "Sara#2026");
        phone.click("txt_SeeMore");
        tap(row("news_list_recycler", 4, R.id.txtbody));
        assertEquals("Travel policy updated", phone.text("news_details_title"));
        phone.click("news_details_attachment");
        // The PDF is expected under the app's external files directory as pdf/Read.pdf, byte for
        // byte equal to the source file.
        File saved = new File(phone.current().getExternalFilesDir(null), "pdf/Read.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/media/travel_policy.pdf").toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(lastOutside().contains("typ=application/pdf"));
        // The viewer request carries the PDF type and a file-provider URI for that same saved
        // file.
        assertTrue(lastOutside().endsWith("fileprovider/external_files/pdf/Read.pdf"));
        phone.back();

        // Row 5's attachment is an image, so it opens the zoom screen instead of a download.
        tap(row("news_list_recycler", 5, R.id.txtbody));
        phone.click("news_details_attachment");
        assertTrue(phone.current() instanceof ZoomImageActivity);
        assertEquals("https://acme.hrportal.example/uploads/news_results.png", phone.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void theOldNewsScreensShowEventsLinksPhotosAndAttachments() {
        signIn("vega", "N1", "Dina#2026");
        phone.click("txt_ReadMore");
        assertTrue(phone.current() instanceof NewDetails);
        assertEquals("Flu shots this week", phone.text("txttitle"));
        phone.back();

        phone.click("seeMoreText");
        assertTrue(phone.current() instanceof NewNewsListActivity);
        tap(row("newsrecycler", 1, R.id.calimg));
        // The message argument prints the last outside entry if the calendar request lacks the
        // title or description.
        assertTrue(lastOutside(), lastOutside().contains("title=Team dinner") && lastOutside().contains("description=At the Nile boat."));
        tap(row("newsrecycler", 1, R.id.drive_me_img));
        // The geo URI repeats the coordinates in the q parameter, with the comma encoded as %2C,
        // and sets zoom 12.
        assertTrue(lastOutside().endsWith("geo:30.0571,31.2272?q=30.0571%2C31.2272&z=12"));

        TextView body = (TextView) row("newsrecycler", 2, R.id.txtbody);
        ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class)[0].onClick(body);
        phone.settle();
        assertTrue(lastOutside().endsWith("https://benefits.vega.example/guide"));

        // Tapping the body outside the link opens the older details screen for that item.
        tap(body);
        assertEquals("Benefits guide", phone.text("txttitle"));
        phone.click("newsimg");
        assertEquals("https://vega.hrportal.example/uploads/news_welcome.png", phone.current().getIntent().getStringExtra("url"));
        phone.back();
        phone.click("attachimg");
        // The older details screen saves and opens its attachment at the same pdf/Read.pdf path.
        assertTrue(lastOutside().endsWith("fileprovider/external_files/pdf/Read.pdf"));
    }

    @Test
    public void theOldDetailsLoadAnItemByIdAndStayEmptyForAnUnknownOne() {
        signIn("acme", "E100", "Sara#2026");
        // The older details screen loads an item by the id it receives in the extra. Id 4 shows
        // that item's title and sender.
        phone.current().startActivity(new Intent(phone.current(), NewDetails.class).putExtra(NewDetails.news_id_key, 4));
        phone.settle();
        assertEquals("Family day", phone.text("txttitle"));
        assertEquals("Lina Hassan", phone.text("sendername"));
        phone.back();

        phone.current().startActivity(new Intent(phone.current(), NewDetails.class).putExtra(NewDetails.news_id_key, 99));
        phone.settle();
        assertTrue(phone.current() instanceof NewDetails);
        // For an unknown id such as 99 the screen stays open with an empty title, and nothing
        // crashes or closes.
        assertEquals("", phone.text("txttitle"));
    }

    @Test
    public void tappingTheSenderOfAnItemWithoutAuthorKeepsTheOldDetailsOpen() {
        signIn("acme", "E100", "Sara#2026");
        // The item is inserted without an author_id. insert returns the stored object, whose id is
        // cast to int to match the extra's type.
        long id = server.store().company("acme").insert("news", com.google.gson.JsonParser.parseString("{\"title\": \"Office closed\", \"body\": \"Friday is off.\", "
                + "\"created_at\": \"" + java.time.LocalDate.now() + "T08:00:00.000\", \"news_type\": \"normal\", \"text_color\": \"#212121\", "
                + "\"text_bg_color\": \"#FFFFFF\"}").getAsJsonObject()).get("id").getAsLong();
        phone.current().startActivity(new Intent(phone.current(), NewDetails.class).putExtra(NewDetails.news_id_key, (int) id));
        phone.settle();
        assertEquals("Office closed", phone.text("txttitle"));
        phone.click("senderimg");
        // Tapping the sender of an item with no author leaves the details screen as the current
        // one.
        assertTrue(phone.current() instanceof NewDetails);
    }
}
