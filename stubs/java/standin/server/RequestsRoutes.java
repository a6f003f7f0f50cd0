package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Vacation, leave and permission requests ("vacation transactions"). Records (stubs/seed/requests.json):
 * requests_definitions (the request types and their rules: action_* flags, add_from_and_to, not_linked_with),
 * vacation_balances {employee_id, requests_definition_id, total_balance: days a year} and vacation_transactions
 * {id, employee_id, requests_definition_id, date_from, date_to (yyyy-MM-dd), start_time, end_time (HH:mm or absent),
 * half_day, quarter_day, number_days, comment, document (path under /uploads/requests, absent when none),
 * status (0 pending, 1 accepted, 2 declined, 3 document attached, 4 pending), decided_by (manager's employee id)}.
 * A year's balance: taken = accepted days (1, 3), scheduled = pending days (0, 4), remaining = total - taken.
 */
final class RequestsRoutes {
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("EEE dd-MM-yyyy'T'H:mm", Locale.US);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("H:mm");

    private RequestsRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/requests/definitions.json", r -> r.company().list("requests_definitions"));
        s.on("GET", "/api/v4/vacation/vacation_transactions.json", r -> stamped(list(r)));
        s.on("GET", "/vacation/transactions.json", RequestsRoutes::list);
        s.on("GET", "/api/v1/vacation_request/transactions.json", RequestsRoutes::list);
        s.on("POST", "/vacation/transactions.json", RequestsRoutes::create);
        s.on("GET", "/vacation/transactions/{id}.json", r -> one(r, transaction(r)));
        s.on("PATCH", "/vacation/transactions/{id}.json", RequestsRoutes::update);
        s.on("GET", "/uploads/requests/{file}", RequestsRoutes::document);
    }

    // ---- records ----

    static String statusTitle(int status) {
        return new String[]{"Pending", "Accepted", "Declined", "Document Attached", "Pending"}[status];
    }

    static boolean pending(JsonObject t) {
        int s = t.get("status").getAsInt();
        return s == 0 || s == 4;
    }

    static boolean taken(JsonObject t) {
        int s = t.get("status").getAsInt();
        return s == 1 || s == 3;
    }

    static long id(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    static LocalDate date(JsonObject t, String key) {
        return LocalDate.parse(str(t, key));
    }

    /** One employee's balance of a request type in a year, or null when the type has none for them. */
    static JsonObject balance(Store.Company c, long employee, long definition, int year) {
        JsonObject b = null;
        for (JsonObject x : c.all("vacation_balances")) {
            if (id(x, "employee_id") == employee && id(x, "requests_definition_id") == definition) b = x;
        }
        if (b == null) return null;
        double taken = 0, scheduled = 0;
        for (JsonObject t : c.all("vacation_transactions")) {
            if (id(t, "employee_id") != employee || id(t, "requests_definition_id") != definition
                    || date(t, "date_from").getYear() != year) continue;
            if (taken(t)) taken += t.get("number_days").getAsDouble();
            if (pending(t)) scheduled += t.get("number_days").getAsDouble();
        }
        double total = b.get("total_balance").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("total_balance", total);
        o.addProperty("taken", taken);
        o.addProperty("scheduled", scheduled);
        o.addProperty("remaining", total - taken);
        return o;
    }

    static String days(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A transaction as the app's models read it (VacationExtra, ResponseRequestTypesModel, Requests, ...). */
    static JsonObject json(Store.Company c, JsonObject t, JsonObject viewer) {
        JsonObject def = c.find("requests_definitions", id(t, "requests_definition_id"));
        JsonObject emp = c.employee(id(t, "employee_id"));
        int status = t.get("status").getAsInt();
        boolean mine = id(emp, "id") == id(viewer, "id");
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        JsonObject e = new JsonObject();
        e.add("id", emp.get("id"));
        e.addProperty("full_name", StartRoutes.fullName(emp));
        e.addProperty("avatar_mobile", StartRoutes.url(c, str(emp, "avatar")));
        o.add("employee", e);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "code", "name", "hint", "add_from_and_to"}) d.add(k, def.get(k));
        d.add("type", def.get("vacation_type"));
        o.add("requests_definition", d);
        o.add("from", t.get("date_from"));
        o.add("to", t.get("date_to"));
        o.addProperty("date_from", str(t, "date_from") + "T" + (t.has("start_time") ? str(t, "start_time") : "00:00") + ":00.000");
        o.addProperty("date_to", str(t, "date_to") + "T" + (t.has("end_time") ? str(t, "end_time") : "00:00") + ":00.000");
        o.addProperty("start_time", str(t, "start_time"));
        o.addProperty("end_time", str(t, "end_time"));
        o.addProperty("number_days", days(t.get("number_days").getAsDouble()));
        o.addProperty("half_day", t.has("half_day") && t.get("half_day").getAsBoolean());
        o.addProperty("quarter_day", t.has("quarter_day") && t.get("quarter_day").getAsBoolean());
        o.addProperty("comment", str(t, "comment") == null ? "" : str(t, "comment"));
        o.addProperty("attachment", str(t, "document"));
        o.addProperty("document", str(t, "document"));
        o.addProperty("status", String.valueOf(status));
        o.addProperty("status_title", statusTitle(status));
        o.addProperty("status_manager", pending(t) ? "0" : status == 2 ? "2" : "1");
        o.addProperty("status_hr", "");
        JsonObject manager = t.has("decided_by") ? c.employee(id(t, "decided_by"))
                : emp.get("manager_id").isJsonNull() ? null : c.employee(id(emp, "manager_id"));
        String by = manager == null ? "HR" : StartRoutes.fullName(manager);
        o.addProperty("approval_hint", (pending(t) ? "Waiting for " : statusTitle(status) + " by ") + by);
        o.addProperty("show_buttons", pending(t) && manager != null && id(manager, "id") == id(viewer, "id"));
        o.addProperty("edit", mine && status == 0 && str(t, "document") == null ? 1 : 0);
        return o;
    }

    static Object one(Request r, JsonObject t) {
        JsonObject out = new JsonObject();
        out.add("id", t.get("id"));
        out.addProperty("status", t.get("status").getAsString());
        out.add("data", json(r.company(), t, r.employee()));
        return out;
    }

    /** A transaction the signed-in employee may see: their own or a direct subordinate's. */
    static JsonObject transaction(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject t;
        try {
            t = c.find("vacation_transactions", Long.parseLong(r.path("id")));
        } catch (NumberFormatException e) {
            t = null;
        }
        if (t == null || !(id(t, "employee_id") == id(me, "id") || managerOf(c, me, id(t, "employee_id")))) {
            throw new Failure(404, "no request " + r.path("id"));
        }
        return t;
    }

    static boolean managerOf(Store.Company c, JsonObject manager, long employee) {
        JsonElement m = c.employee(employee).get("manager_id");
        return m != null && !m.isJsonNull() && m.getAsLong() == id(manager, "id");
    }

    // ---- lists ----

    /**
     * The signed-in employee's requests, or with subordinates=true their direct subordinates'; q[employee_id_eq]
     * (self or a subordinate), q[status_eq], q[status_in]; newest first, PAGE_SIZE a page (or page_size).
     */
    static Object list(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        long self = id(me, "id");
        boolean subordinates = "true".equals(r.query("subordinates"));
        String who = r.query("q[employee_id_eq]");
        if (who != null && !who.isEmpty() && !who.equals(String.valueOf(self))
                && !(who.matches("\\d+") && c.employee(Long.parseLong(who)) != null && managerOf(c, me, Long.parseLong(who)))) {
            throw new Failure(403, "You can only see your own and your team's requests");
        }
        String statusEq = r.query("q[status_eq]");
        String statusIn = r.query("q[status_in]");
        List<JsonObject> found = c.where("vacation_transactions", t -> {
            long e = id(t, "employee_id");
            boolean whose = who != null && !who.isEmpty() ? e == Long.parseLong(who)
                    : subordinates ? managerOf(c, me, e) : e == self;
            String s = t.get("status").getAsString();
            return whose && (statusEq == null || statusEq.isEmpty() || statusEq.equals(s))
                    && (statusIn == null || statusIn.isEmpty() || List.of(statusIn.split(",")).contains(s));
        });
        found.sort(Comparator.comparingLong((JsonObject t) -> id(t, "id")).reversed());
        return page(r, found.stream().map(t -> json(c, t, me)).collect(Collectors.toList()));
    }

    /** The v4 list gives "from" and "to" as time stamps, as its readers (UtilDate.getDateInDeviceFormat) take them. */
    static Object stamped(Object page) {
        for (JsonElement t : ((JsonObject) page).getAsJsonArray("data")) {
            t.getAsJsonObject().add("from", t.getAsJsonObject().get("date_from"));
            t.getAsJsonObject().add("to", t.getAsJsonObject().get("date_to"));
        }
        return page;
    }

    /** One page of items under "data", with "meta.pagination" and "links". */
    static JsonObject page(Request r, List<JsonObject> items) {
        int size = Math.max(1, r.queryInt("page_size", PAGE_SIZE));
        int page = Math.max(1, r.queryInt("page", 1));
        int pages = (items.size() + size - 1) / size;
        JsonArray data = new JsonArray();
        items.stream().skip((long) (page - 1) * size).limit(size).forEach(data::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", pages);
        pagination.addProperty("total_count", items.size());
        pagination.addProperty("per_page", size);
        JsonObject out = HrServer.paged(data, pagination);
        out.add("links", new JsonObject());
        return out;
    }

    // ---- create, edit, decide ----

    private static JsonObject errors(String key, String message) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        a.add(message);
        o.add(key, a);
        return o;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String name(JsonObject def) {
        return str(def, "name") + " (" + str(def, "code") + ")";
    }

    /**
     * Reads the dates and times the app sends into t and checks the request against the type's rules, the company's
     * settings, the employee's other requests and balance; sets number_days. Returns the app's error keys, or null.
     */
    static JsonObject check(Store.Company c, JsonObject def, JsonObject t, JsonObject body) {
        boolean clock = flag(def, "action_come_late") || flag(def, "action_leave_early");
        boolean ranged = flag(def, "add_from_and_to");
        LocalDateTime from, to;
        try {
            // An edit of a clock-time request may come without its times: the kept ones stay.
            from = LocalDateTime.parse(str(body, "from") + (str(body, "from").endsWith("T") ? str(t, "start_time") : ""), SENT);
            to = LocalDateTime.parse(str(body, "to") + (str(body, "to").endsWith("T") ? str(t, "end_time") : ""), SENT);
            if (ranged && body.has("start_time")) {
                t.addProperty("start_time", LocalTime.parse(str(body, "start_time"), CLOCK).toString());
                t.addProperty("end_time", LocalTime.parse(str(body, "end_time"), CLOCK).toString());
            }
        } catch (RuntimeException e) {
            return errors("base", "The dates or times could not be read");
        }
        if (clock) {
            t.addProperty("start_time", from.toLocalTime().toString());
            t.addProperty("end_time", to.toLocalTime().toString());
        }
        LocalDate first = from.toLocalDate(), last = to.toLocalDate();
        t.addProperty("date_from", first.toString());
        t.addProperty("date_to", last.toString());
        if (last.isBefore(first)) return errors("to", "To date must be on or after the from date");
        long length = ChronoUnit.DAYS.between(first, last) + 1;
        double days = length;
        if (clock || ranged) {
            LocalTime start = LocalTime.parse(str(t, "start_time")), end = LocalTime.parse(str(t, "end_time"));
            if (!end.isAfter(start)) {
                return clock ? errors("to", "The to time must be after the from time")
                        : errors("end_time", "End time must be after the start time");
            }
            days = length * ChronoUnit.MINUTES.between(start, end) / 480.0;
        }
        JsonObject company = c.object("company");
        for (String part : new String[]{"half_day", "quarter_day"}) {
            if (!flag(body, part)) continue;
            if (!flag(company, part + "_request")) return errors("base", "The company doesn't allow " + part.replace('_', ' ') + " requests");
            if (length > 1) return errors("base", "A " + part.replace('_', ' ') + " request is for a single day");
            days = part.equals("half_day") ? 0.5 : 0.25;
        }
        t.addProperty("half_day", flag(body, "half_day"));
        t.addProperty("quarter_day", flag(body, "quarter_day"));
        t.addProperty("number_days", Double.parseDouble(days(days)));
        if (flag(def, "action_employee_must_comment") && (str(t, "comment") == null || str(t, "comment").trim().isEmpty())) {
            return errors("base", "Please write a comment for " + name(def));
        }
        if (flag(def, "action_attach_document") && def.get("action_attach_document_timing").isJsonNull() && str(t, "document") == null) {
            return errors("base", "Please attach the document " + name(def) + " needs");
        }
        long employee = id(t, "employee_id");
        for (JsonObject o : c.where("vacation_transactions", o -> id(o, "employee_id") == employee && (pending(o) || taken(o))
                && !o.get("id").equals(t.get("id")))) {
            JsonObject other = c.find("requests_definitions", id(o, "requests_definition_id"));
            boolean sameDays = !date(o, "date_from").isAfter(last) && !date(o, "date_to").isBefore(first);
            boolean sameHours = !o.has("start_time") || !t.has("start_time")
                    || (LocalTime.parse(str(o, "start_time")).isBefore(LocalTime.parse(str(t, "end_time")))
                    && LocalTime.parse(str(t, "start_time")).isBefore(LocalTime.parse(str(o, "end_time"))));
            if (sameDays && sameHours) {
                return errors("base", "You already have " + name(other) + " from " + str(o, "date_from") + " to " + str(o, "date_to"));
            }
            boolean next = date(o, "date_to").plusDays(1).equals(first) || date(o, "date_from").minusDays(1).equals(last);
            if (next && (linked(def, other) || linked(other, def))) {
                return errors("linked_with", str(def, "name") + " can't be linked with your " + name(other) + " from "
                        + str(o, "date_from") + " to " + str(o, "date_to"));
            }
        }
        JsonObject balance = balance(c, employee, id(def, "id"), first.getYear());
        if (balance != null) {
            double left = balance.get("remaining").getAsDouble() - balance.get("scheduled").getAsDouble();
            JsonObject old = t.has("id") ? c.find("vacation_transactions", id(t, "id")) : null;
            if (old != null && date(old, "date_from").getYear() == first.getYear()) left += old.get("number_days").getAsDouble();
            if (days > left) return errors("number_days", "Your " + str(def, "name") + " balance has " + days(left) + " days left");
        }
        return null;
    }

    private static boolean linked(JsonObject def, JsonObject other) {
        return def.has("not_linked_with") && def.getAsJsonArray("not_linked_with").contains(other.get("id"));
    }

    /** Keeps a sent picture ("data:image/...;base64,...") with the record; the app shows it from /uploads/requests. */
    private static void attach(JsonObject t, JsonObject body) {
        String doc = str(body, "document");
        if (doc == null || doc.isEmpty()) return;
        t.addProperty("document_data", doc.substring(doc.indexOf(',') + 1).replaceAll("\\s", ""));
        t.addProperty("document_file_name", str(body, "document_file_name"));
        t.addProperty("document", "uploads/requests/" + (t.has("id") ? t.get("id").getAsString() : "new") + ".png");
    }

    static Object create(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject body = r.body().getAsJsonObject("vacation_transaction");
        JsonObject def = body == null || str(body, "requests_definition_id") == null ? null
                : c.find("requests_definitions", body.get("requests_definition_id").getAsLong());
        if (def == null) return new Answer(422, errors("base", "Choose a request type"));
        JsonObject t = new JsonObject();
        t.add("employee_id", me.get("id"));
        t.add("requests_definition_id", def.get("id"));
        t.addProperty("comment", str(body, "comment"));
        attach(t, body);
        JsonObject refused = check(c, def, t, body);
        if (refused != null) return new Answer(422, refused);
        t.addProperty("status", 0);
        c.insert("vacation_transactions", t);
        if (t.has("document")) t.addProperty("document", "uploads/requests/" + t.get("id").getAsString() + ".png");
        JsonObject out = new JsonObject();
        out.add("data", json(c, t, me));
        return new Answer(201, out);
    }

    /** The owner edits a pending request without a document; the manager accepts ("1") or declines ("2") it. */
    static Object update(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject t = transaction(r);
        JsonObject body = r.body().has("vacation_transaction") ? r.body().getAsJsonObject("vacation_transaction") : new JsonObject();
        if (body.has("status")) {
            if (!managerOf(c, me, id(t, "employee_id"))) {
                return new Answer(403, errors("base", "Only the employee's manager decides this request"));
            }
            String s = str(body, "status");
            if (!"1".equals(s) && !"2".equals(s)) return new Answer(422, errors("status", "must be 1 (accept) or 2 (decline)"));
            if (!pending(t)) return new Answer(422, errors("base", "This request was already " + statusTitle(t.get("status").getAsInt()).toLowerCase()));
            t.addProperty("status", Integer.parseInt(s));
            t.add("decided_by", me.get("id"));
            return one(r, t);
        }
        if (id(t, "employee_id") != id(me, "id") || t.get("status").getAsInt() != 0 || t.has("document")) {
            return new Answer(422, errors("base", "This request can't be changed any more"));
        }
        JsonObject def = c.find("requests_definitions", id(t, "requests_definition_id"));
        JsonObject changed = t.deepCopy();
        changed.addProperty("comment", str(body, "comment"));
        attach(changed, body);
        if (!flag(body, "half_day") && (changed.has("half_day") || changed.has("quarter_day"))) {
            body.add("half_day", changed.get("half_day"));
            body.add("quarter_day", changed.get("quarter_day"));
        }
        JsonObject refused = check(c, def, changed, body);
        if (refused != null) return new Answer(422, refused);
        for (String k : changed.keySet()) t.add(k, changed.get(k));
        return one(r, t);
    }

    /** A request's attached picture. */
    static Object document(Request r) {
        String path = "uploads/requests/" + r.path("file");
        for (JsonObject t : r.company().all("vacation_transactions")) {
            if (path.equals(str(t, "document")) && t.has("document_data")) {
                return new Answer(Base64.getMimeDecoder().decode(str(t, "document_data")), "image/png");
            }
        }
        throw new Failure(404, "no file " + path);
    }
}
