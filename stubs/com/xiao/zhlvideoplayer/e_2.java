// Stand-in for the maker's fork of NiceVideoPlayer (com.xiao.zhlvideoplayer), not served: a video view over the
// platform MediaPlayer with a replaceable controller. The fork's one-letter method names are kept as its
// callers use them; each is documented.
package com.xiao.zhlvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Context helpers. */
public class e_2 {
    /** @return the activity the context belongs to, or null */
    public static Activity i(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
