package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.time.LocalDate;

/** The HR server stand-in's records, read from stubs/seed.json and kept in memory, one set per company. */
public final class Store {
    private final Map<String, Company> companies = new LinkedHashMap<>();
    /** Records every company shares: a seed file's keys beside "companies". */
    private final JsonObject shared = new JsonObject();

    /**
     * Reads seed.json, then each file of the seed/ folder beside it (one per area, in name order), whose companies'
     * records are merged into the company of the same domain: a new key is added, a list gets the file's items (an item
     * whose id is already there adds its fields to that record), an object gets the file's keys.
     */
    Store(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(HrServer.readFile(seed)).getAsJsonObject();
        Path more = seed.resolveSibling("seed");
        if (Files.isDirectory(more)) {
            List<Path> files = new ArrayList<>();
            try (java.util.stream.Stream<Path> s = Files.list(more)) {
                s.filter(p -> p.toString().endsWith(".json")).sorted().forEach(files::add);
            }
            for (Path f : files) {
                JsonObject area = JsonParser.parseString(HrServer.readFile(f)).getAsJsonObject();
                JsonArray areaCompanies = area.has("companies") ? (JsonArray) area.remove("companies") : new JsonArray();
                for (JsonElement c : areaCompanies) merge(root.getAsJsonArray("companies"), c.getAsJsonObject());
                for (Map.Entry<String, JsonElement> e : area.entrySet()) shared.add(e.getKey(), e.getValue());
            }
        }
        dates(root, LocalDate.now());
        for (JsonElement c : root.getAsJsonArray("companies")) {
            Company company = new Company(c.getAsJsonObject());
            companies.put(company.domain(), company);
        }
    }

    private static void merge(JsonArray companies, JsonObject area) {
        for (JsonElement c : companies) {
            if (c.getAsJsonObject().get("domain").getAsString().equals(area.get("domain").getAsString())) {
                mergeObject(c.getAsJsonObject(), area);
                return;
            }
        }
        companies.add(area);
    }

    private static void mergeObject(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    JsonObject same = null;
                    if (item.isJsonObject() && item.getAsJsonObject().has("id")) {
                        for (JsonElement o : old.getAsJsonArray()) {
                            if (o.isJsonObject() && item.getAsJsonObject().get("id").equals(o.getAsJsonObject().get("id"))) {
                                same = o.getAsJsonObject();
                            }
                        }
                    }
                    if (same != null) mergeObject(same, item.getAsJsonObject());
                    else old.getAsJsonArray().add(item);
                }
            } else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                mergeObject(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * Seed dates are written relative to the day the server starts, so the records stay current: "@today",
     * "@today+2", "@today-1 10:15" (a time makes it "yyyy-MM-ddTHH:mm:ss.000"), "@month-1" (that month's first day).
     */
    static void dates(JsonElement e, LocalDate today) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String s = date(v.getAsString(), today);
                    if (s != null) entry.setValue(new com.google.gson.JsonPrimitive(s));
                } else {
                    dates(v, today);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) dates(v, today);
        }
    }

    private static final Pattern RELATIVE = Pattern.compile("@(today|month)([+-]\\d+)?( (\\d{2}:\\d{2}))?");

    static String date(String s, LocalDate today) {
        Matcher m = RELATIVE.matcher(s);
        if (!m.matches()) return null;
        int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
        LocalDate d = m.group(1).equals("today") ? today.plusDays(n) : today.withDayOfMonth(1).plusMonths(n);
        return m.group(4) == null ? d.toString() : d + "T" + m.group(4) + ":00.000";
    }

    /** A collection of records that every company shares. */
    public List<JsonObject> shared(String name) {
        return objects(shared.getAsJsonArray(name));
    }

    private static List<JsonObject> objects(JsonArray records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : records) out.add(e.getAsJsonObject());
        return out;
    }

    public Company company(String domain) {
        return domain == null ? null : companies.get(domain.toLowerCase());
    }

    /** One company's records: its settings and its collections (employees, requests, news, ...). */
    public static final class Company {
        final JsonObject data;

        Company(JsonObject data) {
            this.data = data;
        }

        public String domain() {
            return data.get("domain").getAsString();
        }

        public JsonObject object(String name) {
            return data.getAsJsonObject(name);
        }

        /** A collection of records; created empty when the seed has none. */
        public synchronized JsonArray list(String name) {
            if (!data.has(name)) data.add(name, new JsonArray());
            return data.getAsJsonArray(name);
        }

        public List<JsonObject> all(String name) {
            return objects(list(name));
        }

        public List<JsonObject> where(String name, Predicate<JsonObject> test) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : all(name)) if (test.test(o)) out.add(o);
            return out;
        }

        public JsonObject find(String name, long id) {
            for (JsonObject o : all(name)) if (o.has("id") && o.get("id").getAsLong() == id) return o;
            return null;
        }

        /** Adds a record under the next free id and returns it. */
        public synchronized JsonObject insert(String name, JsonObject record) {
            long max = 0;
            for (JsonObject o : all(name)) if (o.has("id")) max = Math.max(max, o.get("id").getAsLong());
            record.addProperty("id", max + 1);
            list(name).add(record);
            return record;
        }

        public synchronized boolean delete(String name, long id) {
            JsonArray list = list(name);
            for (int i = 0; i < list.size(); i++) {
                JsonObject o = list.get(i).getAsJsonObject();
                if (o.has("id") && o.get("id").getAsLong() == id) {
                    list.remove(i);
                    return true;
                }
            }
            return false;
        }

        public JsonObject employee(long id) {
            return find("employees", id);
        }

        /** The employee who signs in with this e-mail or employee login id (case does not matter). */
        public JsonObject byLogin(String login) {
            if (login == null) return null;
            String l = login.trim();
            for (JsonObject e : all("employees")) {
                if (l.equalsIgnoreCase(str(e, "email")) || l.equalsIgnoreCase(str(e, "employee_login_id"))) return e;
            }
            return null;
        }

        /** Issues a fresh token to the employee and returns it. */
        public synchronized String issueToken(JsonObject employee) {
            String token = UUID.randomUUID().toString().replace("-", "");
            employee.addProperty("authentication_token", token);
            return token;
        }

        public JsonObject signedIn(String email, String token) {
            if (email == null || token == null || token.isEmpty()) return null;
            JsonObject e = byLogin(email);
            return e != null && token.equals(str(e, "authentication_token")) ? e : null;
        }

        /** The employees whose manager is this one. */
        public List<JsonObject> subordinates(long managerId) {
            return where("employees", e -> e.has("manager_id") && !e.get("manager_id").isJsonNull()
                    && e.get("manager_id").getAsLong() == managerId);
        }
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
