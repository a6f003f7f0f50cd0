package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * The other home themes and the dynamic content pages: the latest news (paged), the tiled home of theme 6, and the
 * company's pages by category, by parent and one by one. A page record has a category, an optional parent, a type
 * ("html" pages have a body; other pages list their sub-pages) and an image.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/news_items.json", HomeRoutes::news);
        s.on("GET", "/api/v4/home", HomeRoutes::tiledHome);
        s.on("GET", "/mobile/page_categories/{id}/pages_per_category.json", HomeRoutes::categoryPages);
        s.on("GET", "/mobile/pages/{id}.json", HomeRoutes::page);
        s.on("GET", "/mobile/pages.json", HomeRoutes::pagesOf);
    }

    /** The company's news, newest first, a page at a time (page_size, default 10). */
    static Object news(Request r) {
        Store.Company c = r.company();
        r.employee();
        int size = Math.max(1, r.queryInt("page_size", 10));
        int page = Math.max(1, r.queryInt("page", 1));
        List<JsonObject> all = c.all("news").stream()
                .sorted(Comparator.comparing((JsonObject n) -> str(n, "created_at")).reversed()).collect(Collectors.toList());
        JsonArray data = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(n -> data.add(StartRoutes.news(c, n)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", (all.size() + size - 1) / size);
        pagination.addProperty("total_count", all.size());
        return HrServer.paged(data, pagination);
    }

    /** Whether the company and the employee's place allow a feature: approvals need subordinates. */
    static boolean allowed(Store.Company c, JsonObject e, int featureId) {
        JsonObject company = c.object("company");
        switch (featureId) {
            case 3:
                return !company.has("feature_vacations") || company.get("feature_vacations").getAsBoolean();
            case 4:
                return !c.subordinates(e.get("id").getAsLong()).isEmpty();
            case 5:
                return !company.has("feature_salaries") || company.get("feature_salaries").getAsBoolean();
            default:
                return true;
        }
    }

    /** Theme 6's home: the company's tiles the employee may use (features and page categories), banner, news. */
    static Object tiledHome(Request r) {
        Store.Company c = r.company();
        JsonObject e = r.employee();
        JsonArray tiles = new JsonArray();
        for (JsonObject t : c.all("home_page")) {
            JsonObject o = new JsonObject();
            if (t.has("feature_id")) {
                if (!allowed(c, e, t.get("feature_id").getAsInt())) continue;
                o.addProperty("is_feature", true);
                o.add("feature_id", t.get("feature_id"));
            } else {
                JsonObject category = c.find("page_categories", t.get("category_id").getAsLong());
                o.addProperty("is_feature", false);
                o.add("mobile_category_id", category.get("id"));
                o.addProperty("name", str(category, "name"));
                o.addProperty("icon_file_name", StartRoutes.url(c, str(category, "icon_file_name")));
            }
            tiles.add(o);
        }
        JsonArray news = new JsonArray();
        c.all("news").stream().sorted(Comparator.comparing((JsonObject n) -> str(n, "created_at")).reversed()).limit(3)
                .forEach(n -> news.add(StartRoutes.news(c, n)));
        JsonObject data = new JsonObject();
        data.add("home_page", tiles);
        data.add("news", news);
        data.addProperty("bannar", StartRoutes.url(c, str(c.object("company"), "banner_image")));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static boolean is(JsonObject page, String key, long id) {
        JsonElement v = page.get(key);
        return v != null && !v.isJsonNull() && v.getAsLong() == id;
    }

    /** A page as both the page list and the page screens read it; with its sub-pages when asked. */
    static JsonObject page(Store.Company c, JsonObject p, boolean withSubpages) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "page_type", "category_id", "parent_id"}) o.add(k, p.get(k));
        String image = StartRoutes.url(c, str(p, "image"));
        for (String k : new String[]{"image_mobile", "image_original", "image_details", "details_image_original"}) {
            o.addProperty(k, image);
        }
        o.addProperty("body", str(p, "body"));
        o.addProperty("url", "");
        if (withSubpages) {
            JsonArray subpages = new JsonArray();
            c.where("pages", x -> is(x, "parent_id", p.get("id").getAsLong())).forEach(x -> subpages.add(page(c, x, false)));
            o.add("subpages", subpages);
        }
        return o;
    }

    /** The top pages of a page category. */
    static Object categoryPages(Request r) {
        Store.Company c = r.company();
        r.employee();
        long id = Long.parseLong(r.path("id"));
        if (c.find("page_categories", id) == null) throw new Failure(404, "no page category " + id);
        JsonArray pages = new JsonArray();
        c.where("pages", p -> is(p, "category_id", id) && (p.get("parent_id") == null || p.get("parent_id").isJsonNull()))
                .forEach(p -> pages.add(page(c, p, true)));
        JsonObject out = new JsonObject();
        out.add("pages_per_category", pages);
        return out;
    }

    static Object page(Request r) {
        Store.Company c = r.company();
        r.employee();
        JsonObject p = c.find("pages", Long.parseLong(r.path("id")));
        if (p == null) throw new Failure(404, "no page " + r.path("id"));
        return page(c, p, true);
    }

    /** The sub-pages of a page (parent_id), or the pages of a category by its system name (the HR officer's page). */
    static Object pagesOf(Request r) {
        Store.Company c = r.company();
        r.employee();
        long parent = r.queryInt("parent_id", -1);
        String category = r.query("q[category_system_name_eq]");
        JsonArray data = new JsonArray();
        c.where("pages", p -> category != null ? category.equals(str(p, "category_system_name")) : is(p, "parent_id", parent))
                .forEach(p -> data.add(page(c, p, false)));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }
}
