/*
 * Shows one book page as a scrollable image, lays a clickable view over each region of the page,
 * and adds optional badges (pk, number, notice, VIP) at region corners. Region coordinates are in
 * page pixels and are multiplied by ratio (view width / page width), so setBookPage and
 * onSizeChanged must set ratio before anything is placed. Regions are kept sorted by edit_sort,
 * and regions sharing an edit_sort act as one group for highlighting, badges and shared audio and
 * text. Clicks, audio completion and animation events are passed to the BookImageClickManager
 * singleton, which drives selection. A separate highlight frame is animated from the current
 * region to the next.
 */
package com.pelbelor.xxxx.aphone.ui.book_v5;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.animation.Animator;
import com.pelbelor.courseware.util.PPTUtils;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.AnimationHelper;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import zhl.common.utils.DensityUtils;
import zhl.common.utils.LogUtil;

public class BookImageClickView extends ScrollView {

    private Context context;
    private SimpleDraweeView pageImage;
    private FrameLayout pageContainer;
    private TextView translateTv;
    private View regionView;
    private int viewWidth;
    private int viewHeight;
    /**
     * Factor from page pixels to view pixels; every scaleValue call multiplies by it.
     */
    private float ratio;
    /**
     * Sorted by edit_sort, then id, by sortRegions; every index-based walk below relies on this
     * order.
     */
    private List<BookPageDataEntity> regions = new ArrayList<>();   //当前页的所有点击区域

