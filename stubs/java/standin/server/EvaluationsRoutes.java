package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Evaluations of an employee by their manager ("evaluations": employee_id, evaluator_id, skill_id, grade_number 0-100,
 * comment, keep_it_for_me, suggestion_ids, evaluation_date), the skills with their suggestions ("skill_definitions")
 * and the named grade ranges ("rate_ranges"). A manager evaluates their direct subordinates (EmployeesRoutes' list with
 * evaluation=true); an evaluation kept for the evaluator is not shown to the employee.
 */
final class EvaluationsRoutes {
    /** Evaluations per page (the app takes a shorter page as the last). */
    static final int PAGE = 10;

    private EvaluationsRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v2/evaluations", EvaluationsRoutes::list);
        s.on("POST", "/api/v2/evaluations", EvaluationsRoutes::create);
        s.on("GET", "/api/v2/evaluations/{id}", EvaluationsRoutes::item);
        s.on("GET", "/api/v2/def/skill_definitions", EvaluationsRoutes::skills);
        s.on("GET", "/api/v2/def/rate_ranges", EvaluationsRoutes::ranges);
    }

    static long id(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    /** The employees the signed-in one may evaluate, as EvaluationEmployees reads them. */
    static Object employees(Request r) {
        Store.Company c = r.company();
        JsonArray list = new JsonArray();
        for (JsonObject e : c.subordinates(id(r.employee(), "id"))) {
            JsonObject o = new JsonObject();
            o.add("id", e.get("id"));
            o.addProperty("full_name", StartRoutes.fullName(e));
            o.addProperty("job_job", str(e.getAsJsonObject("job"), "name"));
            o.addProperty("image", StartRoutes.url(c, str(e, "avatar")));
            o.addProperty("employee_id", str(e, "employee_login_id"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("employees", list);
        return out;
    }

    /** The signed-in employee's evaluations (for_me, not those kept by the evaluator) or those they wrote; newest first. */
    static Object list(Request r) {
        Store.Company c = r.company();
        long me = id(r.employee(), "id");
        boolean forMe = Boolean.parseBoolean(r.query("for_me"));
        int page = Math.max(1, r.queryInt("page", 1));
        List<JsonObject> found = c.where("evaluations", e -> forMe
                ? id(e, "employee_id") == me && !e.get("keep_it_for_me").getAsBoolean() : id(e, "evaluator_id") == me);
        found.sort(Comparator.comparing((JsonObject e) -> str(e, "evaluation_date")).thenComparing(e -> id(e, "id")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject e : found.stream().skip((long) (page - 1) * PAGE).limit(PAGE).collect(Collectors.toList())) data.add(item(c, e, me));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    static Object item(Request r) {
        Store.Company c = r.company();
        long me = id(r.employee(), "id");
        JsonObject e;
        try {
            e = c.find("evaluations", Long.parseLong(r.path("id")));
        } catch (NumberFormatException x) {
            e = null;
        }
        if (e == null || (id(e, "evaluator_id") != me && (id(e, "employee_id") != me || e.get("keep_it_for_me").getAsBoolean()))) {
            throw new Failure(404, "no evaluation " + r.path("id"));
        }
        JsonObject out = new JsonObject();
        out.add("data", item(c, e, me));
        return out;
    }

    /** One evaluation; employee_obj is the other person: the evaluated employee for the evaluator, else the evaluator. */
    static JsonObject item(Store.Company c, JsonObject e, long me) {
        JsonObject employee = c.employee(id(e, "employee_id")), evaluator = c.employee(id(e, "evaluator_id"));
        JsonObject other = id(e, "evaluator_id") == me ? employee : evaluator;
        JsonObject skill = c.find("skill_definitions", id(e, "skill_id"));
        JsonObject a = new JsonObject();
        JsonObject who = new JsonObject();
        who.addProperty("name", StartRoutes.fullName(other));
        who.addProperty("job", str(other.getAsJsonObject("job"), "name"));
        who.addProperty("img", str(other, "avatar"));
        a.add("employee_obj", who);
        a.add("evaluation_date", e.get("evaluation_date"));
        a.addProperty("skill", str(skill, "name"));
        JsonObject grade = new JsonObject();
        float number = e.get("grade_number").getAsFloat();
        grade.addProperty("grade_number", number);
        JsonObject range = range(c, number);
        grade.addProperty("name", range == null ? null : str(range, "name"));
        a.add("grade", grade);
        a.add("comment", e.get("comment"));
        a.add("keep_it_for_me", e.get("keep_it_for_me"));
        JsonArray suggestions = new JsonArray();
        for (JsonElement s : skill.getAsJsonArray("suggestions")) {
            if (e.getAsJsonArray("suggestion_ids").contains(s.getAsJsonObject().get("id"))) suggestions.add(s);
        }
        a.add("suggestions", suggestions);
        a.addProperty("employee", StartRoutes.fullName(employee));
        a.addProperty("employee_img", str(employee, "avatar"));
        a.addProperty("employee_job", str(employee.getAsJsonObject("job"), "name"));
        a.addProperty("evaluator", StartRoutes.fullName(evaluator));
        a.addProperty("evaluator_job", str(evaluator.getAsJsonObject("job"), "name"));
        JsonObject o = new JsonObject();
        o.add("id", e.get("id"));
        o.addProperty("type", "evaluation");
        o.add("attributes", a);
        return o;
    }

    /** The rate range a grade (0-100) falls in, or null. */
    static JsonObject range(Store.Company c, float grade) {
        for (JsonObject r : c.all("rate_ranges")) {
            if (grade >= r.get("range_from").getAsInt() && grade <= r.get("range_to").getAsInt()) return r;
        }
        return null;
    }

    static Object skills(Request r) {
        r.employee();
        JsonArray data = new JsonArray();
        for (JsonObject s : r.company().all("skill_definitions")) {
            JsonObject skill = new JsonObject();
            skill.add("name", s.get("name"));
            skill.add("suggestions", s.get("suggestions"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s.get("id").getAsString());
            o.addProperty("type", "skill_definition");
            o.add("skill", skill);
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    static Object ranges(Request r) {
        r.employee();
        JsonArray data = new JsonArray();
        for (JsonObject range : r.company().all("rate_ranges")) {
            JsonObject rating = range.deepCopy();
            rating.add("range_id", range.get("id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", range.get("id").getAsString());
            o.addProperty("type", "rate_range");
            o.add("rating", rating);
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static Failure refuse(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        JsonArray errors = new JsonArray();
        errors.add(message);
        body.add("errors", errors);
        return new Failure(422, body);
    }

    /** The signed-in manager evaluates a subordinate in a skill, with a grade inside a rate range and that skill's suggestions. */
    static Object create(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject in = r.body().getAsJsonObject("evaluation");
        if (in == null) throw refuse("No evaluation given");
        JsonObject employee = in.has("employee_id") ? c.employee(in.get("employee_id").getAsLong()) : null;
        if (employee == null || !c.subordinates(id(me, "id")).contains(employee)) throw refuse("You can only evaluate your own team");
        JsonObject skill = in.has("skill_id") ? c.find("skill_definitions", in.get("skill_id").getAsLong()) : null;
        if (skill == null) throw refuse("Please, choose a skill");
        float grade = in.has("grade_number") ? in.get("grade_number").getAsFloat() : -1;
        if (range(c, grade) == null) throw refuse("Please, rate the employee");
        JsonArray ids = in.has("suggestion_ids") && in.get("suggestion_ids").isJsonArray() ? in.getAsJsonArray("suggestion_ids") : new JsonArray();
        for (JsonElement id : ids) {
            boolean known = false;
            for (JsonElement s : skill.getAsJsonArray("suggestions")) known |= s.getAsJsonObject().get("id").getAsLong() == id.getAsLong();
            if (!known) throw refuse("This suggestion is not one of the skill's");
        }
        JsonObject e = new JsonObject();
        e.add("employee_id", employee.get("id"));
        e.add("evaluator_id", me.get("id"));
        e.add("skill_id", skill.get("id"));
        e.addProperty("grade_number", grade);
        e.addProperty("comment", str(in, "comment"));
        e.addProperty("keep_it_for_me", in.has("keep_it_for_me") && in.get("keep_it_for_me").getAsBoolean());
        e.add("suggestion_ids", ids);
        e.addProperty("evaluation_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000")));
        c.insert("evaluations", e);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("message", "Evaluation added successfully");
        return out;
    }
}
