package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.IsoFields;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Shifts: each employee's rota (a shift on every day that is not a weekend day) gives the assigned shifts of a week
 * (made when that week is first asked for; seeded ones stay as they are), and swap requests between two employees'
 * assigned shifts, which the other employee accepts (the two shifts change hands) or declines. Weeks are ISO weeks.
 */
final class ShiftRoutes {
    private ShiftRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v4/vacation/employee_shifts.json", ShiftRoutes::myWeek);
        s.on("GET", "/vacation/swap_shifts/assign_employee_list.json", ShiftRoutes::colleagues);
        s.on("GET", "/vacation/swap_shifts/employees_shifts.json", ShiftRoutes::colleaguesShifts);
        s.on("GET", "/vacation/swap_shifts.json", ShiftRoutes::requests);
        s.on("POST", "/vacation/swap_shifts.json", ShiftRoutes::ask);
        s.on("PATCH", "/vacation/swap_shifts/{id}.json", ShiftRoutes::answer);
    }

    /** The Monday of the week the request names (week_num, year_num), or of this week. */
    static LocalDate monday(Request r) {
        LocalDate today = LocalDate.now();
        int week = r.queryInt("week_num", today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        int year = r.queryInt("year_num", today.get(IsoFields.WEEK_BASED_YEAR));
        return LocalDate.of(year, 1, 4).with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, 1).with(DayOfWeek.MONDAY).plusWeeks(week - 1);
    }

    /** The week's assigned shifts, every employee's, by date; the rota fills a week the first time it is asked for. */
    static List<JsonObject> week(Store.Company c, LocalDate monday) {
        synchronized (c) {
            String key = monday.toString();
            boolean made = false;
            for (JsonElement w : c.list("assigned_weeks")) made |= w.getAsString().equals(key);
            if (!made) {
                c.list("assigned_weeks").add(key);
                for (int i = 0; i < 7; i++) {
                    LocalDate d = monday.plusDays(i);
                    if (TravelRoutes.weekend(c, d)) continue;
                    for (JsonObject rota : c.all("shift_rotas")) {
                        long emp = rota.get("employee_id").getAsLong();
                        if (!c.where("assigned_shifts", a -> a.get("employee_id").getAsLong() == emp && d.toString().equals(str(a, "date"))).isEmpty()) continue;
                        JsonObject a = new JsonObject();
                        a.addProperty("employee_id", emp);
                        a.add("shift_id", rota.get("shift_id"));
                        a.addProperty("date", d.toString());
                        c.insert("assigned_shifts", a);
                    }
                }
            }
            String end = monday.plusDays(7).toString();
            return c.where("assigned_shifts", a -> str(a, "date").compareTo(key) >= 0 && str(a, "date").compareTo(end) < 0).stream()
                    .sorted(Comparator.comparing((JsonObject a) -> str(a, "date")).thenComparing(a -> a.get("employee_id").getAsLong()))
                    .collect(Collectors.toList());
        }
    }

    static long owner(JsonObject assigned) {
        return assigned.get("employee_id").getAsLong();
    }

    static boolean pending(Store.Company c, JsonObject assigned) {
        long id = assigned.get("id").getAsLong();
        return !c.where("swap_shifts", s -> "pending".equals(str(s, "status"))
                && (s.get("request_assign_id").getAsLong() == id || s.get("response_assign_id").getAsLong() == id)).isEmpty();
    }

    static boolean past(JsonObject assigned) {
        return LocalDate.parse(str(assigned, "date")).isBefore(LocalDate.now());
    }

    static boolean worksOn(Store.Company c, long employee, String date, JsonObject except) {
        return c.where("assigned_shifts", a -> owner(a) == employee && date.equals(str(a, "date")) && a != except).size() > 0;
    }

    /** Why my shift can't be swapped with the other one, or null when it can. */
    static String refusal(Store.Company c, JsonObject mine, JsonObject theirs) {
        if (past(mine) || past(theirs)) return "Shifts that have passed can't be swapped";
        if (str(mine, "date").equals(str(theirs, "date")) && mine.get("shift_id").equals(theirs.get("shift_id"))) {
            return "Both shifts are the same";
        }
        if (worksOn(c, owner(theirs), str(mine, "date"), theirs) || worksOn(c, owner(mine), str(theirs, "date"), mine)) {
            return "One of you already works a shift on the other day";
        }
        if (pending(c, mine) || pending(c, theirs)) return "One of these shifts already has a swap request waiting";
        return null;
    }

    static JsonObject shiftInfo(Store.Company c, JsonObject assigned, String idKey) {
        JsonObject shift = c.find("work_shifts", assigned.get("shift_id").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("shift_name", str(shift, "name"));
        o.addProperty("from", str(shift, "from"));
        o.addProperty("to", str(shift, "to"));
        o.addProperty(idKey, shift.get("id").getAsString());
        o.addProperty("assign_shift_id", assigned.get("id").getAsString());
        return o;
    }

    /** Days go out as the app's timestamps ("yyyy-MM-ddT00:00:00.000"); a day it sends back may be either form. */
    static String stamp(JsonObject assigned) {
        return str(assigned, "date") + "T00:00:00.000";
    }

    static String day(String s) {
        return s == null || s.length() < 10 ? s : s.substring(0, 10);
    }

    static String dayName(JsonObject assigned) {
        return LocalDate.parse(str(assigned, "date")).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    /** A row of a week: the day, the shift, and whether it can be swapped (swap, swap_status). */
    static JsonObject row(Store.Company c, JsonObject a, boolean canSwap) {
        JsonObject o = new JsonObject();
        o.addProperty("day_name", dayName(a));
        o.addProperty("day_date", stamp(a));
        o.add("shift_info", shiftInfo(c, a, "id"));
        o.addProperty("swap", String.valueOf(canSwap));
        o.addProperty("swap_status", pending(c, a) ? "pending" : "active");
        return o;
    }

    static JsonObject weekAnswer(LocalDate monday, JsonArray data) {
        JsonObject out = new JsonObject();
        out.addProperty("week_num", String.valueOf(monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)));
        out.addProperty("year_num", String.valueOf(monday.get(IsoFields.WEEK_BASED_YEAR)));
        out.add("data", data);
        return out;
    }

    /** My shifts of the week. */
    static Object myWeek(Request r) {
        Store.Company c = r.company();
        long me = TravelRoutes.me(r);
        LocalDate monday = monday(r);
        JsonArray data = new JsonArray();
        for (JsonObject a : week(c, monday)) if (owner(a) == me) data.add(row(c, a, !past(a)));
        return weekAnswer(monday, data);
    }

    /** The other employees who work a shift in the week: the names the swap screen suggests. */
    static Object colleagues(Request r) {
        Store.Company c = r.company();
        long me = TravelRoutes.me(r);
        JsonArray data = new JsonArray();
        week(c, monday(r)).stream().map(ShiftRoutes::owner).filter(id -> id != me).distinct().forEach(id -> {
            JsonObject e = c.employee(id);
            JsonObject o = new JsonObject();
            o.addProperty("employee_id", String.valueOf(id));
            o.addProperty("employee_first_name", str(e, "first_name"));
            o.addProperty("employee_family_name", str(e, "family_name"));
            data.add(o);
        });
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    static boolean contains(String value, String part) {
        return part == null || part.isEmpty() || (value != null && value.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT)));
    }

    /**
     * The other employees' shifts of the week (by date q[assign_shift_date_eq], first and family name), page_size a
     * page; each says whether it can be swapped with my shift of requester_assign_shift_date.
     */
    static Object colleaguesShifts(Request r) {
        Store.Company c = r.company();
        long me = TravelRoutes.me(r);
        LocalDate monday = monday(r);
        String date = day(r.query("q[assign_shift_date_eq]")), mineOn = day(r.query("requester_assign_shift_date"));
        List<JsonObject> week = week(c, monday);
        JsonObject mine = week.stream().filter(a -> owner(a) == me && str(a, "date").equals(mineOn)).findFirst().orElse(null);
        List<JsonObject> rows = week.stream().filter(a -> owner(a) != me
                && (date == null || date.isEmpty() || date.equals(str(a, "date")))
                && contains(str(c.employee(owner(a)), "first_name"), r.query("q[employee_first_name_cont]"))
                && contains(str(c.employee(owner(a)), "family_name"), r.query("q[employee_famly_name_cont]")))
                .collect(Collectors.toList());
        int size = Math.max(1, r.queryInt("page_size", 10)), page = Math.max(1, r.queryInt("page", 1));
        JsonArray data = new JsonArray();
        for (JsonObject a : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))) {
            JsonObject o = row(c, a, mine != null && refusal(c, mine, a) == null);
            JsonObject e = c.employee(owner(a));
            JsonObject info = new JsonObject();
            info.addProperty("employee_name", StartRoutes.fullName(e));
            info.addProperty("employee_id", e.get("id").getAsString());
            o.add("employee_info", info);
            data.add(o);
        }
        return weekAnswer(monday, data);
    }

    static JsonObject side(Store.Company c, long assignedId) {
        JsonObject a = c.find("assigned_shifts", assignedId);
        JsonObject o = new JsonObject();
        o.addProperty("assign_shift_id", String.valueOf(assignedId));
        o.addProperty("day_name", dayName(a));
        o.addProperty("day_date", stamp(a));
        o.add("shift_info", shiftInfo(c, a, "shift_id"));
        return o;
    }

    static JsonArray swaps(Store.Company c, String mySide, String otherSide, long me) {
        JsonArray out = new JsonArray();
        for (JsonObject s : c.where("swap_shifts", x -> x.get(mySide).getAsLong() == me)) {
            JsonObject other = c.employee(s.get(otherSide).getAsLong());
            JsonObject info = new JsonObject();
            info.addProperty("employee_id", other.get("id").getAsString());
            info.addProperty("employee_name", StartRoutes.fullName(other));
            info.addProperty("avatar_mobile", StartRoutes.url(c, str(other, "avatar")));
            JsonObject shifts = new JsonObject();
            shifts.add("assign_shift_info_requester", side(c, s.get("request_assign_id").getAsLong()));
            shifts.add("assign_shift_info_responser", side(c, s.get("response_assign_id").getAsLong()));
            JsonObject o = new JsonObject();
            o.addProperty("swap_id", s.get("id").getAsString());
            o.addProperty("status", str(s, "status"));
            o.add("employee_info", info);
            o.add("assign_shift_info", shifts);
            out.add(o);
        }
        return out;
    }

    /** The swaps I asked for (with whom) and those asked of me (by whom), oldest first. */
    static Object requests(Request r) {
        Store.Company c = r.company();
        long me = TravelRoutes.me(r);
        JsonObject data = new JsonObject();
        data.add("data_my_requests", swaps(c, "requester_id", "responder_id", me));
        data.add("data_others_requests", swaps(c, "responder_id", "requester_id", me));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    static JsonObject message(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** Asks another employee to swap one of their shifts for one of mine; a refusal is status "error" and why. */
    static Object ask(Request r) {
        Store.Company c = r.company();
        long me = TravelRoutes.me(r);
        JsonObject b = r.body().has("vacation_swap_shift") ? r.body().getAsJsonObject("vacation_swap_shift") : new JsonObject();
        synchronized (c) {
            JsonObject mine = c.find("assigned_shifts", TravelRoutes.id(str(b, "assign_shift_request_id")));
            JsonObject theirs = c.find("assigned_shifts", TravelRoutes.id(str(b, "assign_shift_response_id")));
            if (mine == null || owner(mine) != me) return message("error", "Pick one of your own shifts to swap");
            if (theirs == null || owner(theirs) == me || !String.valueOf(owner(theirs)).equals(str(b, "employee_response_id"))) {
                return message("error", "That shift is no longer the employee's");
            }
            String why = refusal(c, mine, theirs);
            if (why != null) return message("error", why);
            JsonObject s = new JsonObject();
            s.addProperty("requester_id", me);
            s.addProperty("responder_id", owner(theirs));
            s.add("request_assign_id", mine.get("id"));
            s.add("response_assign_id", theirs.get("id"));
            s.addProperty("status", "pending");
            c.insert("swap_shifts", s);
            return message("ok", "Your swap request was sent to " + StartRoutes.fullName(c.employee(owner(theirs))));
        }
    }

    /** The asked employee accepts (the two shifts change hands) or declines a waiting request. */
    static Object answer(Request r) {
        Store.Company c = r.company();
        long me = TravelRoutes.me(r);
        JsonObject b = r.body().has("vacation_swap_shift") ? r.body().getAsJsonObject("vacation_swap_shift") : new JsonObject();
        synchronized (c) {
            JsonObject s = c.find("swap_shifts", TravelRoutes.id(r.path("id")));
            if (s == null || s.get("responder_id").getAsLong() != me) throw new Failure(404, "no swap request " + r.path("id"));
            if (!"pending".equals(str(s, "status"))) throw new Failure(422, message("error", "This request was already answered"));
            String answer = str(b, "request_status");
            if ("accepted".equals(answer)) {
                JsonObject mine = c.find("assigned_shifts", s.get("response_assign_id").getAsLong());
                JsonObject theirs = c.find("assigned_shifts", s.get("request_assign_id").getAsLong());
                mine.add("employee_id", s.get("requester_id"));
                theirs.addProperty("employee_id", me);
                s.addProperty("status", "accepted");
            } else if ("decline".equals(answer)) {
                s.addProperty("status", "declined");
            } else {
                throw new Failure(422, message("error", "request_status must be accepted or decline"));
            }
            return message("ok", "Swap request " + str(s, "status"));
        }
    }
}
