package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import standin.server.HrServer.Request;

/**
 * The employee directory: all employees, or the signed-in one and their subordinates, searched by name or employee
 * id, by name, paged; each with the contact details and links their privacy allows (the company's accessibility
 * settings, then the employee's own "privacy" choices). Also the short list (EmployeesResponse) that the HR timesheet and the
 * travel statistics pick from, searched by name or id; with evaluation=true, those one may evaluate (EvaluationsRoutes).
 */
final class EmployeesRoutes {
    /** Employees per page of the directory (an empty page ends it). */
    static final int PAGE = 10;
    /** Employees per page of the HR timesheet's list, which takes a page of ten or fewer as the last one. */
    static final int SHORT_PAGE = 20;
    /** What privacy governs: the attribute, its record key, and its accessibility setting / privacy key. */
    private static final String[][] CONTACTS = {
            {"contact-work-email", "email", "contact_work_email"},
            {"contact-work-mobile", "mobile", "contact_work_mobile"},
            {"contact-work-phone", "work_phone", "contact_work_phone"},
            {"contact-facebook-account", "facebook", "facebook"},
            {"contact-twitter-account", "twitter", "twitter"},
            {"contact-linked-in-account", "linkedin", "linked_in"}};

    private EmployeesRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v2/employees.json", EmployeesRoutes::directory);
        s.on("GET", "/employees.json", EmployeesRoutes::shortList);
    }

    /** All employees, or the signed-in one and their subordinates; those whose name has the text or whose id it is. */
    static List<JsonObject> employees(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        boolean mine = Boolean.parseBoolean(r.query("subordinates_and_me"));
        List<JsonObject> subordinates = c.subordinates(me.get("id").getAsLong());
        String f = r.query("filter") == null ? "" : r.query("filter").trim().toLowerCase();
        return c.all("employees").stream()
                .filter(e -> !mine || e == me || subordinates.contains(e))
                .filter(e -> StartRoutes.fullName(e).toLowerCase().contains(f) || f.equalsIgnoreCase(str(e, "employee_login_id")))
                .sorted(Comparator.comparing(StartRoutes::fullName))
                .collect(Collectors.toList());
    }

    private static List<JsonObject> page(Request r, List<JsonObject> all, int size) {
        int page = Math.max(1, r.queryInt("page", 1));
        return all.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList());
    }

    /** Whether the company, then the employee, lets others see this detail. */
    static boolean shown(Store.Company c, JsonObject e, String setting) {
        JsonObject privacy = e.getAsJsonObject("privacy");
        boolean own = privacy == null || !privacy.has(setting) || privacy.get(setting).getAsBoolean();
        return !"false".equals(str(c.object("settings"), "accessibility_" + setting)) && own;
    }

    /** One employee as EmployeesListingResponse reads it (JSON:API, dashed keys). */
    static JsonObject listed(Store.Company c, JsonObject e) {
        JsonObject a = new JsonObject();
        a.addProperty("full-name", StartRoutes.fullName(e));
        a.addProperty("employee-id", str(e, "employee_login_id"));
        a.addProperty("job-job", str(e.getAsJsonObject("job"), "name"));
        a.addProperty("job-branch", str(e.getAsJsonObject("branch"), "name"));
        a.addProperty("job-department", str(e, "department"));
        a.addProperty("avatar-mobile", StartRoutes.url(c, str(e, "avatar")));
        JsonElement managerId = e.get("manager_id");
        JsonObject manager = managerId == null || managerId.isJsonNull() ? null : c.employee(managerId.getAsLong());
        a.addProperty("direct-manager-name", manager == null ? null : StartRoutes.fullName(manager));
        List<JsonObject> hr = c.where("employees", x -> x.has("hr_officer") && x.get("hr_officer").getAsBoolean());
        a.addProperty("hr-name", hr.isEmpty() ? null : StartRoutes.fullName(hr.get(0)));
        JsonObject show = new JsonObject();
        for (String[] k : CONTACTS) {
            boolean shown = shown(c, e, k[2]);
            show.addProperty("show-" + k[2].replace('_', '-'), shown);
            a.addProperty(k[0], shown ? str(e, k[1]) : null);
        }
        show.addProperty("show-avatar", shown(c, e, "avatar"));
        show.addProperty("show-my-notification", !"false".equals(str(c.object("company"), "feature_alerts")));
        a.add("show-access-keys", show);
        JsonObject sign = new JsonObject();
        sign.addProperty("is_out", !e.has("is_out") || e.get("is_out").getAsBoolean());
        a.add("last-signinout", sign);
        JsonObject o = new JsonObject();
        o.addProperty("id", e.get("id").getAsString());
        o.addProperty("type", "employee");
        o.add("attributes", a);
        return o;
    }

    static Object directory(Request r) {
        Store.Company c = r.company();
        JsonArray data = new JsonArray();
        for (JsonObject e : page(r, employees(r), PAGE)) data.add(listed(c, e));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The same search as EmployeesResponse reads it: who they are, for picking one. */
    static Object shortList(Request r) {
        if ("true".equals(r.query("evaluation"))) return EvaluationsRoutes.employees(r);
        Store.Company c = r.company();
        JsonArray data = new JsonArray();
        String first = r.query("q[first_name_matches]"), family = r.query("q[family_name_matches]"), id = r.query("q[employee_id_eq]");
        boolean any = !blank(first) || !blank(family) || (id != null && !id.isEmpty());
        List<JsonObject> found = employees(r).stream().filter(e -> !any
                || like(str(e, "first_name"), first) || like(str(e, "family_name"), family)
                || e.get("id").getAsString().equals(id) || (id != null && id.equalsIgnoreCase(str(e, "employee_login_id"))))
                .collect(Collectors.toList());
        for (JsonObject e : page(r, found, SHORT_PAGE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.get("id").getAsString());
            o.addProperty("full_name", StartRoutes.fullName(e));
            o.addProperty("employee_id", str(e, "employee_login_id"));
            o.addProperty("job_job", str(e.getAsJsonObject("job"), "name"));
            o.addProperty("job_branch", str(e.getAsJsonObject("branch"), "name"));
            o.addProperty("contact_work_email", str(e, "email"));
            o.addProperty("contact_work_mobile", str(e, "mobile"));
            o.addProperty("avatar_mobile", StartRoutes.url(c, str(e, "avatar")));
            data.add(o);
        }
        int page = Math.max(1, r.queryInt("page", 1));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", String.valueOf(page));
        pagination.addProperty("total_pages", String.valueOf((found.size() + SHORT_PAGE - 1) / SHORT_PAGE));
        pagination.addProperty("size", String.valueOf(SHORT_PAGE));
        pagination.addProperty("total_count", String.valueOf(found.size()));
        JsonObject out = HrServer.paged(data, pagination);
        out.addProperty("employees_count", c.all("employees").size());
        out.addProperty("subordinates_count", c.subordinates(r.employee().get("id").getAsLong()).size());
        return out;
    }

    /** A name search as the app sends it ("%text%" matches the text anywhere, in any case); a blank one matches nothing. */
    static boolean like(String value, String pattern) {
        return !blank(pattern) && value != null && value.toLowerCase(Locale.ROOT).contains(pattern.replace("%", "").trim().toLowerCase(Locale.ROOT));
    }

    static boolean blank(String pattern) {
        return pattern == null || pattern.replace("%", "").trim().isEmpty();
    }
}
