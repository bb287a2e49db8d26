// Stand-in for the maker's fork of NiceVideoPlayer (com.xiao.zhlvideoplayer), not served: a video view over the
// platform MediaPlayer with a replaceable controller. The fork's one-letter method names are kept as its
// callers use them; each is documented.
package com.xiao.zhlvideoplayer;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