    private HashMap<BookPageDataEntity, TextView> regionViewMap = new HashMap<>();  //点击区域的视图列表
    private HashMap<BookPageDataEntity, TextView> badgeViewMap = new HashMap<>();  //角标的视图列表
    private RegionClickListener regionClickListener;
    private BadgeClickListener badgeClickListener;
    private BookPageEntity bookPageEntity; //当前页面
    /**
     * Target box of the last moveToRegion or selectRegion call.
     */
    public BookPageDataEntity currentRegion;  //点击区域高亮部分
    /**
     * Source box for moveToRegion's animation and the starting point for the next-region lookups;
     * scrollToRegion and selectFirstRecitatable set it.
     */
    private BookPageDataEntity currentEntity;  //当前点击区域
    /**
     * True from moveToRegion until the highlight animation ends or is cancelled; reset and
     * layoutRegions check it.
     */
    private boolean animating;
    private AnimationHelper animHelper;
    private ZHLMediaPlayer mediaPlayer;
    /**
     * Lesson filter for matchesLesson; 0 means any region with a non-zero lesson_id.
     */
    private int examLesson = 0;

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            BookImageClickManager.getInstance().handleLeave(BookImageClickView.this);//上次选区离开回调
            deselectCurrent();
            hideTranslation();

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            LogUtil.d("animation", "finish");
            // Only a moveToRegion animation sets animating, so only that animation hides the frame
            // and notifies the manager here.
            if (animating) {
                animating = false;
                regionView.setVisibility(View.GONE);
                BookImageClickManager.getInstance().handleRestore(BookImageClickView.this);
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            LogUtil.d("animation", "cancel");
            regionView.setVisibility(View.GONE);
            currentEntity = null;
            currentRegion = null;
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * Removing and re-adding the child puts it last in the FrameLayout's order, so it is drawn
     * above the region views added after it.
     */
    private void raiseRegionView(View regionView) {
        if (pageContainer.indexOfChild(regionView) != pageContainer.getChildCount() - 1) { //不在最上层时移到最上层
            pageContainer.removeView(regionView);
            pageContainer.addView(regionView);
        }
    }

    private void reportRegion(int id) {
        BookImageClickManager.getInstance().handlePageChanged(id);
    }

    /**
     * The view is taken out of the map and the container together, so the two never disagree.
     */
    private void removeRegionView(BookPageDataEntity entity) {
        View view = regionViewMap.remove(entity);
        pageContainer.removeView(view);
    }

    private class RegionClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Repeated clicks on the same view id within 500 ms are dropped.
            if (DensityUtils.isFastDoubleClick(v.getId(), 500)) {
                return;
            }
            if (canAccess(v)) {
                BookImageClickManager.getInstance().handleClick(BookImageClickView.this, v);
            } else {
                showVipDialog();
            }
        }
    }

    private class BadgeClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (DensityUtils.isFastDoubleClick(v.getId(), 500)) {
                return;
            }
            BookImageClickManager.getInstance().handlePkClick(BookImageClickView.this, v);

        }
    }

    private boolean canAccess(View v) {
        // Locked regions (lock == 1) open only with the membership right for the region's period;
        // otherwise the VIP dialog is shown.
        BookPageDataEntity entity = findRegionByView(v);
        if (entity.lock == 1) {
            if (MembershipUtil.hasPurview(entity.period, "ZHL_DIANDU_BOOK")) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    private void scrollToRegion(BookPageDataEntity entity) {
        // Despite its name, endY is the region's scaled height, so endY + startY is its bottom
        // edge.
        float startY = scaleValue(entity.top);
        float endY = scaleValue(entity.bottom - entity.top);
        LogUtil.d("getScrollY", getScrollY() + "   " + getScrollX());
        // Scrolls only if part of the region is off screen, and places the region's top half a
        // screen height from the top. Example: ratio 0.5, top 2000, height 200 gives 1000 and 100;
        // at scrollY 0 with view height 800, 1100 > 800, so it scrolls to 1000 minus half the
        // screen height.
        if (endY + startY > getScrollY() + getHeight() || startY < getScrollY()) {
            animHelper.animateScroll(this, getScrollY(), startY - getResources().getDisplayMetrics().heightPixels / 2, 500);
        }
        // The region becomes current whether or not a scroll was needed.
        currentEntity = entity;
    }

    private void addRegionView(BookPageDataEntity entity) {
        TextView regionView = new TextView(context);
        // Example: ratio 0.5 with left 100 and right 300 gives a 100-pixel-wide view with a
        // 50-pixel left margin.
        int width = Math.round(scaleValue(entity.right - entity.left));
        int height = Math.round(scaleValue(entity.bottom - entity.top));
        int top = Math.round(scaleValue(entity.top));
        int left = Math.round(scaleValue(entity.left));

        regionView.setGravity(Gravity.CENTER);
        regionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        regionView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.leftMargin = left;
        params.topMargin = top;
        regionView.setLayoutParams(params);
        regionViewMap.put(entity, regionView);
        pageContainer.addView(regionView);
        // highlightRegion and deselectCurrent switch these views through setSelected, which the
        // background resource can react to.
        regionView.setBackgroundResource(R.drawable.read_region_click_selecter);
        regionView.setOnClickListener(regionClickListener);
        // entity.rotate is in radians; the view turns about its own centre.
        regionView.setRotation((float) Math.toDegrees(entity.rotate));
    }

    /**
     * Sizes and places a badge at the current scale, both when it is added and when layoutRegions
     * re-scales it. The tag picks the shape (none for the pk badge, else the drawable id), so it
     * must be set before the first call.
     */
    private void layoutBadge(BookPageDataEntity entity, TextView badge) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badge.getLayoutParams();
        Object tag = badge.getTag();
        // Example for the pk badge: a 26 dp height of 78 px at ratio 0.5 gives h = 39 and w =
        // round(93.6) = 94.
        int h = Math.round(scaleValue(DensityUtils.dip2px(context, 26)));
        int w = Math.round(h * 2.4f);
        if (tag == null) {
            // The pk badge's right edge lines up with the region's right edge, and it sits 1.2
            // badge heights above the region's top.
            params.leftMargin = Math.round(scaleValue(entity.right) - w);
            params.topMargin = Math.round(scaleValue(entity.top) - 1.2f * h);
        } else {
            if (tag.equals(R.drawable.bg_green_r14)) {
                h = Math.round(scaleValue(DensityUtils.dip2px(context, 28)));
                w = h;
            } else if (tag.equals(R.drawable.ic_diandu_vip)) {
                w = (int) (h * 2.83f);
            }
            // Other badges put their top-left point half a height left of and above the region's
            // top-right corner, so a square badge is centred on that corner; a wider VIP badge
            // extends to the right of it.
            params.leftMargin = Math.round(scaleValue(entity.right) - h / 2);
            params.topMargin = Math.round(scaleValue(entity.top) - h / 2);
        }
        params.width = w;
        params.height = h;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        badge.setLayoutParams(params);
        if (tag == null) {
            // The pk badge is turned by the region's angle (addPkBadge sets the rotation), then
            // shifted so its centre travels around the region's centre. Without the translation, a
            // rotated region's badge would turn in place and drift off the region's corner.
            PointF originalP = new PointF(params.leftMargin + w / 2f, params.topMargin + h / 2f);
            // Built from the same rounded values as addRegionView, so the centre matches the
            // region view's actual centre.
            PointF center = new PointF(Math.round(scaleValue(entity.left)) + Math.round(scaleValue(entity.right - entity.left)) / 2f,
                    Math.round(scaleValue(entity.top)) + Math.round(scaleValue(entity.bottom - entity.top)) / 2f);
            PointF rotatePointF = PPTUtils.rotatePoint(originalP, center, (float) Math.toDegrees(entity.rotate), 1f);
            badge.setTranslationX(rotatePointF.x - originalP.x);
            badge.setTranslationY(rotatePointF.y - originalP.y);
        }
    }

    /**
     * Runs after ratio changes and expects every region to already have a view in regionViewMap.
     */
    protected void layoutRegions() {
        for (BookPageDataEntity entity : regions) {
            int width = Math.round(scaleValue(entity.right - entity.left));
            int height = Math.round(scaleValue(entity.bottom - entity.top));
            int top = Math.round(scaleValue(entity.top));
            int left = Math.round(scaleValue(entity.left));

            TextView regionView = regionViewMap.get(entity);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) regionView.getLayoutParams();
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.leftMargin = left;
            params.topMargin = top;
            params.height = height;
            params.width = width;
            regionView.setLayoutParams(params);

            TextView pkRegionView = badgeViewMap.get(entity);
            if (pkRegionView != null) {
                // Re-places each badge as it was added, at the new scale.
                layoutBadge(entity, pkRegionView);
            }
        }

        if (!animating) {
            // When idle, the highlight frame is shrunk to a 1x1 box at the origin in 10 ms with no
            // listener, so none of the callbacks above run.
            animHelper.animateLayout(regionView, 0, 0, 1, 1, 1, 1, 1, 1, null, 10);
        }
    }

    /**
     * 默认选中第一个点读区域
     */
    public void selectFirstRegion() {
        // Waits until something outside sets the tag to "init", trying again every 500 ms through
        // message 1 on the handler.
        if (getTag() != null && getTag().equals("init")) {
            selectRegion(getFirstRegion());
        } else {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * 高亮显示指定点击区域
     *
     * @param entity
     */
    public void selectRegion(BookPageDataEntity entity) {
        if (entity != null) {
            scrollToRegion(entity);
            currentRegion = entity;//高亮布
            // After 500 ms, message 0 attaches this view to the manager, but only if a region is
            // current by then.
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * 当前选择下一个  动画移动
     *
     * @return 返回值为选择下一个展示时长 单位s，没有下一个时返回-1
     */
    public int selectNextRecitation() {
        BookPageDataEntity entity = getNextRecitationEntity();
        int showTime = 0; //展示时长 单位s
        if (entity == null) {
            deselectCurrent();
            hideTranslation();
            return -1;
        } else {
            moveToRegion(entity);
            TextView textView = regionViewMap.get(entity);
            if (textView != null) {
                // The show time comes from a tag keyed by the view's id. A missing, blank or
                // non-numeric value leaves 0; for example, "  5 " gives 5.
                String showTimeStr = (String) textView.getTag(textView.getId());
                if (!TextUtils.isEmpty(showTimeStr)) {
                    try {
                        showTime = Integer.parseInt(showTimeStr.trim());
                    } catch (NumberFormatException nfe) {
                        System.out.println(nfe);
                    }
                }
            }
        }
        return showTime;
    }

    public BookPageDataEntity getNextRecitationEntity() {
        // With no current region, indexOf gives -1, so the search starts at index 0.
        int index = regions.indexOf(currentEntity);
        while (true) {
            index++;
            if (index >= regions.size()) {
                return null;
            }
            BookPageDataEntity next = regions.get(index);
            if (matchesLesson(next)) {
                if (currentEntity == null) {
                    return next;
                }
                // Only a larger edit_sort counts, so other members of the current group are
                // skipped.
                if (currentEntity.edit_sort < next.edit_sort) {
                    return next;
                }
            }
        }
    }

    /**
     * 提供区域动画
     *
     * @param currentRegion
     */
    public void moveToRegion(BookPageDataEntity currentRegion) {
        // Only the target is recorded here; currentEntity still names the region the frame starts
        // from.
        this.currentRegion = currentRegion;
        regionView.setSelected(true);
        regionView.setVisibility(View.VISIBLE);
        float x, y, w, h;
        // With nothing current, the frame grows from a zero-size box at the origin.
        if (currentEntity == null) {
            x = scaleValue(0);
            y = scaleValue(0);
            w = scaleValue(0);
            h = scaleValue(0);
        } else {
            x = scaleValue(currentEntity.left);
            y = scaleValue(currentEntity.top);
            w = scaleValue(currentEntity.right - currentEntity.left);
            h = scaleValue(currentEntity.bottom - currentEntity.top);
        }
        float tx = scaleValue(this.currentRegion.left);
        float ty = scaleValue(this.currentRegion.top);
        float tw = scaleValue(this.currentRegion.right - this.currentRegion.left);
        float th = scaleValue(this.currentRegion.bottom - this.currentRegion.top);
        animHelper.animateLayout(regionView, x, y, w, h, tx, ty, tw, th, animatorListener, 500);

        // Unlike scrollToRegion, this centres against the view's own height, not the screen's.
        if (th + ty > getScrollY() + getHeight() || ty < getScrollY()) {
            animHelper.animateScroll(this, getScrollY(), ty - getHeight() / 2, 500);
        }
        // Set after the animation starts, so onAnimationEnd of this move sees it as true.
        animating = true;
    }

    /**
     * Linear scan of the map; returns null for a view that is not a region view.
     */
    public BookPageDataEntity findRegionByView(View regionView) {
        for (BookPageDataEntity entity : regionViewMap.keySet()) {
            if (regionViewMap.get(entity).equals(regionView)) {
                return entity;
            }
        }
        return null;
    }

    public void playCurrentRegion() {
        if (currentEntity != null) {
            playRegionAudio(currentEntity);
        } else {
            LogUtil.d("warning", "当前没有选中的区域！");
        }
    }

    public void playRegionAudio(BookPageDataEntity entity) {
        if (entity == null || mediaPlayer == null) {
            return;
        }
        // When the clip ends, the manager chooses what to play next, so audio drives continuous
        // reading.
        ZHLMediaPlayer.FinishCallback finishCallback = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                BookImageClickManager.getInstance().handleNext(BookImageClickView.this);
            }
        };
        mediaPlayer.play(AppConfig.getAudioUrl(entity.audio_id), finishCallback);
        // The region's id is reported to the manager each time its audio starts.
        reportRegion(entity.id);
    }

    public void removeBadge(BookPageDataEntity entity) {
        TextView view = badgeViewMap.get(entity);
        if (view != null) {
            pageContainer.removeView(view);
        }
        badgeViewMap.remove(entity);
    }

    public void removeRegion(BookPageDataEntity entity) {
        regions.remove(entity);
        // Re-sorting also recomputes the shared group fields without the removed region.
        sortRegions();
        removeRegionView(entity);
    }

    private float scaleValue(float v) {
        return v * ratio;
    }

    public void reset() {
        // The animation and player are stopped before deselecting, so the cancel callback cannot
        // run after the selection is cleared.
        stopPlaying();
        deselectCurrent();
        hideTranslation();
        stopPlayback();
    }

    /** Drops the pending scroll and attach messages and resets the view (the reader closes). */
    public void release() {
        // Pending attach and retry messages are dropped first, so none of them runs against a
        // closed reader.
        handler.removeCallbacksAndMessages(null);
        reset();
    }

    public void selectFirstRecitatable() {
        for (BookPageDataEntity entity : regions) {
            if (!matchesLesson(entity)) {
                continue;
            }
            highlightRegion(entity);
            // scrollToRegion already sets currentEntity; the later assignment keeps it set even if
            // that changes.
            scrollToRegion(entity);
            showBadges(entity);
            currentEntity = entity;
            break;
        }
    }

    public void showBadges(BookPageDataEntity entity) {
        // Only a region with a badge gets its badge and its whole group's region views made
        // visible.
        if (badgeViewMap.get(entity) != null) {
            badgeViewMap.get(entity).setVisibility(VISIBLE);
            List<BookPageDataEntity> samesoterList = getSameSortRegions(entity);
            if (samesoterList != null && samesoterList.size() > 0) {
                for (int i = 0; i < samesoterList.size(); i++) {
                    View view = regionViewMap.get(samesoterList.get(i));
                    if (view != null) {
                        view.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    public void showVipDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitle("提示");
        dialog.setMessage("当前为体验模式，开通会员后可使用完整版哦，快去开通吧！");
        // The dialog can only be closed with its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton("前往开通", new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the membership web page for English, with a source label that depends on
                // isRenJiao.
                CommonWebViewActivity.start(getContext(), UrlBuilder.addSubjectSourceUser(AppConfig
                        .MEMBER_PAGE_URL, SubjectEnum.ENGLISH.getSubjectId(), OwnApplicationLike.isRenJiao() ?
                        "人教点读" : "点读"), true);
            }
        });
        dialog.setNegativeButton("取消", new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private boolean forceSelected = false;

    public void highlightRegion(BookPageDataEntity entity) {
        //同时选中边框
        TextView selectView = regionViewMap.get(entity);
        if (selectView != null) {
            selectView.setSelected(true);
            // The list includes the entity itself, so the whole group is marked selected.
            List<BookPageDataEntity> samesoterList = getSameSortRegions(entity);
            if (samesoterList != null && samesoterList.size() > 0) {
                for (int i = 0; i < samesoterList.size(); i++) {
                    View view = regionViewMap.get(samesoterList.get(i));
                    if (view != null) {
                        view.setSelected(true);
                    }
                }
            }
        }
    }

    public void setRegionHighlight(BookPageDataEntity entity, Boolean selected) {
        forceSelected = selected;
        highlightRegion(entity);
    }

    /**
     * 展示翻译
     */
    public void showTranslation(BookPageDataEntity entity) {
        if (entity == null) {
            return;
        }
        if (translateTv != null) {
            // Null, empty and blank translations show the "no translation yet" placeholder.
            if (TextUtils.isEmpty(entity.chinese_text) || TextUtils.isEmpty(entity.chinese_text.trim())) {
                translateTv.setVisibility(View.VISIBLE);
                translateTv.setText("暂无翻译");
            } else {
                translateTv.setVisibility(View.VISIBLE);
                translateTv.setText(entity.chinese_text.trim());
            }
        }
    }

    /**
     * 同一属性的点读区放在一起排序
     */
    public void sortRegions() {
        Collections.sort(this.regions, new Comparator<BookPageDataEntity>() {
            @Override
            public int compare(BookPageDataEntity o1, BookPageDataEntity o2) {
                // Sort by edit_sort, then id; for example, (sort 2, id 7), (sort 1, id 9), (sort
                // 2, id 3) become ids 9, 3, 7.
                if (o1.edit_sort - o2.edit_sort != 0) {
                    return o1.edit_sort - o2.edit_sort;
                }
                return o1.id - o2.id;//如果编辑排序相等 则根据id排序
            }
        });

        HashMap<Integer, List<BookPageDataEntity>> hashMap = new HashMap<>();
        for (int i = 0; i < regions.size(); i++) {
            BookPageDataEntity bookPageDataEntity = regions.get(i);
            if (hashMap.get(bookPageDataEntity.edit_sort) == null) {
                List<BookPageDataEntity> sameSortList = new ArrayList<>();
                hashMap.put(bookPageDataEntity.edit_sort, sameSortList);
            }
            hashMap.get(bookPageDataEntity.edit_sort).add(bookPageDataEntity);
        }
        Set<Integer> sorts = hashMap.keySet();
        for (Integer id : sorts) {
            List<BookPageDataEntity> tempList = hashMap.get(id);
            // Single-region groups are left as they are. In larger groups, the first non-zero
            // lesson and audio ids and the first non-empty texts, in sorted order, are copied to
            // every member. Example: ids 3 and 7 with audio 0 and 55 both end up with 55.
            if (tempList.size() > 1) {
                int lessonId = 0;
                long audioId = 0;
                String englishText = null;
                String chineseText = null;
                for (int i = 0; i < tempList.size(); i++) {
                    if (lessonId == 0 && tempList.get(i).lesson_id != 0) {
                        lessonId = tempList.get(i).lesson_id;
                    }
                    if (audioId == 0 && tempList.get(i).audio_id != 0) {
                        audioId = tempList.get(i).audio_id;
                    }
                    if (englishText == null && !TextUtils.isEmpty(tempList.get(i).english_text)) {
                        englishText = tempList.get(i).english_text;
                    }
                    if (chineseText == null && !TextUtils.isEmpty(tempList.get(i).chinese_text)) {
                        chineseText = tempList.get(i).chinese_text;
                    }
                }
                for (int i = 0; i < tempList.size(); i++) {
                    tempList.get(i).lesson_id = lessonId;
                    tempList.get(i).audio_id = audioId;
                    // If no member has text, every member's text becomes null, even where it was
                    // empty before.
                    tempList.get(i).chinese_text = chineseText;
                    tempList.get(i).english_text = englishText;
                }
            }
        }
    }

    public void resetSelection() {
        if (currentEntity != null) {
            // Only the current region's own view is cleared here, then the first recitable region
            // is selected again.
            regionViewMap.get(currentEntity).setSelected(false);
        }
        selectFirstRecitatable();
    }


    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Created without a Looper argument, so messages run on the thread that built the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (currentEntity != null) {
                    BookImageClickManager.getInstance().attachView(BookImageClickView.this);
                }
            }
            if (msg.what == 1) {
                selectFirstRegion();
            }
        }
    };

    /**
     * No tag is set, which makes layoutBadge use the pk shape and the rotation offset.
     */
    public void addPkBadge(BookPageDataEntity top) {
        TextView view = new TextView(context);

        view.setGravity(Gravity.CENTER);
        // Empty layout params must exist before layoutBadge, which casts and fills them.
        view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        layoutBadge(top, view);
        badgeViewMap.put(top, view);
        // Badges start hidden until showBadges shows them.
        view.setVisibility(INVISIBLE);
        pageContainer.addView(view);
        view.setBackgroundResource(R.drawable.ic_badge_pk);
        view.setOnClickListener(badgeClickListener);
        view.setRotation((float) Math.toDegrees(top.rotate));
    }

    public void addNumberBadge(BookPageDataEntity top, int number) {
        TextView view = new TextView(context);
        view.setText(String.valueOf(number));
        view.setGravity(Gravity.CENTER);
        // The tag must be set before layoutBadge, which reads it to size the badge as a 28 dp
        // square.
        view.setTag(R.drawable.bg_green_r14);
        view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        layoutBadge(top, view);
        badgeViewMap.put(top, view);
        view.setVisibility(INVISIBLE);
        pageContainer.addView(view);
        view.setBackgroundResource(R.drawable.bg_green_r14);
        view.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setOnClickListener(badgeClickListener);
    }

    public void addNoticeBadge(BookPageDataEntity top) {
        TextView view = new TextView(context);

        view.setGravity(Gravity.CENTER);
        view.setTag(R.drawable.ic_badge_notic);
        view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        layoutBadge(top, view);
        badgeViewMap.put(top, view);
        view.setVisibility(INVISIBLE);
        pageContainer.addView(view);
        view.setBackgroundResource(R.drawable.ic_badge_notic);
        view.setOnClickListener(badgeClickListener);
    }

    public void addVipBadge(BookPageDataEntity top) {
        TextView view = new TextView(context);

        view.setGravity(Gravity.CENTER);
        view.setTag(R.drawable.ic_diandu_vip);
        view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        layoutBadge(top, view);
        badgeViewMap.put(top, view);
        view.setVisibility(INVISIBLE);
        pageContainer.addView(view);
        view.setBackgroundResource(R.drawable.ic_diandu_vip);
        view.setOnClickListener(badgeClickListener);
    }

    /**
     * The list is appended to and every region gets a new view, so existing regions would get a
     * second view and replace their map entry. It is therefore expected to be empty, for example
     * after clearRegions, before a new page is set.
     */
    public void setRegions(List<BookPageDataEntity> list) {
        if (list != null) {
            regions.addAll(list);
        }
        sortRegions();
        for (BookPageDataEntity entity : regions) {
            addRegionView(entity);
        }

        // The highlight frame is raised after all region views are added, so it is drawn on top of
        // them.
        raiseRegionView(regionView);
    }

    /**
     * 取消
     */
    public void stopPlaying() {
        // Has an effect only during a move animation. In that case the player is assumed to be
        // set, and the selection is cleared.
        if (animating) {
            animHelper.cancelAnimations();
            mediaPlayer.stop();
            mediaPlayer.reset();
            currentEntity = null;
            currentRegion = null;
        }
    }

    /**
     * Badges and badgeViewMap are left untouched.
     */
    public void clearRegions() {
        for (BookPageDataEntity entity : regions) {
            removeRegionView(entity);
        }
        regions.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        LogUtil.d("onSizeChanged", "onSizeChanged");
        // Only a width change rescales the page; a height-only change is ignored. Example: page
        // width 1000 at new width 900 gives ratio 0.9.
        if (viewWidth != w) {
            viewWidth = w;
            viewHeight = h;
            if (null != bookPageEntity) {
                ratio = w * 1.0f / bookPageEntity.width;
                layoutRegions();
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The result includes the entity itself and is never null.
     */
    public List<BookPageDataEntity> getSameSortRegions(BookPageDataEntity entity) {
        List<BookPageDataEntity> sameSortList = new ArrayList<>();
        if (regions != null) {
            for (int i = 0; i < regions.size(); i++) {
                if (regions.get(i).edit_sort == entity.edit_sort) {
                    sameSortList.add(regions.get(i));
                }
            }
        }
        return sameSortList;
    }

    /**
     * Hides the badges of the current region's whole group.
     */
    public void hideBadges() {
        if (currentEntity != null) {
            if (badgeViewMap.get(currentEntity) != null) {
                badgeViewMap.get(currentEntity).setVisibility(INVISIBLE);
            }
            List<BookPageDataEntity> samesoterList = getSameSortRegions(currentEntity);
            if (samesoterList != null && samesoterList.size() > 0) {
                for (int i = 0; i < samesoterList.size(); i++) {
                    View view = badgeViewMap.get(samesoterList.get(i));
                    if (view != null) {
                        view.setVisibility(INVISIBLE);
                    }
                }
            }
        }
    }

    public HashMap<BookPageDataEntity, TextView> getBadgeViewMap() {
        return badgeViewMap;
    }

    public BookPageDataEntity getCurrentBoookEntity() {
        return currentEntity;
    }

    public BookPageDataEntity getFirstRecitatablbRegion() {
        for (BookPageDataEntity entity : regions) {
            if (matchesLesson(entity)) {
                return entity;
            }
        }
        return null;
    }

    public BookPageDataEntity getFirstRegion() {
        if (regions != null && regions.size() != 0) {
            return regions.get(0);
        }
        return null;
    }

    public BookPageDataEntity getNextRegion() {
        // Ignores the lesson filter and returns the next region outside the current group; with
        // nothing current, it returns the first region.
        int index = regions.indexOf(currentEntity);
        while (index < regions.size() - 1) {
            index++;
            if (currentEntity == null) {
                return regions.get(index);
            }
            if (regions.get(index).edit_sort != currentEntity.edit_sort) {
                return regions.get(index);
            }
        }
        return null;
    }

    public float getRatio() {
        return ratio;
    }

    public HashMap<BookPageDataEntity, TextView> getRegionViewMap() {
        return regionViewMap;
    }

    public List<BookPageDataEntity> getRegions() {
        return regions;
    }

    public BookPageEntity getmBookPageEntity() {
        return bookPageEntity;
    }

    public void setBookPage(BookPageEntity page) {
        // Before the view has been measured, the width falls back to a fixed fraction of the
        // screen width and the height to the screen height; onSizeChanged corrects them later.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = (int) (DensityUtils.getScreenWidth(context) * 0.8936f);
            viewHeight = DensityUtils.getScreenHeight(context);
        }
        Log.e("setBookPage", "setBookPage");
        bookPageEntity = page;
        // Example: a 900-pixel view showing a page 1800 wide gives ratio 0.5.
        ratio = viewWidth * 1.0f / page.width;
        pageImage.setAspectRatio(page.width * 1.0f / page.height);
        // The page image is read from a local file path.
        String imgUrl = "file://" + AppConfig.getImageUrl(page.image);
        FrescoHelper.loadResizedImage(pageImage, imgUrl, viewWidth, viewHeight, false);
        setRegions(page.click_data);
    }

    public void setCurrentBookEntity(BookPageDataEntity b) {
        currentEntity = b;
    }

    public boolean matchesLesson(BookPageDataEntity entity) {
        // Example: with examLesson 0, lesson 5 matches; with examLesson 3, lesson 5 does not. A
        // region with lesson_id 0 never matches.
        return (entity.lesson_id == examLesson && examLesson != 0) || (entity.lesson_id != 0 && examLesson == 0);
    }

    public void setExamLession(int lession) {
        examLesson = lession;
    }

    public void setMediaPlayerController(ZHLMediaPlayer mediaPlayerController) {
        mediaPlayer = mediaPlayerController;
    }

    public BookImageClickView(Context context) {
        super(context);
        init(context);
    }

    public BookImageClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BookImageClickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is inflated into this ScrollView before the child lookups. One listener instance
     * of each kind is shared by all region and badge views.
     */
    private void init(Context context) {
        this.context = context;
        setVerticalScrollBarEnabled(false);
        LayoutInflater.from(context).inflate(R.layout.book_image_click_view, this, true);
        pageImage = findViewById(R.id.iv_image);
        pageContainer = findViewById(R.id.fl_page_container);
        regionView = findViewById(R.id.rl_region);
        animHelper = new AnimationHelper();
        regionClickListener = new RegionClickListener();
        badgeClickListener = new BadgeClickListener();
    }

    public void setTranslateTV(TextView textView) {
        this.translateTv = textView;
    }

    public void deselectCurrent() {
        if (currentEntity != null) {
            TextView selectView = regionViewMap.get(currentEntity);
            if (selectView != null) {
                selectView.setSelected(false);
            }
            // Clears the selected state of the current region's whole group, matching
            // highlightRegion.
            List<BookPageDataEntity> samesoterList = getSameSortRegions(currentEntity);
            if (samesoterList != null && samesoterList.size() > 0) {
                for (int i = 0; i < samesoterList.size(); i++) {
                    View view = regionViewMap.get(samesoterList.get(i));
                    if (view != null) {
                        view.setSelected(false);
                    }
                }
            }
        }
    }

    public void hideTranslation() {
        if (this.translateTv != null) {
            this.translateTv.setVisibility(View.GONE);
            this.translateTv.setText("");
        }
    }

    /**
     * 检查是否有可背的数据
     *
     * @return
     */
    public boolean hasRecitatableRegion() {
        for (BookPageDataEntity entity : regions) {
            // Same test as matchesLesson.
            if ((entity.lesson_id == examLesson && examLesson != 0) || (entity.lesson_id != 0 && examLesson == 0)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasClickData() {
        boolean clickData = false;
        // Checks the page's raw click data, not the regions list, which can shrink through
        // removeRegion.
        if (bookPageEntity != null && bookPageEntity.click_data != null && bookPageEntity.click_data.size() != 0) {
            clickData = true;
        }
        return clickData;
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean isMediaPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }
}
