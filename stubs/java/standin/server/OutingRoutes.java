package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Company outings (newest first, paged) and the employees' answers to them: each employee answers an outing once,
 * going, maybe or not going; the counts are computed from the answers.
 */
final class OutingRoutes {
    /** Outings per page; the app takes a shorter page as the last. */
    static final int PAGE = 5;
    static final List<String> ANSWERS = Arrays.asList("going", "maybe", "notgoing");

    private OutingRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/community/outings.json", OutingRoutes::list);
        s.on("POST", "/community/outings/{id}/answers_histories.json", OutingRoutes::answer);
    }

    private static List<JsonObject> answers(Store.Company c, JsonObject outing) {
        return c.where("outing_answers", a -> a.get("outing_id").equals(outing.get("id")));
    }

    static Object list(Request r) {
        JsonObject e = r.employee();
        Store.Company c = r.company();
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray data = new JsonArray();
        c.all("outings").stream().sorted(Comparator.comparing((JsonObject o) -> str(o, "date")).reversed())
                .skip((long) (page - 1) * PAGE).limit(PAGE).forEach(o -> {
                    JsonObject item = o.deepCopy();
                    item.addProperty("header_image", StartRoutes.url(c, str(o, "header_image")));
                    JsonObject counts = new JsonObject();
                    for (String a : ANSWERS) counts.addProperty(a, 0);
                    for (JsonObject a : answers(c, o)) {
                        counts.addProperty(str(a, "answer"), counts.get(str(a, "answer")).getAsInt() + 1);
                        if (a.get("employee_id").equals(e.get("id"))) item.add("answer", a.get("answer"));
                    }
                    item.add("answer_counts", counts);
                    data.add(item);
                });
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Records the employee's answer; a second answer or an unknown one is refused with the reason in base. */
    static Object answer(Request r) {
        JsonObject e = r.employee();
        Store.Company c = r.company();
        JsonObject outing;
        try {
            outing = c.find("outings", Long.parseLong(r.path("id")));
        } catch (NumberFormatException ex) {
            outing = null;
        }
        if (outing == null) throw new Failure(404, "no outing " + r.path("id"));
        JsonObject given = r.body().getAsJsonObject("community_answers_history");
        String answer = given == null ? null : str(given, "answer");
        String refusal = null;
        if (!ANSWERS.contains(answer)) refusal = "Answer must be going, maybe or notgoing";
        else if (answers(c, outing).stream().anyMatch(a -> a.get("employee_id").equals(e.get("id")))) {
            refusal = "You have already answered this outing";
        }
        if (refusal != null) {
            JsonObject out = new JsonObject();
            JsonArray base = new JsonArray();
            base.add(refusal);
            out.add("base", base);
            return out;
        }
        JsonObject a = new JsonObject();
        a.add("outing_id", outing.get("id"));
        a.add("employee_id", e.get("id"));
        a.addProperty("answer", answer);
        return c.insert("outing_answers", a);
    }
}
