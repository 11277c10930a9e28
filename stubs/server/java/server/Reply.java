// Replacement for the business server the app talks to: one answer, in the envelopes the app reads.
// rd: ResultData {code, message, data} with data a JSON *string* of JSON; br: the *Result beans
// {code, message, data} with data a real JSON value; fail: a non-zero code with a message; raw: bare JSON
// (the share images, the upgrade record); file: bytes (images, pages, the APK). Router decides the GZip coding of
// JSON bodies.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String OK = "操作成功";

    final int status;
    final String type;
    final byte[] body;
    /** A JSON body, which Router may gzip (bodies over 1 KB, on paths whose callers read the GZip header). */
    final boolean json;

    private Reply(int status, String type, byte[] body, boolean json) {
        this.status = status;
        this.type = type;
        this.body = body;
        this.json = json;
    }

    private static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8",
                GSON.toJson(value).getBytes(StandardCharsets.UTF_8), true);
    }

    private static JsonObject envelope(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** ResultData, success: data is serialised to JSON text and sent as a string ("" for null, i.e. RD<->). */
    public static Reply rd(Object data) {
        return rd(data, OK);
    }

    public static Reply rd(Object data, String message) {
        return rdText(data == null ? "" : GSON.toJson(data), message);
    }

    /** ResultData, success, with data given as the very string to send (e.g. an amount "150.00"). */
    public static Reply rdText(String data, String message) {
        JsonObject o = envelope(0, message);
        o.addProperty("data", data);
        return json(o);
    }

    /** A *Result bean, success: data as a real JSON value (left out when null, i.e. plain BaseResult). */
    public static Reply br(Object data) {
        return br(data, OK);
    }

    public static Reply br(Object data, String message) {
        JsonObject o = envelope(0, message);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return json(o);
    }

    /** A refusal for either envelope: code 1, the message the app shows, no data. */
    public static Reply fail(String message) {
        return json(envelope(1, message));
    }

    /** Bare JSON with no envelope (the share images' array, the upgrade record's object). */
    public static Reply raw(Object value) {
        return json(value);
    }

    public static Reply file(String type, byte[] body) {
        return new Reply(200, type, body, false);
    }

    static Reply notFound(String path) {
        return new Reply(404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8), false);
    }
}
