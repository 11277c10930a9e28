// Replacement for the business server the app talks to: one incoming request. The form field "data" (the
// app's params object as JSON) is parsed into data; the readers below accept absent fields, explicit nulls
// and numbers sent as strings.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    /** The request path as sent (the case the caller wrote). */
    public final String path;
    /** Query and form fields together. */
    private final Map<String, String> fields;
    /** The params JSON from the field "data"; an empty object when there is none (e.g. /Banner/List). */
    public final JsonObject data;

    Req(String path, String query, String form) {
        this.path = path;
        this.fields = new LinkedHashMap<String, String>();
        parseForm(query);
        parseForm(form);
        String json = fields.get("data");
        JsonElement e = json == null || json.trim().isEmpty() ? null : JsonParser.parseString(json);
        this.data = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private JsonElement get(String name) {
        JsonElement e = data.get(name);
        return e == null || e.isJsonNull() ? null : e;
    }

    /** An Integer field, or null when absent, null or not a number. */
    public Integer i(String name) {
        JsonElement e = get(name);
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return null;
        }
    }

    public int i(String name, int otherwise) {
        Integer v = i(name);
        return v == null ? otherwise : v;
    }

    /** A number field, or otherwise when absent or not a number. */
    public double d(String name, double otherwise) {
        JsonElement e = get(name);
        if (e == null || !e.isJsonPrimitive()) {
            return otherwise;
        }
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return otherwise;
        }
    }

    /** A string field, or null when absent or null. */
    public String s(String name) {
        JsonElement e = get(name);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An array field, or an empty array. */
    public JsonArray arr(String name) {
        JsonElement e = get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A date field cut to yyyy-MM-dd (some callers send a longer time), or null. */
    public String date(String name) {
        String v = s(name);
        return v == null ? null : v.length() > 10 ? v.substring(0, 10) : v;
    }
}
