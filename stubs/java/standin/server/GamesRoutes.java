package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Games: the company's game settings, public games (open between starts_at and ends_at, one play each per employee),
 * categories of questions (some assigned to employees: "My Category"; training quizzes use a category by id), plays
 * with their questions, answers scored against the category's answers, results, and multiplayer rooms that pair two
 * employees on the same questions. Records: "game_settings", "game_categories", "public_games" (stubs/seed/games.json);
 * plays and rooms are added as "game_plays" and "game_rooms".
 */
final class GamesRoutes {
    private static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    private GamesRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/api/v2/games/settings", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("id", "1");
            d.addProperty("type", "game_setting");
            d.add("attributes", settings(r));
            JsonObject o = new JsonObject();
            o.add("data", d);
            return o;
        });
        s.on("GET", "/api/v4/games/plays/can_play", r -> {
            boolean open = !openGames(r).isEmpty();
            JsonObject o = new JsonObject();
            o.addProperty("have_public_game", open);
            o.addProperty("multi_player", settings(r).get("multi_player").getAsInt());
            o.addProperty("status", open ? "ok" : "No public game is open for you now");
            return o;
        });
        s.on("GET", "/api/v4/games/public_games", r -> {
            JsonObject o = settings(r).deepCopy();
            long me = r.employee().get("id").getAsLong();
            List<String> mine = new ArrayList<>();
            for (JsonObject c : r.company().all("game_categories")) if (assigned(c, me)) mine.add(str(c, "name"));
            o.addProperty("assigned_to_me_categories", String.join(", ", mine));
            JsonArray list = new JsonArray();
            for (JsonObject g : openGames(r)) {
                JsonObject p = new JsonObject();
                p.addProperty("id", str(g, "id"));
                p.addProperty("name", str(category(r, g.get("game_category_id").getAsLong()), "name"));
                list.add(p);
            }
            o.add("public_categories", list);
            return o;
        });
        s.on("POST", "/game/plays.json", GamesRoutes::play);
        s.on("POST", "/api/v2/games/plays.json", GamesRoutes::play);
        s.on("POST", "/game/player_choices.json", GamesRoutes::choice);
        s.on("PATCH", "/game/plays/{id}.json", r -> {
            JsonObject p = myPlay(r);
            if (!p.has("ended_at")) p.addProperty("ended_at", now());
            return result(r.company(), p);
        });
        s.on("GET", "/game/categories/{category_id}/players/{id}/last_game_score.json", r -> {
            r.employee();
            JsonObject last = null;
            for (JsonObject p : r.company().all("game_plays")) {
                if (p.has("ended_at") && r.path("id").equals(str(p, "employee_id"))
                        && r.path("category_id").equals(str(p, "game_category_id"))) last = p;
            }
            if (last == null) throw new Failure(404, "No game played in this category yet");
            return result(r.company(), last);
        });
        s.on("POST", "/game/multiplayer_rooms.json", GamesRoutes::room);
        s.on("GET", "/game/plays/{id}/get_opponent_state.json", r -> {
            JsonObject p = myPlay(r);
            JsonObject other = r.company().find("game_plays", p.get("opponent_play_id").getAsLong());
            return other.has("ended_at") ? result(r.company(), other) : new Answer(204, null);
        });
        s.on("POST", "/game/plays/{id}/surrender.json", r -> {
            JsonObject p = myPlay(r);
            p.addProperty("surrendered", true);
            if (!p.has("ended_at")) p.addProperty("ended_at", now());
            return new Answer(204, null);
        });
    }

    private static JsonObject settings(Request r) {
        return r.company().object("game_settings");
    }

    private static String now() {
        return OffsetDateTime.now().format(APP_TIME);
    }

    private static boolean assigned(JsonObject category, long employee) {
        if (!category.has("assigned_to")) return false;
        for (JsonElement e : category.getAsJsonArray("assigned_to")) if (e.getAsLong() == employee) return true;
        return false;
    }

    private static JsonObject category(Request r, long id) {
        JsonObject c = r.company().find("game_categories", id);
        if (c == null) throw new Failure(404, "no game category " + id);
        return c;
    }

    /** Public games open today that the signed-in employee has not finished yet. */
    private static List<JsonObject> openGames(Request r) {
        String me = str(r.employee(), "id");
        String today = LocalDate.now().toString();
        return r.company().where("public_games", g -> str(g, "starts_at").compareTo(today) <= 0
                && str(g, "ends_at").compareTo(today) >= 0
                && r.company().where("game_plays", p -> me.equals(str(p, "employee_id")) && p.has("ended_at")
                && str(g, "id").equals(str(p, "public_game_id"))).isEmpty());
    }

    /** Starts a play: of a public game, of a category by id (training quiz), or of the categories assigned to me. */
    private static Object play(Request r) {
        JsonObject me = r.employee();
        JsonObject body = r.body().has("game_play") ? r.body().getAsJsonObject("game_play") : new JsonObject();
        String publicGame = str(body, "public_game_id");
        String categoryId = str(body, "game_category_id");
        int limit = settings(r).get("questions_per_part").getAsInt();
        List<JsonObject> categories = new ArrayList<>();
        if (publicGame != null) {
            JsonObject g = null;
            for (JsonObject o : openGames(r)) if (publicGame.equals(str(o, "id"))) g = o;
            if (g == null) throw new Failure(422, "This public game is not open for you");
            categories.add(category(r, g.get("game_category_id").getAsLong()));
        } else if (categoryId != null) {
            categories.add(category(r, Long.parseLong(categoryId)));
            limit = Integer.MAX_VALUE;
        } else {
            categories = r.company().where("game_categories", c -> assigned(c, me.get("id").getAsLong()));
            if (categories.isEmpty()) throw new Failure(422, "No game category is assigned to you");
        }
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject c : categories) {
            for (JsonElement q : c.getAsJsonArray("questions")) if (questions.size() < limit) questions.add(q.getAsJsonObject());
        }
        JsonObject p = newPlay(r.company(), me, questions, categories.get(0));
        if (publicGame != null) p.addProperty("public_game_id", publicGame);
        return game(r.company(), p, true);
    }

    private static JsonObject newPlay(Store.Company c, JsonObject me, List<JsonObject> questions, JsonObject category) {
        JsonObject p = new JsonObject();
        p.addProperty("employee_id", me.get("id").getAsLong());
        p.addProperty("game_category_id", category.get("id").getAsLong());
        p.addProperty("started_at", now());
        JsonArray ids = new JsonArray();
        for (JsonObject q : questions) ids.add(q.get("id"));
        p.add("questions", ids);
        p.add("choices", new JsonArray());
        return c.insert("game_plays", p);
    }

    /** A play as the game screens read it; game_play_question_id is the play's id * 100 + the question's place. */
    private static JsonObject game(Store.Company c, JsonObject p, boolean withCorrect) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.add("player", player(c.employee(p.get("employee_id").getAsLong())));
        JsonArray qs = new JsonArray();
        JsonArray ids = p.getAsJsonArray("questions");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject q = question(c, ids.get(i).getAsLong());
            JsonObject out = new JsonObject();
            out.addProperty("title", str(q, "title"));
            out.addProperty("image", str(q, "image"));
            out.addProperty("game_play_question_id", String.valueOf(p.get("id").getAsLong() * 100 + i));
            JsonArray answers = new JsonArray();
            for (JsonElement e : q.getAsJsonArray("answers")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("id", str(a, "id"));
                if (withCorrect) a.addProperty("is_correct", String.valueOf(a.has("is_correct")));
                else a.remove("is_correct");
                answers.add(a);
            }
            out.add("answers", answers);
            qs.add(out);
        }
        o.add("questions", qs);
        return o;
    }

    private static JsonObject player(JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(e, "first_name") + " " + str(e, "family_name"));
        o.addProperty("avatar", str(e, "avatar"));
        return o;
    }

    private static JsonObject question(Store.Company c, long id) {
        for (JsonObject cat : c.all("game_categories")) {
            for (JsonElement q : cat.getAsJsonArray("questions")) if (q.getAsJsonObject().get("id").getAsLong() == id) return q.getAsJsonObject();
        }
        throw new Failure(404, "no question " + id);
    }

    private static JsonObject myPlay(Request r) {
        JsonObject p = r.company().find("game_plays", Long.parseLong(r.path("id")));
        if (p == null || p.get("employee_id").getAsLong() != r.employee().get("id").getAsLong()) {
            throw new Failure(404, "no game play " + r.path("id"));
        }
        return p;
    }

    /** One answer: scored against the question's answers, with the seconds it took. */
    private static Object choice(Request r) {
        JsonObject me = r.employee();
        JsonObject b = r.body().getAsJsonObject("game_player_choice");
        long gpq = Long.parseLong(str(b, "question_id"));
        JsonObject p = r.company().find("game_plays", gpq / 100);
        if (p == null || p.get("employee_id").getAsLong() != me.get("id").getAsLong()) throw new Failure(404, "no such question");
        if (p.has("ended_at")) throw new Failure(422, "This game has ended");
        JsonArray choices = p.getAsJsonArray("choices");
        for (JsonElement e : choices) if (e.getAsJsonObject().get("question").getAsLong() == gpq) throw new Failure(422, "Already answered");
        JsonObject q = question(r.company(), p.getAsJsonArray("questions").get((int) (gpq % 100)).getAsLong());
        boolean correct = false;
        for (JsonElement a : q.getAsJsonArray("answers")) {
            if (str(a.getAsJsonObject(), "id").equals(str(b, "answer_id"))) correct = a.getAsJsonObject().has("is_correct");
        }
        JsonObject c = new JsonObject();
        c.addProperty("question", gpq);
        c.addProperty("answer_id", str(b, "answer_id"));
        c.addProperty("correct", correct);
        c.addProperty("seconds", Duration.between(OffsetDateTime.parse(str(b, "started_at"), APP_TIME),
                OffsetDateTime.parse(str(b, "ended_at"), APP_TIME)).toMillis() / 1000.0);
        choices.add(c);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(choices.size()));
        o.addProperty("answer_id", str(b, "answer_id"));
        return o;
    }

    /** Score (correct answers), accuracy (% of the questions) and speed (average seconds per answer) of a play. */
    private static JsonObject result(Store.Company c, JsonObject p) {
        int n = p.getAsJsonArray("questions").size();
        int correct = 0;
        double seconds = 0;
        JsonArray choices = p.getAsJsonArray("choices");
        for (JsonElement e : choices) {
            if (e.getAsJsonObject().get("correct").getAsBoolean()) correct++;
            seconds += e.getAsJsonObject().get("seconds").getAsDouble();
        }
        if (p.has("surrendered")) correct = 0;
        JsonObject o = new JsonObject();
        o.addProperty("player_one_score", correct);
        o.addProperty("player_one_accuracy", n == 0 ? 0 : Math.round(correct * 1000.0 / n) / 10.0);
        o.addProperty("player_one_speed", choices.size() == 0 ? 0 : Math.round(seconds * 10 / choices.size()) / 10.0);
        o.addProperty("number_questions", n);
        o.add("player", player(c.employee(p.get("employee_id").getAsLong())));
        return o;
    }

    /**
     * Multiplayer: joins the room of another employee waiting in the last two minutes (both get a play on the same
     * questions), or hands a waiting employee the play a partner made for them; otherwise waits (id null).
     */
    private static Object room(Request r) {
        Store.Company c = r.company();
        JsonObject me = r.employee();
        long myId = me.get("id").getAsLong();
        String since = OffsetDateTime.now().minusMinutes(2).format(APP_TIME);
        JsonObject mine = null, other = null;
        for (JsonObject room : c.all("game_rooms")) {
            if (room.get("player_1_id").getAsLong() == myId) mine = room;
            else if (!room.has("play_2_id") && str(room, "at").compareTo(since) >= 0) other = room;
        }
        if (mine != null && mine.has("play_2_id")) {
            c.delete("game_rooms", mine.get("id").getAsLong());
            return multi(c, c.find("game_plays", mine.get("play_1_id").getAsLong()));
        }
        if (other == null) {
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("player_1_id", myId);
                c.insert("game_rooms", mine);
            }
            mine.addProperty("at", now());
            JsonObject none = new JsonObject();
            none.add("id", null);
            return none;
        }
        if (mine != null) c.delete("game_rooms", mine.get("id").getAsLong());
        JsonObject category = category(r, settings(r).get("multiplayer_category_id").getAsLong());
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement q : category.getAsJsonArray("questions")) questions.add(q.getAsJsonObject());
        JsonObject first = c.employee(other.get("player_1_id").getAsLong());
        JsonObject p1 = newPlay(c, first, questions, category);
        JsonObject p2 = newPlay(c, me, questions, category);
        p1.addProperty("opponent_play_id", p2.get("id").getAsLong());
        p2.addProperty("opponent_play_id", p1.get("id").getAsLong());
        other.addProperty("play_1_id", p1.get("id").getAsLong());
        other.addProperty("play_2_id", p2.get("id").getAsLong());
        return multi(c, p2);
    }

    private static JsonObject multi(Store.Company c, JsonObject play) {
        JsonObject o = game(c, play, false);
        JsonObject opp = c.find("game_plays", play.get("opponent_play_id").getAsLong());
        boolean first = play.get("id").getAsLong() < opp.get("id").getAsLong();
        JsonObject one = c.employee((first ? play : opp).get("employee_id").getAsLong());
        JsonObject two = c.employee((first ? opp : play).get("employee_id").getAsLong());
        JsonObject players = new JsonObject();
        players.addProperty("player1_id", one.get("id").getAsLong());
        players.addProperty("player1_name", str(one, "first_name") + " " + str(one, "family_name"));
        players.addProperty("player2_name", str(two, "first_name") + " " + str(two, "family_name"));
        players.addProperty("player1_avatar", str(one, "avatar"));
        players.addProperty("player2_avatar", str(two, "avatar"));
        o.add("player", players);
        return o;
    }
}
