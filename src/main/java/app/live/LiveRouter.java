/*
 * Routes a live lesson entry to the screen that matches its status. Status 1 opens one of three
 * live players, chosen by type. Status 2, and status 3 without a replay, open a web page whose URL
 * is built from the entry's id, teacher and subject. An ended lesson with a replay plays that
 * replay, and status 4 only shows a toast. The remaining helpers give a status label and check
 * whether an activity can still be used.
 */
package app.live;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pelbelor.csyy.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.LiveSkipEntity;
import com.pelbelor.xxxx.aphone.live.activity.LiveActivity;
import com.pelbelor.xxxx.aphone.live.activity.LiveBDActivity;
import com.pelbelor.xxxx.aphone.live.activity.LiveVideoActivity;
import com.pelbelor.xxxx.aphone.live.activity.LiveVideoPlayActivity;
import com.pelbelor.xxxx.aphone.live.entity.LiveInfoEntity;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

public class LiveRouter {
    /**
     * The id is appended straight to base, so base must already end with the parameter name the id
     * belongs to; e.g. base "x?id=", id 7, teacher_uid 3 and subject_id 5 give
     * "x?id=7&teacher_uid=3&subject_id=5".
     */
    public static String buildLiveUrl(String base, LiveInfoEntity item) {
        return base + item.id + "&teacher_uid=" + item.teacher_uid + "&subject_id=" + item.subject_id;
    }
    /**
     * Same layout as buildLiveUrl, with "&from=zhibo" added at the end.
     */
    public static String buildZhiboUrl(String base, LiveInfoEntity item) {
        return base + item.id + "&teacher_uid=" + item.teacher_uid + "&subject_id=" + item.subject_id + "&from=zhibo";
    }
    /**
     * Any status other than 2 or 3, including 1 and 4, gets the live-now label.
     */
    public static String statusText(int liveStatus) {
        switch (liveStatus) {
            case 2: return "即将直播";
            case 3: return "已结束直播";
            default: return "正在直播";
        }
    }

    public static void openLive(LiveInfoEntity infoEntity, Context context) {
        // A null entry is ignored and the user gets no feedback.
        if (infoEntity==null)
            return;
        switch (infoEntity.live_status) {
            case 1://直播中
                // Types 1 and 2 get their own live screens, and any other type falls back to
                // LiveVideoActivity; all three receive the same id, title, template and subject.
                if (infoEntity.type==1){
                    LiveBDActivity.start(context,new LiveSkipEntity(infoEntity.id,infoEntity.title,infoEntity.template,infoEntity.subject_id));
                }else if (infoEntity.type==2){
                    LiveActivity.start(context,new LiveSkipEntity(infoEntity.id,infoEntity.title,infoEntity.template,infoEntity.subject_id));
                }else{
                    LiveVideoActivity.start(context,new LiveSkipEntity(infoEntity.id,infoEntity.title,infoEntity.template,infoEntity.subject_id));
                }
                break;
            case 2://即将直播/等待开课
                // UrlBuilder adds the common parameters to the waiting-page URL before the web
                // view opens.
                CommonWebViewActivity.start(context, UrlBuilder.withCommonParams(buildLiveUrl(AppConfig.WAITING_LIVE_URL,infoEntity)), true);
               break;
            case 3://直播已结束
                // When the replay flag is 1 but the replay URL is null or empty, a toast is shown
                // instead of opening the player.
                if(infoEntity.if_replay_video==1){
                    if(!TextUtils.isEmpty(infoEntity.replay_video_url)){
                        LiveVideoPlayActivity.start(context,infoEntity);

                    }else{
                       ToastUtil.show(context,"回放视频正在生成中");
                    }

                }else{
                    // Ended lessons without a replay open the alternate waiting page, whose URL is
                    // built the same way as in case 2.
                    CommonWebViewActivity.start(context, UrlBuilder.withCommonParams(buildLiveUrl(AppConfig.WAITING_LIVE_URL_ALT,infoEntity)), true);
                }
                break;
            case 4://直播取消
                ToastUtil.show(context,context.getResources().getString(R.string.live_class_cancle));
                break;
            // Unknown statuses do nothing.
            default:break;
        }
    }

    public static boolean isActivityGone(Activity activity) {
        // A null activity counts as gone, so callers can skip UI work with one check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static final String KEY_DATA = "YOUR_RSA_PRIVATE_KEY";


}
