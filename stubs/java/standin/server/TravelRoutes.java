package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Travel: an employee's travels (country, purpose, next destination, residence), their days with a status each, the
 * pick lists (countries, purposes, day statuses), and the days worked per country (the
 * employees to pick come from EmployeesRoutes). A day counts as worked when its status is a working one, or, without a status, when it is not
 * one of the company's weekend days.
 */
final class TravelRoutes {
    static final int PAGE = 10;

    private TravelRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/traveling/travel_times.json", TravelRoutes::list);
        s.on("POST", "/traveling/travel_times.json", TravelRoutes::create);
        s.on("PATCH", "/traveling/travel_times/{id}.json", TravelRoutes::edit);
        s.on("DELETE", "/traveling/travel_times/{id}.json", TravelRoutes::delete);
        s.on("GET", "/traveling/travel_times/{id}/days_statuses.json", TravelRoutes::days);
        s.on("PATCH", "/traveling/travel_times/{id}/days_statuses/{day}.json", TravelRoutes::setStatus);
        s.on("GET", "/traveling/travel_times/get_number_of_days_per_country.json", TravelRoutes::perCountry);
        s.on("GET", "/def/countries.json", r -> pickList(r, "countries"));
        s.on("GET", "/def/travel_purposes.json", r -> pickList(r, "travel_purposes"));
        s.on("GET", "/def/travel_statuses.json", TravelRoutes::statuses);
    }

    static long id(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static long me(Request r) {
        return r.employee().get("id").getAsLong();
    }

    static JsonObject base(String message) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        a.add(message);
        o.add("base", a);
        return o;
    }

    /** The signed-in employee's travel with this id; 404 for another's or none. */
    static JsonObject travel(Request r, Store.Company c) {
        JsonObject t = c.find("travel_times", id(r.path("id")));
        if (t == null || t.get("employee_id").getAsLong() != me(r)) throw new Failure(404, "no travel " + r.path("id"));
        return t;
    }

    static JsonObject named(Store.Company c, String list, JsonElement id) {
        JsonObject o = id == null || id.isJsonNull() ? null : c.find(list, id.getAsLong());
        if (o == null) return null;
        JsonObject n = new JsonObject();
        n.add("id", o.get("id"));
        n.add("name", o.get("name"));
        return n;
    }

    /** The travel's days, one record per date from date_from to date_to (made when first needed). */
    static List<JsonObject> dayRecords(Store.Company c, JsonObject t) {
        synchronized (c) {
            long tid = t.get("id").getAsLong();
            List<JsonObject> out = new ArrayList<>();
            LocalDate to = LocalDate.parse(str(t, "date_to"));
            for (LocalDate d = LocalDate.parse(str(t, "date_from")); !d.isAfter(to); d = d.plusDays(1)) {
                String day = d.toString();
                List<JsonObject> found = c.where("travel_days", x -> x.get("travel_time_id").getAsLong() == tid && day.equals(str(x, "travel_day")));
                JsonObject rec = found.isEmpty() ? null : found.get(0);
                if (rec == null) {
                    rec = new JsonObject();
                    rec.addProperty("travel_time_id", tid);
                    rec.addProperty("travel_day", day);
                    rec.add("travel_status_id", JsonNull.INSTANCE);
                    c.insert("travel_days", rec);
                }
                out.add(rec);
            }
            return out;
        }
    }

    static boolean working(Store.Company c, JsonObject day) {
        JsonObject status = day.get("travel_status_id").isJsonNull() ? null : c.find("travel_statuses", day.get("travel_status_id").getAsLong());
        if (status != null) return status.get("working").getAsBoolean();
        return !weekend(c, LocalDate.parse(str(day, "travel_day")));
    }

    /** One of the company's weekend days (weekend_days: "FRIDAY", ...). */
    static boolean weekend(Store.Company c, LocalDate d) {
        for (JsonElement w : c.list("weekend_days")) if (w.getAsString().equals(d.getDayOfWeek().name())) return true;
        return false;
    }

    static JsonObject json(Store.Company c, JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "employee_id", "date_from", "date_to", "residence_city", "address", "pos_lat", "pos_lng"}) {
            o.add(k, t.has(k) ? t.get(k) : JsonNull.INSTANCE);
        }
        o.add("def_country", named(c, "countries", t.get("def_country_id")));
        o.add("def_travel_purpose", named(c, "travel_purposes", t.get("def_travel_purpose_id")));
        o.add("next_destination", named(c, "countries", t.get("next_destination_id")));
        List<JsonObject> days = dayRecords(c, t);
        long worked = days.stream().filter(d -> working(c, d)).count();
        o.addProperty("total_number_of_days", days.size());
        o.addProperty("number_of_working_days", worked);
        o.addProperty("non_working_days", days.size() - worked);
        return o;
    }

    /** The signed-in employee's travels, the latest first. */
    static Object list(Request r) {
        Store.Company c = r.company();
        long me = me(r);
        JsonArray data = new JsonArray();
        c.where("travel_times", t -> t.get("employee_id").getAsLong() == me).stream()
                .sorted(Comparator.comparing((JsonObject t) -> str(t, "date_from")).reversed())
                .forEach(t -> data.add(json(c, t)));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /**
     * Takes the fields the body carries into the record, after checking them: dates in order, a country, a purpose
     * and a next destination that exist, no other travel of the employee on these days. A refusal is {"base": [..]}.
     */
    static Object save(Request r, Store.Company c, JsonObject t) {
        JsonObject b = r.body().has("traveling_travel_time") ? r.body().getAsJsonObject("traveling_travel_time") : new JsonObject();
        long me = me(r);
        if (b.has("employee_id") && !b.get("employee_id").isJsonNull() && b.get("employee_id").getAsLong() != me) {
            return new Answer(422, base("You can only record your own travels"));
        }
        JsonObject next = t.deepCopy();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getKey().equals("employee_id") && !e.getValue().isJsonNull()) next.add(e.getKey(), e.getValue());
        }
        LocalDate from, to;
        try {
            from = LocalDate.parse(str(next, "date_from"));
            to = LocalDate.parse(str(next, "date_to"));
        } catch (Exception e) {
            return new Answer(422, base("Travel date and return date are required"));
        }
        if (to.isBefore(from)) return new Answer(422, base("The return date should be after the travel date"));
        if (named(c, "countries", next.get("def_country_id")) == null) return new Answer(422, base("Country can't be blank"));
        if (named(c, "travel_purposes", next.get("def_travel_purpose_id")) == null) return new Answer(422, base("Purpose of travel can't be blank"));
        if (next.has("next_destination_id") && named(c, "countries", next.get("next_destination_id")) == null) {
            return new Answer(422, base("Next destination is not a known country"));
        }
        long self = t.has("id") ? t.get("id").getAsLong() : -1;
        for (JsonObject o : c.where("travel_times", x -> x.get("employee_id").getAsLong() == me && x.get("id").getAsLong() != self)) {
            if (!from.isAfter(LocalDate.parse(str(o, "date_to"))) && !to.isBefore(LocalDate.parse(str(o, "date_from")))) {
                return new Answer(422, base("You already travel from " + str(o, "date_from") + " to " + str(o, "date_to") + " on some of these days"));
            }
        }
        boolean datesChanged = self > 0 && !(str(t, "date_from").equals(from.toString()) && str(t, "date_to").equals(to.toString()));
        next.addProperty("date_from", from.toString());
        next.addProperty("date_to", to.toString());
        next.addProperty("employee_id", me);
        for (Map.Entry<String, JsonElement> e : next.entrySet()) t.add(e.getKey(), e.getValue());
        if (self < 0) c.insert("travel_times", t);
        // New dates start the days over: the statuses set for the old days go.
        if (datesChanged) removeDays(c, self);
        return new Answer(self < 0 ? 201 : 200, json(c, t));
    }

    static void removeDays(Store.Company c, long travelId) {
        JsonArray days = c.list("travel_days");
        for (int i = days.size() - 1; i >= 0; i--) {
            if (days.get(i).getAsJsonObject().get("travel_time_id").getAsLong() == travelId) days.remove(i);
        }
    }

    static Object create(Request r) {
        Store.Company c = r.company();
        synchronized (c) {
            return save(r, c, new JsonObject());
        }
    }

    static Object edit(Request r) {
        Store.Company c = r.company();
        synchronized (c) {
            return save(r, c, travel(r, c));
        }
    }

    static Object delete(Request r) {
        Store.Company c = r.company();
        synchronized (c) {
            JsonObject t = travel(r, c);
            long id = t.get("id").getAsLong();
            c.delete("travel_times", id);
            removeDays(c, id);
        }
        return new Answer(204, null);
    }

    static JsonObject page(JsonArray data, int page, int total) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", String.valueOf(page));
        pagination.addProperty("total_pages", String.valueOf((total + PAGE - 1) / PAGE));
        pagination.addProperty("size", String.valueOf(PAGE));
        pagination.addProperty("total_count", String.valueOf(total));
        return HrServer.paged(data, pagination);
    }

    static <T> List<T> slice(List<T> all, int page) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    /** One page of the travel's days with their statuses. */
    static Object days(Request r) {
        Store.Company c = r.company();
        List<JsonObject> all = dayRecords(c, travel(r, c));
        int page = r.queryInt("page", 1);
        JsonArray data = new JsonArray();
        for (JsonObject d : slice(all, page)) data.add(d.deepCopy());
        return page(data, page, all.size());
    }

    /** Sets one day's status; status 0 (the app's "Status" entry) takes it away. */
    static Object setStatus(Request r) {
        Store.Company c = r.company();
        synchronized (c) {
            JsonObject t = travel(r, c);
            JsonObject day = c.find("travel_days", id(r.path("day")));
            if (day == null || day.get("travel_time_id").getAsLong() != t.get("id").getAsLong()) throw new Failure(404, "no day " + r.path("day"));
            JsonObject b = r.body().has("traveling_days_status") ? r.body().getAsJsonObject("traveling_days_status") : new JsonObject();
            long status = b.has("travel_status_id") && !b.get("travel_status_id").isJsonNull() ? b.get("travel_status_id").getAsLong() : 0;
            if (status != 0 && c.find("travel_statuses", status) == null) return new Answer(422, base("Unknown travel status"));
            day.add("travel_status_id", status == 0 ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(status));
            return day.deepCopy();
        }
    }

    /** Worked days per country of the employee's travels: me, or one of my subordinates (q[employee_id_eq]). */
    static Object perCountry(Request r) {
        Store.Company c = r.company();
        long me = me(r);
        long who = r.query("q[employee_id_eq]") == null || r.query("q[employee_id_eq]").isEmpty() ? me : id(r.query("q[employee_id_eq]"));
        if (who != me && c.subordinates(me).stream().noneMatch(e -> e.get("id").getAsLong() == who)) {
            throw new Failure(403, "Only your own and your subordinates' travels");
        }
        Map<String, Long> days = new TreeMap<>();
        for (JsonObject t : c.where("travel_times", x -> x.get("employee_id").getAsLong() == who)) {
            JsonObject country = named(c, "countries", t.get("def_country_id"));
            long worked = dayRecords(c, t).stream().filter(d -> working(c, d)).count();
            days.merge(str(country, "name"), worked, Long::sum);
        }
        JsonArray out = new JsonArray();
        days.forEach((country, n) -> {
            JsonObject v = new JsonObject();
            v.addProperty("working_days", n);
            JsonObject o = new JsonObject();
            o.add(country, v);
            out.add(o);
        });
        return out;
    }

    /** A searched (q[name_cont]) and paged list of {id, name}. */
    static Object pickList(Request r, String list) {
        Store.Company c = r.company();
        r.employee();
        String q = r.query("q[name_cont]") == null ? "" : r.query("q[name_cont]").toLowerCase(Locale.ROOT);
        List<JsonObject> all = c.where(list, o -> str(o, "name").toLowerCase(Locale.ROOT).contains(q));
        all.sort(Comparator.comparing(o -> str(o, "name")));
        int page = r.queryInt("page", 1);
        JsonArray data = new JsonArray();
        for (JsonObject o : slice(all, page)) data.add(named(c, list, o.get("id")));
        return page(data, page, all.size());
    }

    static Object statuses(Request r) {
        r.employee();
        JsonArray out = new JsonArray();
        for (JsonObject s : r.company().all("travel_statuses")) out.add(named(r.company(), "travel_statuses", s.get("id")));
        return out;
    }

}
