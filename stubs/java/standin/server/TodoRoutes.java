package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * To-do: tasks an employee created or was assigned, grouped by day (today on, or earlier) or by category, for the
 * Kotlin screens (api/v4, flat bodies) and the Java ones (todolist/..., bodies under "todolist_todo"); adding,
 * editing, ticking done and deleting one; and the form's pick lists. Records: "todos", "todo_categories",
 * "todo_groups" (stubs/seed/todo.json), with the shared employees, branches, clients and projects.
 */
final class TodoRoutes {
    static final int PER_PAGE = 25;
    private static final String[] ID_KEYS = {"category_id", "group_id", "client_id", "project_id", "task_id", "assigned_to_id"};
    private static final String[] TEXT_KEYS = {"title", "note", "work_date", "due_date", "pos_lat", "pos_long", "file"};
    private static final Map<String, String> LISTS = Map.of("todos_category", "todo_categories", "todos_branch", "branches",
            "todos_client", "clients", "todos_project", "projects", "todos_group", "todo_groups", "todos_tasks", "todos");

    private TodoRoutes() {
    }

    static void register(HrServer s) {
        for (String base : new String[]{"/api/v4/todolist/todos", "/todolist/todos"}) {
            s.on("POST", base + ".json", TodoRoutes::create);
            s.on("PATCH", base + "/{id}.json", TodoRoutes::update);
            s.on("DELETE", base + "/{id}.json", r -> {
                JsonObject t = mine(r);
                r.company().delete("todos", t.get("id").getAsLong());
                return row(r.company(), t);
            });
        }
        s.on("GET", "/api/v4/todolist/todos.json", r -> {
            JsonArray data = new JsonArray();
            grouped(r, r.query("filter")).forEach((k, v) -> {
                JsonObject g = new JsonObject();
                g.addProperty("group_by", k);
                g.add("tasks", v);
                data.add(g);
            });
            return data(data);
        });
        s.on("GET", "/todolist/todos/group_by.json", r -> {
            JsonArray out = new JsonArray();
            grouped(r, r.query("group_by")).forEach((k, v) -> {
                JsonObject g = new JsonObject();
                // The previous tab reads its day headings as date-times.
                g.add("date_previous".equals(r.query("group_by")) ? k + "T00:00:00.000" : k, v);
                out.add(g);
            });
            return out;
        });
        s.on("GET", "/api/v4/listing.json", TodoRoutes::listing);
        s.on("GET", "/todolist/categories.json", r -> {
            r.employee();
            return r.company().list("todo_categories");
        });
        s.on("GET", "/def/groups.json", r -> {
            r.employee();
            return r.company().list("todo_groups");
        });
    }

    private static JsonObject data(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("data", list);
        return o;
    }

    private static long num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private static boolean mineOrAssigned(JsonObject t, long me) {
        return num(t, "employee_id") == me || num(t, "assigned_to_id") == me;
    }

    /** A task the signed-in employee created or was given, else 404. */
    private static JsonObject mine(Request r) {
        long id;
        try {
            id = Long.parseLong(r.path("id"));
        } catch (NumberFormatException e) {
            id = -1;
        }
        JsonObject t = r.company().find("todos", id);
        if (t == null || !mineOrAssigned(t, num(r.employee(), "id"))) throw new Failure(404, "no task " + r.path("id"));
        return t;
    }

    private static String day(JsonObject t) {
        String d = str(t, "work_date") != null ? str(t, "work_date") : str(t, "due_date");
        return d == null || d.length() < 10 ? "" : d.substring(0, 10);
    }

