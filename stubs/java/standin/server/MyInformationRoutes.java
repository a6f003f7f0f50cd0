package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * My Information: the dashboard (profile, last slip, vacation balances, attendance state), the feel-sick flag, the
 * check-in/out and break log with the week's attendance computed from it, and the profile's edit rights and changes.
 * Records: tracking_logs {employee_id, action (check_in, check_out, break_in, break_out), at, pos_lat, pos_lng};
 * the employee's department, landline, facebook, twitter, linkedin, contact_work_email, documents; the balances and
 * requests RequestsRoutes keeps (requests_definitions, vacation_balances, vacation_transactions); the salary slips.
 */
final class MyInformationRoutes {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mma", Locale.ENGLISH);
    static final Pattern EMAIL = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    /** Profile fields: request key, record key, the company setting that lets employees edit it. */
    static final String[][] FIELDS = {{"contact_work_mobile", "mobile", "accessibility_contact_work_mobile"},
            {"contact_work_email", "contact_work_email", "accessibility_contact_work_email"},
            {"contact_work_phone", "landline", "accessibility_contact_home_phone"},
            {"contact_facebook_account", "facebook", "accessibility_facebook"},
            {"contact_linked_in_account", "linkedin", "accessibility_linked_in"},
            {"contact_twitter_account", "twitter", "accessibility_twitter"}};

