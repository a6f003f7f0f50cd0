package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashSet;
import java.util.Set;

import standin.server.HrServer.Request;

/**
 * What push messaging asks of the server: a notification sent to employees (POST notifications.json, the body of
 * models.SendNotificationRequest, as the alarm popup's Confirm / Decline send it back to the alarm's sender) becomes
 * one record per recipient in the company's notifications, which their inbox lists and the sign-in counts while
 * unread. The push message itself reaches a phone through its Play services (standin.phone.PlayServices).
 */
final class PushRoutes {
    private PushRoutes() {
    }

    static void register(HrServer s) {
        s.on("POST", "/notifications.json", PushRoutes::send);
    }

    /**
     * Recipients: employee_id_list, or every employee (all_employees "true"), or the sender's subordinates
     * (subordinates "true"); 422 when there is no title or message, or no recipient of this company.
     */
    static Object send(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject b = r.body();
        String title = str(b, "title");
        String message = str(b, "message");
        if (title == null || title.isBlank() || message == null || message.isBlank()) {
            throw new HrServer.Failure(422, "title and message are required");
        }
        long sender = me.get("id").getAsLong();
        Set<Long> to = new LinkedHashSet<>();
        if ("true".equals(str(b, "all_employees"))) {
            c.all("employees").forEach(e -> to.add(e.get("id").getAsLong()));
        } else if ("true".equals(str(b, "subordinates"))) {
            c.subordinates(sender).forEach(e -> to.add(e.get("id").getAsLong()));
        } else if (b.has("employee_id_list") && b.get("employee_id_list").isJsonArray()) {
            for (JsonElement id : b.getAsJsonArray("employee_id_list")) {
                if (id.isJsonNull()) continue;
                try {
                    long n = Long.parseLong(id.getAsString().trim());
                    if (c.employee(n) != null) to.add(n);
                } catch (NumberFormatException ignored) {
                    // not an employee id
                }
            }
        }
        if (to.isEmpty()) throw new HrServer.Failure(422, "no recipient");
        String now = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
        JsonObject first = null;
        for (long id : to) {
            JsonObject n = new JsonObject();
            n.addProperty("employee_id", id);
            n.addProperty("sender_id", sender);
            n.addProperty("title", title);
            n.addProperty("message", message);
            for (String k : new String[]{"notification_alarm_types_id", "notification_alarm_severities_id", "is_vibrate", "is_sound"}) {
                if (str(b, k) != null) n.addProperty(k, str(b, k));
            }
            n.addProperty("read", false);
            n.addProperty("created_at", now);
            c.insert("notifications", n);
            if (first == null) first = n;
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", first.get("id").getAsString());
        return out;
    }
}
