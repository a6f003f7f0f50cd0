/*
 * Robolectric tests for training against a freshly reset HrServer, covering two areas. Invitations
 * open from home tile 18 in TrainingActivity; materials open from drawer entry 17, where
 * categories lead to lesson slides, a quiz, a result screen and a previous score. Invitation
 * answers are read straight from the attendee lists in "training_instances" through answer(). Some
 * tests add deep copies of seeded records to push a list past its first page.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SingleGameActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TrainingActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TrainingDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui.CategoriesTrainingsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui.MultiTrainingModulesActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui.TrainingResultActivity;

/** Training invitations from the home's Training tile, and training materials (lessons, quiz, scores) from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    private Device phone;
    private Store.Company acme;

    @Before
    public void setUp() {
        // Only the company handle outlives setUp; the server itself is not kept.
        HrServer server = HrServer.start();
        server.reset();
        acme = server.store().company("acme");
        phone = new Device();
    }

    private void signIn(String login, String password) {
        Steps.signIn(phone, "acme", login, password);
        await(Main4Activity.class);
    }

    private void invitations(String login, String password) {
        signIn(login, password);
        // Tile 18 is the home screen's Training tile, which opens TrainingActivity.
        Steps.tile(phone, acme, 18);
        await(TrainingActivity.class);
    }

    private void await(Class<? extends Activity> screen) {
        Steps.await(phone, screen);
    }

    /**
     * getCount includes footer views, such as a paging list's loading row, so footers are
     * subtracted to count only training rows.
     */
    private int rows(String list) {
        ListView l = (ListView) phone.view(list);
        return l.getCount() - l.getFooterViewsCount();
    }

    /**
     * Scans the training's attendees for the employee and returns the stored "answare" value. The
     * tests show 1 after accepting, 2 after declining and 0 while unanswered, and -1 when the
     * employee is not an attendee.
     */
    private int answer(long training, long employee) {
        for (JsonElement a : acme.find("training_instances", training).getAsJsonArray("attendees")) {
            JsonObject o = a.getAsJsonObject();
            if (o.get("employee_id").getAsLong() == employee) return o.get("answare").getAsInt();
        }
        return -1;
    }

    @Test
    public void invitationsAreAnsweredAndMoveToHistory() {
        invitations("E101", "Omar#2026");
        assertEquals(2, rows("list_training"));
        assertEquals("Negotiation skills", phone.text("txt_training_title"));
        phone.click("btn_accept");
        assertEquals(1, answer(2, 2));
        assertEquals(1, rows("list_training"));
        phone.click("btn_decline");
        assertEquals(2, answer(1, 2));
        // Once both invitations are answered, the list is empty and the no-data text shows.
        assertEquals(View.VISIBLE, phone.view("txt_no_data").getVisibility());
        phone.click("btn_training_history");
        assertEquals(3, rows("list_training"));

        // The first history row opens its details.
        phone.item("list_training", 0);
        await(TrainingDetailsActivity.class);
        assertEquals("NS-02", phone.text("txt_training_code_value"));
        assertEquals("Mona Fathy", phone.text("txt_training_instructor_value"));
        phone.click("btn_training_location_drive_me");
        // "Drive me" sends a geo: intent carrying the training's coordinates.
        assertTrue(phone.outside().get(phone.outside().size() - 1).contains("geo:31.2001,29.9187"));
    }

    @Test
    public void backToTheListAfterASecondPageShowsNoTrainingTwice() {
        for (int i = 0; i < 10; i++) acme.insert("training_instances", acme.find("training_instances", 2).deepCopy());
        invitations("E101", "Omar#2026");
        int firstPage = rows("list_training");
        phone.scroll("list_training");
        assertEquals(12, rows("list_training"));
        phone.click("btn_training_history");
        assertEquals(1, rows("list_training"));
        phone.click("btn_training_list");
        // The list loads afresh from page 1.
        assertEquals(firstPage, rows("list_training"));
    }

    @Test
    public void aStartedTrainingCannotBeAnswered() {
        // A start date of today makes both trainings already started. Accepting then changes
        // nothing, so the two answers sum to 0 and both rows stay.
        acme.find("training_instances", 1).addProperty("start_date", java.time.LocalDate.now().toString());
        acme.find("training_instances", 2).addProperty("start_date", java.time.LocalDate.now().toString());
        invitations("E101", "Omar#2026");
        phone.click("btn_accept");
        assertEquals(0, answer(1, 2) + answer(2, 2));
        assertEquals(2, rows("list_training"));
    }

    @Test
    public void scrollingTheMaterialsLoadsTheNextPageOfCategories() {
        for (int i = 0; i < 9; i++) acme.insert("game_categories", acme.find("game_categories", 3).deepCopy());
        signIn("E101", "Omar#2026");
        phone.click("Open menu");
        phone.item("drawer_menu_list", 17);
        await(CategoriesTrainingsActivity.class);
        RecyclerView list = (RecyclerView) phone.view("training_materials_items");
        assertEquals(10, list.getAdapter().getItemCount());
        phone.scroll("training_materials_items");
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void lessonThenQuizThenPreviousScore() {
        signIn("E101", "Omar#2026");
        phone.click("Open menu");
        // "Training Material", the 18th of the side menu's entries.
        phone.item("drawer_menu_list", 17);
        await(CategoriesTrainingsActivity.class);
        assertEquals(2, ((RecyclerView) phone.view("training_materials_items")).getAdapter().getItemCount());
        phone.type("training_materials_et_search", "care");
        phone.item("rc_categories", 0);
        assertEquals("Handling complaints", phone.text("materialNameTV"));
        phone.type("training_materials_et_search", "");

        phone.click("startLessonTV");
        await(MultiTrainingModulesActivity.class);
        // The slide counter reads "current/total", and scrolling to the end reaches 4/4.
        assertEquals("1/4", phone.text("trainingSlidNumber"));
        phone.scroll("multiTrainingRecyclerView");
        assertEquals("4/4", phone.text("trainingSlidNumber"));
        phone.click("gotoQuestButton");
        // Yes confirms leaving the lesson for the quiz.
        phone.click("Yes");
        await(SingleGameActivity.class);
        assertEquals("Fire drill", phone.text("trainingTitleTV"));
        phone.click("answer1_container");
        phone.click("answer1_container");
        phone.click("answer1_container");
        // The 10-second wait lets the quiz finish and open its result screen. Two of the three
        // taps are counted correct.
        phone.waitFor(10000);
        await(TrainingResultActivity.class);
        assertEquals("2", phone.text("correctAnswerValueTV"));
        // The average time is kept so the previous-score screen can be checked against it.
        String speed = phone.text("averageTimeValueTV");

        phone.back();
        phone.back();
        await(CategoriesTrainingsActivity.class);
        phone.click("previousScoreTV");
        await(TrainingResultActivity.class);
        assertEquals(speed, phone.text("averageTimeValueTV"));
    }
}
