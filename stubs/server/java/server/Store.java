// Replacement for the business server the app talks to: the in-memory data store. It holds named tables
// of records (Gson JsonObjects), loaded at start from the seed file, and small helpers to find, filter,
// insert and number them. Seed strings "$base/..." become this server's own address, and "$day:N" or
// "$day:N HH:mm:ss" become the date N days from the start day (so "today" and "yesterday" always have records).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<String, List<JsonObject>>();
    private final String base;
    private final LocalDate startDay;

    /** Loads the seed file; base is this server's own address, e.g. http://127.0.0.1:8400. */
    public Store(String seedPath, String base) throws IOException {
        this.base = base;
        this.startDay = LocalDate.now();
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(resolve(row).getAsJsonObject());
            }
        }
    }

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                out.add(m.getKey(), resolve(m.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(resolve(x));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("$base")) {
                return new JsonPrimitive(base + s.substring(5));
            }
            if (s.startsWith("$day:")) {
                int space = s.indexOf(' ');
                int offset = Integer.parseInt(s.substring(5, space < 0 ? s.length() : space));
                return new JsonPrimitive(startDay.plusDays(offset).toString() + (space < 0 ? "" : s.substring(space)));
            }
        }
        return e;
    }

    // ---- tables ----

    /** The live rows of a table (created empty when absent); changes to the list are the store's changes. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<JsonObject>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The rows of a table that pass the test, in table order. */
    public List<JsonObject> filter(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject row : table(name)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The rows whose field equals the value (numbers by value, anything else by its string form). */
    public List<JsonObject> where(String name, final String field, final Object value) {
        return filter(name, row -> is(row, field, value));
    }

    /** The first row whose field equals the value, or null. */
    public JsonObject find(String name, String field, Object value) {
        for (JsonObject row : table(name)) {
            if (is(row, field, value)) {
                return row;
            }
        }
        return null;
    }

    /** One more than the largest number in the field over the table (1 for an empty table). */
    public int nextId(String name, String idField) {
        int max = 0;
        for (JsonObject row : table(name)) {
            max = Math.max(max, i(row, idField));
        }
        return max + 1;
    }

    public JsonObject insert(String name, JsonObject row) {
        table(name).add(row);
        return row;
    }

    public boolean remove(String name, JsonObject row) {
        return table(name).remove(row);
    }

    // ---- addresses, dates, ids ----

    /** This server's own address for a path, e.g. url("/img/a.png") = http://127.0.0.1:port/img/a.png. */
    public String url(String path) {
        return base + path;
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    /** yyyy-MM-dd of today plus offset days. */
    public static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    /** yyyy-MM-dd HH:mm:ss now. */
    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The yyyy-MM-dd part of a time or date string ("" when too short). */
    public static String dayOf(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }

    /** Whether a time's day lies in [from, to], both yyyy-MM-dd (or longer, cut to 10 chars) and inclusive. */
    public static boolean inRange(String time, String from, String to) {
        String d = dayOf(time);
        return !d.isEmpty() && d.compareTo(dayOf(from)) >= 0 && d.compareTo(dayOf(to)) <= 0;
    }

    public static String guid() {
        return UUID.randomUUID().toString();
    }

    /** Lower-case hex MD5 of the UTF-8 text: how login and trade passwords are stored. */
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks a plain-text trade password (as /BankCard/DelBankCard, /BankCard/DelAlipay and /Account/CashOut send it)
     * against the user's stored MD5.
     */
    public static boolean tradePwdMatches(JsonObject user, String plain) {
        return plain != null && user != null && md5(plain).equalsIgnoreCase(s(user, "TradePwd"));
    }

    // ---- field access (absent or null reads 0, "" or false) ----

    private static boolean has(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull();
    }

    public static int i(JsonObject row, String field) {
        return has(row, field) ? row.get(field).getAsInt() : 0;
    }

    public static double d(JsonObject row, String field) {
        return has(row, field) ? row.get(field).getAsDouble() : 0;
    }

    public static String s(JsonObject row, String field) {
        return has(row, field) ? row.get(field).getAsString() : "";
    }

    public static boolean b(JsonObject row, String field) {
        return has(row, field) && row.get(field).getAsBoolean();
    }

    /** The field's values as ints (a JSON array of numbers; empty when absent). */
    public static List<Integer> ints(JsonObject row, String field) {
        List<Integer> out = new ArrayList<Integer>();
        if (has(row, field)) {
            for (JsonElement e : row.getAsJsonArray(field)) {
                out.add(e.getAsInt());
            }
        }
        return out;
    }

    private static boolean is(JsonObject row, String field, Object value) {
        if (!has(row, field)) {
            return value == null;
        }
        if (value == null) {
            return false;
        }
        JsonElement e = row.get(field);
        if (value instanceof Number && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return e.getAsDouble() == ((Number) value).doubleValue();
        }
        return e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(value));
    }

    /** Money to two decimals. */
    public static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
