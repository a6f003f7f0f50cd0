package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Polls ("votings": stars, mcq with options, or yes/no) and their answers ("voting_answers", one record per answer
 * given: voting_id, employee_id, answer). The active polls carry the signed-in employee's own answers (null before
 * voting); a vote is taken once per employee while the poll is active; results (average stars, count per option,
 * percentages) are counted from the stored answers, when the poll shares them with employees.
 */
final class VotingRoutes {
    private VotingRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/voting/votings.json", VotingRoutes::list);
        s.on("GET", "/voting/votings/{id}.json", VotingRoutes::results);
        s.on("POST", "/voting/votings/{id}/voting_answers.json", VotingRoutes::vote);
        s.on("POST", "/api/v4/voting/{id}/create_answers.json", VotingRoutes::voteOptions);
    }

    /** The polls, newest first, filtered by q[is_active_eq]. */
    static Object list(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        String active = r.query("q[is_active_eq]");
        JsonArray out = new JsonArray();
        List<JsonObject> all = c.all("votings");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject v = all.get(i);
            if (active == null || active.equals(String.valueOf(active(v)))) out.add(voting(c, v, me));
        }
        return out;
    }

    static boolean active(JsonObject v) {
        return v.has("is_active") && v.get("is_active").getAsBoolean();
    }

    static JsonObject voting(Store.Company c, JsonObject v, JsonObject me) {
        JsonObject o = v.deepCopy();
        o.addProperty("id", v.get("id").getAsString());
        JsonArray mine = new JsonArray();
        for (JsonObject a : answers(c, v)) {
            if (a.get("employee_id").getAsLong() == me.get("id").getAsLong()) {
                JsonObject x = new JsonObject();
                x.add("answer", a.get("answer"));
                mine.add(x);
            }
        }
        o.add("answers", mine.size() == 0 ? null : mine);
        return o;
    }

    static List<JsonObject> answers(Store.Company c, JsonObject v) {
        return c.where("voting_answers", a -> a.get("voting_id").getAsLong() == v.get("id").getAsLong());
    }

    static JsonObject poll(Request r) {
        JsonObject v;
        try {
            v = r.company().find("votings", Long.parseLong(r.path("id")));
        } catch (NumberFormatException e) {
            v = null;
        }
        if (v == null) throw new Failure(404, "no voting " + r.path("id"));
        return v;
    }

    private static Failure refuse(String message) {
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        body.add("errors", errors);
        return new Failure(422, body);
    }

    /** Checks that the employee may still vote on the poll. */
    private static void open(Store.Company c, JsonObject v, JsonObject me) {
        if (!active(v)) throw refuse("This voting is closed");
        if (voting(c, v, me).get("answers").isJsonArray()) throw refuse("You have already voted");
    }

    private static JsonObject store(Store.Company c, JsonObject v, JsonObject me, String answer) {
        JsonObject a = new JsonObject();
        a.add("voting_id", v.get("id"));
        a.add("employee_id", me.get("id"));
        a.addProperty("answer", answer);
        return c.insert("voting_answers", a);
    }

    /** A stars (0.5 to 5) or yes/no answer; an mcq answer names one option. */
    static Object vote(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject v = poll(r);
        open(c, v, me);
        JsonObject body = r.body().getAsJsonObject("voting_voting_answer");
        String answer = str(body, "answer");
        String type = str(v, "vote_type");
        boolean valid;
        if ("stars".equalsIgnoreCase(type)) {
            float stars;
            try {
                stars = Float.parseFloat(answer);
            } catch (Exception e) {
                stars = 0;
            }
            valid = stars > 0 && stars <= 5;
        } else if ("mcq".equalsIgnoreCase(type)) {
            valid = options(v).contains(answer);
        } else {
            valid = "yes".equalsIgnoreCase(answer) || "no".equalsIgnoreCase(answer);
            answer = answer == null ? null : answer.toLowerCase();
        }
        if (!valid) throw refuse("Please, select an answer");
        JsonObject a = store(c, v, me, answer);
        JsonObject out = new JsonObject();
        out.add("id", a.get("id"));
        out.add("voting_voting_id", v.get("id"));
        out.add("employee_id", me.get("id"));
        out.addProperty("answer", answer);
        return new Answer(201, out);
    }

    static List<String> options(JsonObject v) {
        List<String> out = new ArrayList<>();
        if (v.has("mcq_options")) for (JsonElement o : v.getAsJsonArray("mcq_options")) out.add(str(o.getAsJsonObject(), "option"));
        return out;
    }

    /** An mcq poll's chosen options: one, or several when the poll allows them. */
    static Object voteOptions(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject v = poll(r);
        open(c, v, me);
        JsonObject body = r.body().getAsJsonObject("voting_voting_answer");
        Set<String> chosen = new LinkedHashSet<>();
        if (body != null && body.has("answers")) for (JsonElement a : body.getAsJsonArray("answers")) chosen.add(str(a.getAsJsonObject(), "answer"));
        if (chosen.isEmpty() || !options(v).containsAll(chosen)) throw refuse("Please, select an answer");
        boolean multiple = v.has("allow_multiple_options") && v.get("allow_multiple_options").getAsBoolean();
        if (chosen.size() > 1 && !multiple) throw refuse("Only one answer is allowed");
        JsonArray out = new JsonArray();
        for (String a : chosen) out.add(store(c, v, me, a));
        JsonObject o = new JsonObject();
        o.add("answers", out);
        return o;
    }

    /** One decimal at most: 2 of 3 is "66.7", 1 of 2 is "50". */
    static String percent(double part, double whole) {
        if (whole == 0) return "0";
        return BigDecimal.valueOf(part * 100 / whole).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The poll with its results: average stars, voters, and per option (yes then no) its count and share of voters. */
    static Object results(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        JsonObject v = poll(r);
        if (!v.has("show_answer_to_employees") || !v.get("show_answer_to_employees").getAsBoolean()) {
            throw new Failure(403, "The results of this voting are not shared");
        }
        JsonObject o = voting(c, v, me);
        List<JsonObject> answers = answers(c, v);
        Set<Long> voters = new LinkedHashSet<>();
        double sum = 0;
        for (JsonObject a : answers) {
            voters.add(a.get("employee_id").getAsLong());
            if ("stars".equalsIgnoreCase(str(v, "vote_type"))) sum += Double.parseDouble(str(a, "answer"));
        }
        o.addProperty("answers_count", String.valueOf(voters.size()));
        o.addProperty("stars_avg", BigDecimal.valueOf(voters.isEmpty() ? 0 : sum / voters.size()).setScale(1, RoundingMode.HALF_UP).toPlainString());
        List<String> options = "stars".equalsIgnoreCase(str(v, "vote_type")) ? new ArrayList<>()
                : "mcq".equalsIgnoreCase(str(v, "vote_type")) ? options(v) : List.of("yes", "no");
        JsonArray stats = new JsonArray();
        for (String option : options) {
            long n = answers.stream().filter(a -> option.equalsIgnoreCase(str(a, "answer"))).count();
            JsonObject s = new JsonObject();
            s.addProperty("option", option);
            s.addProperty("total_count", String.valueOf(n));
            s.addProperty("percentage", percent(n, voters.size()));
            stats.add(s);
        }
        o.add("answers_statistics", stats);
        return o;
    }
}
