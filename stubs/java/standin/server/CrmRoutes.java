/*
 * Serves the pipeline screens from the signed-in company's records: `register` maps each GET, POST
 * and PATCH route to a handler. Each handler reads the records the request names, filters them by
 * case-insensitive substring and slices them into pages of `PAGE`. It then builds the JSON shape
 * that route answers with. Both save handlers build a candidate record and collect every refusal
 * message before writing anything. A refused client gets 422 with its messages, and a refused
 * opportunity gets a `base` list. An accepted save is inserted, or is copied onto the stored
 * record, only after all checks pass.
 */
package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * CRM: the pipeline clients (the shared clients, cities and currencies of seed.json), their contacts and meetings
 * (client visits), opportunities with their stages, stage results, services groups, services and client sources
 * (stubs/seed/crm.json), and the pickers' lookup lists. Lists are paged by ten; searches match any part, case aside.
 */
final class CrmRoutes {
    static final int PAGE = 10;

    private CrmRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/contractor.json", CrmRoutes::pipelineClients);
        s.on("GET", "/api/v2/pipeline/clients/{id}.json", CrmRoutes::client);
        s.on("POST", "/api/v2/pipeline/clients.json", r -> saveClient(r, null));
        s.on("PATCH", "/api/v2/pipeline/clients/{id}.json", r -> saveClient(r, found(r, "clients")));
        s.on("GET", "/api/v2/pipeline/clients/{id}/contacts.json", CrmRoutes::contacts);
        s.on("GET", "/api/v2/pipeline/clients/{id}/client_visits.json", r -> visits(r, "client_id", "clients"));
        s.on("GET", "/api/v2/pipeline/opportunities/{id}/opportunity_visits.json", r -> visits(r, "opportunity_id", "opportunities"));
        s.on("GET", "/api/v2/pipeline/opportunities.json", CrmRoutes::opportunities);
        s.on("GET", "/api/v2/pipeline/opportunities/{id}.json", CrmRoutes::opportunity);
        s.on("POST", "/contractor/opportunities.json", r -> saveOpportunity(r, null));
        s.on("PATCH", "/api/v2/pipeline/opportunities/{id}.json", r -> saveOpportunity(r, found(r, "opportunities")));
        for (String list : new String[]{"cities", "currencies", "client_sources", "services_groups", "opportunity_stages"}) {
            s.on("GET", "/api/v2/deff/" + list + ".json", r -> lookup(r, r.company().all(list)));
        }
        s.on("GET", "/api/v2/deff/services_groups/{id}/services.json", r -> lookup(r, children(r, "services_groups", "services", "group_id")));
        s.on("GET", "/api/v2/deff/opportunity_stages/{id}/opportunity_stage_results.json",
                r -> lookup(r, children(r, "opportunity_stages", "opportunity_stage_results", "stage_id")));
    }

    // ---- helpers ----

    /** The record of this collection the path's {id} names; 404 when there is none. */
    static JsonObject found(Request r, String list) {
        r.employee();
        JsonObject o = null;
        try {
            o = r.company().find(list, Long.parseLong(r.path("id")));
        } catch (NumberFormatException ignored) {
        }
        if (o == null) throw new Failure(404, "Not found");
        return o;
    }

    static JsonObject ref(Store.Company c, String list, JsonObject record, String key) {
        return c.find(list, num(record, key));
    }

    static long num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    /** True when the search text is empty or is part of one of the values. */
    static boolean matches(String search, String... values) {
        if (search == null || search.trim().isEmpty()) return true;
        for (String v : values) if (v != null && v.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    /** The value of the request's ransack-style search parameter (q[..._cont]), if any. */
    static String search(Request r) {
        for (Map.Entry<String, String> e : r.query.entrySet()) if (e.getKey().startsWith("q[")) return e.getValue();
        return null;
    }

    static int pages(int count) {
        return Math.max(1, (count + PAGE - 1) / PAGE);
    }

    /** The request's page (1 first) of the items. */
    static <T> List<T> page(Request r, List<T> items) {
        int from = (Math.max(1, r.queryInt("page", 1)) - 1) * PAGE;
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + PAGE));
    }

    /** A JSON:API list: {"data": [...], "meta": {"total-pages": n}}. */
    static JsonObject jsonApi(JsonArray data, int totalPages) {
        JsonObject meta = new JsonObject();
        meta.addProperty("total-pages", totalPages);
        return HrServer.withMeta(data, meta);
    }

    static JsonObject resource(JsonObject record, String type, JsonObject attributes) {
        JsonObject o = new JsonObject();
        o.addProperty("id", record.get("id").getAsString());
        o.addProperty("type", type);
        o.add("attributes", attributes);
        return o;
    }

    /** {"id": .., key: name}, or id 0 and no name when the record is missing (the forms read it unchecked). */
    static JsonObject named(JsonObject record, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("id", record == null ? 0 : record.get("id").getAsInt());
        o.addProperty(key, str(record, "name"));
        return o;
    }

    /** A date the records keep (yyyy-MM-dd, or with a time) as the app reads it: ISO with milliseconds and zone. */
    static String iso(String date) {
        if (date == null || date.isEmpty()) return null;
        return (date.length() == 10 ? date + "T00:00:00.000" : date) + "+0200";
    }

    // ---- lookups of the pickers ----

    /** A picker's list: the items whose name holds the filter text. */
    static Object lookup(Request r, List<JsonObject> items) {
        r.employee();
        JsonArray data = new JsonArray();
        for (JsonObject o : items) {
            if (!matches(r.query("filter"), str(o, "name"))) continue;
            JsonObject a = new JsonObject();
            a.addProperty("name", str(o, "name"));
            data.add(resource(o, "lookup", a));
        }
        return jsonApi(data, 1);
    }

    /** The items of one parent (the services of a group, the results of a stage). */
    static List<JsonObject> children(Request r, String parents, String list, String key) {
        long parent = found(r, parents).get("id").getAsLong();
        return r.company().where(list, o -> num(o, key) == parent);
    }

    // ---- clients ----

    static List<JsonObject> clients(Request r) {
        Store.Company c = r.company();
        String q = search(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c.all("clients")) {
            JsonObject e = ref(c, "employees", o, "employee_id");
            if (matches(q, str(o, "phone"), str(o, "name"), str(e, "first_name"), str(e, "family_name"))) out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsLong()).reversed());
        return out;
    }

    /** The pipeline clients, newest first, searched by phone, name or sales person. */
    static Object pipelineClients(Request r) {
        r.employee();
        Store.Company c = r.company();
        List<JsonObject> all = clients(r);
        JsonArray data = new JsonArray();
        for (JsonObject o : page(r, all)) {
            JsonObject d = new JsonObject();
            d.add("id", o.get("id"));
            for (String k : new String[]{"name", "address", "phone", "mobile", "email", "pos_lat", "pos_lng", "number_of_employees"}) {
                d.add(k, o.get(k));
            }
            JsonObject e = ref(c, "employees", o, "employee_id");
            JsonObject person = new JsonObject();
            person.addProperty("id", num(o, "employee_id"));
            person.addProperty("name", e == null ? null : StartRoutes.fullName(e));
            d.add("employee", person);
            d.add("client_source", named(ref(c, "client_sources", o, "client_source_id"), "name"));
            data.add(d);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", Math.max(1, r.queryInt("page", 1)));
        pagination.addProperty("total_pages", pages(all.size()));
        pagination.addProperty("total_count", all.size());
        return HrServer.paged(data, pagination);
    }

    /** The clients picker: id and name (and position), paged when a page is asked for. */
    static Object clientPicker(Request r) {
        r.employee();
        return picker(r, clients(r));
    }

    /** These clients as the pickers read them (PurplevisitsClientsResponse): id, name, position; paged when asked. */
    static Object picker(Request r, List<JsonObject> all) {
        JsonArray data = new JsonArray();
        for (JsonObject o : r.query("page") == null ? all : page(r, all)) {
            JsonObject d = new JsonObject();
            d.addProperty("id", o.get("id").getAsString());
            d.add("name", o.get("name"));
            d.add("pos_lat", o.get("pos_lat"));
            d.add("pos_lng", o.get("pos_lng"));
            data.add(d);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_pages", String.valueOf(r.query("page") == null ? 1 : pages(all.size())));
        return HrServer.paged(data, pagination);
    }

    static Object client(Request r) {
        Store.Company c = r.company();
        JsonObject o = found(r, "clients");
        JsonObject a = new JsonObject();
        for (String k : new String[]{"name", "email", "phone", "mobile", "address", "number_of_employees"}) a.add(k.replace('_', '-'), o.get(k));
        a.addProperty("pos-lat", str(o, "pos_lat"));
        a.addProperty("pos-lng", str(o, "pos_lng"));
        a.add("city", named(ref(c, "cities", o, "city_id"), "city-name"));
        a.add("client-source", named(ref(c, "client_sources", o, "client_source_id"), "client-source"));
        JsonObject out = new JsonObject();
        out.add("data", resource(o, "contractor_client", a));
        return out;
    }

    /**
     * Adds a client (its sales person is the signed-in employee) or changes one: the fields sent replace the record's.
     * Refusals come as 422 {"messages": [...]}.
     */
    static Object saveClient(Request r, JsonObject existing) {
        Store.Company c = r.company();
        JsonObject e = r.employee();
        JsonObject b = r.body().has("contractor_client") ? r.body().getAsJsonObject("contractor_client") : new JsonObject();
        JsonObject next = existing == null ? new JsonObject() : existing.deepCopy();
        for (String k : new String[]{"name", "email", "phone", "mobile", "address", "pos_lat", "pos_lng", "number_of_employees", "client_source_id"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) next.add(k, b.get(k));
        }
        if (b.has("def_city_id") && !b.get("def_city_id").isJsonNull()) next.add("city_id", b.get("def_city_id"));
        List<String> messages = new ArrayList<>();
        String name = str(next, "name") == null ? "" : str(next, "name").trim();
        if (name.isEmpty()) messages.add("Name can't be blank");
        for (JsonObject o : c.all("clients")) {
            if (o != existing && name.equalsIgnoreCase(str(o, "name"))) messages.add("Name has already been taken");
        }
        String email = str(next, "email");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) messages.add("Email is invalid");
        if (next.has("number_of_employees") && next.get("number_of_employees").getAsInt() <= 0) {
            messages.add("Number of employees must be greater than 0");
        }
        if (num(next, "city_id") != 0 && ref(c, "cities", next, "city_id") == null) messages.add("City must exist");
        if (num(next, "client_source_id") != 0 && ref(c, "client_sources", next, "client_source_id") == null) {
            messages.add("Client source must exist");
        }
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        out.add("messages", list);
        if (!messages.isEmpty()) {
            messages.forEach(list::add);
            return new Answer(422, out);
        }
        next.addProperty("name", name);
        if (existing == null) {
            next.add("employee_id", e.get("id"));
            c.insert("clients", next);
            list.add("Client was successfully created");
            return new Answer(201, out);
        }
        for (Map.Entry<String, JsonElement> f : next.entrySet()) existing.add(f.getKey(), f.getValue());
        list.add("Client was successfully updated");
        return out;
    }

    static Object contacts(Request r) {
        long client = found(r, "clients").get("id").getAsLong();
        List<JsonObject> all = r.company().where("contacts", o -> num(o, "client_id") == client);
        JsonArray data = new JsonArray();
        for (JsonObject o : page(r, all)) {
            JsonObject a = new JsonObject();
            for (String k : new String[]{"name", "phone", "position", "email", "first_mobile_number", "second_mobile_number"}) {
                a.add(k.replace('_', '-'), o.get(k));
            }
            data.add(resource(o, "contact", a));
        }
        return jsonApi(data, pages(all.size()));
    }

    /** The meetings of a client or of an opportunity, latest first, searched (client's) by their texts. */
    static Object visits(Request r, String key, String owners) {
        Store.Company c = r.company();
        long owner = found(r, owners).get("id").getAsLong();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : c.where("client_visits", v -> num(v, key) == owner)) {
            JsonObject opportunity = ref(c, "opportunities", v, "opportunity_id");
            JsonObject e = ref(c, "employees", v, "employee_id");
            if (matches(r.query("query"), str(v, "activity"), str(v, "notes"), str(opportunity, "name"), e == null ? null : StartRoutes.fullName(e))) {
                all.add(v);
            }
        }
        all.sort(Comparator.comparing((JsonObject v) -> str(v, "start")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject v : page(r, all)) {
            JsonObject service = ref(c, "services", v, "service_id");
            JsonObject e = ref(c, "employees", v, "employee_id");
            JsonObject a = new JsonObject();
            a.addProperty("client-name", str(ref(c, "clients", v, "client_id"), "name"));
            a.addProperty("opportunity", str(ref(c, "opportunities", v, "opportunity_id"), "name"));
            a.addProperty("sales-person", e == null ? null : StartRoutes.fullName(e));
            a.addProperty("service", str(service, "name"));
            a.addProperty("service-group", str(ref(c, "services_groups", service, "group_id"), "name"));
            a.addProperty("activity", str(v, "activity"));
            a.addProperty("notes", str(v, "notes"));
            JsonObject date = new JsonObject();
            date.addProperty("start-date", iso(str(v, "start")));
            date.addProperty("end-date", iso(str(v, "end")));
            a.add("visit-date", date);
            data.add(resource(v, "client_visit", a));
        }
        return jsonApi(data, pages(all.size()));
    }

    // ---- opportunities ----

    static JsonObject opportunityAttributes(Store.Company c, JsonObject o) {
        JsonObject a = new JsonObject();
        a.add("opportunity-id", o.get("id"));
        a.addProperty("opportunity-name", str(o, "name"));
        JsonObject client = new JsonObject();
        client.addProperty("client-name", str(ref(c, "clients", o, "client_id"), "name"));
        client.addProperty("client-id", num(o, "client_id"));
        a.add("client-name", client);
        JsonObject stageRecord = ref(c, "opportunity_stages", o, "stage_id");
        JsonObject stage = named(stageRecord, "name");
        stage.addProperty("state", str(stageRecord, "state"));
        a.add("opportunity-stage", stage);
        a.add("opportunity-stage-result", named(ref(c, "opportunity_stage_results", o, "stage_result_id"), "opportunity-stage-result"));
        a.addProperty("start-date", iso(str(o, "start_date")));
        a.addProperty("estimated-close-date", iso(str(o, "estimated_close_date")));
        a.add("estimated-value", o.get("estimated_value"));
        a.add("currency", named(ref(c, "currencies", o, "currency_id"), "currency"));
        a.add("services-group", named(ref(c, "services_groups", o, "services_group_id"), "services-group"));
        a.add("service", named(ref(c, "services", o, "service_id"), "service"));
        a.add("client-source", named(ref(c, "client_sources", o, "client_source_id"), "client-source"));
        JsonObject e = ref(c, "employees", o, "employee_id");
        a.addProperty("sales-person", e == null ? null : StartRoutes.fullName(e));
        a.addProperty("note", str(o, "note"));
        a.addProperty("client-comment", str(o, "client_comment"));
        return a;
    }

    /**
     * The opportunities, searched by name, client, sales person or stage; "Last added" first (else by close date), of
     * one stage unless "All stages", the signed-in employee's only when "My records".
     */
    static Object opportunities(Request r) {
        Store.Company c = r.company();
        long me = r.employee().get("id").getAsLong();
        String q = search(r);
        String stage = r.query("stage");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : c.all("opportunities")) {
            JsonObject client = ref(c, "clients", o, "client_id");
            JsonObject e = ref(c, "employees", o, "employee_id");
            String stageName = str(ref(c, "opportunity_stages", o, "stage_id"), "name");
            if (!matches(q, str(o, "name"), str(client, "name"), str(e, "first_name"), str(e, "family_name"), stageName,
                    e == null ? null : StartRoutes.fullName(e))) continue;
            if (stage != null && !stage.isEmpty() && !stage.equals("All stages") && !stage.equalsIgnoreCase(stageName)) continue;
            if ("My records".equals(r.query("opportunity")) && num(o, "employee_id") != me) continue;
            all.add(o);
        }
        if (r.query("sort_opportunity") == null || r.query("sort_opportunity").equals("Last added")) {
            all.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsLong()).reversed());
        } else {
            all.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "estimated_close_date"))));
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : page(r, all)) data.add(resource(o, "opportunity", opportunityAttributes(c, o)));
        return jsonApi(data, pages(all.size()));
    }

    static Object opportunity(Request r) {
        JsonObject o = found(r, "opportunities");
        JsonObject out = new JsonObject();
        out.add("data", resource(o, "opportunity", opportunityAttributes(r.company(), o)));
        return out;
    }

    /**
     * Adds an opportunity (the signed-in employee's) or changes one from the whole form; a refusal is answered
     * {"base": [messages]} and leaves the records as they were.
     */
    static Object saveOpportunity(Request r, JsonObject existing) {
        Store.Company c = r.company();
        JsonObject e = r.employee();
        JsonObject b = r.body().has("contractor_opportunity") ? r.body().getAsJsonObject("contractor_opportunity") : new JsonObject();
        JsonObject next = new JsonObject();
        String[][] fields = {{"opportunity_name", "name"}, {"contractor_client_id", "client_id"}, {"estimated_value", "estimated_value"},
                {"estimated_close_date", "estimated_close_date"}, {"start_date", "start_date"}, {"def_currency_id", "currency_id"},
                {"def_services_group_id", "services_group_id"}, {"def_service_id", "service_id"},
                {"def_opportunity_stage_id", "stage_id"}, {"def_opportunity_stage_result_id", "stage_result_id"},
                {"client_source_id", "client_source_id"}, {"note", "note"}, {"client_comment", "client_comment"}};
        for (String[] f : fields) if (b.has(f[0]) && !b.get(f[0]).isJsonNull()) next.add(f[1], b.get(f[0]));
        List<String> base = new ArrayList<>();
        String name = str(next, "name") == null ? "" : str(next, "name").trim();
        if (name.isEmpty()) base.add("Opportunity name can't be blank");
        if (ref(c, "clients", next, "client_id") == null) base.add("Client must exist");
        if (ref(c, "currencies", next, "currency_id") == null) base.add("Currency must exist");
        if (!next.has("estimated_value") || next.get("estimated_value").getAsLong() < 0) base.add("Estimated value must be 0 or more");
        JsonObject result = ref(c, "opportunity_stage_results", next, "stage_result_id");
        if (num(next, "stage_result_id") != 0 && (result == null || num(result, "stage_id") != num(next, "stage_id"))) {
            base.add("Opportunity stage result is not a result of the chosen stage");
        }
        JsonObject service = ref(c, "services", next, "service_id");
        if (num(next, "service_id") != 0 && (service == null || num(service, "group_id") != num(next, "services_group_id"))) {
            base.add("Service is not in the chosen services group");
        }
        String start = str(next, "start_date"), close = str(next, "estimated_close_date");
        if (start != null && close != null && close.compareTo(start) < 0) base.add("Estimated close date can't be before the start date");
        for (JsonObject o : c.all("opportunities")) {
            if (o != existing && num(o, "client_id") == num(next, "client_id") && name.equalsIgnoreCase(str(o, "name"))) {
                base.add("Opportunity name has already been taken for this client");
            }
        }
        JsonObject out = new JsonObject();
        if (!base.isEmpty()) {
            JsonArray list = new JsonArray();
            base.forEach(list::add);
            out.add("base", list);
            return out;
        }
        next.addProperty("name", name);
        if (existing == null) {
            next.add("employee_id", e.get("id"));
            c.insert("opportunities", next);
            out.add("id", next.get("id"));
            return new Answer(201, out);
        }
        for (String[] f : fields) existing.remove(f[1]);
        for (Map.Entry<String, JsonElement> f : next.entrySet()) existing.add(f.getKey(), f.getValue());
        out.add("id", existing.get("id"));
        return out;
    }
}
