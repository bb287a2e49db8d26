/*
 * Holds one Gson with default settings and routes every JSON conversion through it.
 */
package zhl.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;

import java.lang.reflect.Type;

/** The one Gson the app parses and writes JSON with. */
public class JsonHp {
    /**
     * A Gson instance holds no per-call state, so this one is shared by all threads.
     */
    private static final Gson GSON = new GsonBuilder().create();

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }

    public static String toJson(Object o) throws JSONException {
        return GSON.toJson(o);
    }

    public static String toJsonString(Object o) throws JSONException {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> type) throws JSONException {
        // A null json string gives null, and malformed text throws Gson's unchecked
        // JsonSyntaxException.
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
