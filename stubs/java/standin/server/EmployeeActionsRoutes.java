/*
 * Builds two JSON:API employee lists, everyone or the signed-in employee plus subordinates, sorted
 * by full name. Each entry's `show-` flags are read from the company's accessibility settings.
 * `register` passes a null filter, so the name test matches every employee.
 */
package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.HrServer.Request;

/**
 * The two "select all" lists of the employee actions (all employees, or the signed-in employee and their subordinates),
 * in the directory's order (EmployeesRoutes), as EmployeesListingResponse reads them.
 */
final class EmployeeActionsRoutes {

    private EmployeeActionsRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v1/employees_ids_selected", r -> data(r, employees(r, false, null)));
        s.on("GET", "/api/v1/subordinate_and_me", r -> data(r, employees(r, true, null)));
    }

    /** All employees or the signed-in one and their subordinates, matching the search, by name. */
    static List<JsonObject> employees(Request r, boolean subordinatesAndMe, String filter) {
        JsonObject me = r.employee();
        Store.Company c = r.company();
        List<JsonObject> mine = c.subordinates(me.get("id").getAsLong());
        String f = filter == null ? "" : filter.trim().toLowerCase();
        return c.all("employees").stream()
                .filter(e -> !subordinatesAndMe || e == me || mine.contains(e))
                .filter(e -> StartRoutes.fullName(e).toLowerCase().contains(f) || f.equalsIgnoreCase(str(e, "employee_login_id")))
                .sorted(Comparator.comparing(StartRoutes::fullName))
                .collect(Collectors.toList());
    }

    static JsonObject data(Request r, List<JsonObject> employees) {
        Store.Company c = r.company();
        JsonArray data = new JsonArray();
        for (JsonObject e : employees) {
            JsonObject a = new JsonObject();
            a.addProperty("full-name", StartRoutes.fullName(e));
            a.addProperty("employee-id", str(e, "employee_login_id"));
            a.addProperty("job-job", str(e.getAsJsonObject("job"), "name"));
            a.addProperty("job-branch", str(e.getAsJsonObject("branch"), "name"));
            a.addProperty("contact-work-email", str(e, "email"));
            a.addProperty("contact-work-mobile", str(e, "mobile"));
            a.addProperty("avatar-mobile", StartRoutes.url(c, str(e, "avatar")));
            JsonObject show = new JsonObject();
            for (String k : new String[]{"avatar", "contact-work-email", "contact-work-mobile", "contact-home-phone", "facebook", "linked-in", "twitter"}) {
                show.addProperty("show-" + k, "true".equals(str(c.object("settings"), "accessibility_" + k.replace('-', '_'))));
            }
            a.add("show-access-keys", show);
            JsonObject o = new JsonObject();
            o.addProperty("id", e.get("id").getAsString());
            o.addProperty("type", "employee");
            o.add("attributes", a);
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }
}
