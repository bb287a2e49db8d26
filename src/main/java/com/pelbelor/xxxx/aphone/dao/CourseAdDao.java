/*
 * Caches promotional ads by type and decides when to show one in a full-screen dialog. loadAd
 * calls checkAndShow, which asks getAdToShow for the first stored ad of a type whose interval_time
 * has passed since it was last shown. A shown ad gets a new last_show_time. Otherwise request 200
 * is sent: its answer is stored through saveAds or clears the type, and checkAndShow then runs
 * again with needRequest true. saveAds writes -100123 into last_show_time for ads whose id differs
 * from the stored first ad, which makes them eligible for display on the next check. AdShowRecord
 * keeps track of when the request for each type was last made.
 */
package com.pelbelor.xxxx.aphone.dao;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.util.AdShowRecord;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;

import java.util.List;

import de.greenrobot.event.EventBus;
import event.AdEvent;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;

public class CourseAdDao extends BaseDao<CourseAdEntity> {
    private static CourseAdDao instance;

    private CourseAdDao() {
        super(CourseAdEntity.class);
    }

    public static CourseAdDao getInstance() {
        if (instance == null) {
            instance = new CourseAdDao();
        }
        return instance;
    }

    /**
     * Narrows the base method so it no longer throws: a DbException is printed.
     */
    @Override
    public void deleteAll() {
        try {
            super.deleteAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveAll(List<CourseAdEntity> list) {
        try {
            super.saveAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes exactly the given rows; errors are printed.
     */
    public void deleteEntities(List<CourseAdEntity> ods) {
        try {
            super.deleteAll(ods);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * "success" is logged only when the delete did not throw.
     */
    public void deleteByType(Object type) {
        try {
            delete(WhereBuilder.b("type", "=", type));
            Log.e("deleteByType", "success");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on a DbException, which callers must handle as well as an empty list.
     */
    public List<CourseAdEntity> findAllByType(int type) {
        try {
            return super.findAll(Selector.from(classT).where("type","=",type));
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public CourseAdEntity findFirstByType(int type) {
        try {
            return super.findFirst(Selector.from(classT).where("type","=",type));
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The type of the whole list is taken from its first element. All stored ads of that type are
     * replaced by the new list. Only an ad whose id equals the first stored ad's id keeps its
     * last_show_time; every other ad gets -100123. An empty or null list changes nothing.
     */
    public void saveAds(List<CourseAdEntity> list) {
        try {
            if (list != null && list.size() > 0) {
                int type = list.get(0).type;
                if (type == 79) {
                    // For type 79 only the first ad is kept. subList returns a view of the
                    // caller's list, not a copy.
                    list = list.subList(0,1);
                }
                List<CourseAdEntity> lastAds = findAllByType(type);
                if (lastAds != null && lastAds.size() > 0) {
                    CourseAdEntity lastAd = lastAds.get(0);
                    for (CourseAdEntity ad : list) {
                        if (ad.id == lastAd.id) {
                            ad.last_show_time = lastAd.last_show_time;
                        } else {
                            ad.last_show_time = -100123;
                        }
                    }
                    deleteEntities(lastAds);
                }
                // The stored rows of this type were deleted just above, so saving the new list
                // leaves only the ads that were received.
                super.saveOrUpdateAll(list);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * An ad qualifies only when it has an image_url, a positive interval_time, and an absolute gap
     * of at least interval_time seconds between now and last_show_time. Example: now 5000,
     * last_show_time 1000, interval 3600 gives 4000 ≥ 3600, so the ad is returned; with interval 0
     * an ad is never returned.
     */
    public CourseAdEntity getAdToShow(int type) {
        CourseAdEntity ad = findFirstByType(type);
        if (ad != null && !TextUtils.isEmpty(ad.image_url) && ad.interval_time > 0 && Math.abs(currentTimeSeconds() - ad.last_show_time) >= ad
                .interval_time) {
            return ad;
        } else {
            return null;
        }
    }

    /**
     * Seconds since the epoch, cast to int to match last_show_time.
     */
    private int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Stamping the current time makes getAdToShow reject this ad until interval_time seconds have
     * passed.
     */
    public void updateLastShowTime(CourseAdEntity ad) {
        if (ad != null) {
            ad.last_show_time = currentTimeSeconds();
            try {
                super.saveOrUpdate(ad);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadAd(BaseActivity activity, int type) {
        checkAndShow(activity,type,false);
    }

    /**
     * When an eligible ad exists, it is shown immediately if this is a re-check after a request
     * (needRequest) or if it carries the -100123 marker; otherwise the request is recorded and
     * sent, and the ad waits for the answer. The expiry test at the end runs regardless of which
     * branch ran.
     */
    private void checkAndShow(BaseActivity activity, int type, boolean needRequest) {
        CourseAdEntity ad = CourseAdDao.getInstance().getAdToShow(type);
        if (ad != null) {
            if (needRequest || ad.last_show_time == -100123) {
                showAdDialog(activity, ad);
                updateLastShowTime(ad);
            } else {
                AdShowRecord.markApiCalledWithId(200, type);
                requestAd(activity,type);
            }
        }
        if (AdShowRecord.isApiExpiredWithIndex(200, type)) {
            requestAd(activity,type);
        }
    }

    /**
     * The dialog fills the screen and cannot be cancelled with the back key or by touching outside
     * it, so only the close icon or a successful jump through the image closes it.
     */
    private void showAdDialog(final BaseActivity activity, final CourseAdEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.image_url)) {
            return;
        }
        final Dialog alertDialog = new Dialog(activity, R.style.TalkPauseDialog);
        alertDialog.getWindow().getAttributes().width = CommonUtil.getScreenWidth(activity);
        alertDialog.getWindow().getAttributes().height = CommonUtil.getScreenHeight(activity);
        alertDialog.setContentView(R.layout.dialog_main_promotion);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        final ImageView cancel = (ImageView) alertDialog.findViewById(R.id.iv_close);
        final SimpleDraweeView simpleDraweeView = (SimpleDraweeView) alertDialog.findViewById(R.id.iv_img);
        FrescoHelper.loadImageKeepAspect(simpleDraweeView, FrescoHelper.parseUriOrEmpty(entity.image_url));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    // The close event is posted only while the dialog is still showing.
                    EventBus.getDefault().post(new AdEvent(2));
                    alertDialog.dismiss();
                }
            }
        });
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AdEvent(2, true));
                CourseAdDao.this.jumpAndDismiss(activity,alertDialog,entity,0);
            }
        });
        try {
            ((FrameHomeActivity)activity).isADShow=true;
            alertDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * A successful but empty response deletes stored ads of adType. The call is recorded on every
     * answer, whatever getR() says, and on failure with an activity. Either way the check re-runs
     * with needRequest true, using fresh or cached rows.
     */
    private void requestAd(final BaseActivity baseActivity, final int adType) {
        RequestSender.send(RequestFactory.create(200, adType), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // Stored ads change only when getR() is true; an unsuccessful answer leaves the
                // cached rows as they were.
                if (result.getR()) {
                    List<CourseAdEntity> data = (List<CourseAdEntity>) result.getT();
                    if (data != null && !data.isEmpty()) {
                        CourseAdDao.getInstance().saveAds(data);
                    } else {
                        CourseAdDao.this.deleteByType(adType);
                        LogUtil.log("暂无广告");
                    }
                }
                AdShowRecord.markApiCalledWithId(200, adType);
                if (baseActivity != null) {
                    checkAndShow(baseActivity, adType, true);
                }
            }

            @Override
            public void onFailure(Request2 request, String desc) {
                if (baseActivity != null) {
                    AdShowRecord.markApiCalledWithId(200, adType);
                    checkAndShow(baseActivity, adType, true);
                }
            }
        });
    }

    /**
     * jump_op is parsed as JSON into a JumpOpEntity, and the dispatch is skipped when op_type is
     * -1. The dialog is dismissed only when jump_op is non-empty and parsing did not throw. The
     * click is recorded for analytics in every case where entity and dialog are non-null.
     */
    private void jumpAndDismiss(BaseActivity baseActivity, Dialog dialog, CourseAdEntity entity, int pos) {
        if (entity == null || dialog == null) {
            return;
        }

        if (!TextUtils.isEmpty(entity.jump_op)) {
            try {
                JumpOpEntity opEntity = JsonHp.getGson().fromJson(entity.jump_op, JumpOpEntity.class);
                if (opEntity != null) {
                    if(opEntity.op_type!=-1){
                        JumpDispatcher.jumpByOpType(baseActivity, opEntity, false);
                    }
                }
                dialog.dismiss();
            } catch (Exception e) {

            }
        }
        AnalyticsEvents.onAdClick(String.valueOf(entity.id), entity.title, "首页");
    }

}
