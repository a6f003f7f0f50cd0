package standin.server;

import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import standin.server.HrServer.Answer;
import standin.server.HrServer.Failure;
import standin.server.HrServer.Request;

/**
 * Expenses: the signed-in employee's expenses grouped by date, category or payment with their totals in the company's
 * currency; reading, adding, editing and deleting one (with its receipt photo); the categories, currencies and clients
 * the form picks from; and a manager's list of subordinates' expenses to approve, the decision, and the history.
 * Records: "expenses" (see stubs/seed/expenses.json), "expenses_categories", and the shared currencies and clients.
 */
final class ExpensesRoutes {
    static final int PER_PAGE = 10;
    private static final String[] PAYMENTS = {null, "Cash", "Visa"};

    private ExpensesRoutes() {
    }

    static void register(HrServer s) {
        s.on("GET", "/expenses/transactions/group_by.json", ExpensesRoutes::grouped);
        s.on("GET", "/expenses/transactions/approval_index.json", r -> page(r, true));
        s.on("GET", "/expenses/transactions.json", r -> page(r, false));
        s.on("POST", "/expenses/transactions.json", ExpensesRoutes::create);
        s.on("GET", "/expenses/transactions/{id}.json", r -> row(r.company(), visible(r)));
        s.on("PATCH", "/expenses/transactions/{id}.json", ExpensesRoutes::update);
        s.on("DELETE", "/expenses/transactions/{id}.json", ExpensesRoutes::delete);
        s.on("GET", "/expenses/receipts/{id}/{file}", ExpensesRoutes::receipt);
        s.on("GET", "/expenses/categories.json", r -> data(r.company().list("expenses_categories")));
        s.on("GET", "/def/currencies.json", r -> data(r.company().list("currencies")));
        s.on("GET", "/def/currencies/{id}.json", r -> {
            JsonObject c = r.company().find("currencies", id(r.path("id")));
            if (c == null) throw new Failure(404, "no currency " + r.path("id"));
            JsonObject o = new JsonObject();
            o.add("data", c);
            return o;
        });
    }

    private static JsonObject data(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("data", list);
        return o;
    }

    private static long id(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    // ---- money ----

    private static JsonObject defaultCurrency(Store.Company c) {
        return c.find("currencies", num(c.object("company"), "default_currency_id"));
    }

    /** The amount in the company's default currency, by the currencies' rates. */
    private static BigDecimal actual(Store.Company c, JsonObject e) {
        JsonObject cur = c.find("currencies", num(e, "def_currency_id"));
        BigDecimal rate = cur == null ? BigDecimal.ONE : cur.get("rate").getAsBigDecimal();
        return new BigDecimal(str(e, "amount")).multiply(rate)
                .divide(defaultCurrency(c).get("rate").getAsBigDecimal(), 2, RoundingMode.HALF_UP);
    }

    private static String money(Store.Company c, BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + " " + str(defaultCurrency(c), "name");
    }

    // ---- my expenses, grouped ----

    /** group_by=date|category|payment: the signed-in employee's expenses, each group with its total, and the overall total. */
    static Object grouped(Request r) {
        Store.Company c = r.company();
        long me = num(r.employee(), "id");
        String by = r.query("group_by");
        Function<JsonObject, String> key;
        Comparator<String> order;
        if ("date".equals(by)) {
            key = e -> str(e, "date");
            order = Comparator.reverseOrder();
        } else if ("category".equals(by)) {
            key = e -> str(c.find("expenses_categories", num(e, "expenses_category_id")), "name");
            order = Comparator.naturalOrder();
        } else if ("payment".equals(by)) {
            key = e -> PAYMENTS[(int) num(e, "payment")];
            order = Comparator.naturalOrder();
        } else {
            throw new Failure(422, "group_by must be date, category or payment");
        }
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        c.where("expenses", e -> num(e, "employee_id") == me).stream()
                .sorted(Comparator.comparing((JsonObject e) -> str(e, "date")).thenComparing(e -> num(e, "id")).reversed())
                .forEach(e -> groups.computeIfAbsent(key.apply(e), k -> new ArrayList<>()).add(e));
        JsonArray data = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (String name : groups.keySet().stream().sorted(order).collect(Collectors.toList())) {
            JsonArray rows = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject e : groups.get(name)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", num(e, "id"));
                // The row shows the other side of the grouping: the category under a date, else the date.
                row.addProperty("category", "date".equals(by)
                        ? str(c.find("expenses_categories", num(e, "expenses_category_id")), "name") : str(e, "date") + "T00:00:00.000");
                row.addProperty("amount", str(e, "amount") + " " + str(c.find("currencies", num(e, "def_currency_id")), "name"));
                row.addProperty("payee", str(e, "payee"));
                row.addProperty("actual_value", money(c, actual(c, e)));
                rows.add(row);
                sum = sum.add(actual(c, e));
            }
            JsonObject g = new JsonObject();
            g.addProperty("group_name", "date".equals(by) ? name + "T00:00:00.000" : name);
            g.addProperty("group_expenses", money(c, sum));
            g.add("grouping", rows);
            data.add(g);
            total = total.add(sum);
        }
        JsonObject out = data(data);
        out.addProperty("total_expenses", money(c, total));
        return out;
    }

