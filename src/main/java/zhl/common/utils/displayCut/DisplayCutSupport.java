/*
 * Contract for detecting a display cutout and its pixel height.
 */
package zhl.common.utils.displayCut;

import android.content.Context;

public interface DisplayCutSupport {
    //是否有凹陷高度
    boolean hasCutout(Context context);
    //凹陷高度像素
    int getCutoutHeight(Context context);
}
