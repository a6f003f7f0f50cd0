package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * The start path: company check (on public.hrportal.example), sign-in, labels, forgotten password, sign-out, the
 * subordinate count, the default home's content, the company settings and alarm lists, and the images under /uploads.
 */
final class StartRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private StartRoutes() {
    }

    static void register(HrServer s) {
        s.onPublic("GET", "/api/accounts/{domain}", StartRoutes::account);
        s.on("POST", "/auth/token.json", StartRoutes::login);
        s.on("POST", "/auth/device_logout.json", StartRoutes::logout);
        s.on("GET", "/def/mobile_languages/{id}/label_locals.json", StartRoutes::labels);
        s.on("POST", "/users/passwords/check_email.json", StartRoutes::resetByEmail);
        s.on("POST", "/users/passwords/create_noemail.json", StartRoutes::resetByNationalId);
        s.on("POST", "/users/passwords/confirm_password", StartRoutes::confirmPassword);
        s.on("GET", "/employees/{id}/subordinates.json", StartRoutes::subordinates);
        s.on("GET", "/api/v2/home", StartRoutes::home);
        s.on("GET", "/settings/company.json", r -> r.company().object("settings"));
        s.on("GET", "/notification_alarm_types.json", r -> r.company().list("alarm_types"));
        s.on("GET", "/notification_alarm_severities.json", r -> r.company().list("alarm_severities"));
        s.on("GET", "/uploads/{file}", StartRoutes::upload);
    }

    /** The company check: its settings, appearance and terms, or the error the app treats as an unknown company. */
    static Object account(Request r) {
        Store.Company c = r.server.store.company(r.path("domain"));
        JsonObject data = new JsonObject();
        if (c == null) {
            data.addProperty("errors", "Company " + r.path("domain") + " was not found");
            data.addProperty("found", false);
        } else {
            data.add("errors", JsonNull.INSTANCE);
            data.addProperty("found", true);
            data.addProperty("subdomain", c.domain());
            data.add("terms", c.object("terms"));
            data.add("appearances", c.object("appearances"));
            data.add("company", c.object("company"));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /**
     * Signs in with e-mail or employee login id and password. A match gets a fresh token and the whole session
     * (user, employee, company, appearance, languages, page categories); a miss gets no employee and an empty error
     * list, which the app shows as wrong credentials.
     */
    static Object login(Request r) {
        Store.Company c = r.company();
        JsonObject body = r.body();
        JsonObject e = c.byLogin(str(body, "email"));
        JsonObject out = new JsonObject();
        if (e == null || !str(e, "password").equals(str(body, "password"))) {
            out.add("employee", JsonNull.INSTANCE);
            out.add("errors", new JsonArray());
            return out;
        }
        String token = c.issueToken(e);
        JsonObject device = device(c, e, body);
        JsonObject user = new JsonObject();
        user.addProperty("id", e.get("id").getAsInt());
        user.addProperty("authentication_token", token);
        user.addProperty("email", str(e, "email"));
        user.addProperty("is_admin", e.has("is_admin") && e.get("is_admin").getAsBoolean());
        user.addProperty("login_first_time", e.has("login_first_time") && e.get("login_first_time").getAsBoolean());
        out.add("user", user);
        out.add("employee", employee(c, e));
        out.add("company", c.object("company"));
        out.add("appearances", c.object("appearances"));
        JsonArray languages = new JsonArray();
        for (JsonObject l : c.all("mobile_languages")) languages.add(language(l));
        out.add("mobile_language", languages);
        out.add("page_categories", c.list("page_categories"));
        long unread = c.where("notifications", n -> n.get("employee_id").getAsLong() == e.get("id").getAsLong()
                && !(n.has("read") && n.get("read").getAsBoolean())).size();
        out.addProperty("notifications_counter", unread);
        JsonObject d = new JsonObject();
        d.addProperty("id", device.get("id").getAsString());
        out.add("device", d);
        return out;
    }

    /** The employee's device record (by push registration id, else by model), created or brought up to date. */
    static JsonObject device(Store.Company c, JsonObject e, JsonObject body) {
        long id = e.get("id").getAsLong();
        String registration = str(body, "registration_id");
        String model = str(body, "model");
        JsonObject device = null;
        for (JsonObject d : c.where("devices", d -> d.get("employee_id").getAsLong() == id)) {
            boolean sameRegistration = registration != null && !registration.isEmpty() && registration.equals(str(d, "registration_id"));
            if (sameRegistration || (model != null && model.equals(str(d, "model")))) device = d;
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("employee_id", id);
            c.insert("devices", device);
        }
        for (String k : new String[]{"registration_id", "model", "os", "os_version", "app_version"}) {
            String v = str(body, k);
            if (v != null && !v.isEmpty()) device.addProperty(k, v);
        }
        return device;
    }

    static Object logout(Request r) {
        JsonObject e = r.employee();
        e.remove("authentication_token");
        String registration = str(r.body(), "registration_id");
        r.company().where("devices", d -> registration != null && registration.equals(str(d, "registration_id")))
                .forEach(d -> d.remove("registration_id"));
        JsonObject out = new JsonObject();
        out.addProperty("message", "Signed out");
        return out;
    }

    /** The employee as the app's Employee entity reads it. */
    static JsonObject employee(Store.Company c, JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.get("id").getAsInt());
        for (String k : new String[]{"first_name", "middle_name", "family_name", "birth_date"}) o.addProperty(k, str(e, k));
        o.addProperty("employee_id", str(e, "employee_login_id"));
        o.add("job_job", e.get("job"));
        o.add("job_branch", e.get("branch"));
        o.addProperty("contact_work_mobile", str(e, "mobile"));
        o.addProperty("hr_national_id", str(e, "national_id"));
        o.addProperty("hr_id", str(e, "employee_login_id"));
        JsonObject lang = c.find("mobile_languages", e.get("language_id").getAsLong());
        o.add("mobile_language", language(lang));
        o.addProperty("mobile_lang_ver", lang.get("version").getAsInt());
        o.addProperty("avatar_mobile", url(c, str(e, "avatar")));
        o.addProperty("is_sick", e.has("is_sick") && e.get("is_sick").getAsBoolean());
        o.addProperty("account_id", 1);
        o.add("permissions_ids", e.has("permissions") ? e.get("permissions") : new JsonArray());
        JsonElement managerId = e.get("manager_id");
        JsonObject manager = managerId == null || managerId.isJsonNull() ? null : c.employee(managerId.getAsLong());
        o.add("direct_manager_data", manager == null ? new JsonObject() : contact(c, manager));
        List<JsonObject> hr = c.where("employees", x -> x.has("hr_officer") && x.get("hr_officer").getAsBoolean());
        o.add("hr_data", hr.isEmpty() ? JsonNull.INSTANCE : contact(c, hr.get(0)));
        return o;
    }

    static JsonObject contact(Store.Company c, JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.get("id").getAsInt());
        o.addProperty("name", fullName(e));
        o.addProperty("contact_work_email", str(e, "email"));
        o.addProperty("contact_work_mobile", str(e, "mobile"));
        o.addProperty("avatar", url(c, str(e, "avatar")));
        return o;
    }

    static JsonObject language(JsonObject l) {
        JsonObject o = new JsonObject();
        o.add("id", l.get("id"));
        o.add("name", l.get("name"));
        o.add("is_rtl", l.get("is_rtl"));
        return o;
    }

    static String fullName(JsonObject e) {
        return str(e, "first_name") + " " + str(e, "family_name");
    }

    /** An absolute address on the company's host for a path the records keep ("/uploads/x.png"). */
    static String url(Store.Company c, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return "https://" + c.domain() + ".hrportal.example" + path;
    }

    static Object labels(Request r) {
        JsonObject all = r.company().object("labels");
        JsonElement labels = all == null ? null : all.get(r.path("id"));
        return labels == null ? new JsonArray() : labels;
    }

    // ---- forgotten password ----

    private static JsonObject reset(boolean success, String errors) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        if (errors != null) o.addProperty("errors", errors);
        return o;
    }

    /** Sends a 4-digit code to the employee's e-mail (the stand-in prints the mail) and hands it to the app. */
    static Object resetByEmail(Request r) {
        Store.Company c = r.company();
        String email = str(r.body(), "email");
        JsonObject e = null;
        for (JsonObject x : c.all("employees")) if (email != null && email.trim().equalsIgnoreCase(str(x, "email"))) e = x;
        if (e == null) return reset(false, "No employee has the e-mail " + email);
        int code = 1000 + RANDOM.nextInt(9000);
        e.addProperty("reset_code", code);
        System.out.println("[mail to " + str(e, "email") + "] Your password reset code is " + code);
        JsonObject o = reset(true, null);
        o.addProperty("token", code);
        return o;
    }

    /**
     * Without e-mail: the employee id, the national id (whole, or its last digits as the app asks: at least four) and
     * the birth date must all match one employee.
     */
    static Object resetByNationalId(Request r) {
        Store.Company c = r.company();
        JsonObject b = r.body();
        for (JsonObject e : c.all("employees")) {
            String national = str(b, "national_id") == null ? "" : str(b, "national_id").trim();
            if (same(str(b, "emp_id"), str(e, "employee_login_id")) && national.length() >= 4
                    && str(e, "national_id").endsWith(national) && same(str(b, "birth_date"), str(e, "birth_date"))) {
                e.addProperty("reset_code", 0);
                return reset(true, null);
            }
        }
        return reset(false, "The employee ID, national ID and birth date don't match our records");
    }

    private static boolean same(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    /** Sets the new password of the employee whose reset was started (by e-mail or by employee id). */
    static Object confirmPassword(Request r) {
        Store.Company c = r.company();
        JsonObject b = r.body();
        boolean byEmail = b.has("is_email") && b.get("is_email").getAsBoolean();
        JsonObject e = null;
        for (JsonObject x : c.all("employees")) {
            if (byEmail ? same(str(b, "email"), str(x, "email")) : same(str(b, "employee_login_id"), str(x, "employee_login_id"))) e = x;
        }
        if (e == null || !e.has("reset_code")) return reset(false, "No password reset was started for this account");
        String password = str(b, "password");
        if (password == null || password.length() < 6) return reset(false, "The password needs at least 6 characters");
        if (!password.equals(str(b, "password_confirmation"))) return reset(false, "The passwords don't match");
        e.addProperty("password", password);
        e.remove("reset_code");
        e.remove("authentication_token");
        return reset(true, null);
    }

    // ---- home ----

    static Object subordinates(Request r) {
        Store.Company c = r.company();
        long id;
        try {
            id = Long.parseLong(r.path("id"));
        } catch (NumberFormatException e) {
            throw new Failure(404, "no employee " + r.path("id"));
        }
        if (c.employee(id) == null) throw new Failure(404, "no employee " + id);
        JsonObject o = new JsonObject();
        o.addProperty("count", c.subordinates(id).size());
        return o;
    }

    /**
     * The default home: the company's shortcut buttons (manager approval only for managers), its banner, the latest
     * news, and the signed-in employee's visits and meetings of today, the company's coming events and last salary.
     */
    static Object home(Request r) {
        Store.Company c = r.company();
        JsonObject e = r.employee();
        long me = e.get("id").getAsLong();
        boolean manager = !c.subordinates(me).isEmpty();
        JsonObject data = new JsonObject();
        data.addProperty("title", str(c.data, "name"));
        data.addProperty("bannar", url(c, str(c.object("company"), "banner_image")));
        JsonArray buttons = new JsonArray();
        for (JsonElement id : c.list("home_buttons")) {
            if (id.getAsInt() == 4 && !manager) continue;
            JsonObject b = new JsonObject();
            b.addProperty("id", id.getAsInt());
            b.addProperty("name", "");
            buttons.add(b);
        }
        data.add("buttons", buttons);
        JsonArray news = new JsonArray();
        c.all("news").stream().sorted(Comparator.comparing((JsonObject n) -> str(n, "created_at")).reversed()).limit(4)
                .forEach(n -> news.add(news(c, n)));
        data.add("news", news);
        String today = java.time.LocalDate.now().toString();
        data.add("visits", timeline(c.where("planned_visits", v -> v.get("employee_id").getAsLong() == me
                && str(v, "planned_start_date").startsWith(today)), "client_name", "planned_start_date"));
        data.add("individual_calendar", timeline(c.where("meetings", m -> m.get("employee_id").getAsLong() == me
                && str(m, "start").startsWith(today)), "title", "start"));
        data.add("company_calendar", timeline(c.where("company_events", ev -> str(ev, "start").compareTo(today) >= 0),
                "title", "start"));
        JsonArray slips = new JsonArray();
        c.where("salaries", s -> s.get("employee_id").getAsLong() == me).stream()
                .max(Comparator.comparing(s -> str(s, "period")))
                .ifPresent(s -> slips.add(SalaryRoutes.summary(s)));
        data.add("salary_slip", slips);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static JsonArray timeline(List<JsonObject> items, String name, String start) {
        JsonArray out = new JsonArray();
        for (JsonObject i : items.stream().sorted(Comparator.comparing(x -> str(x, start))).collect(Collectors.toList())) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(i, name));
            o.addProperty("planned_start_date", str(i, start));
            out.add(o);
        }
        return out;
    }

    /** A news item as the app's NewsInfoModel reads it. */
    static JsonObject news(Store.Company c, JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("author_id");
        o.addProperty("photo", url(c, str(n, "photo")));
        for (String k : new String[]{"start_date", "end_date"}) if (n.has(k)) o.addProperty(k, CalendarVisitsRoutes.sent(str(n, k)));
        o.addProperty("company_name", str(c.data, "name"));
        JsonObject author = n.has("author_id") ? c.employee(n.get("author_id").getAsLong()) : null;
        o.addProperty("show_author", author != null);
        if (author != null) {
            JsonObject a = new JsonObject();
            a.addProperty("full_name", fullName(author));
            a.addProperty("avatar", url(c, str(author, "avatar")));
            a.addProperty("job", str(author.getAsJsonObject("job"), "name"));
            o.add("author", a);
            JsonObject emp = new JsonObject();
            emp.addProperty("avatar", url(c, str(author, "avatar")));
            o.add("employee", emp);
        }
        return o;
    }

    /** Pictures the records name (logos, banners, avatars, news photos), from stubs/media. */
    static Object upload(Request r) throws Exception {
        String file = r.path("file");
        Path p = r.server.media.resolve(file).normalize();
        if (!p.startsWith(r.server.media) || !Files.isRegularFile(p)) throw new Failure(404, "no file " + file);
        return new Answer(Files.readAllBytes(p), file.endsWith(".png") ? "image/png" : "application/octet-stream");
    }
}
