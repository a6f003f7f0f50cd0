package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Timesheets: an entry is one employee's task of one day (task type, optional project, description, billable), with
 * the start and end the employee records; its duration follows from them (or is the one given when there are none).
 * The employee's own entries (searched, by date, paged), a subordinate's entries for the HR view, task types and
 * projects, adding, editing, starting, ending and deleting an entry.
 */
final class TimeSheetRoutes {
    /** Entries per page of the employee's own list (an empty page ends it). */
    static final int PAGE = 10;
    /** Entries per page of the HR view, which takes a page of ten or fewer as the last one. */
    static final int HR_PAGE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final DateTimeFormatter OFFSET = DateTimeFormatter.ofPattern("xxx");
    private static final Pattern DAY = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2}).*");

    private TimeSheetRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/def/tasks.json", r -> data(r.company().list("def_tasks")));
        s.on("GET", "/projects.json", r -> data(r.company().list("projects")));
        s.on("GET", "/api/v4/time_sheets", TimeSheetRoutes::mine);
        s.on("GET", "/api/v3/time_sheets", TimeSheetRoutes::ofEmployee);
        s.on("POST", "/api/v3/time_sheets", TimeSheetRoutes::create);
        s.on("PATCH", "/api/v3/time_sheets/{id}", TimeSheetRoutes::edit);
        s.on("DELETE", "/api/v3/time_sheets/{id}", TimeSheetRoutes::delete);
        s.on("GET", "/api/v5/time_sheets/{id}/start_new_task", TimeSheetRoutes::start);
        s.on("GET", "/api/v5/time_sheets/{id}/end_task", TimeSheetRoutes::end);
    }

    private static JsonObject data(JsonElement data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    static Failure refused(int status, String message) {
        JsonArray errors = new JsonArray();
        errors.add(message);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new Failure(status, body);
    }

    /** A day as the app sends it: "2026-5-1", "2026-05-01T...", or the device's written date ("May 1, 2026"). */
    static LocalDate day(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        Matcher m = DAY.matcher(s.trim());
        if (m.matches()) {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        }
        for (int style : new int[]{DateFormat.MEDIUM, DateFormat.LONG, DateFormat.FULL, DateFormat.SHORT}) {
            try {
                return new java.sql.Date(DateFormat.getDateInstance(style, Locale.US).parse(s.trim()).getTime()).toLocalDate();
            } catch (ParseException ignored) {
                // try the next style
            }
        }
        return null;
    }

    /** A time as the app keeps it: the wall-clock time of "yyyy-MM-ddTHH:mm:ss", whatever offset follows. */
    static LocalDateTime time(String s) {
        return s == null || s.length() < 19 ? null : LocalDateTime.parse(s.substring(0, 19));
    }

    private static String iso(LocalDateTime t) {
        return t.format(TIME) + t.atZone(ZoneId.systemDefault()).format(OFFSET);
    }

    static double hours(LocalDateTime from, LocalDateTime to) {
        return Math.round(Duration.between(from, to).toMinutes() / 60.0 * 100) / 100.0;
    }

    private static String name(Store.Company c, String list, JsonElement id, String key) {
        JsonObject o = id == null || id.isJsonNull() ? null : c.find(list, id.getAsLong());
        return o == null ? null : str(o, key);
    }

    /** An entry as TimeSheetItem reads it. */
    static JsonObject item(Store.Company c, JsonObject t) {
        LocalDateTime from = time(str(t, "time_from")), to = time(str(t, "time_to"));
        JsonObject a = new JsonObject();
        a.addProperty("date", iso(LocalDate.parse(str(t, "date")).atStartOfDay()));
        a.addProperty("description", str(t, "description"));
        a.addProperty("duration", from != null && to != null ? hours(from, to) : t.has("duration") ? t.get("duration").getAsDouble() : 0);
        a.addProperty("is_billable", t.has("is_billable") && t.get("is_billable").getAsBoolean());
        a.addProperty("time_from", from == null ? null : iso(from));
        a.addProperty("time_to", to == null ? null : iso(to));
        a.addProperty("task_type_name", name(c, "def_tasks", t.get("def_task_id"), "name"));
        String project = name(c, "projects", t.get("project_id"), "title");
        a.addProperty("project_name", project == null ? "" : project); // no project: an empty name
        JsonObject o = new JsonObject();
        o.addProperty("id", t.get("id").getAsString());
        o.addProperty("type", "time_sheet");
        o.add("attributes", a);
        return o;
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    /** Entries of these employees on the day asked (if any) and matching the text (if any), newest first, one page. */
    private static JsonObject page(Request r, List<Long> employees, int size) {
        Store.Company c = r.company();
        LocalDate on = day(r.query("q[date_eq]"));
        String text = r.query("q[project_title_or_employee_first_name_or_employee_family_name_or_def_task_name_cont]");
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray out = new JsonArray();
        c.where("time_sheets", t -> employees.contains(t.get("employee_id").getAsLong()))
                .stream()
                .filter(t -> on == null || on.toString().equals(str(t, "date")))
                .filter(t -> q.isEmpty() || matches(c, t, q))
                .sorted(Comparator.comparing((JsonObject t) -> str(t, "date")).thenComparing(TimeSheetRoutes::id).reversed())
                .skip((long) (page - 1) * size).limit(size)
                .forEach(t -> out.add(item(c, t)));
        return data(out);
    }

    private static boolean matches(Store.Company c, JsonObject t, String q) {
        JsonObject e = c.employee(t.get("employee_id").getAsLong());
        for (String s : new String[]{name(c, "projects", t.get("project_id"), "title"), str(e, "first_name"),
                str(e, "family_name"), name(c, "def_tasks", t.get("def_task_id"), "name")}) {
            if (s != null && s.toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    /** The signed-in employee's entries (or, without my_time_sheets, theirs and their subordinates'). */
    static Object mine(Request r) {
        long me = id(r.employee());
        List<Long> who = Boolean.parseBoolean(r.query("my_time_sheets")) ? List.of(me) : team(r.company(), me);
        return page(r, who, PAGE);
    }

    private static List<Long> team(Store.Company c, long me) {
        List<Long> who = c.subordinates(me).stream().map(TimeSheetRoutes::id).collect(Collectors.toList());
        who.add(me);
        return who;
    }

    /** One employee's entries, for the signed-in employee or their manager. */
    static Object ofEmployee(Request r) {
        long me = id(r.employee());
        long of;
        try {
            of = Long.parseLong(r.query("employee_id"));
        } catch (NumberFormatException e) {
            throw refused(422, "Employee can't be blank");
        }
        if (!team(r.company(), me).contains(of)) throw refused(403, "You can only see your own and your subordinates' time sheets");
        JsonObject out = page(r, List.of(of), HR_PAGE);
        // The HR view reads the day alone ("2026-05-01").
        for (JsonElement e : out.getAsJsonArray("data")) {
            JsonObject a = e.getAsJsonObject().getAsJsonObject("attributes");
            a.addProperty("date", a.get("date").getAsString().substring(0, 10));
        }
        return out;
    }

    private static JsonObject task(Store.Company c, JsonObject body) {
        JsonElement id = body.get("def_task_id");
        JsonObject task = id == null || id.isJsonNull() ? null : c.find("def_tasks", id.getAsLong());
        if (task == null) throw refused(422, "Task type can't be blank");
        return task;
    }

    private static JsonObject sheet(JsonObject body) {
        JsonObject b = body.getAsJsonObject("time_time_sheet");
        if (b == null) throw refused(422, "time_time_sheet is missing");
        return b;
    }

    /** Adds an entry of a task type on a day for the signed-in employee, not started yet. */
    static Object create(Request r) {
        Store.Company c = r.company();
        long me = id(r.employee());
        JsonObject b = sheet(r.body());
        if (b.has("employee_id") && b.get("employee_id").getAsLong() != me) throw refused(403, "You can only add your own time sheets");
        JsonObject task = task(c, b);
        LocalDate date = day(str(b, "date"));
        if (date == null) throw refused(422, "Date is invalid");
        JsonObject t = new JsonObject();
        t.addProperty("employee_id", me);
        t.addProperty("date", date.toString());
        t.add("def_task_id", task.get("id"));
        t.add("project_id", JsonNull.INSTANCE);
        t.addProperty("description", "");
        t.addProperty("duration", 0.0);
        t.addProperty("is_billable", false);
        c.insert("time_sheets", t);
        return new Answer(201, data(item(c, t)));
    }

    /** One of the signed-in employee's entries; 404 for another's. */
    private static JsonObject own(Request r) {
        JsonObject t;
        try {
            t = r.company().find("time_sheets", Long.parseLong(r.path("id")));
        } catch (NumberFormatException e) {
            t = null;
        }
        if (t == null || t.get("employee_id").getAsLong() != id(r.employee())) throw refused(404, "Time sheet not found");
        return t;
    }

    /** Changes the task, project, day, description, billable, start and duration; the end follows from them. */
    static Object edit(Request r) {
        Store.Company c = r.company();
        JsonObject t = own(r);
        JsonObject b = sheet(r.body());
        JsonObject task = task(c, b);
        String project = str(b, "project_id");
        JsonObject p = project == null || project.isEmpty() ? null : c.find("projects", Long.parseLong(project));
        if (project != null && !project.isEmpty() && p == null) throw refused(422, "Project is invalid");
        LocalDate date = day(str(b, "date"));
        if (date == null) throw refused(422, "Date is invalid");
        double duration = b.has("duration") && !b.get("duration").isJsonNull() ? b.get("duration").getAsDouble() : 0;
        if (duration < 0 || duration > 24) throw refused(422, "Duration must be between 0 and 24 hours");
        LocalDateTime from = time(str(b, "time_from"));
        t.addProperty("date", date.toString());
        t.add("def_task_id", task.get("id"));
        t.add("project_id", p == null ? JsonNull.INSTANCE : p.get("id"));
        t.addProperty("description", str(b, "description") == null ? "" : str(b, "description"));
        t.addProperty("is_billable", b.has("is_billable") && b.get("is_billable").getAsBoolean());
        t.addProperty("duration", duration);
        t.addProperty("time_from", from == null ? null : from.format(TIME));
        t.addProperty("time_to", from == null ? null : from.plusMinutes(Math.round(duration * 60)).format(TIME));
        return data(item(c, t));
    }

    static Object delete(Request r) {
        r.company().delete("time_sheets", id(own(r)));
        return new Answer(204, null);
    }

    /** Starts (or starts again) the task now; an ended task can't be started again. */
    static Object start(Request r) {
        JsonObject t = own(r);
        if (str(t, "time_to") != null) throw refused(422, "This task has already ended");
        t.addProperty("time_from", LocalDateTime.now().format(TIME));
        t.addProperty("duration", 0.0);
        return data(item(r.company(), t));
    }

    /** Ends a started task now; its duration is the time since it started. */
    static Object end(Request r) {
        JsonObject t = own(r);
        LocalDateTime from = time(str(t, "time_from"));
        if (from == null) throw refused(422, "This task has not started yet");
        if (str(t, "time_to") != null) throw refused(422, "This task has already ended");
        LocalDateTime now = LocalDateTime.now();
        t.addProperty("time_to", now.format(TIME));
        t.addProperty("duration", hours(from, now));
        return data(item(r.company(), t));
    }
}
