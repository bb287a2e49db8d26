package cookie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Handles the cookies of the HTTP headers.
 */
public class CookieJar implements Iterable<String> {
    private final HashMap<String, String> cookies = new HashMap<String, String>();

    private final ArrayList<CookieEntry> entries = new ArrayList<CookieEntry>();

    /**
     * Create a new cookie handler based on the data present in a HTTP header.
     *
     * @param header - the header of a HTTP request
     */
    public CookieJar(Map<String, String> header) {
        String rawCookieData = header.get("cookie");
        if (rawCookieData != null) {
            String[] rawCookies = rawCookieData.split(";");
            for (String rawCookie : rawCookies) {
                String key, value;
                String[] data = rawCookie.trim().split("=", 2);
                if (data.length == 2) {
                    key = data[0];
                    value = data[1];
                    cookies.put(key, value);
                }
            }
        }
    }

    /**
     * Write the cookies to the responsestream.
     *
     * @param resp - response to write cookies to.
     */
    public void writeCookies(Response resp) {
        for (CookieEntry e : entries) {
            resp.addHeader("Set-Cookie", e.toHeaderValue());
        }
    }

    @Override
    public Iterator<String> iterator() {
        return cookies.keySet().iterator();
    }
}
