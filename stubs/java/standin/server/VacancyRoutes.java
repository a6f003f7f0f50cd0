package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Pattern;

import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/** Open vacancies (paged, and whole for the refer-a-friend list) and the referrals employees send for them. */
final class VacancyRoutes {
    /** Vacancies per page of the paged list. */
    static final int PAGE = 10;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private VacancyRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/def/vacancies/vacancies_api.json", VacancyRoutes::paged);
        s.on("GET", "/def/vacancies.json", VacancyRoutes::all);
        s.on("POST", "/hr/refer_friends.json", VacancyRoutes::refer);
    }

    static List<JsonObject> open(Store.Company c) {
        return c.where("vacancies", v -> !v.has("closed") || !v.get("closed").getAsBoolean());
    }

    static JsonObject vacancy(JsonObject v) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "apply_online"}) o.add(k, v.get(k));
        return o;
    }

    static Object paged(Request r) {
        r.employee();
        List<JsonObject> open = open(r.company());
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray data = new JsonArray();
        open.stream().skip((long) (page - 1) * PAGE).limit(PAGE).forEach(v -> data.add(vacancy(v)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_pages", Math.max(1, (open.size() + PAGE - 1) / PAGE));
        return HrServer.paged(data, pagination);
    }

    static Object all(Request r) {
        r.employee();
        JsonArray out = new JsonArray();
        for (JsonObject v : open(r.company())) {
            JsonObject o = vacancy(v);
            o.addProperty("id", v.get("id").getAsString());
            out.add(o);
        }
        return out;
    }

    /** Stores a referral for an open vacancy; refuses an unknown vacancy, a blank name or a malformed e-mail. */
    static Object refer(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject b = r.body().getAsJsonObject("hr_refer_friend");
        if (b == null) throw new Failure(422, "hr_refer_friend is missing");
        long id;
        try {
            id = Long.parseLong(str(b, "vacancy_id"));
        } catch (NumberFormatException e) {
            throw new Failure(422, "No open vacancy " + str(b, "vacancy_id"));
        }
        if (open(c).stream().noneMatch(v -> v.get("id").getAsLong() == id)) throw new Failure(422, "No open vacancy " + id);
        if (str(b, "name") == null || str(b, "name").trim().isEmpty()) throw new Failure(422, "The friend's name is missing");
        if (str(b, "email") == null || !EMAIL.matcher(str(b, "email").trim()).matches()) throw new Failure(422, "The e-mail is not valid");
        JsonObject referral = new JsonObject();
        for (String k : new String[]{"name", "email", "phone", "qualifications"}) referral.addProperty(k, str(b, k));
        referral.addProperty("vacancy_id", id);
        referral.addProperty("employee_id", me.get("id").getAsLong());
        c.insert("refer_friends", referral);
        JsonObject out = new JsonObject();
        out.addProperty("id", referral.get("id").getAsLong());
        return out;
    }
}
