package cookie;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** A cookie to set in a response: name, value and how many days it lasts. */
public class CookieEntry {
    private final String name;
    private final String value;
    private final int days;

    public CookieEntry(String name, String value, int days) {
        this.name = name;
        this.value = value;
        this.days = days;
    }

    /** The Set-Cookie header value, e.g. "sid=abc; expires=Thu, 01 Jan 2026 00:00:00 GMT". */
    public String toHeaderValue() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return name + "=" + value + "; expires=" + format.format(calendar.getTime());
    }
}
