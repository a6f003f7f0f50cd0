package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import standin.server.HrServer.Request;

/**
 * Colleagues by coming birthday, each with the Chinese sign of the birth year and the international sign of the birth
 * day, computed here from the birth date and the sign tables (the same for every company).
 */
final class BirthdayRoutes {
    /** Colleagues per page (an empty page ends the list). */
    static final int PAGE = 10;
    /** The Chinese signs in cycle order; 1900 was a year of the first. */
    private static final int CYCLE_START = 1900;

    private BirthdayRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v3/get_employees_by_birthdays", BirthdayRoutes::birthdays);
    }

    /** Days from today to the next birthday (0 today). */
    static long daysToBirthday(LocalDate birth, LocalDate today) {
        LocalDate next = MonthDay.from(birth).atYear(today.getYear());
        if (next.isBefore(today)) next = MonthDay.from(birth).atYear(today.getYear() + 1);
        return ChronoUnit.DAYS.between(today, next);
    }

    static Object birthdays(Request r) {
        Store.Company c = r.company();
        r.employee();
        LocalDate today = LocalDate.now();
        List<JsonObject> all = c.where("employees", e -> str(e, "birth_date") != null).stream()
                .sorted(Comparator.comparingLong(e -> daysToBirthday(LocalDate.parse(str(e, "birth_date")), today)))
                .collect(Collectors.toList());
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray data = new JsonArray();
        for (JsonObject e : all.stream().skip((long) (page - 1) * PAGE).limit(PAGE).collect(Collectors.toList())) {
            LocalDate birth = LocalDate.parse(str(e, "birth_date"));
            JsonObject a = new JsonObject();
            a.addProperty("full_name", StartRoutes.fullName(e));
            a.addProperty("job", str(e.getAsJsonObject("job"), "name"));
            a.addProperty("avatar", str(e, "avatar"));
            a.addProperty("birth_date", birth.getDayOfMonth() + " " + birth.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            a.addProperty("is_today", daysToBirthday(birth, today) == 0);
            a.add("chines_horoscope", chinese(r.server.store(), birth));
            a.add("international_horoscope", international(r.server.store(), birth));
            JsonObject item = new JsonObject();
            item.addProperty("id", e.get("id").getAsString());
            item.addProperty("type", "employee");
            item.add("attributes", a);
            data.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The sign of the birth year (the cycle of twelve, by calendar year). */
    static JsonObject chinese(Store store, LocalDate birth) {
        List<JsonObject> signs = store.shared("chinese_signs");
        return signs.get(Math.floorMod(birth.getYear() - CYCLE_START, signs.size())).deepCopy();
    }

    /** The sign whose span (from month/day to month/day, possibly across the new year) holds the birth day. */
    static JsonObject international(Store store, LocalDate birth) {
        MonthDay day = MonthDay.from(birth);
        for (JsonObject s : store.shared("zodiac_signs")) {
            MonthDay from = MonthDay.of(s.get("from").getAsJsonArray().get(0).getAsInt(), s.get("from").getAsJsonArray().get(1).getAsInt());
            MonthDay to = MonthDay.of(s.get("to").getAsJsonArray().get(0).getAsInt(), s.get("to").getAsJsonArray().get(1).getAsInt());
            boolean in = from.isBefore(to) ? !day.isBefore(from) && !day.isAfter(to) : !day.isBefore(from) || !day.isAfter(to);
            if (!in) continue;
            JsonObject o = s.deepCopy();
            o.remove("from");
            o.remove("to");
            o.addProperty("from_month", from.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            o.addProperty("from_day", String.valueOf(from.getDayOfMonth()));
            o.addProperty("to_month", to.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            o.addProperty("to_day", String.valueOf(to.getDayOfMonth()));
            return o;
        }
        throw new IllegalStateException("no sign holds " + day);
    }
}
