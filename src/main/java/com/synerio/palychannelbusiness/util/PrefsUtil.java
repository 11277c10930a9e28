/*
 * Stores objects as strings in one private SharedPreferences file: put serializes with
 * ObjectOutputStream and Base64-encodes without line breaks, and get decodes and deserializes. A
 * value must be read back with a compatible class; when the stored form no longer reads, get
 * returns the default.
 */
package com.synerio.palychannelbusiness.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects (the signed-in user, the org, its operations and roles) in a private
 * preferences file, Java-serialized and Base64-encoded.
 */
public class PrefsUtil {

    private static final String FILE_NAME = "palychannel_prefs";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under the key; null removes the key. The value must be Serializable.
     */
    public static void put(Context context, String key, Object value) {
        if (value == null) {
            // apply updates the in-memory copy at once and writes to disk in the background, so a
            // get right after already sees the change.
            prefs(context).edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // A value that is not Serializable, or holds a field that is not, fails here with
            // NotSerializableException, an IOException.
            throw new IllegalArgumentException("Cannot store " + key + ": " + e, e);
        }
        // NO_WRAP keeps the text on one line; get decodes with the same flag.
        prefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }

    /**
     * The stored value, or def when the key is absent or its value cannot be read back.
     */
    public static Object get(Context context, String key, Object def) {
        String stored = prefs(context).getString(key, null);
        if (stored == null) {
            return def;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            // Returned as Object; the caller's cast decides the type, and a mismatch throws
            // ClassCastException there, not here.
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            Logger.log("PrefsUtil cannot read " + key + ": " + e);
            return def;
        }
    }
}
