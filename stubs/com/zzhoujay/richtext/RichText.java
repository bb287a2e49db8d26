// Stand-in for RichText (com.zzhoujay.richtext), not served: shows HTML in a TextView by the platform parser
// (no image loading). fromHtml(html), the library's name, starts a rich text.
package com.zzhoujay.richtext;

import android.content.Context;
import android.widget.TextView;

import java.io.File;

public class RichText {
    private static File cacheDir;
    private final String source;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    /** Sets where loaded images would be cached: a folder of the app's cache. */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    /** Starts a rich text from HTML. */
    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** Shows the text in the view. */
    public void into(TextView view) {
        view.setText(android.text.Html.fromHtml(source, android.text.Html.FROM_HTML_MODE_LEGACY));
    }
}