    /** by=date (today on, by day), date_previous (earlier days, latest first) or category; done="true"/"false" filters. */
    private static Map<String, JsonArray> grouped(Request r, String by) {
        Store.Company c = r.company();
        long me = num(r.employee(), "id");
        String today = LocalDate.now().toString();
        String done = r.query("done");
        List<JsonObject> tasks = c.where("todos", t -> mineOrAssigned(t, me)
                && (done == null || done.isEmpty() || done.equals(String.valueOf(t.get("done").getAsBoolean())))
                && ("date".equals(by) ? day(t).compareTo(today) >= 0 : !"date_previous".equals(by) || day(t).compareTo(today) < 0));
        Comparator<JsonObject> order;
        if ("date".equals(by) || "category".equals(by)) {
            order = Comparator.comparing(TodoRoutes::day);
        } else if ("date_previous".equals(by)) {
            order = Comparator.comparing(TodoRoutes::day).reversed();
        } else {
            throw new Failure(422, "group_by must be date, date_previous or category");
        }
        if ("category".equals(by)) {
            order = Comparator.comparing((JsonObject t) -> name(c.find("todo_categories", num(t, "category_id")), "Other")).thenComparing(order);
        }
        tasks.sort(order.thenComparing(t -> num(t, "id")));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject t : tasks) {
            String key = "category".equals(by) ? name(c.find("todo_categories", num(t, "category_id")), "Other") : day(t);
            groups.computeIfAbsent(key, k -> new JsonArray()).add(row(c, t));
        }
        return groups;
    }

    private static String name(JsonObject o, String fallback) {
        if (o == null) return fallback;
        if (o.has("first_name")) return str(o, "first_name") + " " + str(o, "family_name");
        return str(o, "name") != null ? str(o, "name") : str(o, "title");
    }

    /** The related record as {id, name} (the assignee also as full_name), or nothing. */
    private static void ref(JsonObject row, String key, JsonObject record) {
        if (record == null) return;
        JsonObject o = new JsonObject();
        o.addProperty("id", num(record, "id"));
        o.addProperty("name", name(record, ""));
        if (key.equals("assigned_to")) o.addProperty("full_name", name(record, ""));
        row.add(key, o);
    }

    static JsonObject row(Store.Company c, JsonObject t) {
        JsonObject row = t.deepCopy();
        for (String k : new String[]{"work_date", "due_date"}) if (t.has(k)) row.addProperty(k, iso(str(t, k)));
        ref(row, "category", c.find("todo_categories", num(t, "category_id")));
        ref(row, "group", c.find("todo_groups", num(t, "group_id")));
        ref(row, "client", c.find("clients", num(t, "client_id")));
        ref(row, "project", c.find("projects", num(t, "project_id")));
        ref(row, "task", c.find("todos", num(t, "task_id")));
        ref(row, "assigned_to", c.employee(num(t, "assigned_to_id")));
        return row;
    }

    /** Takes the form's fields (flat, or under "todolist_todo") into the task, refusing what the backend would. */
    private static void apply(Request r, JsonObject t) {
        Store.Company c = r.company();
        JsonObject in = r.body().has("todolist_todo") ? r.body().getAsJsonObject("todolist_todo") : r.body();
        for (String k : TEXT_KEYS) {
            if (!in.has(k) || in.get(k).isJsonNull()) continue;
            String v = in.get(k).getAsString().trim();
            if (v.isEmpty() && !k.equals("title")) t.remove(k);
            else t.addProperty(k, k.endsWith("_date") ? date(v) : v);
        }
        for (String k : ID_KEYS) {
            if (in.has(k) && !in.get(k).isJsonNull() && !in.get(k).getAsString().isEmpty()) t.addProperty(k, in.get(k).getAsLong());
        }
        if (in.has("progress") && !in.get("progress").isJsonNull()) t.addProperty("progress", in.get("progress").getAsInt());
        if (in.has("done") && !in.get("done").isJsonNull()) {
            boolean done = "true".equals(in.get("done").getAsString());
            if (done && !t.get("done").getAsBoolean()) t.addProperty("finished_date", LocalDateTime.now().withNano(0).toString());
            t.addProperty("done", done);
        }
        List<String> errors = new ArrayList<>();
        if (str(t, "title") == null || str(t, "title").isEmpty()) errors.add("Title can't be blank");
        String start = str(t, "work_date"), due = str(t, "due_date");
        if (start != null && due != null && due.substring(0, Math.min(10, due.length())).compareTo(start.substring(0, Math.min(10, start.length()))) < 0) {
            errors.add("Due date must be on or after the start date");
        }
        if (num(t, "assigned_to_id") != 0 && c.employee(num(t, "assigned_to_id")) == null) errors.add("Assigned to must exist");
        if (!errors.isEmpty()) {
            JsonObject body = new JsonObject();
            JsonArray list = new JsonArray();
            errors.forEach(list::add);
            body.add("errors", list);
            throw new Failure(422, body);
        }
    }

    /** A date-time as the backend writes it ("2026-12-28T00:00:00.000+0000"), from a day or a date-time without a zone. */
    private static String iso(String v) {
        return v.length() == 10 ? v + "T00:00:00.000+0000" : v.length() == 23 ? v + "+0000" : v;
    }

    /** A day as the backend reads it: ISO ("2026-12-28", "2026-12-28T10:00:00.000+0200") or the phone's "Dec 28, 2026". */
    private static String date(String v) {
        if (v.matches("\\d{4}-\\d{2}-\\d{2}.*")) return iso(v);
        try {
            return iso(LocalDate.parse(v, DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH)).toString());
        } catch (DateTimeParseException e) {
            throw new Failure(422, "date " + v + " is invalid");
        }
    }

    static Object create(Request r) {
        Store.Company c = r.company();
        JsonObject t = new JsonObject();
        t.addProperty("employee_id", num(r.employee(), "id"));
        t.addProperty("done", false);
        t.addProperty("progress", 0);
        apply(r, t);
        t.addProperty("created_at", LocalDateTime.now().withNano(0).toString());
        c.insert("todos", t);
        return new Answer(201, row(c, t));
    }

    static Object update(Request r) {
        JsonObject t = mine(r);
        JsonObject copy = t.deepCopy();
        apply(r, copy);
        for (Map.Entry<String, JsonElement> f : copy.entrySet()) t.add(f.getKey(), f.getValue());
        return row(r.company(), t);
    }

    /** A form pick list: listing_item=todos_category|todos_branch|todos_client|todos_project|todos_group|todos_tasks. */
    static Object listing(Request r) {
        Store.Company c = r.company();
        long me = num(r.employee(), "id");
        String list = LISTS.get(String.valueOf(r.query("listing_item")));
        if (list == null) throw new Failure(422, "unknown listing_item " + r.query("listing_item"));
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray data = new JsonArray();
        c.where(list, x -> !list.equals("todos") || mineOrAssigned(x, me)).stream()
                .skip((long) (page - 1) * PER_PAGE).limit(PER_PAGE).forEach(x -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", num(x, "id"));
                    if (x.has("name")) o.addProperty("name", str(x, "name"));
                    if (x.has("title")) o.addProperty("title", str(x, "title"));
                    data.add(o);
                });
        return data(data);
    }
}
