package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.server.HrServer.Request;

/**
 * Manager approval's balances report: each direct subordinate's balance of each request type in a year, from the
 * records RequestsRoutes keeps (vacation_balances and vacation_transactions). Deciding requests is
 * RequestsRoutes.update (PATCH vacation/transactions/{id}.json with a status).
 */
final class ManagerApprovalRoutes {
    private ManagerApprovalRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/vacation/reports/balance.json", ManagerApprovalRoutes::balances);
    }

    /**
     * subordinates=true: the signed-in employee's direct subordinates, else the employee; year (this year when
     * absent), vacation_id (one request type); rows of one employee together, paged as the request lists.
     */
    static Object balances(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        int year = r.queryInt("year", LocalDate.now().getYear());
        String type = r.query("vacation_id");
        List<JsonObject> who = "true".equals(r.query("subordinates")) ? c.subordinates(RequestsRoutes.id(me, "id")) : List.of(me);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : who) {
            for (JsonObject def : c.all("requests_definitions")) {
                if (type != null && !type.isEmpty() && !type.equals(def.get("id").getAsString())) continue;
                JsonObject b = RequestsRoutes.balance(c, RequestsRoutes.id(e, "id"), RequestsRoutes.id(def, "id"), year);
                if (b == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("year", String.valueOf(year));
                row.addProperty("employee_id", e.get("id").getAsString());
                row.addProperty("employee_full_name", StartRoutes.fullName(e));
                row.addProperty("vacation_id", def.get("id").getAsString());
                row.addProperty("vacation_type", str(def, "vacation_type"));
                row.addProperty("vacation_name", str(def, "name"));
                for (String k : new String[]{"total_balance", "taken", "scheduled", "remaining"}) {
                    row.addProperty(k, RequestsRoutes.days(b.get(k).getAsDouble()));
                }
                rows.add(row);
            }
        }
        return RequestsRoutes.page(r, rows);
    }
}
