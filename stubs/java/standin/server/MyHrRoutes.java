package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * My HR: the HR categories with their request forms (paged), sending a form to HR as a mail filled with the employee's
 * details, an employee's details (the HR officer's page, the slip's bank account).
 */
final class MyHrRoutes {
    /** Categories per page. */
    static final int PAGE = 5;
    private static final String[] FLAGS = {"auto_send_email", "auto_employee_name", "auto_national_id",
            "auto_mobile_number", "auto_employee_id"};

    private MyHrRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v4/hr/category_requests.json", MyHrRoutes::categories);
        s.on("POST", "/hr/requests/{id}/send.json", MyHrRoutes::send);
        s.on("GET", "/employees/{id}.json", MyHrRoutes::employee);
    }

    static long id(Request r) {
        try {
            return Long.parseLong(r.path("id"));
        } catch (NumberFormatException e) {
            throw new Failure(404, "no record " + r.path("id"));
        }
    }

    /** One page of the HR categories, each with its request forms. */
    static Object categories(Request r) {
        r.employee();
        Store.Company c = r.company();
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray data = new JsonArray();
        c.all("hr_categories").stream().sorted(Comparator.comparing(x -> x.get("id").getAsLong()))
                .skip((long) (page - 1) * PAGE).limit(PAGE).forEach(cat -> {
                    JsonObject attributes = new JsonObject();
                    attributes.add("name", cat.get("name"));
                    JsonArray requests = new JsonArray();
                    for (JsonObject q : c.where("hr_requests", q -> q.get("category_id").equals(cat.get("id")))) {
                        JsonObject o = q.deepCopy();
                        o.addProperty("id", q.get("id").getAsString());
                        for (String f : FLAGS) o.addProperty(f, q.has(f) && q.get(f).getAsBoolean());
                        requests.add(o);
                    }
                    attributes.add("hr_requests", requests);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", cat.get("id").getAsString());
                    o.addProperty("type", "hr_category");
                    o.add("attributes", attributes);
                    data.add(o);
                });
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /**
     * Mails the form to its HR address (else the company's) with the employee's details its flags ask for, keeps the
     * mail in hr_request_mails and tells the app where it went.
     */
    static Object send(Request r) {
        JsonObject e = r.employee();
        Store.Company c = r.company();
        JsonObject q = c.find("hr_requests", id(r));
        if (q == null) {
            JsonObject errors = new JsonObject();
            errors.add("errors", new JsonArray());
            errors.getAsJsonArray("errors").add("This HR request no longer exists");
            throw new Failure(404, errors);
        }
        String to = str(q, "custom_hr_email");
        if (to == null || to.isEmpty()) to = str(c.object("settings"), "hr_email");
        StringBuilder body = new StringBuilder(str(q, "message").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        if (flag(q, "auto_employee_name")) body.append("\nName: ").append(StartRoutes.fullName(e));
        if (flag(q, "auto_mobile_number")) body.append("\nWork mobile: ").append(str(e, "mobile"));
        if (flag(q, "auto_national_id")) body.append("\nNational ID: ").append(str(e, "national_id"));
        if (flag(q, "auto_employee_id")) body.append("\nEmployee ID: ").append(str(e, "employee_login_id"));
        JsonObject mail = new JsonObject();
        mail.add("request_id", q.get("id"));
        mail.add("employee_id", e.get("id"));
        mail.addProperty("to", to);
        mail.addProperty("subject", str(q, "subject"));
        mail.addProperty("body", body.toString());
        mail.addProperty("sent_at", LocalDateTime.now().withNano(0).toString());
        c.insert("hr_request_mails", mail);
        System.out.println("[mail to " + to + "] " + str(q, "subject") + ": " + body);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Your request \"" + str(q, "subject") + "\" was sent to " + to);
        return out;
    }

    private static boolean flag(JsonObject q, String name) {
        return q.has(name) && q.get(name).getAsBoolean();
    }

    /** An employee's details; the bank account only to the employee themself. */
    static Object employee(Request r) {
        JsonObject me = r.employee();
        Store.Company c = r.company();
        JsonObject e = c.employee(id(r));
        if (e == null) throw new Failure(404, "no employee " + r.path("id"));
        JsonObject d = new JsonObject();
        d.addProperty("id", e.get("id").getAsString());
        for (String k : new String[]{"first_name", "family_name"}) d.add(k, e.get(k));
        d.addProperty("employee_id", str(e, "employee_login_id"));
        d.addProperty("contact_work_email", str(e, "email"));
        d.addProperty("contact_work_mobile", str(e, "mobile"));
        d.add("job_job", e.get("job"));
        d.add("job_branch", e.get("branch"));
        d.addProperty("avatar_mobile", StartRoutes.url(c, str(e, "avatar")));
        if (e == me) d.addProperty("hr_bank_account_number", str(e, "bank_account"));
        JsonObject out = new JsonObject();
        out.add("data", d);
        return out;
    }
}
