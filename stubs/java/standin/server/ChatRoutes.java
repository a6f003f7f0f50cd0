package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Chat: the company's groups (my_groups=true: the employee's own; members, unread counts), group, public and private
 * messages (newest page first, each page oldest first; reading marks them read), sent text or pictures, reports of
 * messages, the list of private chats and the contacts one can write to (colleagues with a device). Records:
 * chat_groups {id, name, admin_id, member_ids, seen{employee id: last message id read}}, chat_messages {id, kind
 * group|public|private, group_id, receiver_id, employee_id, body, created_at, read, image_data}, chat_reports.
 */
final class ChatRoutes {
    /** Messages, chats, contacts and members per page (an empty page ends a list). */
    static final int PAGE = 10;
    private static final DateTimeFormatter AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000");

    private ChatRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v1/groups.json", ChatRoutes::groups);
        s.on("GET", "/groups.json", ChatRoutes::groups);
        s.on("GET", "/groups/{id}.json", ChatRoutes::members);
        s.on("GET", "/chat/group_messages.json", r -> {
            long group = id(group(r, r.query("group_id")));
            return read(r, "group", m -> num(m, "group_id") == group);
        });
        s.on("POST", "/chat/group_messages.json", r -> send(r, "group", r.body().getAsJsonObject("chat_group_message")));
        s.on("GET", "/chat/public_messages.json", r -> read(r, "public", m -> true));
        s.on("POST", "/chat/public_messages.json", r -> send(r, "public", r.body().getAsJsonObject("chat_public_message")));
        s.on("GET", "/chat/messages.json", ChatRoutes::conversation);
        s.on("POST", "/chat/messages.json", r -> send(r, "private", r.body().getAsJsonObject("chat_message")));
        s.on("POST", "/chat/report/{kind}/{id}.json", ChatRoutes::report);
        s.on("GET", "/api/v1/chats.json", ChatRoutes::chats);
        s.on("GET", "/chat/chats.json", ChatRoutes::chats);
        s.on("GET", "/api/ui/select/employees.json", ChatRoutes::contacts);
        s.on("GET", "/uploads/chat/{file}", ChatRoutes::picture);
    }

    static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : -1;
    }

    static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    static <T> List<T> page(Request r, List<T> all) {
        int page = Math.max(1, r.queryInt("page", 1));
        return all.stream().skip((long) (page - 1) * PAGE).limit(PAGE).collect(Collectors.toList());
    }

    /** A group the signed-in employee is a member of; 404 otherwise. */
    static JsonObject group(Request r, String groupId) {
        JsonObject me = r.employee();
        JsonObject g;
        try {
            g = r.company().find("chat_groups", Long.parseLong(groupId));
        } catch (NumberFormatException e) {
            g = null;
        }
        if (g == null || !g.getAsJsonArray("member_ids").contains(me.get("id"))) throw new Failure(404, "no group " + groupId);
        return g;
    }

    static JsonObject seen(JsonObject g) {
        if (!g.has("seen")) g.add("seen", new JsonObject());
        return g.getAsJsonObject("seen");
    }

    static Object groups(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        boolean mine = Boolean.parseBoolean(r.query("my_groups"));
        JsonArray out = new JsonArray();
        for (JsonObject g : c.where("chat_groups", g -> !mine || g.getAsJsonArray("member_ids").contains(me.get("id")))) {
            JsonObject o = new JsonObject();
            o.add("id", g.get("id"));
            o.add("name", g.get("name"));
            JsonObject admin = new JsonObject();
            JsonObject a = c.employee(num(g, "admin_id"));
            admin.add("id", g.get("admin_id"));
            admin.addProperty("full_name", a == null ? null : StartRoutes.fullName(a));
            o.add("admin", admin);
            o.addProperty("members_count", g.getAsJsonArray("member_ids").size());
            long last = num(seen(g), me.get("id").getAsString());
            o.addProperty("notification_count", c.where("chat_messages", m -> "group".equals(str(m, "kind"))
                    && num(m, "group_id") == id(g) && id(m) > last && num(m, "employee_id") != id(me)).size());
            o.addProperty("image_mobile", StartRoutes.url(c, str(g, "image")));
            o.addProperty("url", StartRoutes.url(c, "/groups/" + g.get("id").getAsString() + ".json"));
            out.add(o);
        }
        return out;
    }

    static Object members(Request r) {
        Store.Company c = r.company();
        JsonObject g = group(r, r.path("id"));
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement id : g.getAsJsonArray("member_ids")) members.add(c.employee(id.getAsLong()));
        JsonArray employees = new JsonArray();
        for (JsonObject e : page(r, members)) {
            JsonObject o = author(c, e);
            o.addProperty("avatar", StartRoutes.url(c, str(e, "avatar")));
            employees.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("id", g.get("id"));
        out.add("name", g.get("name"));
        out.add("employees", employees);
        return out;
    }

    static JsonObject author(Store.Company c, JsonObject e) {
        JsonObject o = new JsonObject();
        o.add("id", e.get("id"));
        o.addProperty("full_name", StartRoutes.fullName(e));
        o.addProperty("avatar_mobile", StartRoutes.url(c, str(e, "avatar")));
        o.addProperty("accessibility_avatar", String.valueOf(c.object("company").get("accessibility_to_employees").getAsBoolean()));
        return o;
    }

    static JsonObject message(Store.Company c, JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("chat_group_id", m.get("group_id"));
        o.add("body", m.get("body"));
        o.add("created_at", m.get("created_at"));
        o.addProperty("status", 2);
        String image = str(m, "image");
        for (String k : new String[]{"image", "image_medium", "image_large"}) o.addProperty(k, StartRoutes.url(c, image));
        o.add("document_file_name", m.get("document_file_name"));
        o.add("employee", author(c, c.employee(num(m, "employee_id"))));
        return o;
    }

    /** One page of a room's messages, newest page first, each page oldest first; read ones are marked so. */
    static Object read(Request r, String kind, Predicate<JsonObject> room) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        List<JsonObject> all = c.where("chat_messages", m -> kind.equals(str(m, "kind")) && room.test(m));
        all.sort(Comparator.comparingLong(ChatRoutes::id).reversed());
        List<JsonObject> page = page(r, all);
        JsonArray out = new JsonArray();
        for (int i = page.size() - 1; i >= 0; i--) {
            JsonObject m = page.get(i);
            if (num(m, "receiver_id") == id(me)) m.addProperty("read", true);
            out.add(message(c, m));
        }
        if (kind.equals("group") && !all.isEmpty()) {
            JsonObject g = c.find("chat_groups", num(all.get(0), "group_id"));
            JsonObject seen = seen(g);
            seen.addProperty(me.get("id").getAsString(), Math.max(num(seen, me.get("id").getAsString()), id(all.get(0))));
        }
        return out;
    }

    static Object conversation(Request r) {
        JsonObject me = r.employee();
        long other = r.queryInt("search_employee_id1", -1);
        long mine = r.queryInt("search_employee_id2", -1);
        if (mine != id(me)) throw new Failure(403, "Not your conversation");
        return read(r, "private", m -> (num(m, "employee_id") == other && num(m, "receiver_id") == mine)
                || (num(m, "employee_id") == mine && num(m, "receiver_id") == other));
    }

    /** A sent message (text and/or a picture), kept and answered with the server's copy; refusals as {errors: [...]}. */
    static Object send(Request r, String kind, JsonObject body) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        if (body == null) body = new JsonObject();
        JsonObject m = new JsonObject();
        m.addProperty("kind", kind);
        String text = str(body, kind.equals("private") ? "message" : "body");
        String image = str(body, "image");
        List<String> errors = new ArrayList<>();
        if (kind.equals("group")) m.add("group_id", group(r, String.valueOf(num(body, "chat_group_id"))).get("id"));
        if (kind.equals("private")) {
            JsonObject to = c.employee(num(body, "receiver_id"));
            if (to == null || to == me) errors.add("Receiver is not valid");
            else m.add("receiver_id", to.get("id"));
            m.addProperty("read", false);
        }
        if ((text == null || text.trim().isEmpty()) && (image == null || image.isEmpty())) errors.add("Message can't be blank");
        if (!errors.isEmpty()) {
            JsonObject refusal = new JsonObject();
            JsonArray list = new JsonArray();
            errors.forEach(list::add);
            refusal.add("errors", list);
            throw new Failure(422, refusal);
        }
        m.add("employee_id", me.get("id"));
        m.addProperty("body", text == null ? "" : text.trim());
        m.addProperty("created_at", LocalDateTime.now().format(AT));
        c.insert("chat_messages", m);
        if (image != null && !image.isEmpty()) {
            m.addProperty("image_data", image.substring(image.indexOf(',') + 1).replaceAll("\\s", ""));
            m.addProperty("document_file_name", str(body, "document_file_name"));
            m.addProperty("image", "/uploads/chat/" + m.get("id").getAsString() + "_" + str(body, "document_file_name"));
        }
        return message(c, m);
    }

    static Object picture(Request r) {
        String path = "/uploads/chat/" + r.path("file");
        for (JsonObject m : r.company().all("chat_messages")) {
            if (path.equals(str(m, "image"))) return new Answer(Base64.getMimeDecoder().decode(str(m, "image_data")), "image/png");
        }
        throw new Failure(404, "no file " + path);
    }

    /** Reports a message the employee can see, once per reporter. */
    static Object report(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        String kind = r.path("kind").replace("_message", "").replace("message", "private");
        JsonObject m;
        try {
            m = c.find("chat_messages", Long.parseLong(r.path("id")));
        } catch (NumberFormatException e) {
            m = null;
        }
        boolean visible = m != null && kind.equals(str(m, "kind")) && (kind.equals("public")
                || (kind.equals("group") && c.find("chat_groups", num(m, "group_id")).getAsJsonArray("member_ids").contains(me.get("id")))
                || num(m, "receiver_id") == id(me) || num(m, "employee_id") == id(me));
        if (!visible) throw new Failure(404, "no message " + r.path("id"));
        long messageId = id(m);
        if (c.where("chat_reports", x -> num(x, "message_id") == messageId && num(x, "employee_id") == id(me)).isEmpty()) {
            JsonObject report = new JsonObject();
            report.addProperty("message_id", messageId);
            report.add("employee_id", me.get("id"));
            report.addProperty("created_at", LocalDateTime.now().format(AT));
            c.insert("chat_reports", report);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "reported");
        return out;
    }

    /** The colleagues I exchanged private messages with, latest conversation first, with my unread count from each. */
    static Object chats(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        String f = r.query("filter") == null ? "" : r.query("filter").trim().toLowerCase();
        List<JsonObject> mine = c.where("chat_messages", m -> "private".equals(str(m, "kind"))
                && (num(m, "employee_id") == id(me) || num(m, "receiver_id") == id(me)));
        mine.sort(Comparator.comparing((JsonObject m) -> str(m, "created_at")).reversed());
        Set<Long> partners = new LinkedHashSet<>();
        for (JsonObject m : mine) partners.add(num(m, "employee_id") == id(me) ? num(m, "receiver_id") : num(m, "employee_id"));
        List<JsonObject> people = partners.stream().map(c::employee)
                .filter(e -> StartRoutes.fullName(e).toLowerCase().contains(f)).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (JsonObject e : page(r, people)) {
            JsonObject o = new JsonObject();
            o.add("id", e.get("id"));
            o.addProperty("full_name", StartRoutes.fullName(e));
            o.addProperty("count", mine.stream().filter(m -> num(m, "employee_id") == id(e) && !m.get("read").getAsBoolean()).count());
            o.addProperty("avatar", StartRoutes.url(c, str(e, "avatar")));
            out.add(o);
        }
        return out;
    }

    /** Colleagues to pick (with_device=1: those signed in on a phone), by name, paged, with the pages' count. */
    static Object contacts(Request r) {
        Store.Company c = r.company();
        r.employee();
        String f = r.query("filter") == null ? "" : r.query("filter").trim().toLowerCase();
        boolean device = "1".equals(r.query("with_device"));
        List<JsonObject> all = c.all("employees").stream()
                .filter(e -> !device || !c.where("devices", d -> num(d, "employee_id") == id(e)).isEmpty())
                .filter(e -> StartRoutes.fullName(e).toLowerCase().contains(f))
                .sorted(Comparator.comparing(StartRoutes::fullName)).collect(Collectors.toList());
        JsonArray data = new JsonArray();
        for (JsonObject e : page(r, all)) {
            JsonObject o = new JsonObject();
            o.add("id", e.get("id"));
            o.addProperty("text", StartRoutes.fullName(e));
            JsonObject job = e.getAsJsonObject("job");
            o.addProperty("hierarchy", job == null ? null : str(job, "name"));
            o.addProperty("avatar_url", StartRoutes.url(c, str(e, "avatar")));
            data.add(o);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", Math.max(1, r.queryInt("page", 1)));
        pagination.addProperty("total_pages", Math.max(1, (all.size() + PAGE - 1) / PAGE));
        return HrServer.paged(data, pagination);
    }
}
