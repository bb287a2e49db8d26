// Stand-in for the maker's fork of NiceVideoPlayer (com.xiao.zhlvideoplayer), not served: a video view over the
// platform MediaPlayer with a replaceable controller. Its methods have the names of NiceVideoPlayer
// (com.xiao.nicevideoplayer), which the fork's callers' use matches.
package com.xiao.zhlvideoplayer;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
