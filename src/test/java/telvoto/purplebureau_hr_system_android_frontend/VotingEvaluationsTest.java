package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.EvaluationListActivity;

/** Polls (stars, multiple choice, yes/no) and their results from three homes; evaluations by and of an employee. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class VotingEvaluationsTest {
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        server = HrServer.start();
        server.reset();
    }

    /** Signs in on a fresh phone and waits for this view of the home screen. */
    private void signIn(String company, String login, String password, String home) {
        phone = new Device();
        Steps.signIn(phone, company, login, password);
        for (int i = 0; i < 20 && phone.find(home) == null; i++) phone.waitFor(500);
    }

    private void menu(String key, String entry) {
        Steps.menu(phone, Settings.getLocal(key, entry));
    }

    private Store.Company company(String domain) {
        return server.store().company(domain);
    }

    /** The answers an employee gave to a poll. */
    private List<String> answers(String domain, long poll, long employee) {
        List<String> out = new ArrayList<>();
        for (JsonObject a : company(domain).all("voting_answers")) {
            if (a.get("voting_id").getAsLong() == poll && a.get("employee_id").getAsLong() == employee) out.add(a.get("answer").getAsString());
        }
        out.sort(null);
        return out;
    }

    private int rows(String list) {
        return ((RecyclerView) phone.view(list)).getAdapter().getItemCount();
    }

    private String text(String list, int position, int id) {
        RecyclerView r = (RecyclerView) phone.view(list);
        r.scrollToPosition(position);
        phone.settle();
        return ((TextView) r.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String voting(String key, String fallback) {
        return Settings.getLocal("voting", key, fallback);
    }

    @Test
    public void aStarsVoteIsTakenOnceAndAveraged() {
        signIn("blue", "B1", "Hana#2026", "lin_voting");
        phone.click("lin_voting");
        phone.click("Btn_vote");
        assertEquals(Settings.getLocal(LabelKeys.rate_question, "Rate Question"), phone.toast());
        assertEquals(List.of(), answers("blue", 1, 1));
        phone.type("rtn_voting", "3");
        phone.waitFor(1000);
        phone.click("Btn_vote");
        assertEquals(List.of("3.0"), answers("blue", 1, 1));
        assertFalse(phone.view("Btn_vote").isEnabled());

        phone.click("Btn_result");
        assertEquals("4.0", phone.text("txt_rate"));
        assertEquals(4f, ((RatingBar) phone.view("RB_rating")).getRating(), 0);
        assertEquals("2 " + voting(LabelKeys.voting_vote, "Vote"), phone.text("TV_num_votes"));
        phone.back();
        phone.back();
        phone.click("lin_voting");
        assertTrue(((RatingBar) phone.view("rtn_voting")).isIndicator());
        assertEquals(3f, ((RatingBar) phone.view("rtn_voting")).getRating(), 0);
    }

    @Test
    public void aMultipleChoiceVoteTakesSeveralOptionsAndCountsVoters() {
        signIn("acme", "E100", "Sara#2026", "recyclerView");
        phone.item("recyclerView", 10);
        phone.item("fragment_voting_mcq_recycler", 0);
        phone.item("fragment_voting_mcq_recycler", 2);
        phone.click("Btn_vote");
        assertEquals(List.of("Alexandria", "Fayoum"), answers("acme", 3, 1));
        assertFalse(phone.view("Btn_vote").isEnabled());

        phone.click("Btn_result");
        List<String> bars = new ArrayList<>();
        for (int i = 0; i < rows("RC_items"); i++) {
            bars.add(text("RC_items", i, R.id.txt_name) + " " + text("RC_items", i, R.id.txt_votes) + " " + text("RC_items", i, R.id.txt_perc));
        }
        String votes = voting(LabelKeys.voting_vote, "votes");
        assertEquals(List.of("Alexandria 3 " + votes + " 100%", "Ain Sokhna 1 " + votes + " 33.3%", "Fayoum 1 " + votes + " 33.3%"), bars);
    }

    @Test
    public void aYesNoVoteStartsUnpickedAndShowsItsShares() {
        signIn("duo", "D1", "Yara#2026", "lin_voting");
        phone.click("lin_voting");
        phone.click("Btn_vote");
        assertEquals(voting(LabelKeys.voting_select_one_choice, "Please, Select an Answer"), phone.toast());
        phone.click("CS_true");
        phone.waitFor(1000);
        phone.click("Btn_vote");
        assertEquals(List.of("yes"), answers("duo", 1, 1));
        assertFalse(phone.view("CS_true").isEnabled());

        phone.click("Btn_result");
        assertEquals("50%", phone.text("TV_yes_value"));
        assertEquals("50%", phone.text("TV_no_value"));
        PieChart chart = (PieChart) phone.view("chart");
        assertEquals(50f, chart.getData().getDataSet().getYVals().get(1).getVal(), 0);
        assertEquals(Settings.getLocal("yes", "Yes") + " 50% \n1 " + Settings.getLocal(LabelKeys.votes, "Votes"), chart.getCenterText().toString());
    }

    @Test
    public void aPollTakesOneAnswerUnlessItAllowsMoreAndOnlyWhileActive() {
        JsonObject outing = company("acme").find("votings", 3), canteen = company("acme").find("votings", 1);
        outing.addProperty("allow_multiple_options", false);
        signIn("acme", "E100", "Sara#2026", "recyclerView");
        phone.item("recyclerView", 10);
        assertEquals(3, ((RadioGroup) phone.view("fragment_voting_mcq_radio_group")).getChildCount());
        phone.click("Ain Sokhna");
        phone.click("Btn_vote");
        assertEquals(List.of("Ain Sokhna"), answers("acme", 3, 1));

        // HR closes the outing poll and opens the canteen one, without sharing its results
        outing.addProperty("is_active", false);
        canteen.addProperty("is_active", true);
        canteen.addProperty("show_answer_to_employees", false);
        phone.back();
        phone.item("recyclerView", 10);
        assertEquals(canteen.get("question").getAsString(), phone.text("TV_question"));
        assertNull(phone.find("Btn_result"));
        canteen.addProperty("is_active", false);
        phone.back();
        phone.item("recyclerView", 10);
        assertNull(phone.find("TV_question"));
        assertNull(phone.find("Btn_vote"));
    }

    @Test
    public void aManagerEvaluatesASubordinateWhoThenSeesIt() {
        signIn("acme", "E100", "Sara#2026", "recyclerView");
        menu(LabelKeys.HomeAndMenu_employee_evaluation, "Employee Evaluation");
        assertEquals(2, rows("evaluation_list_rv"));
        phone.click("fab");
        phone.type("ET_employees_search", "kha");
        assertEquals(1, rows("RC_employees_list"));
        phone.item("RC_employees_list", 0);
        phone.item("SP_skills", 1);
        phone.click("Write shorter e-mails");
        phone.type("RB_rating", "4.5");
        assertEquals("Excellent", phone.text("TV_rating_status"));
        phone.type("ET_add_comment", "Good client follow-up.");
        phone.click("Btn_submit");
        assertTrue(phone.current() instanceof EvaluationListActivity);
        JsonObject made = company("acme").find("evaluations", 4);
        assertEquals("{\"employee_id\":2,\"evaluator_id\":1,\"skill_id\":1,\"grade_number\":90.0,\"comment\":\"Good client follow-up.\","
                + "\"keep_it_for_me\":false,\"suggestion_ids\":[2]}", made.deepCopy().toString().replaceAll(",\"evaluation_date.*", "}"));
        assertEquals(3, rows("evaluation_list_rv"));
        assertEquals("Omar Khaled Excellent", text("evaluation_list_rv", 0, R.id.TV_evaluation_user_name) + " " + text("evaluation_list_rv", 0, R.id.TV_rating_status));

        signIn("acme", "E101", "Omar#2026", "recyclerView");
        menu(LabelKeys.HomeAndMenu_my_evaluations, "My Evaluations");
        assertEquals(2, rows("evaluation_list_rv"));
        phone.item("evaluation_list_rv", 0);
        assertEquals("Sara Ahmed", phone.text("TV_user_name"));
        assertEquals("Good client follow-up.", phone.text("TV_comment_value"));
        assertEquals("Write shorter e-mails", text("RC_suggestions", 0, R.id.TV_suggestion_name));
    }

    @Test
    public void anotherSkillDropsTheSuggestionsPickedForTheFirst() {
        signIn("acme", "E100", "Sara#2026", "recyclerView");
        menu(LabelKeys.HomeAndMenu_employee_evaluation, "Employee Evaluation");
        phone.click("fab");
        phone.type("ET_employees_search", "kha");
        phone.item("RC_employees_list", 0);
        phone.item("SP_skills", 1);
        phone.click("Write shorter e-mails");
        phone.item("SP_skills", 2);
        phone.type("RB_rating", "3");
        phone.click("Btn_submit");
        JsonObject made = company("acme").find("evaluations", 4);
        assertEquals(2, made.get("skill_id").getAsInt());
        assertEquals("[]", made.get("suggestion_ids").toString());
    }

    @Test
    public void theServerRefusesAnUnratedEvaluationAndPagesAndKeepsPrivateOnes() {
        for (int i = 0; i < 9; i++) company("acme").insert("evaluations", company("acme").find("evaluations", 3).deepCopy());
        signIn("acme", "E101", "Omar#2026", "recyclerView");
        menu(LabelKeys.HomeAndMenu_employee_evaluation, "Employee Evaluation");
        phone.click("fab");
        phone.type("ET_employees_search", "a");
        assertEquals(1, rows("RC_employees_list"));
        phone.item("RC_employees_list", 0);
        phone.item("SP_skills", 2);
        assertNull(phone.find("CS_better_layout"));
        phone.click("Btn_submit");
        assertTrue(phone.findText("Please, rate the employee") != null);
        phone.type("RB_rating", "1");
        phone.click("CB_keep_it");
        phone.waitFor(1000);
        phone.click("Btn_submit");
        JsonObject made = company("acme").find("evaluations", 13);
        assertEquals(20f, made.get("grade_number").getAsFloat(), 0);
        assertTrue(made.get("keep_it_for_me").getAsBoolean());
        assertEquals(10, rows("evaluation_list_rv"));
        phone.scroll("evaluation_list_rv");
        assertEquals(11, rows("evaluation_list_rv"));

        // Sara kept Lina's evaluation for herself: Lina's own list has none
        signIn("acme", "E102", "Lina#2026", "recyclerView");
        menu(LabelKeys.HomeAndMenu_my_evaluations, "My Evaluations");
        assertEquals(0, rows("evaluation_list_rv"));
    }
}
