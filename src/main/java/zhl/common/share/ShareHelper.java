package zhl.common.share;

import android.content.Context;

import com.umeng.socialize.UMShareListener;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;

import java.util.List;

/** Share entry points of the library; the app's share board does the work. */
public class ShareHelper {

    /** Shares one entity through the share board. */
    public static void share(SocializeShareEntity entity, Context context, UMShareListener listener) {
        com.pelbelor.xxxx.aphone.common.share.ShareHelper.openBoard(entity, context, listener);
    }

    public static void shareSingle(SocializeShareEntity entity, Context context, UMShareListener listener) {
        share(entity, context, listener);
    }

    /** Opens the share board with one platform per entity. */
    public static void showShareBoard(List<SocializeShareEntity> entities, Context context, UMShareListener listener) {
        com.pelbelor.xxxx.aphone.common.share.ShareHelper.openEntitiesBoard(entities, context, listener);
    }

    public static void shareList(List<SocializeShareEntity> entities, Context context, UMShareListener listener) {
        showShareBoard(entities, context, listener);
    }

    public static void shareMultiple(List<SocializeShareEntity> entities, Context context, UMShareListener listener) {
        showShareBoard(entities, context, listener);
    }
}
