package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Comparator;
import java.util.Locale;

import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Salary slips. A slip record holds the month, the monthly wage and a breakdown of additions and deductions; the
 * totals and the net are computed from them here, for the home's card, the salary history and the slip's details.
 */
final class SalaryRoutes {
    /** The amounts a slip adds to the wage. */
    static final String[] ADDITIONS = {"net_performance_bonus", "net_loyalty_bonus", "addition_correction",
            "net_recommendations", "thirtheenth_month_wage", "net_training", "child_allowance", "expenses_in_general",
            "fixed_expenses", "transportation_expenses", "bonus_2", "commission", "per_diem"};
    /** The amounts a slip deducts from it. */
    static final String[] DEDUCTIONS = {"tax", "social_insurance", "medical_insurance_employee_contribution",
            "headset_hold_amount", "penality_spot_resignation", "unemployment_tax", "pension", "off_job_accident",
            "deduction_correction_previous_month", "unemployment_insurance_2", "occupational_accident",
            "occupational_accident_2", "occupational_accident_3", "pension_correction", "rent_parking_space",
            "services_deduction", "deduction_miscellaneous"};

    private SalaryRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v3/salaries.json", SalaryRoutes::history);
        s.on("GET", "/api/v3/salaries/{id}.json", SalaryRoutes::details);
    }

    static double amount(JsonObject slip, String key) {
        JsonObject b = slip.getAsJsonObject("breakdown");
        return b != null && b.has(key) ? b.get(key).getAsDouble() : 0;
    }

    static double sum(JsonObject slip, String[] keys) {
        double total = 0;
        for (String k : keys) total += amount(slip, k);
        return total;
    }

    static double gross(JsonObject slip) {
        return slip.get("monthly_wage").getAsDouble();
    }

    static double net(JsonObject slip) {
        return gross(slip) + sum(slip, ADDITIONS) - sum(slip, DEDUCTIONS);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String periodName(JsonObject slip) {
        LocalDate d = LocalDate.parse(str(slip, "period"));
        return d.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + d.getYear();
    }

    /** The home's salary card. */
    static JsonObject summary(JsonObject slip) {
        JsonObject o = new JsonObject();
        o.addProperty("id", slip.get("id").getAsString());
        o.addProperty("salary_date", periodName(slip));
        o.addProperty("orginal_gross_salary", money(gross(slip)));
        o.addProperty("total_additions", money(sum(slip, ADDITIONS)));
        o.addProperty("total_deduction", money(sum(slip, DEDUCTIONS)));
        o.addProperty("net_salary_egp", money(net(slip)));
        o.addProperty("currency_abbreviation", str(slip, "currency"));
        return o;
    }

    private static JsonObject item(String value, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        String words = key.replace('_', ' ');
        o.addProperty("translation", Character.toUpperCase(words.charAt(0)) + words.substring(1));
        return o;
    }

    /** Every line of the slip, each {value, translation}. */
    static JsonObject attributes(JsonObject slip) {
        JsonObject a = new JsonObject();
        JsonObject period = new JsonObject();
        period.addProperty("name", periodName(slip));
        JsonObject year = new JsonObject();
        year.addProperty("year", LocalDate.parse(str(slip, "period")).getYear());
        period.add("year", year);
        a.add("period", period);
        a.add("net_salary", item(money(net(slip)), "net_salary"));
        a.add("orginal_gross_salary", item(money(gross(slip)), "gross_salary"));
        a.add("monthly_wage", item(money(gross(slip)), "monthly_wage"));
        a.add("total_additions", item(money(sum(slip, ADDITIONS)), "total_additions"));
        a.add("total_deduction", item(money(sum(slip, DEDUCTIONS)), "total_deduction"));
        a.add("grade", item(str(slip, "grade"), "grade"));
        a.add("working_days", item(slip.get("working_days").getAsString(), "working_days"));
        for (String k : ADDITIONS) a.add(k, item(money(amount(slip, k)), k));
        for (String k : DEDUCTIONS) a.add(k, item(money(amount(slip, k)), k));
        return a;
    }

    /** A slip as the history and the details read it: {id, type, attributes}. */
    static JsonObject slip(JsonObject slip) {
        JsonObject data = new JsonObject();
        data.addProperty("id", slip.get("id").getAsString());
        data.addProperty("type", "salary");
        data.add("attributes", attributes(slip));
        return data;
    }

    /** The signed-in employee's slips, newest first, each with every line. */
    static Object history(Request r) {
        long me = r.employee().get("id").getAsLong();
        JsonArray data = new JsonArray();
        r.company().where("salaries", s -> s.get("employee_id").getAsLong() == me).stream()
                .sorted(Comparator.comparing((JsonObject s) -> str(s, "period")).reversed())
                .forEach(s -> data.add(slip(s)));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** One of the signed-in employee's slips, in full. */
    static Object details(Request r) {
        Store.Company c = r.company();
        JsonObject e = r.employee();
        JsonObject slip;
        try {
            slip = c.find("salaries", Long.parseLong(r.path("id")));
        } catch (NumberFormatException ex) {
            slip = null;
        }
        if (slip == null || slip.get("employee_id").getAsLong() != e.get("id").getAsLong()) {
            throw new Failure(404, "no salary slip " + r.path("id"));
        }
        JsonObject out = new JsonObject();
        out.add("data", slip(slip));
        return out;
    }
}
