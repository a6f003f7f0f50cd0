/*
 * Drives the games flow on a Robolectric device against an in-process HR server whose company
 * store each test seeds or edits, acts on, then reads back. The single helper signs in, opens the
 * games tile and presses Single Player. Tests then pick a category and answer, and check both the
 * result screen and the game_plays rows the server wrote. Store edits such as game settings or a
 * public game's end date are made before signing in, so the screens see them. Each test starts
 * from a reset server and a fresh Device, so no state carries between tests.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.ChoosingGameCategories.ChoosingCategoryActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.activities.GameChoiceActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.GameMultiActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SingleGameActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui.TrainingResultActivity;

/** Games from the home's Games tile: a public game played to its result, My Category, leaving, the clock, refusals. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Recreated in setUp for every test; each helper below acts on this field.
     */
    private Device phone;
    private Store.Company acme;

    @Before
    public void setUp() {
        HrServer server = HrServer.start();
        server.reset();
        // The company handle is taken after reset, so tests read and edit the store as reset left
        // it.
        acme = server.store().company("acme");
        phone = new Device();
    }

    /** Signs in and opens the Games tile, then Single Player. */
    private void single(String login, String password) {
        Steps.signIn(phone, "acme", login, password);
        await(Main4Activity.class);
        // The tile number is passed as is; the await on the next line fails the test unless
        // GameChoiceActivity comes up.
        Steps.tile(phone, acme, 22);
        await(GameChoiceActivity.class);
        // Leaves the phone on whatever Single Player leads to; callers await or assert the next
        // screen themselves, since a refusal keeps GameChoiceActivity in front with a toast.
        phone.click("btn_single");
    }

    private void await(Class<? extends Activity> screen) {
        Steps.await(phone, screen);
    }

    /**
     * Every game_plays row whose employee_id equals the argument, in store order; tests take
     * get(0), so that employee must already have a play.
     */
    private List<JsonObject> plays(long employee) {
        return acme.where("game_plays", p -> p.get("employee_id").getAsLong() == employee);
    }

    @Test
    public void publicGameIsScoredByTheServer() {
        single("E101", "Omar#2026");
        await(ChoosingCategoryActivity.class);
        assertEquals("Fire safety", ((android.widget.TextView) phone.findText("Fire safety")).getText().toString());
        // Position 1 starts the public game (its play gets public_game_id 1), while position 0
        // starts the employee's own category, as the My Category test shows.
        phone.item("rv_categories", 1);
        await(SingleGameActivity.class);
        assertEquals("What do you do first when the alarm rings?", phone.text("txtview"));
        // Each answer picks the first option; after two answers the third question's first option
        // is checked before the last answer.
        phone.click("answer1_container");
        phone.click("answer1_container");
        assertEquals("The car park", phone.text("txt1"));
        phone.click("answer1_container");
        await(TrainingResultActivity.class);
        // Two right and one wrong out of three gives 2 / 3 = 66.7% in the chart centre, and the
        // stored play keeps all three choices and an end time.
        assertEquals("2", phone.text("correctAnswerValueTV"));
        assertEquals("1", phone.text("wrongAnswerValueTV"));
        JsonObject play = plays(2).get(0);
        assertEquals("1", play.get("public_game_id").getAsString());
        assertTrue(play.has("ended_at"));
        assertEquals(3, play.getAsJsonArray("choices").size());
        assertTrue(((PieChart) phone.view("trainingChartResult")).getCenterText().toString().contains("66.7%"));

        // Played once: the public game is closed for Omar, and the server's reason shows.
        phone.back();
        await(GameChoiceActivity.class);
        phone.click("btn_single");
        assertTrue(phone.current() instanceof GameChoiceActivity);
        assertEquals("No public game is open for you now", phone.toast());
    }

    /** The network drops before the last answer: the result screen says its result could not be loaded. */
    @Test
    public void aResultThatCannotLoadShowsAnError() {
        single("E101", "Omar#2026");
        phone.item("rv_categories", 1);
        await(SingleGameActivity.class);
        phone.click("answer1_container");
        phone.click("answer1_container");
        // The network goes off only after two answers were accepted, so the third answer and the
        // result load happen offline and a dialog is expected instead of numbers.
        phone.network(false);
        phone.click("answer1_container");
        await(TrainingResultActivity.class);
        assertNotNull(phone.dialog());
    }

    @Test
    public void myCategoryAndLeavingEndThePlay() {
        single("E101", "Omar#2026");
        // Position 0 opens the employee's own category, whose first question is checked before
        // leaving.
        phone.item("rv_categories", 0);
        await(SingleGameActivity.class);
        assertEquals("How many days of annual leave does a new employee get?", phone.text("txtview"));
        // Back asks first; YES ends the play and returns to the category list.
        phone.back();
        phone.click("YES");
        await(ChoosingCategoryActivity.class);
        // Even with no answer given, the play records category 1, the three questions drawn for it
        // and an end time.
        JsonObject play = plays(2).get(0);
        assertEquals(1, play.get("game_category_id").getAsInt());
        assertEquals(3, play.getAsJsonArray("questions").size());
        assertTrue(play.has("ended_at"));
    }

    /** Lina waits in a multiplayer room; Omar opens the menu with multiplayer on (no caller of the app does), then leaves. */
    @Test
    public void multiplayerPairsAndLeavingSurrenders() {
        // Settings and the waiting room are stored before sign-in; the room's player 1 is employee
        // 3, stamped with the current time in ISO form with milliseconds and a numeric offset.
        acme.object("game_settings").addProperty("game_max_response_time", 60);
        JsonObject room = new JsonObject();
        room.addProperty("player_1_id", 3);
        room.addProperty("at", OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
        acme.insert("game_rooms", room);
        single("E101", "Omar#2026");
        // Back from the category list returns to the choice screen, which starts a second copy of
        // itself with the multiplayer extra set to 1.
        phone.back();
        phone.current().startActivity(new Intent(phone.current(), GameChoiceActivity.class).putExtra("multiplayer", 1));
        // settle is called so the started activity is in front before btn_multi is clicked.
        phone.settle();
        phone.click("btn_multi");
        await(GameMultiActivity.class);
        assertEquals("How many days of annual leave does a new employee get?", phone.text("txtview"));
        // Pairing is checked on the waiting player's play (employee 3), which holds 4 questions,
        // while the joining phone shows the first one.
        assertEquals(4, plays(3).get(0).getAsJsonArray("questions").size());
        phone.back();
        phone.click("YES");
        await(GameChoiceActivity.class);
        // Leaving by back then YES marks the joining employee's play (employee 2) as surrendered.
        assertTrue(plays(2).get(0).get("surrendered").getAsBoolean());
    }

    @Test
    public void theClockEndsATimedGame() {
        acme.object("game_settings").addProperty("game_type", 1);
        acme.object("game_settings").addProperty("game_max_response_time", 3);
        single("E101", "Omar#2026");
        phone.item("rv_categories", 1);
        await(SingleGameActivity.class);
        phone.click("answer2_container");
        // 3500 ms runs 500 ms past the 3-second limit set above, so the clock, not another answer,
        // ends the game after the single answer given.
        phone.waitFor(3500);
        await(TrainingResultActivity.class);
        // No correct and one wrong gives 0 / 1 = 0.0% in the chart.
        assertEquals("0", phone.text("correctAnswerValueTV"));
        assertEquals("1", phone.text("wrongAnswerValueTV"));
        assertTrue(((PieChart) phone.view("trainingChartResult")).getCenterText().toString().contains("0.0%"));
    }

    @Test
    public void withoutAnOpenPublicGameNoPlayStarts() {
        // Moving the first public game's ends_at to a long-past date leaves login E100 without an
        // open game.
        acme.list("public_games").get(0).getAsJsonObject().addProperty("ends_at", "2000-01-01");
        single("E100", "Sara#2026");
        assertFalse(phone.current() instanceof ChoosingCategoryActivity);
        assertEquals("No public game is open for you now", phone.toast());
        // No game_plays row with id 1 exists, so the refusal came before any play was created.
        assertNull(acme.find("game_plays", 1));
    }
}
