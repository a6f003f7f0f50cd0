package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonObject;

import java.util.Map;

import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * The signed-in employee's own settings on api/v2/employees/{id}: mobile language, privacy (which details colleagues
 * see) and password. Only the employee may read or change them.
 */
final class SettingsRoutes {
    /** Privacy choice (a key of the employee's "privacy" record, as the directory reads it) -> "show-..." key. */
    static final Map<String, String> PRIVACY = Map.of(
            "contact_work_mobile", "show-contact-work-mobile", "contact_work_email", "show-contact-work-email",
            "contact_work_phone", "show-contact-work-phone", "facebook", "show-facebook", "twitter", "show-twitter",
            "linked_in", "show-linked-in", "avatar", "show-avatar", "notify", "show-my-notification");

    private SettingsRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v2/employees/{id}", SettingsRoutes::privacy);
        s.on("PATCH", "/api/v2/employees/{id}", SettingsRoutes::update);
    }

    /** The signed-in employee, who must be the one the path names. */
    static JsonObject self(Request r) {
        JsonObject me = r.employee();
        if (!me.get("id").getAsString().equals(r.path("id"))) throw new Failure(403, "You can only change your own account");
        return me;
    }

    static boolean shows(JsonObject e, String key) {
        JsonObject p = e.getAsJsonObject("privacy");
        return p == null || !p.has(key) || p.get(key).getAsBoolean();
    }

    static Object privacy(Request r) {
        JsonObject e = self(r);
        JsonObject keys = new JsonObject();
        PRIVACY.forEach((key, show) -> keys.addProperty(show, shows(e, key)));
        JsonObject attributes = new JsonObject();
        attributes.add("show-access-keys", keys);
        JsonObject data = new JsonObject();
        data.addProperty("id", e.get("id").getAsString());
        data.addProperty("type", "employee");
        data.add("attributes", attributes);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /**
     * Applies what the body carries: a mobile language the company has, "true"/"false" privacy choices, and a new
     * password (the old one must match, the new one needs 6 characters and its confirmation).
     */
    static Object update(Request r) {
        Store.Company c = r.company();
        JsonObject e = self(r);
        JsonObject b = r.body().getAsJsonObject("employee");
        if (b == null) throw new Failure(422, "employee is missing");
        if (b.has("password")) {
            String password = str(b, "password");
            if (!str(e, "password").equals(str(b, "password_old"))) throw new Failure(422, "The current password is wrong");
            if (password == null || password.length() < 6) throw new Failure(422, "The password needs at least 6 characters");
            if (!password.equals(str(b, "password_confirmation"))) throw new Failure(422, "The passwords don't match");
            e.addProperty("password", password);
            e.addProperty("login_first_time", false);
        }
        if (b.has("mobile_language_id")) {
            long id;
            try {
                id = Long.parseLong(str(b, "mobile_language_id"));
            } catch (NumberFormatException x) {
                throw new Failure(422, "No mobile language " + str(b, "mobile_language_id"));
            }
            if (c.find("mobile_languages", id) == null) throw new Failure(422, "No mobile language " + id);
            e.addProperty("language_id", id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", e.get("id").getAsInt());
        for (String key : PRIVACY.keySet()) {
            String v = str(b, "accessibility_" + key);
            if (v != null) {
                if (!e.has("privacy")) e.add("privacy", new JsonObject());
                e.getAsJsonObject("privacy").addProperty(key, Boolean.parseBoolean(v));
            }
            data.addProperty("accessibility_" + key, String.valueOf(shows(e, key)));
        }
        data.addProperty("avatar_mobile", StartRoutes.url(c, str(e, "avatar")));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }
}
