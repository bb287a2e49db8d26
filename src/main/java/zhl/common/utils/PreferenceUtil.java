/*
 * Stores settings in one private SharedPreferences file reached through the application context,
 * with typed put and get methods whose writes all go through apply. Objects go first into the
 * OBJECTS map for the life of the process, then into the file as Base64 text of their Java
 * serialization; getObject reads the map first and decodes the file only as a fallback.
 * readDeviceId keeps one installation id under KEY_DEVICE_ID, made on the first call.
 */
package zhl.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app's settings store (one shared preferences file). Objects are kept in memory for the
 * process and, when serializable, in the file as well.
 */
public class PreferenceUtil {
    private static final String FILE = "zhl_common_prefs";
    /**
     * The in-process copy of objects by key, guarded by its own lock; a key held with a null value
     * still counts as present.
     */
    private static final Map<String, Object> OBJECTS = new HashMap<>();

    private static SharedPreferences prefs(Context context) {
        // Prefers the application context; both branches open the same file name in private mode.
        return context.getApplicationContext() == null
                ? context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
                : context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(Context c, String key, String value) {
        // apply updates memory at once and writes to disk later, so a following get sees the value
        // before it is saved.
        prefs(c).edit().putString(key, value).apply();
    }

    public static void saveString(Context c, String key, String value) {
        putString(c, key, value);
    }

    public static void saveLocalValue(Context c, String key, String value) {
        putString(c, key, value);
    }

    public static String getString(Context c, String key, String def) {
        return prefs(c).getString(key, def);
    }

    public static String getString(Context c, String key) {
        // A missing key reads as the empty string.
        return prefs(c).getString(key, "");
    }

    public static String getStringOrDefault(Context c, String key, String def) {
        String v = prefs(c).getString(key, null);
        // A stored empty string counts as missing, so "" with def "x" returns "x".
        return v == null || v.isEmpty() ? def : v;
    }

    public static void putInt(Context c, String key, int value) {
        prefs(c).edit().putInt(key, value).apply();
    }

    public static void saveInt(Context c, String key, int value) {
        putInt(c, key, value);
    }

    public static void put(Context c, String key, int value) {
        putInt(c, key, value);
    }

    public static int getInt(Context c, String key, int def) {
        return prefs(c).getInt(key, def);
    }

    public static void putBoolean(Context c, String key, boolean value) {
        prefs(c).edit().putBoolean(key, value).apply();
    }

    public static void put(Context c, String key, boolean value) {
        putBoolean(c, key, value);
    }

    public static boolean getBoolean(Context c, String key, boolean def) {
        return prefs(c).getBoolean(key, def);
    }

    public static void putLong(Context c, String key, long value) {
        prefs(c).edit().putLong(key, value).apply();
    }

    public static long getLong(Context c, String key, long def) {
        return prefs(c).getLong(key, def);
    }

    public static void putFloat(Context c, String key, float value) {
        prefs(c).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context c, String key, float def) {
        return prefs(c).getFloat(key, def);
    }

    /** Marks the key as done (a one-time flag). */
    public static void putFlag(Context c, String key) {
        putBoolean(c, key, true);
    }

    public static boolean getFlag(Context c, String key) {
        return getBoolean(c, key, false);
    }

    public static void remove(Context c, String key) {
        synchronized (OBJECTS) {
            // Clears the cached object too, so getObject cannot return a stale value after
            // removal.
            OBJECTS.remove(key);
        }
        prefs(c).edit().remove(key).apply();
    }

    public static void putObject(Context c, String key, Object value) {
        synchronized (OBJECTS) {
            // Cached before serializing, so within the process getObject returns this very
            // instance even when it cannot be serialized.
            OBJECTS.put(key, value);
        }
        String encoded = "";
        if (value != null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                    out.writeObject(value);
                }
                encoded = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            } catch (IOException e) {
                encoded = "";
            }
        }
        prefs(c).edit().putString(key, encoded).apply();
    }

    public static void saveObject(Context c, String key, Object value) {
        putObject(c, key, value);
    }

    public static Object getObject(Context c, String key) {
        synchronized (OBJECTS) {
            // Uses containsKey rather than a null check, so a key put with null returns null here
            // without reading the file.
            if (OBJECTS.containsKey(key)) {
                return OBJECTS.get(key);
            }
        }
        String encoded = prefs(c).getString(key, "");
        if (encoded == null || encoded.isEmpty()) {
            return null;
        }
        // Malformed Base64 raises IllegalArgumentException and a missing class raises
        // ClassNotFoundException; both, like stream errors, give null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            Object value = in.readObject();
            synchronized (OBJECTS) {
                // The decoded object is cached, so later reads return the same instance without
                // decoding again.
                OBJECTS.put(key, value);
            }
            return value;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    /** An id of this installation, made once and kept. */
    public static String readDeviceId(Context c) {
        String id = getString(c, "KEY_DEVICE_ID", "");
        if (id.isEmpty()) {
            // Tries the saved id first, then ANDROID_ID, then a random UUID; whichever is chosen
            // is saved, so later calls return it unchanged.
            id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null || id.isEmpty()) {
                id = UUID.randomUUID().toString();
            }
            putString(c, "KEY_DEVICE_ID", id);
        }
        return id;
    }

    public static String getIdentifier(Context c) {
        return readDeviceId(c);
    }

    public static String getClientId(Context c) {
        return readDeviceId(c);
    }

    public static void saveModuleId(Context c, int moduleId) {
        putInt(c, "KEY_MODULE_ID", moduleId);
    }
}
