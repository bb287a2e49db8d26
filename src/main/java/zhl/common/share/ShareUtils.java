/*
 * Forwards to ShareHelper: one entity goes to its single share, and a list goes to its share board
 * with one platform per entity, so both overloads end in the app's share board.
 */
package zhl.common.share;

import android.content.Context;

import com.umeng.socialize.UMShareListener;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;

import java.util.List;

/** Share entry points; see {@link ShareHelper}. */
public class ShareUtils {
    public static void share(SocializeShareEntity entity, Context context, UMShareListener listener) {
        ShareHelper.share(entity, context, listener);
    }

    public static void share(List<SocializeShareEntity> entities, Context context, UMShareListener listener) {
        ShareHelper.showShareBoard(entities, context, listener);
    }
}
