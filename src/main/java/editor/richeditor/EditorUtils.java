package editor.richeditor;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Turns Java values into JavaScript call arguments for the editor page, and its answers back. */
public class EditorUtils {
    private static final Gson GSON = new Gson();

    /** The text of the editor's html: tags dropped, entities decoded, images left out. */
    public static String stripHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().replace("\uFFFC", "").trim();
    }

    /** The values as a comma-separated argument list. */
    public static String joinValues(Object... values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(formatValue(values[i]));
        }
        return sb.toString();
    }

    /** One value as a JavaScript literal: strings quoted, maps and lists as JSON, null as null. */
    public static String formatValue(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Format) {
            return JSONObject.quote(((Format) value).getName());
        }
        if (value instanceof CharSequence) {
            return JSONObject.quote(value.toString());
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value).toString();
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value).toString();
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(Array.get(value, i));
            }
            return array.toString();
        }
        return GSON.toJson(value);
    }

    /** The page's answer (JSON text) as the wanted type; null when it cannot be read as such. */
    @SuppressWarnings("unchecked")
    public static <T> T parseByType(String json, Class<T> type) {
        if (json == null || "null".equals(json)) {
            return null;
        }
        try {
            if (type == String.class) {
                return (T) json;
            }
            if (type == JSONObject.class) {
                return (T) new JSONObject(json);
            }
            if (type == JSONArray.class) {
                return (T) new JSONArray(json);
            }
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
