package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.ExpandableListView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AddToDoItemActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.ToDoActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo.NewToDoActivity;

/** To-do from the side menu: the grouped list (tick, share, delete, edit), the add form, and the classic screen. */
@RunWith(RobolectricTestRunner.class)
public class ToDoTest {
    /**
     * ISO yyyy-MM-dd strings from LocalDate.toString, five and seven days after the run date,
     * computed once when the class loads. They are typed into date pickers and matched as prefixes
     * of the stored dates.
     */
    private static final String IN_5 = LocalDate.now().plusDays(5).toString(), IN_7 = LocalDate.now().plusDays(7).toString();
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        server = HrServer.start();
        // Resetting before each test keeps the fixed ids and counts asserted below (tasks 1 to 4,
        // id 5 for a new task) independent of test order.
        server.reset();
        phone = new Device();
    }

    private Store.Company acme() {
        return server.store().company("acme");
    }

    private JsonObject task(long id) {
        return acme().find("todos", id);
    }

    /** Omar signs in and opens the side menu's "To Do". */
    private void openToDo() {
        // Signs in as employee E101 of the "acme" company. Main4Activity is the home screen that
        // opens after sign-in.
        Steps.signIn(phone, "acme", "E101", "Omar#2026");
        await(Main4Activity.class);
        phone.click("Open menu");
        phone.scroll("drawer_menu_list");
        // The entry is matched by its localized label, with "To Do" as the fallback, so the click
        // finds whatever text the app shows for that key.
        phone.click(Settings.getLocal(LabelKeys.HomeAndMenu_todo, "To Do"));
        await(NewToDoActivity.class);
    }

    private void await(Class<? extends Activity> screen) {
        Steps.await(phone, screen);
    }

    private static String label(String key, String fallback) {
        return Settings.getLocal("todo", key, fallback);
    }

    @Test
    public void myTasksGroupedByDayTickShareDelete() {
        openToDo();
        // Omar's own task and the one Sara gave him, by day; his earlier task is on the previous tab.
        assertNotNull(phone.findText(LocalDate.now().plusDays(1).toString()));
        assertNotNull(phone.findText("Prepare team review"));
        // The first checkbox belongs to task 1. Ticking it writes done=true to the server at once,
        // with no save step.
        phone.click("item_to_do_list_task_checkbox");
        assertTrue(task(1).get("done").getAsBoolean());
        phone.click("Prepare team review");
        // Tapping a row reveals its actions. Share starts an intent that leaves the app, and
        // outside() records such intents, so the last entry is the share.
        phone.click("tv_share");
        assertTrue(phone.outside().get(phone.outside().size() - 1).contains("Prepare team review"));
        phone.click("Call Nile Foods buyer");
        phone.click("tv_delete");
        // Delete asks for confirmation. The click uses the localized Yes label, and the screen
        // then reloads.
        phone.click(label(LabelKeys.todo_yes, "Yes"));
        await(NewToDoActivity.class);
        assertNull(task(1));
        assertNull(phone.findText("Call Nile Foods buyer"));
    }

    @Test
    public void addTaskWithPickersShowsInListAndForAssignee() {
        openToDo();
        phone.click("fab_add_task");
        phone.type("activity_add_to_do_item_title_edit_text", "Book meeting room");
        phone.click("activity_add_to_do_item_start_date_edit_text");
        // The date picker takes the ISO string, and OK confirms it.
        phone.type("datePicker", IN_5);
        phone.click("OK");
        phone.click("activity_add_to_do_item_due_date_edit_text");
        phone.type("datePicker", IN_7);
        phone.click("OK");
        phone.click("activity_add_to_do_item_category_edit_text");
        // Category, project and progress are each chosen from a dialog list and confirmed with
        // dialog_done_button.
        phone.click("Meetings");
        phone.click("dialog_done_button");
        phone.click("activity_add_to_do_item_project_edit_text");
        phone.click("Website relaunch");
        phone.click("dialog_done_button");
        phone.click("activity_add_to_do_item_task_progress_text");
        phone.click("50");
        phone.click("dialog_done_button");
        phone.click("activity_add_to_do_item_task_location_text");
        phone.click("Select");
        phone.click("activity_add_to_do_item_task_assignTo_text");
        phone.type("edit_Search", "Lina");
        phone.click("btn_search");
        phone.click("Lina Hassan");
        phone.click("dialog_done_button");
        phone.click("activity_add_to_do_item_done_btn");
        await(NewToDoActivity.class);
        JsonObject t = task(5);
        assertEquals("Book meeting room", t.get("title").getAsString());
        // Dates are stored as date-times, so the prefix ending in "T" checks only the date part.
        assertTrue(t.get("work_date").getAsString().startsWith(IN_5 + "T"));
        assertTrue(t.get("due_date").getAsString().startsWith(IN_7 + "T"));
        // Ids 3 and 1 are the seeded category and project picked above. assigned_to_id 3 is the
        // employee found by the search, and employee_id 2 is the signed-in creator (E101).
        assertEquals(3, t.get("category_id").getAsInt());
        assertEquals(1, t.get("project_id").getAsInt());
        assertEquals(50, t.get("progress").getAsInt());
        assertEquals(3, t.get("assigned_to_id").getAsInt());
        assertEquals(2, t.get("employee_id").getAsInt());
        assertEquals("30.0444", t.get("pos_lat").getAsString());
        // Gives the list time to reload before the new title is looked up.
        phone.waitFor(500);
        assertNotNull(phone.findText("Book meeting room"));
    }

    @Test
    public void editTaskFromRow() {
        openToDo();
        phone.click("Call Nile Foods buyer");
        phone.click("tv_edit");
        // Edit opens the Kotlin AddToDoItemActivity. The name is written in full because the
        // imported AddToDoItemActivity is the classic form.
        await(telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo.AddToDoItemActivity.class);
        // The form is prefilled from the task being edited, so its category shows "Follow-up".
        assertEquals("Follow-up", phone.text("activity_add_to_do_item_category_edit_text"));
        phone.type("activity_add_to_do_item_title_edit_text", "Call Nile Foods again");
        phone.click("activity_add_to_do_item_done_btn");
        await(NewToDoActivity.class);
        assertEquals("Call Nile Foods again", task(1).get("title").getAsString());
        // client_id is kept through the edit, even though the form never showed or changed it.
        assertEquals(1, task(1).get("client_id").getAsInt());
        phone.waitFor(500);
        assertNotNull(phone.findText("Call Nile Foods again"));
    }

    /** The form sends nothing without both dates, and the due date may not come before the start. */
    @Test
    public void addFormNeedsDatesInOrder() {
        openToDo();
        phone.click("fab_add_task");
        phone.type("activity_add_to_do_item_title_edit_text", "No dates");
        // Saving without dates puts an error on the start-date layout, and nothing is sent.
        phone.click("activity_add_to_do_item_done_btn");
        assertNotNull(((TextInputLayout) phone.view("toDo_startDate_inputLayout")).getError());
        phone.click("activity_add_to_do_item_start_date_edit_text");
        phone.type("datePicker", IN_7);
        phone.click("OK");
        phone.click("activity_add_to_do_item_due_date_edit_text");
        // The start date is in 7 days and the due date in 5, so the due date comes before the
        // start.
        phone.type("datePicker", IN_5);
        phone.click("OK");
        phone.click("activity_add_to_do_item_done_btn");
        assertNotNull(((TextInputLayout) phone.view("toDo_dueDate_inputLayout")).getError());
        // Four is the seed count, so neither refused attempt created a task.
        assertEquals(4, acme().all("todos").size());
    }

    /** Turned while it is open, the due date picker still offers no day before the start date. */
    @Test
    public void dueDatePickerKeepsItsFirstDayWhenThePhoneTurns() {
        openToDo();
        phone.click("fab_add_task");
        phone.click("activity_add_to_do_item_start_date_edit_text");
        phone.type("datePicker", IN_7);
        phone.click("OK");
        phone.click("activity_add_to_do_item_due_date_edit_text");
        // recreate() while the due-date dialog is open is a configuration change, as when the
        // phone turns. settle() lets the dialog come back.
        phone.current().recreate();
        phone.settle();
        // The restored dialog's window is searched for its day cells.
        View picker = phone.dialog().getWindow().getDecorView();
        // The start is 7 days out, so that day must still be enabled and the day before it must
        // not. This shows the picker's lower limit survived recreation.
        assertTrue(offers(picker, LocalDate.now().plusDays(7)));
        assertFalse(offers(picker, LocalDate.now().plusDays(6)));
    }

    /** Whether a month shown in this date picker offers the day, as a screen reader finds it. */
    private static boolean offers(View v, LocalDate day) {
        // The month view exposes its days as virtual accessibility nodes, with the day of the
        // month as the virtual id. For day 7, node 7 is requested.
        AccessibilityNodeProvider days = v.getAccessibilityNodeProvider();
        AccessibilityNodeInfo d = days == null ? null : days.createAccessibilityNodeInfo(day.getDayOfMonth());
        // The same day number exists in every month page, so the full "dd MMMM yyyy" description
        // in English must match before the node counts as this day. For day 7 that is "07 <month>
        // <year>".
        if (d != null && day.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH)).contentEquals(d.getContentDescription())) {
            // Days outside the picker's allowed range are reported as disabled.
            return d.isEnabled();
        }
        // If this view does not match, its children are searched depth-first, and the search stops
        // at the first child that offers the day. A disabled match in one child only makes that
        // child false, so its siblings are still searched.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (offers(((ViewGroup) v).getChildAt(i), day)) return true;
        }
        // The result is false when no view has a provider that matches the day, or when every
        // match is disabled.
        return false;
    }

    /** The classic screen: its category tab ticks and deletes, and its own form adds a task with an employee found by search. */
    @Test
    public void classicScreenCategoryTabAndAddForm() throws Exception {
        openToDo();
        // The classic screen is reached from a localized "Classic view" entry on the new screen.
        phone.click(label("todo_classic_view", "Classic view"));
        await(ToDoActivity.class);
        // Switches the classic list to grouping by category, and the wait lets it reload.
        phone.click("group_by_category_layout");
        phone.waitFor(500);
        assertNotNull(phone.findText("Follow-up"));
        phone.click("todo_adapter_done_chx");
        assertTrue(task(1).get("done").getAsBoolean());
        phone.click("fab");
        await(AddToDoItemActivity.class);
        phone.type("todo_title", "Order printer toner");
        classicFormDates();
        phone.item("category_spinner", 1);
        phone.click("todo_add_people_layout");
        phone.type("edit_Search", "Lina");
        phone.click("btn_search");
        // The first search result is the assignee, saved as assigned_to_id 3.
        phone.item("all_employees_fragment_listview", 0);
        phone.click("todo_add_attachment_layout");
        phone.click("attachment_photo_library");
        // pick() returns this PNG as the gallery's result. The app saves it in "file" as a base64
        // data URI.
        phone.pick(new File("stubs/media/news_office.png"));
        phone.click("todo_done_chbox");
        await(ToDoActivity.class);
        JsonObject t = task(5);
        assertTrue(t.get("file").getAsString().startsWith("data:image/png;base64,"));
        assertEquals("Order printer toner", t.get("title").getAsString());
        assertTrue(t.get("work_date").getAsString().startsWith(IN_5));
        assertEquals(2, t.get("category_id").getAsInt());
        assertEquals(3, t.get("assigned_to_id").getAsInt());
        assertFalse(t.get("done").getAsBoolean());
    }

    /** The classic form's task date (in 5 days, 09:30) and due date (in 7 days, 17:00). */
    private void classicFormDates() {
        // Each date is followed by a time picker, and both are confirmed with OK. Times are typed
        // as HH:mm.
        phone.click("todo_task_date");
        phone.type("datePicker", IN_5);
        phone.click("OK");
        phone.type("timePicker", "09:30");
        phone.click("OK");
        phone.click("todo_due_date");
        phone.type("datePicker", IN_7);
        phone.click("OK");
        phone.type("timePicker", "17:00");
        phone.click("OK");
    }

    @Test
    public void classicAddFormAttachesAPhotoTakenWithTheCamera() {
        openToDo();
        phone.click(label("todo_classic_view", "Classic view"));
        await(ToDoActivity.class);
        phone.click("fab");
        await(AddToDoItemActivity.class);
        phone.type("todo_title", "Snap the whiteboard");
        classicFormDates();
        phone.click("todo_add_attachment_layout");
        phone.click("attachment_camera");
        // photo() delivers the file as the camera's capture, which ends up in "file" the same way
        // as a gallery pick.
        phone.photo(new File("stubs/media/news_office.png"));
        phone.click("todo_done_chbox");
        await(ToDoActivity.class);
        assertEquals("Snap the whiteboard", task(5).get("title").getAsString());
        assertTrue(task(5).get("file").getAsString().startsWith("data:image/png;base64,"));
    }

    @Test
    public void classicScreenCategoryTabEmptiesWhenItsLastTaskIsDeleted() {
        // With tasks 1 and 2 removed first, "Prepare team review" (task 3) is the only task left
        // in its category group.
        acme().delete("todos", 1);
        acme().delete("todos", 2);
        openToDo();
        phone.click(label("todo_classic_view", "Classic view"));
        await(ToDoActivity.class);
        phone.click("group_by_category_layout");
        phone.waitFor(500);
        phone.click("Prepare team review");
        // On the classic screen the row's delete takes effect with no confirmation click, since
        // the test asserts straight after it.
        phone.click("delete");
        assertNull(task(3));
        assertNull(phone.findText("Prepare team review"));
    }

    @Test
    public void classicScreenPreviousTabEmptiesWhenItsLastTaskIsDeleted() {
        openToDo();
        phone.click(label("todo_classic_view", "Classic view"));
        await(ToDoActivity.class);
        // On the previous tab, task 2 "File visit report" is the only entry, so deleting it must
        // leave no groups.
        phone.click("group_by_previous_layout");
        phone.waitFor(500);
        phone.click("File visit report");
        phone.click("delete");
        assertNull(task(2));
        // Checks the adapter's group count itself, not just that the text is gone.
        assertEquals(0, ((ExpandableListView) phone.view("my_expandable_list_view")).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void classicScreenEditAndDelete() {
        openToDo();
        phone.click(label("todo_classic_view", "Classic view"));
        await(ToDoActivity.class);
        phone.click("Call Nile Foods buyer");
        phone.click("edit");
        await(AddToDoItemActivity.class);
        phone.type("todo_title", "Call Nile Foods twice");
        phone.click("todo_done_chbox");
        await(ToDoActivity.class);
        assertEquals("Call Nile Foods twice", task(1).get("title").getAsString());
        // The edit keeps the task's existing due date, 3 days ahead, as the "T"-terminated prefix
        // shows.
        assertTrue(task(1).get("due_date").getAsString().startsWith(LocalDate.now().plusDays(3) + "T"));
        phone.click("Prepare team review");
        phone.click("delete");
        assertNull(task(3));
        assertNull(phone.findText("Prepare team review"));
    }
}
