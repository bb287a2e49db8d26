/*
 * Keeps OkHttp cookies grouped by request host in memory and mirrors each one into a private
 * preference file under the key "host|name@domain". The constructor rebuilds the in-memory map
 * from that file, add and get keep both copies in step, and removeAll empties both. The public
 * methods are synchronized on the store, so calls reach the map one at a time.
 */
package com.velvalix.frame.pepbook.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host, kept in memory and in the preferences (each cookie serialised with
 * SerializableCookie, Base64 encoded) so that they outlive the process. Expired cookies are
 * dropped when read.
 */
public class CookieStore {
    private static final String PREFS = "pep_cookies";
    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public CookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            // The host is everything before the first '|'. Keys without a '|', values that are not
            // strings and values that fail to decode are not loaded.
            int sep = key.indexOf('|');
            if (sep < 0 || !(entry.getValue() instanceof String)) {
                continue;
            }
            Cookie cookie = decode((String) entry.getValue());
            if (cookie != null) {
                hostCookies(key.substring(0, sep)).put(key.substring(sep + 1), cookie);
            }
        }
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    /**
     * A cookie is identified by its name and domain only. A second cookie with the same name and
     * domain replaces the first, even if its path differs.
     */
    private static String name(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        if (cookie == null) {
            return;
        }
        String host = url.host();
        String key = host + "|" + name(cookie);
        // A cookie whose expiry has already passed is not added. Instead it deletes the stored
        // cookie with the same name and domain, from memory and from the preferences.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies(host).remove(name(cookie));
            prefs.edit().remove(key).apply();
            return;
        }
        hostCookies(host).put(name(cookie), cookie);
        String encoded = encode(cookie);
        // If serialising fails, the cookie is kept in memory only and is lost when the process
        // ends.
        if (encoded != null) {
            prefs.edit().putString(key, encoded).apply();
        }
    }

    /** The unexpired cookies that match the url. */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        // Lookup uses the exact request host. A cookie received from one host is not sent to
        // another host, even if the cookie's domain covers both.
        Map<String, Cookie> map = cookies.get(url.host());
        if (map == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<String, Cookie>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            Cookie cookie = entry.getValue();
            // Expired cookies found here are removed from both copies. The preference key is
            // rebuilt the same way add built it, so the right entry goes.
            if (cookie.expiresAt() < now) {
                it.remove();
                prefs.edit().remove(url.host() + "|" + entry.getKey()).apply();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized void removeAll() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableCookie(cookie));
            out.close();
            // NO_WRAP keeps the Base64 text on one line. Any failure in encoding yields null.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cookie decode(String text) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return ((SerializableCookie) in.readObject()).getCookie();
        } catch (Exception e) {
            return null;
        }
    }
}
