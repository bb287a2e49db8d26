// Stand-in for zzhoujay Html (com.zzhoujay.html), not served: HTML to styled text, by the platform parser.
package com.zzhoujay.html;

import android.text.Spanned;

public class Html {
    public static Spanned fromHtml(String source) {
        return android.text.Html.fromHtml(source == null ? "" : source, android.text.Html.FROM_HTML_MODE_LEGACY);
    }
}
