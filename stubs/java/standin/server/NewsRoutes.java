package standin.server;

import com.google.gson.JsonObject;

import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * One news item by id (the old details screen opened with a news id). The paged list is HomeRoutes' news_items.json;
 * items carry their type (normal, welcome, farewell, event), colours, photo, video, attachment and event dates.
 */
final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/news_items/{id}.json", NewsRoutes::item);
    }

    static Object item(Request r) {
        Store.Company c = r.company();
        r.employee();
        JsonObject n;
        try {
            n = c.find("news", Long.parseLong(r.path("id")));
        } catch (NumberFormatException e) {
            n = null;
        }
        if (n == null) throw new Failure(404, "no news item " + r.path("id"));
        return StartRoutes.news(c, n);
    }
}
