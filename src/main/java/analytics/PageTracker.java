package analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Properties of the page being viewed (e.g. "pageName"), kept for the analytics records made on it. */
public class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();
    private final Map<String, String> properties = new HashMap<>();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void setProperty(String key, String value) {
        properties.put(key, value);
        Log.i("PageTracker", key + " = " + value);
    }

    public synchronized String getProperty(String key) {
        return properties.get(key);
    }
}
