/*
 * Registers the HR server's calendar, meeting, branch, client and visit routes; each handler reads
 * and changes records of the requesting employee's company through Store.Company and returns JSON
 * or an Answer, or throws a Failure (404, 403, or 422 via refused). Meeting and visit times are
 * stored as local strings: local() turns what the app sends into that form, and sent() adds the
 * system zone's offset on the way out. A visit's state follows from started_at and ended_at
 * (planned, open, ended), and at most one open visit per employee is allowed when one is started.
 * Lists that are paged use pages of ten.
 */
package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Calendars and meetings, sales visits and branches. Company events (company_events) and personal meetings (meetings,
 * owned by employee_id, with attendees) are listed by month; a meeting's owner edits or deletes it, its attendees see
 * it in their calendars. Visits (planned_visits) are planned, started at a position, ended with notes and the client's
 * contacts met; the open one, the history (ended) and the planned ones (not started) are listed per employee. Records
 * keep local times ("yyyy-MM-ddTHH:mm:ss.SSS"); answers carry them with the zone offset the app parses.
 */
final class CalendarVisitsRoutes {
    private static final int PAGE = 10;
    private static final DateTimeFormatter RECORD = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS[XXX][XX][X]");

    private CalendarVisitsRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/meetings.json", CalendarVisitsRoutes::companyEvents);
        s.on("GET", "/meetings/{id}.json", CalendarVisitsRoutes::companyEvent);
        s.on("GET", "/calendar/employees.json", CalendarVisitsRoutes::calendar);
        s.on("POST", "/calendar/employees.json", r -> saveMeeting(r, null));
        s.on("PATCH", "/calendar/employees/{id}.json", r -> saveMeeting(r, ownMeeting(r)));
        s.on("DELETE", "/calendar/employees/{id}.json", r -> {
            r.company().delete("meetings", ownMeeting(r).get("id").getAsLong());
            return new Answer(204, null);
        });
        s.on("GET", "/def/branches.json", r -> {
            r.employee();
            return r.company().list("branches");
        });
        s.on("GET", "/contractor/clients.json", CalendarVisitsRoutes::clients);
        // The CRM's client picker, registered here before the {id} route that would take its name for an id.
        s.on("GET", "/contractor/clients/index_two.json", CrmRoutes::clientPicker);
        s.on("GET", "/contractor/clients/{id}.json", r -> {
            r.employee();
            return found(r, "clients");
        });
        s.on("GET", "/api/v3/tracking_visits/get_open_visit", r -> data(r.company(), open(r.company(), me(r))));
        s.on("GET", "/api/v3/tracking_visits/all", CalendarVisitsRoutes::visits);
        s.on("POST", "/api/v3/tracking_visits/visit", CalendarVisitsRoutes::startVisit);
        s.on("PATCH", "/api/v3/tracking_visits/visit", CalendarVisitsRoutes::startOrEndVisit);
        s.on("PUT", "/api/v3/tracking_visits/visit", CalendarVisitsRoutes::editVisit);
        s.on("DELETE", "/api/v3/tracking_visits/{id}", CalendarVisitsRoutes::deleteVisit);
    }

    // ---- helpers ----

    static long me(Request r) {
        return r.employee().get("id").getAsLong();
    }

    static long num(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        if (v == null || v.isJsonNull() || v.getAsString().isEmpty()) return 0;
        try {
            return v.getAsLong();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject found(Request r, String list) {
        JsonObject o = null;
        try {
            o = r.company().find(list, Long.parseLong(r.path("id")));
        } catch (NumberFormatException ignored) {
        }
        if (o == null) throw new Failure(404, "Not found");
        return o;
    }

    static Failure refused(String message) {
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("errors", errors);
        o.addProperty("success", false);
        return new Failure(422, o);
    }

    /** A record's local time as the app reads it, with the zone offset ("2026-03-05T10:00:00.000+0200"). */
    static String sent(String local) {
        if (local == null || local.isEmpty()) return null;
        LocalDateTime t = local.length() == 10 ? LocalDate.parse(local).atStartOfDay() : LocalDateTime.parse(local);
        return t.format(RECORD) + t.atZone(ZoneId.systemDefault()).getOffset().getId().replace("Z", "+00:00").replace(":", "");
    }

    /** A time the app sent (with or without offset) as a record's local time; null when it is not one. */
    static String local(String sent) {
        try {
            java.time.temporal.TemporalAccessor t = SENT.parseBest(sent, OffsetDateTime::from, LocalDateTime::from);
            LocalDateTime l = t instanceof OffsetDateTime
                    ? ((OffsetDateTime) t).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() : (LocalDateTime) t;
            return l.format(RECORD);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String now() {
        return LocalDateTime.now().format(RECORD);
    }

    /** Whether [start, end] touches the given month. */
    static boolean inMonth(JsonObject o, Request r) {
        YearMonth m;
        try {
            m = YearMonth.of(Integer.parseInt(r.query("year")), Integer.parseInt(r.query("month")));
        } catch (RuntimeException e) {
            throw new Failure(422, "month and year are needed");
        }
        String start = str(o, "start"), end = str(o, "end") == null ? start : str(o, "end");
        return start.compareTo(m.plusMonths(1).atDay(1).toString()) < 0 && end.compareTo(m.atDay(1).toString()) >= 0;
    }

    static <T> List<T> page(List<T> all, int page) {
        return all.stream().skip((long) (Math.max(page, 1) - 1) * PAGE).limit(PAGE).collect(Collectors.toList());
    }

    static String name(Store.Company c, String list, long id) {
        JsonObject o = id == 0 ? null : c.find(list, id);
        return o == null ? null : str(o, "name");
    }

    // ---- company calendar ----

    static Object companyEvents(Request r) {
        r.employee();
        JsonArray out = new JsonArray();
        r.company().all("company_events").stream().filter(e -> inMonth(e, r)).sorted(Comparator.comparing(e -> str(e, "start")))
                .forEach(e -> {
                    JsonObject o = new JsonObject();
                    o.add("id", e.get("id"));
                    o.add("title", e.get("title"));
                    o.addProperty("start", sent(str(e, "start")));
                    o.addProperty("end", sent(str(e, "end")));
                    o.add("location", e.has("location") ? e.get("location") : JsonNull.INSTANCE);
                    out.add(o);
                });
        return out;
    }

    static Object companyEvent(Request r) {
        r.employee();
        Store.Company c = r.company();
        JsonObject e = found(r, "company_events");
        JsonObject o = new JsonObject();
        o.add("id", e.get("id"));
        o.add("title", e.get("title"));
        o.addProperty("start_date", sent(str(e, "start")));
        o.addProperty("end_date", sent(str(e, "end")));
        o.addProperty("description", str(e, "description"));
        o.addProperty("location", str(e, "location"));
        o.addProperty("client_name", name(c, "clients", num(e, "client_id")));
        o.addProperty("branch_name", name(c, "branches", num(e, "branch_id")));
        JsonArray attendees = new JsonArray();
        if (e.has("attendees")) {
            for (JsonElement id : e.getAsJsonArray("attendees")) {
                JsonObject a = new JsonObject();
                a.add("employee_id", id);
                a.addProperty("full_name", StartRoutes.fullName(c.employee(id.getAsLong())));
                attendees.add(a);
            }
        }
        o.add("meeting_attendees", attendees);
        return o;
    }

    // ---- individual calendars ----

    /** Whether the signed-in employee may see this employee's calendar: their own, or a subordinate's at any depth. */
    static boolean sees(Store.Company c, long me, long other) {
        for (long id = other; id != 0; id = num(c.employee(id), "manager_id")) {
            if (id == me) return true;
            if (c.employee(id) == null) return false;
        }
        return false;
    }

    static boolean attends(JsonObject m, long employee) {
        if (!m.has("attendees")) return false;
        for (JsonElement a : m.getAsJsonArray("attendees")) if (num(a.getAsJsonObject(), "employee_id") == employee) return true;
        return false;
    }

    static Object calendar(Request r) {
        Store.Company c = r.company();
        long me = me(r);
        long who = r.query("employee_id") == null ? me : num(r.query, "employee_id");
        if (c.employee(who) == null) throw new Failure(404, "no employee " + r.query("employee_id"));
        if (!sees(c, me, who)) throw new Failure(403, "You can only see your own and your team's calendars");
        JsonArray out = new JsonArray();
        c.where("meetings", m -> (num(m, "employee_id") == who || attends(m, who)) && inMonth(m, r)).stream()
                .sorted(Comparator.comparing(m -> str(m, "start"))).forEach(m -> out.add(meeting(c, m)));
        return out;
    }

    static long num(java.util.Map<String, String> query, String key) {
        try {
            return Long.parseLong(query.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A meeting as IndividualCalendarObject reads it. */
    static JsonObject meeting(Store.Company c, JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "employee_id", "meeting_room_number", "description", "location", "client_id", "branch_id"}) {
            o.add(k, m.has(k) ? m.get(k) : JsonNull.INSTANCE);
        }
        o.addProperty("start", sent(str(m, "start")));
        o.addProperty("end", sent(str(m, "end")));
        o.addProperty("start_date", sent(str(m, "start")));
        JsonArray attendees = new JsonArray();
        if (m.has("attendees")) {
            for (JsonElement a : m.getAsJsonArray("attendees")) {
                JsonObject x = new JsonObject();
                x.addProperty("id", a.getAsJsonObject().get("id").getAsString());
                x.add("employee_id", a.getAsJsonObject().get("employee_id"));
                x.addProperty("full_name", StartRoutes.fullName(c.employee(num(a.getAsJsonObject(), "employee_id"))));
                attendees.add(x);
            }
        }
        o.add("attendees", attendees);
        return o;
    }

    static JsonObject ownMeeting(Request r) {
        JsonObject m = found(r, "meetings");
        if (num(m, "employee_id") != me(r)) throw new Failure(403, "Only the meeting's owner can change it");
        return m;
    }

    /** Creates a meeting of the signed-in employee, or changes one of theirs; attendees are added and removed. */
    static Object saveMeeting(Request r, JsonObject old) {
        Store.Company c = r.company();
        long me = me(r);
        JsonObject b = r.body().has("calendar_employee") ? r.body().getAsJsonObject("calendar_employee") : new JsonObject();
        JsonObject m = old == null ? new JsonObject() : old.deepCopy();
        if (b.has("title")) m.addProperty("title", str(b, "title") == null ? "" : str(b, "title").trim());
        for (String k : new String[]{"start_date", "end_date"}) {
            if (!b.has(k)) continue;
            String t = local(str(b, k));
            if (t == null) throw refused("The " + k.replace('_', ' ') + " is not a date");
            m.addProperty(k.replace("_date", ""), t);
        }
        for (String k : new String[]{"location", "description", "meeting_room_number"}) if (b.has(k)) m.add(k, b.get(k));
        for (String k : new String[]{"branch_id", "client_id"}) {
            if (!b.has(k)) continue;
            long id = num(b, k);
            if (c.find(k.equals("branch_id") ? "branches" : "clients", id) == null) throw refused("No such " + k.replace("_id", ""));
            m.addProperty(k, id);
        }
        if (str(m, "title") == null || str(m, "title").isEmpty()) throw refused("Title can't be blank");
        if (str(m, "start") == null || str(m, "end") == null) throw refused("Start and end dates are needed");
        if (str(m, "end").compareTo(str(m, "start")) <= 0) throw refused("The end must be after the start");
        JsonArray attendees = m.has("attendees") ? m.getAsJsonArray("attendees") : new JsonArray();
        m.add("attendees", attendees);
        if (b.has("event_attendees_attributes")) {
            for (JsonElement e : b.getAsJsonArray("event_attendees_attributes")) {
                JsonObject a = e.getAsJsonObject();
                long employee = num(a, "employee_id");
                if ("true".equals(str(a, "_destroy"))) {
                    for (int i = attendees.size() - 1; i >= 0; i--) {
                        JsonObject x = attendees.get(i).getAsJsonObject();
                        if (str(x, "id").equals(str(a, "id")) || num(x, "employee_id") == employee) attendees.remove(i);
                    }
                } else if (employee != me && c.employee(employee) != null && !attends(m, employee)) {
                    long next = 0;
                    for (JsonElement x : attendees) next = Math.max(next, num(x.getAsJsonObject(), "id"));
                    JsonObject x = new JsonObject();
                    x.addProperty("id", next + 1);
                    x.addProperty("employee_id", employee);
                    attendees.add(x);
                } else if (c.employee(employee) == null) {
                    throw refused("No employee " + employee);
                }
            }
        }
        JsonObject saved;
        if (old == null) {
            m.addProperty("employee_id", me);
            saved = c.insert("meetings", m);
        } else {
            for (String k : m.keySet()) old.add(k, m.get(k));
            saved = old;
        }
        JsonObject o = new JsonObject();
        o.add("id", saved.get("id"));
        o.add("title", saved.get("title"));
        o.addProperty("start_date", sent(str(saved, "start")));
        o.addProperty("end_date", sent(str(saved, "end")));
        o.add("location", saved.has("location") ? saved.get("location") : JsonNull.INSTANCE);
        o.add("description", saved.has("description") ? saved.get("description") : JsonNull.INSTANCE);
        o.add("employee_id", saved.get("employee_id"));
        return old == null ? new Answer(201, o) : o;
    }

    // ---- clients and employees for the pickers ----



    // ---- visits ----

    static boolean started(JsonObject v) {
        return str(v, "started_at") != null;
    }

    static boolean ended(JsonObject v) {
        return str(v, "ended_at") != null;
    }

    static JsonObject open(Store.Company c, long employee) {
        List<JsonObject> open = c.where("planned_visits", v -> num(v, "employee_id") == employee && started(v) && !ended(v));
        return open.isEmpty() ? null : open.get(0);
    }

    static JsonObject data(Store.Company c, JsonObject visit) {
        JsonObject out = new JsonObject();
        out.add("data", visit == null ? JsonNull.INSTANCE : visitJson(c, visit));
        return out;
    }

    /** A visit as OpenVisitDataResponse reads it; contacts are the ones met once it ended, the client's to pick from before. */
    static JsonObject visitJson(Store.Company c, JsonObject v) {
        JsonObject a = new JsonObject();
        a.add("visit_id", v.get("id"));
        a.add("client_id", v.get("client_id"));
        a.addProperty("client_name", str(v, "client_name"));
        a.addProperty("notes", str(v, "notes"));
        a.addProperty("activity", str(v, "activity"));
        JsonObject date = new JsonObject();
        date.addProperty("start_date", sent(started(v) ? str(v, "started_at") : str(v, "planned_start_date")));
        date.addProperty("end_date", sent(started(v) ? str(v, "ended_at") : str(v, "planned_end_date")));
        a.add("visit_date", date);
        JsonArray contacts = new JsonArray();
        List<Long> met = new ArrayList<>();
        if (v.has("contact_ids")) for (JsonElement id : v.getAsJsonArray("contact_ids")) met.add(id.getAsLong());
        for (JsonObject k : c.where("contacts", k -> num(k, "client_id") == num(v, "client_id"))) {
            if (ended(v) && !met.contains(k.get("id").getAsLong())) continue;
            JsonObject o = new JsonObject();
            o.add("id", k.get("id"));
            o.add("name", k.get("name"));
            o.add("position", k.get("position"));
            contacts.add(o);
        }
        a.add("contacts", contacts);
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("attributes", a);
        return o;
    }

    /** History (is_planned=false: ended visits, latest first) or planned visits not started yet (by date), a page at a time. */
    static Object visits(Request r) {
        Store.Company c = r.company();
        long me = me(r);
        boolean planned = "true".equals(r.query("is_planned"));
        List<JsonObject> all = planned
                ? c.where("planned_visits", v -> num(v, "employee_id") == me && !started(v)).stream()
                .sorted(Comparator.comparing(v -> str(v, "planned_start_date"))).collect(Collectors.toList())
                : c.where("planned_visits", v -> num(v, "employee_id") == me && ended(v)).stream()
                .sorted(Comparator.comparing((JsonObject v) -> str(v, "started_at")).reversed()).collect(Collectors.toList());
        JsonArray data = new JsonArray();
        for (JsonObject v : page(all, r.queryInt("page", 1))) data.add(visitJson(c, v));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    static JsonObject client(Store.Company c, long id) {
        JsonObject client = id == 0 ? null : c.find("clients", id);
        if (client == null) throw refused("Select a client");
        return client;
    }

    static void position(JsonObject v, String key, JsonObject b) {
        JsonArray p = new JsonArray();
        p.add(b.has("pos_lat") ? b.get("pos_lat").getAsDouble() : 0);
        p.add(b.has("pos_lng") ? b.get("pos_lng").getAsDouble() : 0);
        v.add(key, p);
    }

    /** Starts an unplanned visit to a client where the employee stands; one visit may be open at a time. */
    static Object startVisit(Request r) {
        Store.Company c = r.company();
        long me = me(r);
        JsonObject b = r.body();
        JsonObject client = client(c, num(b, "client_id"));
        if (open(c, me) != null) throw refused("End your open visit first");
        JsonObject v = new JsonObject();
        v.addProperty("employee_id", me);
        v.add("client_id", client.get("id"));
        v.addProperty("client_name", str(client, "name"));
        v.addProperty("is_planned", false);
        v.addProperty("planned_start_date", now());
        v.addProperty("started_at", now());
        position(v, "start_position", b);
        return data(c, c.insert("planned_visits", v));
    }

    static JsonObject ownVisit(Request r, long id) {
        JsonObject v = r.company().find("planned_visits", id);
        if (v == null || num(v, "employee_id") != me(r)) throw new Failure(404, "Not found");
        return v;
    }

    /** A planned visit not started yet is started here; the open one is ended with the notes and the contacts met. */
    static Object startOrEndVisit(Request r) {
        Store.Company c = r.company();
        JsonObject b = r.body();
        JsonObject v = ownVisit(r, num(b, "tracking_visit_id"));
        if (!started(v)) {
            if (open(c, me(r)) != null) throw refused("End your open visit first");
            v.addProperty("started_at", now());
            position(v, "start_position", b);
        } else if (!ended(v)) {
            v.addProperty("ended_at", now());
            position(v, "end_position", b);
            if (b.has("notes") && !b.get("notes").isJsonNull()) v.add("notes", b.get("notes"));
            JsonArray met = new JsonArray();
            if (b.has("contractor_contact_id") && b.get("contractor_contact_id").isJsonArray()) {
                for (JsonElement id : b.getAsJsonArray("contractor_contact_id")) {
                    JsonObject k = c.find("contacts", id.getAsLong());
                    if (k != null && num(k, "client_id") == num(v, "client_id")) met.add(id.getAsLong());
                }
            }
            v.add("contact_ids", met);
        } else {
            throw refused("This visit has already ended");
        }
        return data(c, v);
    }

    /** Changes a planned visit: its client, notes and days (each keeps its time of day); it must stay within one day. */
    static Object editVisit(Request r) {
        Store.Company c = r.company();
        JsonObject b = r.body();
        JsonObject v = ownVisit(r, num(b, "tracking_visit_id"));
        if (started(v)) throw refused("Only a visit not started yet can be changed");
        JsonObject client = client(c, num(b, "client_id"));
        String start = day(str(b, "planned_start_date"), str(v, "planned_start_date"), "10:00");
        String end = day(str(b, "planned_end_date"), str(v, "planned_end_date"), "11:00");
        if (!start.substring(0, 10).equals(end.substring(0, 10))) throw refused("The visit should be in the same day");
        if (end.compareTo(start) < 0) throw refused("The end must be after the start");
        v.add("client_id", client.get("id"));
        v.addProperty("client_name", str(client, "name"));
        if (b.has("notes")) v.add("notes", b.get("notes"));
        v.addProperty("planned_start_date", start);
        v.addProperty("planned_end_date", end);
        return data(c, v);
    }

    /** "yyyy-MM-dd" with the time of day of the old value (or the given one). */
    static String day(String day, String old, String time) {
        try {
            LocalDate d = LocalDate.parse(day);
            String t = old != null && old.length() > 10 ? old.substring(10) : "T" + time + ":00.000";
            return d + t;
        } catch (RuntimeException e) {
            throw refused("The visit's date is not a date");
        }
    }

    static Object deleteVisit(Request r) {
        Store.Company c = r.company();
        long id;
        try {
            id = Long.parseLong(r.path("id"));
        } catch (NumberFormatException e) {
            throw new Failure(404, "Not found");
        }
        JsonObject v = ownVisit(r, id);
        if (started(v)) throw refused("Only a visit not started yet can be deleted");
        c.delete("planned_visits", id);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "Visit deleted");
        return o;
    }

    /** Clients whose name, phone or sales person has the search text, by name; a page of them when one is asked. */
    static Object clients(Request r) {
        Store.Company c = r.company();
        r.employee();
        String q = r.query("q[phone_or_name_or_employee_first_name_or_employee_family_name_cont]");
        String f = q == null ? "" : q.trim().toLowerCase();
        List<JsonObject> all = c.all("clients").stream().filter(x -> {
            JsonObject sales = c.employee(num(x, "employee_id"));
            String text = str(x, "name") + " " + str(x, "phone") + " " + (sales == null ? "" : StartRoutes.fullName(sales));
            return text.toLowerCase().contains(f);
        }).sorted(Comparator.comparing(x -> str(x, "name"))).collect(Collectors.toList());
        return CrmRoutes.picker(r, all);
    }
}