    // ---- one expense ----

    /** An expense as the app reads it (ExpensesResponse, and a row of the approval lists). */
    static JsonObject row(Store.Company c, JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(e, "id"));
        JsonObject who = c.employee(num(e, "employee_id"));
        JsonObject employee = new JsonObject();
        employee.addProperty("id", num(who, "id"));
        employee.addProperty("full_name", StartRoutes.fullName(who));
        o.add("employee", employee);
        o.addProperty("date", str(e, "date") + "T00:00:00.000");
        o.addProperty("amount", str(e, "amount"));
        JsonObject cur = c.find("currencies", num(e, "def_currency_id"));
        o.addProperty("currency_id", num(cur, "id"));
        o.addProperty("currency_name", str(cur, "name"));
        o.addProperty("currency_abbreviation", str(cur, "name"));
        o.addProperty("exchange_rate", str(e, "exchange_rate"));
        o.addProperty("actual_value", money(c, actual(c, e)));
        o.add("category", named(c.find("expenses_categories", num(e, "expenses_category_id"))));
        o.add("client", named(c.find("clients", num(e, "contractor_client_id"))));
        o.addProperty("payment_value", num(e, "payment"));
        o.addProperty("payment", PAYMENTS[(int) num(e, "payment")]);
        o.addProperty("payee", str(e, "payee"));
        o.addProperty("description", str(e, "description"));
        o.addProperty("photo", StartRoutes.url(c, str(e, "photo")));
        o.addProperty("pos_lat", str(e, "pos_lat"));
        o.addProperty("pos_lng", str(e, "pos_lng"));
        o.addProperty("paid", num(e, "paid"));
        o.addProperty("approval_status", str(e, "approval_status"));
        o.addProperty("need_approval", "pending".equals(str(e, "approval_status")));
        o.addProperty("created_at", str(e, "created_at"));
        return o;
    }

    private static JsonElement named(JsonObject record) {
        if (record == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.add("id", record.get("id"));
        o.add("name", record.get("name"));
        return o;
    }

    /** The expense of the path, if the signed-in employee filed it or manages who did; else 404. */
    private static JsonObject visible(Request r) {
        Store.Company c = r.company();
        long me = num(r.employee(), "id");
        JsonObject e = c.find("expenses", id(r.path("id")));
        if (e == null || (num(e, "employee_id") != me && num(c.employee(num(e, "employee_id")), "manager_id") != me)) {
            throw new Failure(404, "no expense " + r.path("id"));
        }
        return e;
    }

    private static JsonObject own(Request r) {
        JsonObject e = visible(r);
        if (num(e, "employee_id") != num(r.employee(), "id")) throw new Failure(404, "no expense " + r.path("id"));
        return e;
    }

    private static Failure refused(List<String> errors) {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        errors.forEach(list::add);
        body.add("errors", list);
        return new Failure(422, body);
    }

    /** Takes the form's fields into the record, refusing what the backend would (422 with the messages). */
    private static void apply(Request r, JsonObject e, JsonObject in) {
        Store.Company c = r.company();
        for (String k : new String[]{"amount", "payee", "description", "date", "exchange_rate", "pos_lat", "pos_lng"}) {
            if (in.has(k) && !in.get(k).isJsonNull()) e.addProperty(k, in.get(k).getAsString().trim());
        }
        for (String k : new String[]{"def_currency_id", "expenses_category_id", "contractor_client_id", "payment"}) {
            if (in.has(k) && !in.get(k).isJsonNull()) e.addProperty(k, in.get(k).getAsLong());
        }
        List<String> errors = new ArrayList<>();
        try {
            BigDecimal amount = new BigDecimal(str(e, "amount"));
            if (amount.signum() <= 0) errors.add("Amount must be greater than 0");
            else e.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        } catch (RuntimeException ex) {
            errors.add("Amount is not a number");
        }
        if (str(e, "payee") == null || str(e, "payee").isEmpty()) errors.add("Merchant can't be blank");
        try {
            LocalDate.parse(str(e, "date"));
        } catch (RuntimeException ex) {
            errors.add("Date is not a date");
        }
        if (c.find("currencies", num(e, "def_currency_id")) == null) errors.add("Currency must exist");
        if (c.find("expenses_categories", num(e, "expenses_category_id")) == null) errors.add("Category must exist");
        if (e.has("contractor_client_id") && c.find("clients", num(e, "contractor_client_id")) == null) errors.add("Client must exist");
        if (num(e, "payment") != 1 && num(e, "payment") != 2) errors.add("Payment must be cash or visa");
        String photo = str(in, "photo");
        if (photo != null && !photo.isEmpty()) {
            int comma = photo.indexOf(',');
            try {
                if (!photo.startsWith("data:image/") || comma < 0) throw new IllegalArgumentException();
                byte[] bytes = Base64.getMimeDecoder().decode(photo.substring(comma + 1));
                if (bytes.length == 0) throw new IllegalArgumentException();
                String name = str(in, "photo_file_name") == null ? "receipt" : str(in, "photo_file_name").replaceAll("[^\\w.-]", "_");
                long version = num(e, "photo_version") + 1;
                e.addProperty("photo_version", version);
                e.addProperty("receipt", Base64.getEncoder().encodeToString(bytes));
                e.addProperty("photo", "/expenses/receipts/" + num(e, "id") + "/" + version + "-" + name);
            } catch (IllegalArgumentException ex) {
                errors.add("Photo is not an image");
            }
        }
        if (!errors.isEmpty()) throw refused(errors);
    }

    static Object create(Request r) {
        Store.Company c = r.company();
        JsonObject in = r.body().has("expenses_transaction") ? r.body().getAsJsonObject("expenses_transaction") : new JsonObject();
        JsonObject e = new JsonObject();
        e.addProperty("id", c.all("expenses").stream().mapToLong(x -> num(x, "id")).max().orElse(0) + 1);
        e.addProperty("employee_id", num(r.employee(), "id"));
        apply(r, e, in);
        e.addProperty("paid", 0);
        e.addProperty("approval_status", "pending");
        e.addProperty("created_at", LocalDateTime.now().withNano(0).toString());
        c.list("expenses").add(e);
        return new Answer(201, row(c, e));
    }

    /** The owner's edit ({"expenses_transaction": ...}) or the manager's decision ({"expenses_approval": {"approved": ..}}). */
    static Object update(Request r) {
        Store.Company c = r.company();
        JsonObject body = r.body();
        if (body.has("expenses_approval")) {
            JsonObject e = visible(r);
            if (num(c.employee(num(e, "employee_id")), "manager_id") != num(r.employee(), "id")) {
                throw refused(List.of("Only the employee's manager can approve this expense"));
            }
            if (!"pending".equals(str(e, "approval_status"))) {
                throw refused(List.of("This expense was already " + str(e, "approval_status")));
            }
            JsonElement approved = body.getAsJsonObject("expenses_approval").get("approved");
            e.addProperty("approval_status", approved != null && approved.getAsBoolean() ? "approved" : "rejected");
            e.addProperty("decided_by", num(r.employee(), "id"));
            e.addProperty("decided_at", LocalDateTime.now().withNano(0).toString());
            return row(c, e);
        }
        JsonObject e = own(r);
        if (num(e, "paid") != 0) throw refused(List.of("Can not update expense after paid"));
        JsonObject copy = e.deepCopy();
        apply(r, copy, body.has("expenses_transaction") ? body.getAsJsonObject("expenses_transaction") : new JsonObject());
        for (Map.Entry<String, JsonElement> f : copy.entrySet()) e.add(f.getKey(), f.getValue());
        return row(c, e);
    }

    static Object delete(Request r) {
        JsonObject e = own(r);
        if (num(e, "paid") != 0) throw refused(List.of("Can not delete expense after paid"));
        r.company().delete("expenses", num(e, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", num(e, "id"));
        o.addProperty("message", "Expense deleted");
        return o;
    }

    /** A receipt photo as stored with its expense (the app loads it without credentials, as a link). */
    static Object receipt(Request r) {
        JsonObject e = r.company().find("expenses", id(r.path("id")));
        if (e == null || str(e, "receipt") == null || !str(e, "photo").endsWith("/" + r.path("file"))) {
            throw new Failure(404, "no receipt " + r.path("file"));
        }
        byte[] bytes = Base64.getDecoder().decode(str(e, "receipt"));
        return new Answer(bytes, bytes.length > 1 && bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
    }

    // ---- approval ----

    /** One page of the signed-in manager's subordinates' expenses: still to decide, or already decided (newest first). */
    static Object page(Request r, boolean pending) {
        Store.Company c = r.company();
        long me = num(r.employee(), "id");
        List<Long> team = c.subordinates(me).stream().map(x -> num(x, "id")).collect(Collectors.toList());
        Comparator<JsonObject> order = pending
                ? Comparator.comparing((JsonObject e) -> str(e, "date")).thenComparing(e -> num(e, "id"))
                : Comparator.comparing((JsonObject e) -> String.valueOf(str(e, "decided_at"))).reversed();
        List<JsonObject> all = c.where("expenses", e -> team.contains(num(e, "employee_id"))
                && pending == "pending".equals(str(e, "approval_status"))).stream().sorted(order).collect(Collectors.toList());
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray data = new JsonArray();
        all.stream().skip((long) (page - 1) * PER_PAGE).limit(PER_PAGE).forEach(e -> data.add(row(c, e)));
        return HrServer.withMeta(data, pagination(page, all.size()));
    }

    private static JsonObject pagination(int page, int count) {
        JsonObject p = new JsonObject();
        p.addProperty("current_page", page);
        p.addProperty("total_pages", (count + PER_PAGE - 1) / PER_PAGE);
        p.addProperty("total_count", count);
        JsonObject meta = new JsonObject();
        meta.add("pagination", p);
        return meta;
    }
}
