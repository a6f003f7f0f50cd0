/*
 * Serves the training routes from the company's records. Invitations are the training instances
 * that list the signed-in employee among their attendees, sorted by start date with the latest
 * first, ten per page. Each is returned with only that employee's own attendee entry. Accepting or
 * declining sets that entry's "answare" to 1 or 2, but only while it is still 0 and the start date
 * is after today. Categories are the game categories that carry "trainings", listed with each
 * training's materials removed. The materials route finds a training by id across those categories
 * and numbers its slides from 1. Every list reports at least one page in total.
 */
package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Training: the invitations of the signed-in employee ("training_instances", each with its attendees' answers and
 * attendance; the employee accepts or declines before it starts), and the training materials: categories of
 * trainings (the game categories that carry "trainings", so a training's quiz plays that category's questions)
 * with each training's slides ("materials"). Records: stubs/seed/training.json.
 */
final class TrainingRoutes {
    static final int PER_PAGE = 10;

    private TrainingRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/training/training_instances.json", r -> {
            long me = r.employee().get("id").getAsLong();
            List<JsonObject> mine = r.company().where("training_instances", t -> attendee(t, me) != null);
            mine.sort((a, b) -> str(b, "start_date").compareTo(str(a, "start_date")));
            int page = Math.max(1, r.queryInt("page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PER_PAGE; i < Math.min(mine.size(), page * PER_PAGE); i++) data.add(instance(mine.get(i), me));
            return paged(data, (mine.size() + PER_PAGE - 1) / PER_PAGE);
        });
        s.on("GET", "/training/training_instances/accept_training.json", r -> answer(r, 1));
        s.on("GET", "/training/training_instances/reject_training.json", r -> answer(r, 2));
        s.on("GET", "/api/v4/training_materials/categories.json", r -> {
            r.employee();
            List<JsonObject> cats = r.company().where("game_categories", c -> c.has("trainings"));
            int size = Math.max(1, r.queryInt("page_size", PER_PAGE)), page = Math.max(1, r.queryInt("page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(cats.size(), page * size); i++) {
                JsonObject c = cats.get(i), a = new JsonObject(), d = new JsonObject();
                a.addProperty("title", str(c, "name"));
                JsonArray trainings = new JsonArray();
                for (JsonElement t : c.getAsJsonArray("trainings")) {
                    JsonObject copy = t.getAsJsonObject().deepCopy();
                    copy.remove("materials");
                    trainings.add(copy);
                }
                a.add("trainings", trainings);
                d.addProperty("id", str(c, "id"));
                d.addProperty("type", "training_category");
                d.add("attributes", a);
                data.add(d);
            }
            return paged(data, (cats.size() + size - 1) / size);
        });
        s.on("GET", "/api/v2/training/trainings/{training_id}/materials.json", r -> {
            r.employee();
            JsonArray materials = null;
            for (JsonObject c : r.company().where("game_categories", c -> c.has("trainings"))) {
                for (JsonElement t : c.getAsJsonArray("trainings")) {
                    if (r.path("training_id").equals(str(t.getAsJsonObject(), "id"))) materials = t.getAsJsonObject().getAsJsonArray("materials");
                }
            }
            if (materials == null) throw new Failure(404, "no training " + r.path("training_id"));
            int size = Math.max(1, r.queryInt("page_size", PER_PAGE)), page = Math.max(1, r.queryInt("page", 1));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(materials.size(), page * size); i++) {
                JsonObject d = new JsonObject();
                d.addProperty("id", String.valueOf(i + 1));
                d.addProperty("type", "training_material");
                d.add("attributes", materials.get(i));
                data.add(d);
            }
            return paged(data, (materials.size() + size - 1) / size);
        });
    }

    private static JsonObject paged(JsonArray data, int pages) {
        JsonObject p = new JsonObject();
        p.addProperty("total_pages", String.valueOf(Math.max(1, pages)));
        return HrServer.paged(data, p);
    }

    private static JsonObject attendee(JsonObject training, long employee) {
        for (JsonElement a : training.getAsJsonArray("attendees")) {
            if (a.getAsJsonObject().get("employee_id").getAsLong() == employee) return a.getAsJsonObject();
        }
        return null;
    }

    /** An invitation as the employee sees it: the training with their own attendee record. */
    private static JsonObject instance(JsonObject t, long employee) {
        JsonObject o = t.deepCopy();
        o.remove("attendees");
        JsonArray mine = new JsonArray();
        mine.add(attendee(t, employee));
        o.add("training_attendees", mine);
        return o;
    }

    /** Accepts (1) or declines (2) an invitation still pending, before the training starts. */
    private static Object answer(Request r, int answer) {
        long me = r.employee().get("id").getAsLong();
        JsonObject t;
        try {
            t = r.company().find("training_instances", Long.parseLong(r.query("training_instance_id")));
        } catch (RuntimeException e) {
            t = null;
        }
        JsonObject a = t == null ? null : attendee(t, me);
        if (a == null) throw new Failure(404, "no training invitation " + r.query("training_instance_id"));
        if (a.get("answare").getAsInt() != 0) throw new Failure(422, "You have already answered this invitation");
        if (str(t, "start_date").compareTo(LocalDate.now().toString()) <= 0) throw new Failure(422, "This training has already started");
        a.addProperty("answare", answer);
        return instance(t, me);
    }
}