    private MyInformationRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v3/my_information.json", MyInformationRoutes::dashboard);
        s.on("PATCH", "/employees/{id}/is_sick.json", MyInformationRoutes::sick);
        s.on("GET", "/api/v4/tracking/managing_attendance.json", MyInformationRoutes::attendance);
        s.on("GET", "/api/v2/logs/working_hours", r -> workingHours(r.company(), r.employee()));
        s.on("POST", "/api/v2/logs/action", MyInformationRoutes::action);
        s.on("GET", "/api/v2/employees/{id}.json", MyInformationRoutes::editRights);
        s.on("PATCH", "/employees/{id}.json", MyInformationRoutes::update);
        s.on("GET", "/avatars/{file}", MyInformationRoutes::avatar);
    }

    static Failure refusal(int status, String message) {
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("errors", errors);
        return new Failure(status, o);
    }

    static String name(JsonObject e, String key) {
        JsonElement v = e.get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonObject() ? str(v.getAsJsonObject(), "name") : v.getAsString();
    }

    static boolean yes(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).getAsString().equalsIgnoreCase("true");
    }

    /** The signed-in employee's dashboard. */
    static Object dashboard(Request r) {
        Store.Company c = r.company();
        JsonObject e = r.employee();
        long id = e.get("id").getAsLong();
        JsonObject emp = new JsonObject();
        emp.addProperty("id", id);
        emp.addProperty("employee_id", str(e, "employee_login_id"));
        emp.addProperty("full_name", StartRoutes.fullName(e));
        emp.addProperty("avatar", StartRoutes.url(c, str(e, "avatar")));
        emp.addProperty("branch", name(e, "branch"));
        emp.addProperty("job", name(e, "job"));
        emp.addProperty("department", str(e, "department"));
        emp.addProperty("email", email(e));
        emp.addProperty("mobile", str(e, "mobile"));
        for (String k : new String[]{"landline", "facebook", "twitter", "linkedin"}) emp.addProperty(k, str(e, k));
        List<JsonObject> hr = c.where("employees", x -> x.has("hr_officer") && x.get("hr_officer").getAsBoolean());
        emp.addProperty("hr_officer", hr.isEmpty() ? null : StartRoutes.fullName(hr.get(0)));
        JsonElement managerId = e.get("manager_id");
        JsonObject manager = managerId == null || managerId.isJsonNull() ? null : c.employee(managerId.getAsLong());
        emp.addProperty("manager", manager == null ? null : StartRoutes.fullName(manager));
        emp.add("documents", e.has("documents") ? e.get("documents") : new JsonArray());
        JsonObject out = new JsonObject();
        out.add("employee", emp);
        out.add("last_salary", lastSalary(c, id));
        out.add("last_signinout", lastSignInOut(c, id));
        vacations(c, id, out);
        JsonObject s = c.object("settings");
        JsonObject hrAccess = new JsonObject(), mgAccess = new JsonObject();
        for (String k : new String[]{"number", "mail", "chat"}) {
            hrAccess.addProperty("show_hr_" + k, yes(s, "show_hr_" + k));
            mgAccess.addProperty("show_mg_" + k, yes(s, "show_mg_" + k));
        }
        out.add("hr_data_access_settings", hrAccess);
        out.add("manager_data_access_settings", mgAccess);
        return out;
    }

    static String email(JsonObject e) {
        String own = str(e, "contact_work_email");
        return own != null ? own : str(e, "email");
    }

    /** The newest slip's figures, computed as the salary history computes them; null without slips. */
    static JsonElement lastSalary(Store.Company c, long id) {
        JsonObject slip = c.where("salaries", x -> x.get("employee_id").getAsLong() == id).stream()
                .max(Comparator.comparing(x -> str(x, "period"))).orElse(null);
        if (slip == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("period_name", SalaryRoutes.periodName(slip));
        o.addProperty("net_salary_egp", SalaryRoutes.money(SalaryRoutes.net(slip)));
        o.addProperty("orginal_gross_salary", SalaryRoutes.money(SalaryRoutes.gross(slip)));
        o.addProperty("tax", SalaryRoutes.money(SalaryRoutes.amount(slip, "tax")));
        o.addProperty("total_deduction", SalaryRoutes.money(SalaryRoutes.sum(slip, SalaryRoutes.DEDUCTIONS)));
        return o;
    }

    /**
     * This year's requests counted by state, and each request type's balance as RequestsRoutes computes it: the
     * year's days, the days accepted (taken) and what is left.
     */
    static void vacations(Store.Company c, long id, JsonObject out) {
        int year = LocalDate.now().getYear();
        List<JsonObject> mine = c.where("vacation_transactions", t -> RequestsRoutes.id(t, "employee_id") == id
                && RequestsRoutes.date(t, "date_from").getYear() == year);
        JsonObject total = new JsonObject();
        total.addProperty("total", mine.size());
        total.addProperty("total_pending", mine.stream().filter(RequestsRoutes::pending).count());
        total.addProperty("total_accepted", mine.stream().filter(RequestsRoutes::taken).count());
        total.addProperty("total_rejected", mine.stream().filter(t -> t.get("status").getAsInt() == 2).count());
        out.add("total_balance", total);
        JsonArray list = new JsonArray();
        for (JsonObject d : c.all("requests_definitions")) {
            JsonObject b = RequestsRoutes.balance(c, id, RequestsRoutes.id(d, "id"), year);
            if (b == null) continue;
            JsonObject v = new JsonObject();
            v.addProperty("vacation_code", str(d, "code"));
            v.addProperty("vacation_name", str(d, "name"));
            v.addProperty("vacation_type", str(d, "vacation_type"));
            v.add("total_balance", b.get("total_balance"));
            v.add("value_given", b.get("total_balance"));
            v.add("value_taken", b.get("taken"));
            v.add("remaining", b.get("remaining"));
            list.add(v);
        }
        out.add("vacation_balance", list);
    }

    /** Sets the signed-in employee's "I feel sick" flag, which the sign-in data carries from then on. */
    static Object sick(Request r) {
        JsonObject e = r.employee();
        if (!e.get("id").getAsString().equals(r.path("id"))) throw refusal(403, "You can only report yourself sick");
        if (!r.company().object("company").get("enable_feel_sick").getAsBoolean()) {
            throw refusal(422, "Reporting sick is not enabled");
        }
        boolean sick = r.body().has("is_sick") && r.body().get("is_sick").getAsBoolean();
        e.addProperty("is_sick", sick);
        JsonObject out = new JsonObject();
        out.addProperty("is_sick", sick);
        return out;
    }

    // ---- attendance ----

    static LocalDateTime at(JsonObject log) {
        return LocalDateTime.parse(str(log, "at"), ISO);
    }

    static List<JsonObject> logs(Store.Company c, long id, LocalDate day) {
        List<JsonObject> out = c.where("tracking_logs", l -> l.get("employee_id").getAsLong() == id && at(l).toLocalDate().equals(day));
        out.sort(Comparator.comparing(MyInformationRoutes::at));
        return out;
    }

    /** One day of an employee's log replayed: first check-in, last check-out, net working and break time. */
    static final class Day {
        LocalDateTime firstIn, lastOut, since, breakSince;
        Duration worked = Duration.ZERO, rest = Duration.ZERO;
        String last;

        Day(List<JsonObject> logs, LocalDateTime now) {
            for (JsonObject l : logs) {
                LocalDateTime t = at(l);
                last = str(l, "action");
                switch (last) {
                    case "check_in":
                        if (firstIn == null) firstIn = t;
                        since = t;
                        break;
                    case "break_in":
                        breakSince = t;
                        break;
                    case "break_out":
                        rest = rest.plus(Duration.between(breakSince, t));
                        breakSince = null;
                        break;
                    default:
                        worked = worked.plus(Duration.between(since, t));
                        since = null;
                        lastOut = t;
                }
            }
            if (since != null) {
                LocalDateTime end = now.toLocalDate().equals(since.toLocalDate()) ? now : since.toLocalDate().plusDays(1).atStartOfDay();
                worked = worked.plus(Duration.between(since, end));
                if (breakSince != null) rest = rest.plus(Duration.between(breakSince, end));
            }
            worked = worked.minus(rest);
        }

        boolean in() {
            return since != null;
        }

        boolean onBreak() {
            return breakSince != null;
        }
    }

    static String clock(Duration d) {
        long s = d.getSeconds();
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    static String hours(Duration d) {
        return String.format(Locale.ROOT, "%.2f", d.getSeconds() / 3600.0);
    }

    /** Net working time from the first day to the last, both included. */
    static Duration worked(Store.Company c, long id, LocalDate from, LocalDate to, LocalDateTime now) {
        Duration total = Duration.ZERO;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) total = total.plus(new Day(logs(c, id, d), now).worked);
        return total;
    }

    static LocalDate weekStart(LocalDate d) {
        return d.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
    }

    static String weekHours(Store.Company c, long id, LocalDate day, LocalDateTime now) {
        return hours(worked(c, id, weekStart(day), day, now));
    }

    static String monthHours(Store.Company c, long id, LocalDate day, LocalDateTime now) {
        return hours(worked(c, id, day.withDayOfMonth(1), day, now));
    }

    static JsonObject lastSignInOut(Store.Company c, long id) {
        LocalDateTime now = LocalDateTime.now();
        Day today = new Day(logs(c, id, now.toLocalDate()), now);
        JsonObject o = new JsonObject();
        o.addProperty("is_out", !today.in());
        o.addProperty("is_in_company", today.in() && !today.onBreak());
        o.addProperty("check_in_date", today.firstIn == null ? null : ISO.format(today.firstIn));
        o.addProperty("check_out_date", today.in() || today.lastOut == null ? null : ISO.format(today.lastOut));
        o.addProperty("current_month_working_hours", monthHours(c, id, now.toLocalDate(), now));
        o.addProperty("current_week_working_hours", weekHours(c, id, now.toLocalDate(), now));
        return o;
    }

    /**
     * A week (Sunday to Saturday, up to today) of an employee's attendance: week 0 is this week, 1 the one before.
     * Employees see their own and their subordinates'.
     */
    static Object attendance(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        String wanted = r.query("search_employee_id");
        JsonObject e = wanted == null || wanted.isEmpty() ? me : c.employee(Long.parseLong(wanted));
        if (e == null || (e != me && !c.subordinates(me.get("id").getAsLong()).contains(e))) {
            throw refusal(403, "You can not see this employee's attendance");
        }
        long id = e.get("id").getAsLong();
        LocalDateTime now = LocalDateTime.now();
        LocalDate start = weekStart(now.toLocalDate()).minusWeeks(Math.max(0, r.queryInt("week", 0)));
        JsonArray data = new JsonArray();
        for (LocalDate d = start; d.isBefore(start.plusDays(7)) && !d.isAfter(now.toLocalDate()); d = d.plusDays(1)) {
            Day day = new Day(logs(c, id, d), now);
            JsonObject o = new JsonObject();
            o.addProperty("date", d.toString());
            o.addProperty("employee_id", String.valueOf(id));
            o.addProperty("full_name", StartRoutes.fullName(e));
            o.addProperty("sign_in", day.firstIn == null ? null : CLOCK.format(day.firstIn));
            o.addProperty("sign_out", day.lastOut == null || day.in() ? null : CLOCK.format(day.lastOut));
            o.addProperty("duration", day.firstIn == null ? null : clock(day.worked).substring(0, 5));
            o.addProperty("current_month_working_hours", monthHours(c, id, d, now));
            o.addProperty("current_week_working_hours", weekHours(c, id, d, now));
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Today's log of the signed-in employee; without an action today the employee counts as checked out. */
    static Object workingHours(Store.Company c, JsonObject e) {
        long id = e.get("id").getAsLong();
        LocalDateTime now = LocalDateTime.now();
        Day today = new Day(logs(c, id, now.toLocalDate()), now);
        JsonObject a = new JsonObject();
        a.addProperty("day", now.toLocalDate().toString());
        a.addProperty("check_in", today.firstIn == null ? null : ISO.format(today.firstIn));
        a.addProperty("check_out", today.in() || today.lastOut == null ? null : ISO.format(today.lastOut));
        a.addProperty("current_time", ISO.format(now));
        a.addProperty("last_action", today.last == null ? "check_out" : today.last);
        a.addProperty("working_duration", clock(today.worked));
        a.addProperty("break_duration", clock(today.rest));
        a.addProperty("current_week_working_hours", weekHours(c, id, now.toLocalDate(), now));
        a.addProperty("current_month_working_hours", monthHours(c, id, now.toLocalDate(), now));
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(id));
        data.add("attributes", a);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Records a check-in, check-out or break with its position, when it follows from the day's state. */
    static Object action(Request r) {
        Store.Company c = r.company();
        JsonObject e = r.employee();
        JsonObject log = r.body().getAsJsonObject("tracking_log");
        String action = log == null ? null : str(log, "action");
        LocalDateTime now = LocalDateTime.now();
        Day today = new Day(logs(c, e.get("id").getAsLong(), now.toLocalDate()), now);
        String refused = action == null ? "Unknown action"
                : action.equals("check_in") ? (today.in() ? "You are already checked in" : null)
                : !today.in() ? "You are not checked in"
                : action.equals("check_out") ? (today.onBreak() ? "End your break before checking out" : null)
                : action.equals("break_in") ? (today.onBreak() ? "You are already on a break" : null)
                : action.equals("break_out") ? (today.onBreak() ? null : "You are not on a break") : "Unknown action";
        if (refused != null) throw refusal(422, refused);
        JsonObject record = new JsonObject();
        record.add("employee_id", e.get("id"));
        record.addProperty("action", action);
        record.addProperty("at", ISO.format(now.withNano(0)));
        record.add("pos_lat", log.get("pos_lat"));
        record.add("pos_lng", log.get("pos_lng"));
        c.insert("tracking_logs", record);
        return workingHours(c, e);
    }

    // ---- profile ----

    /** The employee resource with what the signed-in employee may edit of it (only their own profile). */
    static Object editRights(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject e = c.employee(MyHrRoutes.id(r));
        if (e == null) throw new Failure(404, "no employee " + r.path("id"));
        JsonObject s = c.object("settings");
        boolean own = e == me && yes(s, "accessibility_to_employees");
        JsonObject keys = new JsonObject();
        keys.addProperty("accessibility-avatar", own && yes(s, "accessibility_avatar"));
        for (String[] f : FIELDS) keys.addProperty(f[2].replace('_', '-'), own && yes(s, f[2]));
        JsonObject a = new JsonObject();
        a.addProperty("full-name", StartRoutes.fullName(e));
        a.add("edit-access-keys", keys);
        JsonObject data = new JsonObject();
        data.addProperty("id", e.get("id").getAsString());
        data.addProperty("type", "employee");
        data.add("attributes", a);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /**
     * Saves the signed-in employee's contact details and avatar (a data URI). Fields the company does not let
     * employees edit are kept as they are; a changed field must be valid.
     */
    static Object update(Request r) {
        Store.Company c = r.company();
        JsonObject e = r.employee();
        if (!e.get("id").getAsString().equals(r.path("id"))) throw refusal(403, "You can only edit your own profile");
        JsonObject s = c.object("settings");
        if (!yes(s, "accessibility_to_employees")) throw refusal(403, "Your company does not let employees edit their profile");
        JsonObject body = r.body().has("employee") ? r.body().getAsJsonObject("employee") : new JsonObject();
        for (String[] f : FIELDS) {
            String v = str(body, f[0]);
            String old = f[1].equals("contact_work_email") ? email(e) : str(e, f[1]);
            if (v == null || v.equals(old == null ? "" : old)) continue;
            if (!yes(s, f[2])) throw refusal(422, "You may not change " + f[0].replace('_', ' '));
            if (f[0].equals("contact_work_email") && !EMAIL.matcher(v).find()) throw refusal(422, "Invalid e-mail " + v);
            e.addProperty(f[1], v);
        }
        String avatar = str(body, "avatar");
        if (avatar != null && avatar.startsWith("data:image/png;base64,")) {
            if (!yes(s, "accessibility_avatar")) throw refusal(422, "You may not change your picture");
            e.addProperty("avatar_png", avatar.substring(avatar.indexOf(',') + 1));
            e.addProperty("avatar", "/avatars/" + e.get("id").getAsString() + "_" + System.currentTimeMillis() + ".png");
        }
        JsonObject d = new JsonObject();
        d.add("id", e.get("id"));
        for (String[] f : FIELDS) d.addProperty(f[0], f[1].equals("contact_work_email") ? email(e) : str(e, f[1]));
        d.addProperty("avatar_mobile", StartRoutes.url(c, str(e, "avatar")));
        JsonObject out = new JsonObject();
        out.add("data", d);
        return out;
    }

    /** An avatar an employee uploaded. */
    static Object avatar(Request r) {
        String path = "/avatars/" + r.path("file");
        for (JsonObject e : r.company().all("employees")) {
            if (path.equals(str(e, "avatar")) && e.has("avatar_png")) {
                return new Answer(Base64.getDecoder().decode(str(e, "avatar_png")), "image/png");
            }
        }
        throw new Failure(404, "no file " + path);
    }
}
