// Stand-in for the maker's fork of JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib): the served 5.5.4 lacks the
// fork's API and needs the support library. A plain video player over the platform MediaPlayer; the project's
// own players in this package extend it.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;

/** Keeps where each video was left, by its address. */
public class JCUtils {
    static final String PREFS = "JCVD_PROGRESS";

    public static void saveProgress(Context context, String url, int position) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(url, position).apply();
    }

    public static void clearSavedProgress(Context context, String url) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(url).apply();
    }
}
