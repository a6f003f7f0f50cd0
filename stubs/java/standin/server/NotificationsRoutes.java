package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Notifications: one record per receiver ("notifications": employee_id, sender_id (null: an automatic message),
 * send_id (the records of one send), title, message, created_at, read, pb / mobile_informer / desktop_informer (where
 * it is delivered: the app's inbox, the informer), received_at / receiver_os / seen_at). The inbox (new api/v4 and old
 * screens) lists my pb records, the informer history my received and sent informer records; POST notifications.json
 * sends one to employees, all employees or my subordinates. Opening a notification marks it seen; listing received
 * informer notifications marks them received on the phone (os 7), which the sender then sees.
 */
final class NotificationsRoutes {
    static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private NotificationsRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v4/notifications/notifications_api.json", r -> inbox(r, false));
        s.on("GET", "/api/v4/notifications/notification/{id}.json", r -> one(r, false));
        s.on("GET", "/notifications/notifications_api.json", r -> inbox(r, true));
        s.on("GET", "/notifications/{id}.json", r -> one(r, true));
        s.on("POST", "/notifications.json", NotificationsRoutes::send);
        s.on("GET", "/api/v4/informer/notifications/received.json", NotificationsRoutes::received);
        s.on("GET", "/api/v4/informer/notifications/sent.json", NotificationsRoutes::sent);
        s.on("GET", "/api/v4/informer/notifications/received/{id}.json", NotificationsRoutes::receivedOne);
        s.on("GET", "/api/v4/informer/notifications/sent/{id}.json", NotificationsRoutes::sentOne);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean flag(JsonObject n, String key, boolean fallback) {
        return n.has(key) && !n.get(key).isJsonNull() ? n.get(key).getAsBoolean() : fallback;
    }

    private static boolean informer(JsonObject n) {
        return flag(n, "mobile_informer", false) || flag(n, "desktop_informer", false);
    }

    private static long id(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : -1;
    }

    private static long sendId(JsonObject n) {
        return n.has("send_id") ? id(n, "send_id") : id(n, "id");
    }

    /** Newest first. */
    private static List<JsonObject> mine(Store.Company c, Predicate<JsonObject> test) {
        return c.where("notifications", test).stream()
                .sorted(Comparator.comparing((JsonObject n) -> str(n, "created_at")).thenComparing(n -> id(n, "id")).reversed())
                .collect(Collectors.toList());
    }

    private static <T> List<T> page(Request r, List<T> all) {
        int page = Math.max(1, r.queryInt("page", 1));
        return all.stream().skip((long) (page - 1) * PAGE).limit(PAGE).collect(Collectors.toList());
    }

    private static JsonObject sender(Store.Company c, JsonObject n) {
        long s = id(n, "sender_id");
        return s < 0 ? null : c.employee(s);
    }

    private static JsonElement person(JsonObject e) {
        if (e == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("id", e.get("id").getAsString());
        o.addProperty("full_name", StartRoutes.fullName(e));
        return o;
    }

    /** My inbox, a page: the new screen's JSON:API items, or the old screen's flat items with pagination. */
    static Object inbox(Request r, boolean old) {
        Store.Company c = r.company();
        long me = r.employee().get("id").getAsLong();
        List<JsonObject> all = mine(c, n -> id(n, "employee_id") == me && flag(n, "pb", true));
        JsonArray data = new JsonArray();
        for (JsonObject n : page(r, all)) data.add(old ? oldItem(c, n) : item(c, n));
        if (!old) {
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_pages", String.valueOf(Math.max(1, (all.size() + PAGE - 1) / PAGE)));
        return HrServer.paged(data, pagination);
    }

    private static JsonObject item(Store.Company c, JsonObject n) {
        JsonObject a = new JsonObject();
        a.add("title", n.get("title"));
        a.add("message", n.get("message"));
        a.add("created_at", n.get("created_at"));
        JsonObject s = sender(c, n);
        if (s != null) {
            JsonObject e = new JsonObject();
            e.add("id", s.get("id"));
            e.addProperty("full_name", StartRoutes.fullName(s));
            e.addProperty("avatar_mobile", str(s, "avatar"));
            a.add("employee_data", e);
        } else {
            a.add("employee_data", JsonNull.INSTANCE);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", n.get("id").getAsString());
        o.addProperty("type", "notification");
        o.add("attributes", a);
        return o;
    }

    private static JsonObject oldItem(Store.Company c, JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.get("id").getAsString());
        o.add("title", n.get("title"));
        o.add("message", n.get("message"));
        o.add("created_at", n.get("created_at"));
        JsonObject s = sender(c, n);
        JsonObject e = new JsonObject();
        e.add("id", s == null ? JsonNull.INSTANCE : s.get("id"));
        if (s != null) {
            o.addProperty("employee_full_name", StartRoutes.fullName(s));
            e.addProperty("avatar_mobile", StartRoutes.url(c, str(s, "avatar")));
            e.addProperty("avatar_medium", StartRoutes.url(c, str(s, "avatar")));
            e.addProperty("job", str(s.getAsJsonObject("job"), "name"));
        }
        o.add("employee", e);
        JsonObject company = new JsonObject();
        company.addProperty("company_name", str(c.object("company"), "name"));
        company.addProperty("company_logo_mobile", StartRoutes.url(c, str(c.object("company"), "header_logo")));
        company.addProperty("company_logo_mobile_medium", StartRoutes.url(c, str(c.object("company"), "header_logo")));
        o.add("company", company);
        return o;
    }

    /** One of my notifications, which is now seen. */
    private static JsonObject open(Request r, Predicate<JsonObject> kind) {
        long me = r.employee().get("id").getAsLong();
        JsonObject n;
        try {
            n = r.company().find("notifications", Long.parseLong(r.path("id")));
        } catch (NumberFormatException e) {
            n = null;
        }
        if (n == null || id(n, "employee_id") != me || !kind.test(n)) throw new Failure(404, "no notification " + r.path("id"));
        synchronized (n) {
            if (!flag(n, "read", false)) {
                n.addProperty("read", true);
                n.addProperty("seen_at", now());
            }
        }
        return n;
    }

    static Object one(Request r, boolean old) {
        JsonObject n = open(r, x -> flag(x, "pb", true));
        JsonObject out = new JsonObject();
        out.add("data", old ? oldItem(r.company(), n) : item(r.company(), n));
        return out;
    }

    /** Sends one notification to the listed employees (ids, or "all" / "all_subordinates"), all or my subordinates. */
    static Object send(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject b = r.body();
        List<String> errors = new ArrayList<>();
        String title = str(b, "title") == null ? "" : str(b, "title").trim();
        if (title.isEmpty()) errors.add("Title can't be blank");
        List<String> ids = new ArrayList<>();
        JsonElement list = b.get("employee_id_list");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsString());
        else if (list != null && !list.isJsonNull()) ids.add(list.getAsString());
        Map<Long, JsonObject> to = new LinkedHashMap<>();
        boolean all = "true".equals(str(b, "all_employees")) || ids.remove("all");
        boolean team = "true".equals(str(b, "subordinates")) || ids.remove("all_subordinates");
        if (all) for (JsonObject e : c.all("employees")) to.put(e.get("id").getAsLong(), e);
        if (team) for (JsonObject e : c.subordinates(me.get("id").getAsLong())) to.put(e.get("id").getAsLong(), e);
        for (String id : ids) {
            JsonObject e = null;
            try {
                e = c.employee(Long.parseLong(id.trim()));
            } catch (NumberFormatException ignored) {
            }
            if (e == null) errors.add("Employee " + id + " not found");
            else to.put(e.get("id").getAsLong(), e);
        }
        to.remove(all || team ? me.get("id").getAsLong() : -1);
        if (to.isEmpty() && errors.isEmpty()) errors.add("No employees selected");
        boolean pb = flag(b, "pb", true), mobile = flag(b, "mobile_informer", false), desktop = flag(b, "desktop_informer", false);
        if (!pb && !mobile && !desktop) errors.add("No receiver selected");
        if (!errors.isEmpty()) {
            JsonObject o = new JsonObject();
            JsonArray a = new JsonArray();
            errors.forEach(a::add);
            o.add("errors", a);
            throw new Failure(422, o);
        }
        String at = now();
        long sendId = -1;
        JsonArray made = new JsonArray();
        for (JsonObject e : to.values()) {
            JsonObject n = new JsonObject();
            n.add("employee_id", e.get("id"));
            n.add("sender_id", me.get("id"));
            for (String k : new String[]{"message", "notification_alarm_types_id", "notification_alarm_severities_id", "is_sound", "is_vibrate"}) {
                if (b.has(k)) n.add(k, b.get(k));
            }
            n.addProperty("title", title);
            n.addProperty("created_at", at);
            n.addProperty("pb", pb);
            n.addProperty("mobile_informer", mobile);
            n.addProperty("desktop_informer", desktop);
            n.addProperty("sent_from_os", 7);
            c.insert("notifications", n);
            if (sendId < 0) sendId = n.get("id").getAsLong();
            n.addProperty("send_id", sendId);
            made.add(n.get("id"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", sendId);
        out.add("notification_ids", made);
        return new Answer(201, out);
    }

    private static JsonObject history(Store.Company c, JsonObject n, boolean received) {
        JsonObject o = new JsonObject();
        o.add("notification_id", received ? n.get("id") : new com.google.gson.JsonPrimitive(sendId(n)));
        o.add("title", n.get("title"));
        o.add("message", n.get("message"));
        o.add("sent_at", n.get("created_at"));
        o.addProperty("sent_from_os", n.has("sent_from_os") ? n.get("sent_from_os").getAsInt() : 1);
        o.add("sender", person(sender(c, n)));
        if (received) {
            o.add("receiver", person(c.employee(id(n, "employee_id"))));
            receipt(o, n);
        }
        return o;
    }

    private static void receipt(JsonObject o, JsonObject n) {
        o.addProperty("notification_status", n.has("seen_at") ? 3 : n.has("received_at") ? 2 : 1);
        o.add("received_at", n.has("received_at") ? n.get("received_at") : JsonNull.INSTANCE);
        o.add("seen_at", n.has("seen_at") ? n.get("seen_at") : JsonNull.INSTANCE);
        o.addProperty("receiver_os", n.has("receiver_os") ? n.get("receiver_os").getAsInt() : 0);
    }

    private static JsonObject wrap(JsonArray data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Informer notifications I received, a page; the phone has now received them. */
    static Object received(Request r) {
        Store.Company c = r.company();
        long me = r.employee().get("id").getAsLong();
        JsonArray data = new JsonArray();
        for (JsonObject n : page(r, mine(c, n -> id(n, "employee_id") == me && informer(n)))) {
            synchronized (n) {
                if (!n.has("received_at")) {
                    n.addProperty("received_at", now());
                    n.addProperty("receiver_os", 7);
                }
            }
            data.add(history(c, n, true));
        }
        return wrap(data);
    }

    /** Informer notifications I sent, one entry per send, a page. */
    static Object sent(Request r) {
        Store.Company c = r.company();
        long me = r.employee().get("id").getAsLong();
        Map<Long, JsonObject> sends = new LinkedHashMap<>();
        for (JsonObject n : mine(c, n -> id(n, "sender_id") == me && informer(n))) sends.putIfAbsent(sendId(n), n);
        JsonArray data = new JsonArray();
        for (JsonObject n : page(r, new ArrayList<>(sends.values()))) data.add(history(c, n, false));
        return wrap(data);
    }

    static Object receivedOne(Request r) {
        return history(r.company(), open(r, NotificationsRoutes::informer), true);
    }

    /** One of my sends with each receiver's receipt. */
    static Object sentOne(Request r) {
        Store.Company c = r.company();
        long me = r.employee().get("id").getAsLong();
        long id = Long.parseLong(r.path("id"));
        List<JsonObject> all = c.where("notifications", n -> sendId(n) == id && id(n, "sender_id") == me && informer(n));
        if (all.isEmpty()) throw new Failure(404, "no notification " + id);
        JsonArray to = new JsonArray();
        for (JsonObject n : all) {
            JsonObject e = c.employee(id(n, "employee_id"));
            JsonObject o = person(e).getAsJsonObject();
            receipt(o, n);
            to.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("notification_details", history(c, all.get(0), false));
        out.add("send_to_details", to);
        return out;
    }
}
