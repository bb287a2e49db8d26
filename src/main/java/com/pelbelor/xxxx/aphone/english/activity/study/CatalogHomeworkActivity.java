/*
 * Shows one homework catalog as a vertical trail of chapter stops with a robot that walks between
 * them, and opens each chapter's resource when the robot arrives. A catalog passed in the intent
 * starts request 243 for the chapter list and request 144 for a background image. Success of 243
 * builds the chapter views bottom-up and places the robot. Taps on a chapter icon build a Path and
 * run one shared ValueAnimator that moves the robot along it. Returning results arrive through
 * onNewIntent or EventBus events; they refresh scores and locks, then walk the robot on. Shared
 * state such as currentIndex, unlockedIndex, autoStudy, isMovingBack and isFacingLeft ties these
 * steps together.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.volley.CachePolicy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.StudyGuideDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSeriesBgEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkResourceOpener;

import message.ModuleMessageEvent;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import events.CatalogStatusEvent;
import events.ActivityCloseEvent;
import events.SessionExpiredEvent;
import events.CourseResourceUpdateEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;
import app.common.utils.SequenceGenerator;

/**
 * 目录作业作业页面
 */
public class CatalogHomeworkActivity extends BaseActivity implements StudyGuideDialog.DialogClickListener, RequestCallback {
    /**
     * Extra key for the CourseCatalogEntity put in by start() and read in initComponentValue().
     */
    private static final String catalogExtraKey = "KEY_CATALOG";

    /**
     * Extra keys written by reStart() and read back in onNewIntent(): the updated resource, and
     * whether to reopen the current chapter.
     */
    public static final String KEY_RESOURCE = "RESOURCE";
    public static final String KEY_FLAG = "FLAG";
    public static final int MAX_SPEED = 800;
    public static final int MIN_SPEED = 1500;
    @ViewInject(R.id.tv_back)
    TextView tvBack;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.ll_guide)
    RelativeLayout guideLayout;
    @ViewInject(R.id.iv_robot)
    ImageView robotView;
    @ViewInject(R.id.iv_study_guide_tip)
    ImageView guideTipView;        // 机器人头顶的数字 '手指头'

    @ViewInject(R.id.fl_robot_screen)
    FrameLayout robotScreenLayout;
    @ViewInject(R.id.scroll_view)
    ScrollView scrollView;

    @ViewInject(R.id.sdv_bg)
    SimpleDraweeView backgroundView;
    /**
     * URL picked at random from the matching background entry; the DownEvent handler rebuilds the
     * cached file path from it.
     */
    private String bgImageUrl;

    /**
     * Chapter root views in resource order, index 0 at the bottom of the trail; each carries its
     * ChapterHolder as its tag.
     */
    private ArrayList<View> chapterViews;

    /**
     * Set to 44.5dp in pixels; getPointOnCircle and getMovePath use it for every turning arc.
     */
    private int arcRadius;  // 转弯路线圆的半径

    private AnimationDrawable leftRunAnimation;
    private AnimationDrawable rightRunAnimation;


    HomeworkResourceOpener homeworkManager;

    /**
     * Index of the first chapter still open to the user, from 0 to the resource count; a value
     * equal to the count means every chapter has a score. Chapters with a greater index show a
     * lock and reject taps.
     */
    private int unlockedIndex;
    private List<CourseResourceEntity> catalogResources;
    private CourseCatalogEntity catalogEntity;
    private boolean pendingRefresh;

    private final float baseOffset = 145.0f;
    private float contentOffset;

    /**
     * if it is true, study starts when the robot arrives; otherwise only the tip is shown
     */
    private boolean autoStudy = true;
    /**
     * Chapter the robot stands at: -1 before any move, 0..size-1 at a chapter, and size after
     * moveRobotToEnd(), which makes the animation end handler finish the activity.
     */
    private int currentIndex = -1;

    /**
     * Screen height minus 44dp. Scroll offsets are computed as the target y minus half of this,
     * which puts the robot near the middle of the visible area.
     */
    private int visibleHeight;
    private View focusedChapterView;




    /**
     * Moves the robot along the current path as moveAnimator runs. setPath() must be called before
     * start(), because it measures the path length that every update scales.
     */
    private class RobotPathUpdater implements ValueAnimator.AnimatorUpdateListener {
        private PathMeasure pathMeasure = new PathMeasure();
        private float pathLength;

        public Path getPath() {
            return path;
        }

        /**
         * Measures the new path once here so updates only need a lookup; forceClosed is false, so
         * the length is the open route only.
         */
        public void setPath(Path path) {
            this.path = path;
            pathMeasure.setPath(this.path, false);
            pathLength = pathMeasure.getLength();
        }

        private Path path;

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // The animated fraction goes from 0 to 1 and is turned into a distance along the path.
            // For example, a 600px path at fraction 0.25 places the robot 150px from the start.
            float curPathLength = pathLength * (float) animator.getAnimatedValue();
            float[] pos = new float[2];  // current point coordinates
            float[] tan = new float[2];  // current point tangent values
            pathMeasure.getPosTan(curPathLength, pos, tan);
            // The robot's top-left corner follows the path point through its FrameLayout margins.
            // This works because the paths start from the robot's current margins.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) robotView.getLayoutParams();
            params.leftMargin = (int) pos[0];
            params.topMargin = (int) pos[1];
            robotView.setLayoutParams(params);
        }
    }


    /**
     * One animator for every robot walk, created in startRobotEntryAnimation(). Each move swaps
     * its path and sometimes its duration before start(), and its listener runs the arrival logic.
     */
    ValueAnimator moveAnimator;// robot's shift


    /**
     * Sends an updated resource back to this screen; needStudy decides whether onNewIntent reopens
     * the current chapter or moves on.
     */
    public static void reStart(Context context, CourseResourceEntity resource, boolean needStudy) {
        Intent intent = new Intent(context, CatalogHomeworkActivity.class);
        intent.putExtra(KEY_RESOURCE, resource);
        intent.putExtra(KEY_FLAG, needStudy);
        context.startActivity(intent);
    }

    public static void start(Context context, CourseCatalogEntity catalog) {
        Intent intent = new Intent(context, CatalogHomeworkActivity.class);
        intent.putExtra(catalogExtraKey, catalog);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK. Any context that is not a BaseActivity gets the flag.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void initComponentEvent() {
        // Both views route to onClick(); chapter icons get the same listener later, when
        // initChapterViews creates them.
        tvBack.setOnClickListener(this);
        robotView.setOnClickListener(this);
    }

    /**
     * Completed-line backgrounds, indexed 0..4 by updateChapterBackground in the same shape order
     * as the chapter layouts.
     */
    int[] guideLineResIds = new int[]{R.drawable.guide_line1_green, R.drawable.guide_line2_green, R.drawable.guide_line3_green, R.drawable.guide_line4_green, R.drawable.guide_line5_green};

    /**
     * Icon of the chapter the robot stands at; a tap on the robot is forwarded to it, which
     * reopens that chapter.
     */
    private View guideChapterView;

    /**
     * Runs from onCreate and again after a session expiry. It validates the catalog extra, sets up
     * the title and sizes, and fires both requests; onSuccess continues the flow. A missing
     * catalog or catalog_id 0 ends the activity before any request.
     */
    @Override
    public void initComponentValue() {
        homeworkManager = new HomeworkResourceOpener(this);
        leftRunAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.robot_left_run);
        rightRunAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.robot_right_run);
        arcRadius = AbcGuideUtils.dip2px(this, 44.5f);
        catalogEntity = (CourseCatalogEntity) getIntent().getSerializableExtra(catalogExtraKey);
        if (catalogEntity == null || catalogEntity.catalog_id == 0) {
            toast("作业数据错误，请重试");
            finish();
            return;
        }
        // Copies the catalog's subject_id into the opener's selectedIndex before any resource is
        // opened through it.
        homeworkManager.selectedIndex=catalogEntity.subject_id;
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/AndikaBasic.ttf");
        if (typeFace != null) {
            tvTitle.setTypeface(typeFace);
        }
        tvTitle.setText(catalogEntity.catalog_en_text);

        // visibleHeight is taken from the full display height, not the scroll view, so it is fixed
        // before layout.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        visibleHeight = dm.heightPixels;
        visibleHeight = visibleHeight - AbcGuideUtils.dip2px(this, 44);
        showLoadingDialog();
        // The loading dialog shown just above is hidden in onSuccess or onFailure for this request
        // only.
        execute(RequestFactory.createRequest(243
                        , catalogEntity.homework_id
                        , catalogEntity.catalog_id
                        , catalogEntity.homework_item_type
                        , SubjectEnum.ENGLISH.getSubjectId(),
                        -1,
                        catalogEntity.homework_item_type)
                , this);
        // The background request may be served from cache under this policy, so failures of
        // request 144 are not reported to the user.
        CachePolicy cachePolicy = new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.CACHE, 3600);
        execute(RequestFactory.createRequest(144, "course_background_img_url"), this, cachePolicy);
    }

    /**
     * Builds one view per resource and stacks them upward, then places the robot.
     * computeUnlockedIndex() must run first, because backgrounds and locks below read
     * unlockedIndex. Heights are summed in dp. For example, four resources give 113 + 3 × 89 =
     * 380dp.
     */
    private void initChapterViews() {
        computeUnlockedIndex();
        chapterViews = new ArrayList<View>();
        float contentHeight = 0;
        for (int i = 0; i < catalogResources.size(); i++) {
            View v = null;
            // The layout depends on position: item0 for a single chapter, item1 for the first of
            // several, item2/item3 alternating for the middle, and item4/item5 for the last,
            // chosen by the parity of its index.
            if (i == 0) {
                if (catalogResources.size() == 1) {
                    v = getLayoutInflater().inflate(R.layout.study_guide_item0, guideLayout, false);
                    contentHeight += 100;
                } else {
                    v = getLayoutInflater().inflate(R.layout.study_guide_item1, guideLayout, false);
                    contentHeight += 113;
                }
            } else {
                if (i < catalogResources.size() - 1) {
                    if (i % 2 == 1) {
                        v = getLayoutInflater().inflate(R.layout.study_guide_item2, guideLayout, false);
                    } else {
                        v = getLayoutInflater().inflate(R.layout.study_guide_item3, guideLayout, false);
                    }
                } else {
                    // The last chapter shows a flag instead of a treasure box. For five resources
                    // the last index 4 is even, so item5 is used.
                    if ((catalogResources.size() - 1) % 2 == 1) {
                        v = getLayoutInflater().inflate(R.layout.study_guide_item4, guideLayout, false);
                        v.findViewById(R.id.iv_treasure_box).setVisibility(View.GONE);
                        v.findViewById(R.id.iv_flag).setVisibility(View.VISIBLE);
                    } else {
                        v = getLayoutInflater().inflate(R.layout.study_guide_item5, guideLayout, false);
                        v.findViewById(R.id.iv_treasure_box).setVisibility(View.GONE);
                        v.findViewById(R.id.iv_flag).setVisibility(View.VISIBLE);
                    }
                }
                contentHeight += 89;
            }
            // The holder's index must equal the position in catalogResources. onClick and
            // moveRobotToChapter read it to find the resource and decide the walking direction.
            final ChapterHolder chapterHolder = new ChapterHolder(v, i);
            updateChapterBackground(i, chapterHolder);
            chapterHolder.chapterIcon.setOnClickListener(this);
            CourseResourceEntity entity = catalogResources.get(i);
            chapterHolder.titleLabel.setText(entity.title);
            v.setTag(chapterHolder);
            v.setId(SequenceGenerator.nextId());
            RelativeLayout.LayoutParams params;
            // Index 0 is pinned to the bottom and each later view sits ABOVE the previous one's
            // generated id, so the trail grows upward.
            if (chapterViews.size() != 0) {
                params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                params.addRule(RelativeLayout.ABOVE, chapterViews.get(i - 1).getId());
            } else {
                params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            v.setLayoutParams(params);

            guideLayout.addView(v);
            chapterViews.add(v);
            if (entity.score > -1) {
                showChapterScore(chapterHolder, entity);
            }
            // Locks only chapters past unlockedIndex; the chapter at unlockedIndex itself stays
            // tappable as the next one to do.
            chapterHolder.lockIcon.setVisibility(i > unlockedIndex ? View.VISIBLE : View.GONE);
        }
        ViewGroup.LayoutParams guideLayoutParams = guideLayout.getLayoutParams();
        // guideLayout gets the full summed height so the ScrollView can scroll over the whole
        // trail.
        guideLayoutParams.height = AbcGuideUtils.dip2px(this, contentHeight);
        // The robot's start position is 63dp above the top of the trail. With 380dp of content it
        // starts at 317dp, and contentOffset keeps that value for onDialogClick.
        contentHeight -= 63;
        startRobotEntryAnimation(contentHeight);
        contentOffset = contentHeight;
    }

    /**
     * Returns the robot's initial margins and sets currentIndex to where it should stand. When a
     * chapter is chosen, the final position is applied later by alignRobotToChapter after layout,
     * on this same params object.
     */
    private FrameLayout.LayoutParams buildRobotLayoutParams(final float contentHeight) {
        FrameLayout.LayoutParams robotParams = (FrameLayout.LayoutParams) robotView.getLayoutParams();
        robotParams.topMargin = AbcGuideUtils.dip2px(this, contentHeight);
        // Half of the screen width left after subtracting 38dp, 284dp and 13dp; onDialogClick
        // repeats the same formula to reset the robot.
        robotParams.leftMargin = (AbcGuideUtils.getScreenWidth(this) - AbcGuideUtils.dip2px(this, 38) - AbcGuideUtils.dip2px(this, 284) - AbcGuideUtils.dip2px(this, 13)) / 2;
        // unlockedIndex equal to the count means every chapter is done, so the robot stands at the
        // last chapter with its title already raised.
        if (unlockedIndex == catalogResources.size()) {
            // show end of the last chapter: completed
            final ChapterHolder holder = (ChapterHolder) chapterViews.get(chapterViews.size() - 1).getTag();
            holder.titleLabel.setTranslationY(-35);
            holder.titleLabel.setTag(1);
            guideChapterView = holder.chapterIcon;
            alignRobotToChapter(robotParams, holder, holder.chapterIcon);
            currentIndex = catalogResources.size() - 1;
        } else {
            // Focuses the first chapter that shares the unlocked chapter's module_id. With
            // duplicate module_ids this can be an earlier index than unlockedIndex.
            int parentId = catalogResources.get(unlockedIndex).module_id;
            int focusId = -1;
            // For a positive module_id the method returns inside this block, even when no match
            // sets currentIndex; the scroll-on-layout listener below is then never added.
            if (parentId > 0) {
                for (int i = 0; i < catalogResources.size(); i++) {
                    if (catalogResources.get(i).module_id == parentId) {
                        focusId = i;
                        break;
                    }
                }
                if (focusId != -1) {
                    focusedChapterView = chapterViews.get(focusId);
                    final ChapterHolder holder = (ChapterHolder) focusedChapterView.getTag();
                    ImageView chapterIcon = holder.chapterIcon;
                    holder.titleLabel.setTranslationY(-35);
                    holder.titleLabel.setTag(1);
                    guideChapterView = holder.chapterIcon;
                    alignRobotToChapter(robotParams, holder, chapterIcon);
                    currentIndex = focusId;

                }
                // Returns early because alignRobotToChapter already scrolls to the robot once
                // layout is done.
                return robotParams;
            }
            // scroll to the robot once the layout is ready
            if (currentIndex == -1) {
                // Scrolls once to the robot's top after the first layout, when getTop() has a real
                // value; the listener removes itself so it runs only once.
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        scrollView.scrollTo(0, robotView.getTop());
                    }
                });
            }
        }
        return robotParams;
    }

    /**
     * Applies the start position and prepares moveAnimator without starting it. The first chapter
     * tap runs it. The listener turns each finished walk into either opening the chapter or
     * showing a tip.
     */
    private void startRobotEntryAnimation(final float contentHeight) {
        robotView.setLayoutParams(buildRobotLayoutParams(contentHeight));
        robotView.setVisibility(View.VISIBLE);

        // 1500ms is only the default; moveRobotToChapter overrides it for forward moves, and other
        // moves keep whatever was set last.
        moveAnimator = ValueAnimator.ofFloat(0, 1).setDuration(1500);
        pathUpdater = new RobotPathUpdater();
        moveAnimator.addUpdateListener(pathUpdater);
        moveAnimator.addListener(new Animator.AnimatorListener() {
            // Stops both run cycles and shows the sitting frame for the direction the last path
            // set in isFacingLeft.
            public void resetRobotImage() {
                leftRunAnimation.stop();
                rightRunAnimation.stop();
                int resId = isFacingLeft ? R.drawable.robot_left_sit_1 : R.drawable.robot_right_sit_1;
                robotView.setImageResource(resId);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // isFacingLeft was set by getMovePath just before start(), so the run animation
                // matches the direction of this walk.
                isAnimating = true;
                AnimationDrawable drawable = isFacingLeft ? leftRunAnimation : rightRunAnimation;
                robotView.setImageDrawable(isFacingLeft ? leftRunAnimation : rightRunAnimation);
                drawable.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                resetRobotImage();
                // By the time the walk ends, currentIndex already holds the target, because
                // moveRobotToChapter updates it right after start(). A value equal to the count
                // comes from moveRobotToEnd and closes the screen.
                if (currentIndex < catalogResources.size()) {
                    // When autoStudy is off, the robot only shows the tip after an automatic
                    // advance, instead of opening the next chapter.
                    if (autoStudy) {
                        startStudy(currentIndex);
                    } else {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) robotView.getLayoutParams();
                        FrameLayout.LayoutParams tipParams = (FrameLayout.LayoutParams) guideTipView.getLayoutParams();
                        // The tip is placed 28dp above and 35dp right of the robot's top-left
                        // corner.
                        tipParams.topMargin = params.topMargin - AbcGuideUtils.dip2px(getBaseContext(), 28);
                        tipParams.leftMargin = params.leftMargin + AbcGuideUtils.dip2px(getBaseContext(), 35);
                        guideTipView.setLayoutParams(tipParams);
                        guideTipView.setVisibility(View.VISIBLE);
                    }
                } else {
                    finish();
                }
                // autoStudy is reset after every arrival, so a false value affects only the one
                // walk that follows it.
                autoStudy = true;
            }

            // Also clears isAnimating, so taps work again. onDestroy removes the listeners before
            // cancel, so this does not run there.
            @Override
            public void onAnimationCancel(Animator animation) {
                resetRobotImage();
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Asks whether any part of the view is inside the scroll view's hit rectangle by way of
     * getLocalVisibleRect.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        return view.getLocalVisibleRect(scrollBounds);
    }

    RobotPathUpdater pathUpdater;

    /**
     * True between start and end or cancel of a walk; taps on chapters and on the robot are
     * ignored while it is set.
     */
    private boolean isAnimating;

    /**
     * Walks the robot to a tapped chapter icon. A neighbour above takes a forward path, a
     * neighbour below takes a backward path, and any other chapter, including the current one, is
     * reached at once by jumping and opening it. The arc numbers passed to getMovePath are fixed
     * per chapter shape.
     */
    private void moveRobotToChapter(View v) {
        View chapterIcon = v;
        int[] srcPos = new int[2];
        chapterIcon.getLocationOnScreen(srcPos);

        int[] robotPos = new int[2];
        robotView.getLocationOnScreen(robotPos);

        int parentPos[] = new int[2];
        robotScreenLayout.getLocationOnScreen(parentPos);

        // The target is relative to robotScreenLayout: x is the icon's left edge, and y puts the
        // robot's bottom at the icon's vertical middle.
        int dstX = srcPos[0] - parentPos[0];
        int dstY = srcPos[1] - parentPos[1] + chapterIcon.getHeight() / 2 - robotView.getHeight();
        Point dstPos = new Point(dstX, dstY);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) robotView.getLayoutParams();
        View parentView = (View) v.getParent();
        ChapterHolder chapterHolder = (ChapterHolder) parentView.getTag();

        if (currentIndex >= 0 && currentIndex < chapterViews.size()) {
            focusedChapterView = chapterViews.get(currentIndex);
        }

        // An off-screen target is scrolled to about mid-screen first, with the offset clamped at 0
        // near the top.
        if (!isViewVisible(v)) {
            int dstY1 = srcPos[1] - parentPos[1] + focusedChapterView.getHeight() / 2 - robotView.getHeight();
            Point dstPos1 = new Point(dstX, dstY1);
            int scrollDistance = dstPos1.y - visibleHeight / 2;
            if (scrollDistance < 0) {
                scrollDistance = 0;
            }
            scrollView.scrollTo(0, scrollDistance);
        }

        // Moving one step up the trail. Index 0 and index 1 have their own routes, and later
        // chapters alternate turning direction by parity, matching the alternating item2/item3
        // layouts.
        if (currentIndex + 1 == chapterHolder.index) {//标识下一个进度条
            isMovingBack = false;
            if (chapterHolder.index == 0) {
                // For example, sweep1 215 with length1 55 ends the first arc at 270°, the top of
                // its circle, which getMovePath's forward branch relies on.
                Path path = getMovePath(params.leftMargin, params.topMargin, 215, 55, AbcGuideUtils.dip2px(this, 40), 0, 0, dstPos);
                pathUpdater.setPath(path);
                moveAnimator.setDuration(800);
            } else if (chapterHolder.index == 1) {
                Path path = getMovePath(params.leftMargin, params.topMargin, 0, 0, AbcGuideUtils.dip2px(this, 153), 90, -173, dstPos);
                pathUpdater.setPath(path);
                moveAnimator.setDuration(1500);
            } else if (chapterHolder.index % 2 == 1) {
                Path path = getMovePath(params.leftMargin, params.topMargin, 263, 7, AbcGuideUtils.dip2px(this, 162), 90, -160, dstPos);
                pathUpdater.setPath(path);
                moveAnimator.setDuration(1500);
            } else if (chapterHolder.index % 2 == 0) {
                Path path = getMovePath(params.leftMargin, params.topMargin, 282, -7, -AbcGuideUtils.dip2px(this, 162), 90, 173, dstPos);
                pathUpdater.setPath(path);
                moveAnimator.setDuration(1500);
            }
            // start() runs listener onAnimationStart, so isAnimating becomes true before the title
            // animation and the state updates below.
            moveAnimator.start();
            // A tag on the title marks it as already raised, so each title lifts only once;
            // fillAfter keeps it in place after the animation.
            if (chapterHolder.titleLabel.getTag() == null) {
                Animation titleAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -30.0f);
                if (chapterHolder.index == 0) {
                    titleAnimation.setDuration(1500);
                } else {
                    titleAnimation.setDuration(800);
                }
                titleAnimation.setFillAfter(true);
                chapterHolder.titleLabel.startAnimation(titleAnimation);
                chapterHolder.titleLabel.setTag(1);
            }
        } else if (currentIndex - 1 == chapterHolder.index) {
            // Moving one step down the trail sets isMovingBack, which makes getMovePath continue
            // from the bottom of the first arc instead of the top. These starts reuse the
            // animator's current duration.
            isMovingBack = true;
            if (chapterHolder.index == 0) {
                Path path = getMovePath(params.leftMargin, params.topMargin, -83, 173, -AbcGuideUtils.dip2px(this, 153), 0, 0, dstPos);
                pathUpdater.setPath(path);
                moveAnimator.start();
            } else if (chapterHolder.index == catalogResources.size() - 1) {
                if (chapterHolder.index % 2 == 1) {
                    Path path = getMovePath(params.leftMargin, params.topMargin, 0, 0, AbcGuideUtils.dip2px(this, 145), -90, 7, null);
                    pathUpdater.setPath(path);
                    moveAnimator.start();
                } else if (chapterHolder.index % 2 == 0) {
                    Path path = getMovePath(params.leftMargin, params.topMargin, 0, 0, -AbcGuideUtils.dip2px(this, 145), 270, -7, null);
                    pathUpdater.setPath(path);
                    moveAnimator.start();
                }
            } else {
                if (chapterHolder.index % 2 == 1) {
                    Path path = getMovePath(params.leftMargin, params.topMargin, 263, -173, AbcGuideUtils.dip2px(this, 162), -90, 7, dstPos);
                    pathUpdater.setPath(path);
                    moveAnimator.start();
                } else if (chapterHolder.index % 2 == 0) {
                    Path path = getMovePath(params.leftMargin, params.topMargin, -83, 173, -AbcGuideUtils.dip2px(this, 162), 270, -7, dstPos);
                    pathUpdater.setPath(path);
                    moveAnimator.start();
                }
            }
            if (chapterHolder.titleLabel.getTag() == null) {
                Animation titleAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -30.0f);
                if (chapterHolder.index == 0) {
                    titleAnimation.setDuration(800);
                } else {
                    titleAnimation.setDuration(1500);
                }
                titleAnimation.setFillAfter(true);
                chapterHolder.titleLabel.startAnimation(titleAnimation);
                chapterHolder.titleLabel.setTag(1);
            }
        } else {
            // A chapter that is not a neighbour, or the robot's own chapter, gets no walk; the
            // robot jumps and the chapter opens at once.
            if (chapterHolder.titleLabel.getTag() == null) {
                chapterHolder.titleLabel.setTranslationY(-35);
                chapterHolder.titleLabel.setTag(1);
            }
            params.leftMargin = dstPos.x;
            params.topMargin = dstPos.y;
            robotView.setLayoutParams(params);
            startStudy(chapterHolder.index);
        }
        // currentIndex and guideChapterView are updated after any walk starts but before it ends,
        // which the end handler depends on.
        parentView = (View) v.getParent();
        chapterHolder = (ChapterHolder) parentView.getTag();
        currentIndex = chapterHolder.index;
        guideChapterView = chapterHolder.chapterIcon;
    }

    /**
     * Walks the robot off the last chapter and sets currentIndex to the count, so the end handler
     * finishes the activity. It needs currentIndex to be a valid chapter, because chapterViews.get
     * reads it.
     */
    private void moveRobotToEnd() {
        isMovingBack = false;
        focusedChapterView = chapterViews.get(currentIndex);
        int[] robotPos = new int[2];
        robotView.getLocationOnScreen(robotPos);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) robotView.getLayoutParams();
        if (currentIndex % 2 == 0) {
            Path path = getMovePath(params.leftMargin, params.topMargin, 263, 7, AbcGuideUtils.dip2px(this, 145), 90, 0, null);
            pathUpdater.setPath(path);
            moveAnimator.start();
        } else if (currentIndex % 2 == 1) {
            Path path = getMovePath(params.leftMargin, params.topMargin, 277, -7, -AbcGuideUtils.dip2px(this, 145), 90, 0, null);
            pathUpdater.setPath(path);
            moveAnimator.start();
        }
        currentIndex = catalogResources.size();
    }

    /**
     * Runs a tap on the next icon through onClick, so the fast-click guard, the lock check and the
     * isAnimating check all still apply. Nothing happens at the last chapter.
     */
    private void clickNextChapter() {
        int index = currentIndex + 1;
        if (index < chapterViews.size()) {
            chapterViews.get(index).findViewById(R.id.iv_guide_chapter).performClick();
        }
    }


    /**
     * Swaps in the updated entity at the first position with the same module_id. With no match the
     * list is left unchanged.
     */
    private void replaceCatalogResource(CourseResourceEntity entity) {
        for (int i = 0; i < catalogResources.size(); i++) {
            if (catalogResources.get(i).module_id == entity.module_id) {//更新完后替换
                catalogResources.set(i, entity);
                break;
            }
        }
    }

    /**
     * Posts an ActivityCloseEvent on the default bus to whichever subscribers listen for it.
     */
    private void postRefreshEvent() {
        EventBus.getDefault().post(new ActivityCloseEvent());
    }

    /**
     * Direction of the current walk; getMovePath reads it to pick the top or bottom of the first
     * arc as the point where the straight part starts.
     */
    private boolean isMovingBack;

    /**
     * Places the robot on a chapter icon after the next global layout, when screen positions are
     * real, then scrolls the target to about mid-screen.
     */
    private void alignRobotToChapter(final FrameLayout.LayoutParams params, final ChapterHolder holder, final ImageView chapterIcon) {
        chapterIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, not on every later layout pass.
                chapterIcon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int[] srcPos = new int[2];
                chapterIcon.getLocationOnScreen(srcPos);

                int parentPos[] = new int[2];
                robotScreenLayout.getLocationOnScreen(parentPos);

                // Same target formula as moveRobotToChapter: the icon's left edge, and the robot's
                // bottom at the icon's middle.
                int dstX = srcPos[0] - parentPos[0];
                int dstY = srcPos[1] - parentPos[1] + holder.chapterIcon.getHeight() / 2 - robotView.getHeight();
                Point dstPos = new Point(dstX, dstY);

                params.topMargin = dstPos.y;
                params.leftMargin = dstPos.x;
                robotView.setLayoutParams(params);
                int scrollDistance = dstPos.y - visibleHeight / 2;
                if (scrollDistance < 0) {
                    scrollDistance = 0;
                }
                scrollView.scrollTo(0, scrollDistance);
            }
        });
    }

    /**
     * A score of -1 means not done. The result is the first not-done chapter that follows a done
     * one, or the count when the last chapter is done. Scores [80, -1, -1] give 1, [80, 90, 70]
     * give 3, and [-1, …] gives 0. It needs at least one resource.
     */
    private void computeUnlockedIndex() {
        unlockedIndex = 0;
        if (catalogResources.get(0).score == -1) {//当第一关没有做时
            return;
        }
        unlockedIndex = 1;

        for (int i = 1; i < catalogResources.size(); i++) {
            // The last chapter decides alone. A done last chapter gives size, even if an earlier
            // one is still -1, and an undone one gives its own index.
            if (i == catalogResources.size() - 1) {//到了最后一个去判断是否都做完了
                if (catalogResources.get(i).score > -1) {//如果做完了当前总长度就是最新未做关卡位置
                    unlockedIndex = i + 1;
                } else {
                    unlockedIndex = i;//当最后一关没有做时是最新
                }
                return;
            }
            if (catalogResources.get(i).score == -1 && catalogResources.get(i - 1).score > -1) {//找到最新关卡
                unlockedIndex = i;
                return;
            }
        }
    }

    /**
     * Picks the line image with the same shape rule as the layouts in initChapterViews. For four
     * resources, index 3 is last and 3 % 2 == 1, so it uses entry 3.
     */
    private void updateChapterBackground(int index, ChapterHolder holder) {
        int temp;
        if (index == 0) {
            temp = 0;
        } else if (index < catalogResources.size() - 1) {
            temp = index % 2 == 1 ? 1 : 2;
        } else {
            if ((catalogResources.size() - 1) % 2 == 1) {
                temp = 3;
            } else {
                temp = 4;
            }
        }
        // Only completed chapters, those below unlockedIndex, get a coloured line. A
        // single-resource catalog always uses entry 4.
        if (index < unlockedIndex) {
            holder.lineBackground.setBackgroundResource(guideLineResIds[temp]);
            if (catalogResources != null && catalogResources.size() == 1) {
                holder.lineBackground.setBackgroundResource(guideLineResIds[4]);
            }
        }
    }

    /**
     * Shows the chapter result. When source is above 3, score is divided by 100 with integer
     * division, so 8550 becomes 85, and the unit character is shrunk to 10dp. Otherwise a fixed
     * completed label is shown.
     */
    private void showChapterScore(ChapterHolder holder, CourseResourceEntity entity) {
        holder.scoreLabel.setVisibility(View.VISIBLE);
        if (entity.source > 3) {
            String chapterScore = entity.score / 100 + "分";
            SpannableString strValue = new SpannableString(chapterScore);
            strValue.setSpan(new AbsoluteSizeSpan(10, true), chapterScore.lastIndexOf("分"), chapterScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.scoreLabel.setText(strValue);
        } else {
            holder.scoreLabel.setText("已完成");
        }
    }

    /**
     * Holds the injected views of one chapter layout. onClick finds it through the tag on the
     * icon's parent, so the icon must be a direct child of the tagged root view.
     */
    public class ChapterHolder {
        @ViewInject(R.id.iv_guide_chapter_lock)
        ImageView lockIcon;
        @ViewInject(R.id.iv_guide_chapter)
        ImageView chapterIcon;
        @ViewInject(R.id.iv_guide_line1)
        FrameLayout lineBackground;
        @ViewInject(R.id.tv_chapter_title)
        TextView titleLabel;
        @ViewInject(R.id.tv_chapter_score)
        TextView scoreLabel;

        /**
         * Position in catalogResources and chapterViews; set once, when the view is built.
         */
        int index;

        ChapterHolder(View view, int index) {
            ViewUtils.inject(this, view);
            this.index = index;
        }
    }

    /**
     * All chapter icons share one id, so this single case serves every chapter, and the holder
     * tells which one was tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_guide_chapter:
                // Taps within 1000ms of the previous one on this id are dropped.
                if (AbcGuideUtils.isFastClick(R.id.iv_guide_chapter, 1000)) {
                    break;
                }
                View parentView = (View) v.getParent();
                ChapterHolder chapterHolder = (ChapterHolder) parentView.getTag();
                // Lock test against unlockedIndex, not currentIndex. Any done chapter, or the next
                // one to do, can be opened.
                if (chapterHolder.index > unlockedIndex) {
                    toast("还没闯到这里哦，先闯前面的关卡吧！");//还没做完前面的题
                } else {
                    if (!isAnimating) {
                        guideTipView.setVisibility(View.GONE);
                        moveRobotToChapter(v);
                    }
                }
                break;
            case R.id.iv_robot:
                // A tap on the robot forwards to the chapter it stands on. In moveRobotToChapter
                // that takes the non-neighbour branch and reopens the chapter at once.
                if (AbcGuideUtils.isFastClick(R.id.iv_robot, 1000) || isAnimating) {
                    return;
                }
                if (guideChapterView != null) {
                    guideChapterView.performClick();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog_homework);
        // Views must be injected before initComponentValue, which uses them. The bus is registered
        // before requests so result events are not missed.
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentValue();
        initComponentEvent();
    }

    /**
     * Handles an updated resource sent through reStart(). Scores and locks are refreshed first,
     * and then the robot either reopens the current chapter, walks off the end, or advances.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CourseResourceEntity moduleResource = (CourseResourceEntity) intent.getSerializableExtra(KEY_RESOURCE);
        boolean needStudy = intent.getBooleanExtra(KEY_FLAG, false);
        // An intent without KEY_RESOURCE changes nothing.
        if (moduleResource != null) {
            replaceCatalogResource(moduleResource);
            computeUnlockedIndex();
            setLockViewState();
            if (needStudy) {
                startStudy(currentIndex);
            } else {
                // The last chapter is done, so the robot walks off the end and the catalog status
                // is raised to 2; a status already at 2 or above is not posted again.
                if (catalogResources != null && currentIndex == catalogResources.size() - 1) {//最后一个作业刚做完
                    moveRobotToEnd();
                    if (catalogEntity.study_status < 2) {
                        catalogEntity.study_status = 2;
                        EventBus.getDefault().post(new CatalogStatusEvent(catalogEntity.catalog_id, 2));
                    }
                } else {
                    // For any other chapter the status goes to 1 and the robot advances after
                    // 300ms. autoStudy is off, so it shows the tip instead of opening the next
                    // chapter.
                    pendingRefresh = true;
                    autoStudy = false;
                    catalogEntity.study_status = 1;
                    EventBus.getDefault().post(new CatalogStatusEvent(catalogEntity.catalog_id, 1));
                    // 自动打开下一个课件的时候，延迟一下
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickNextChapter();
                        }
                    }, 300);
                }
                // 当完成第一个课件之后,更新目录为‘学习中’
                if (currentIndex == 1 && catalogEntity.study_status == 0) {
                    catalogEntity.study_status = 1;
                    EventBus.getDefault().post(new CatalogStatusEvent(catalogEntity.catalog_id, 1));
                }
            }
        }
    }

    /**
     * Saves where the robot stood under "key_" plus the catalog id: ",end" after the last chapter,
     * "<module_id>," at a chapter, and an empty string if it never moved.
     */
    @Override
    protected void onDestroy() {
        homeworkManager.release();
        if (catalogResources != null) {
            if (currentIndex == catalogResources.size()) {
                PreferenceUtil.putString(this, "key_" + catalogEntity.catalog_id, ",end");
            } else if (currentIndex != -1) {
                PreferenceUtil.putString(this, "key_" + catalogEntity.catalog_id, catalogResources.get(currentIndex).module_id + ",");
            } else {
                PreferenceUtil.putString(this, "key_" + catalogEntity.catalog_id, "");
            }
        }
        // Listeners are removed before cancel, so the cancel and end handlers cannot touch views
        // or finish again during destruction.
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.removeAllListeners();
            moveAnimator.cancel();
            moveAnimator = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * startStudy() disables robot taps while a chapter is open; coming back re-enables them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (robotView != null) {//可以点击
            robotView.setClickable(true);
        }
    }

    // 控制弹出引导窗口时滚动到底部
    @Override
    public void onDialogClick(int type) {
        // Type 1 resets the trail to its start. The robot goes back to the contentOffset position
        // and currentIndex to -1, so the next tap on chapter 0 counts as a forward step from the
        // start.
        if (type == 1) {
            scrollView.smoothScrollTo(0, scrollView.getHeight());
            currentIndex = -1;
            guideChapterView = null;
            focusedChapterView = null;

            final FrameLayout.LayoutParams robotParams = (FrameLayout.LayoutParams) robotView.getLayoutParams();
            robotParams.topMargin = AbcGuideUtils.dip2px(this, contentOffset);
            robotParams.leftMargin = (AbcGuideUtils.getScreenWidth(this) - AbcGuideUtils.dip2px(this, 38) - AbcGuideUtils.dip2px(this, 284) - AbcGuideUtils.dip2px(this, 13)) / 2;
            robotView.setLayoutParams(robotParams);
        }
    }

    /**
     * 作业提交成功后进行处理
     */
    public void onEventMainThread(CourseResourceUpdateEvent event) {
        // Only scored results are handled; event.resource.index must be a valid chapter position,
        // because it looks up catalogResources and chapterViews directly.
        if (event != null && event.resource != null && event.resource.score > -1) {
            catalogResources.get(event.resource.index).score = event.resource.score;
            ChapterHolder holder = (ChapterHolder) chapterViews.get(event.resource.index).getTag();
            showChapterScore(holder, event.resource);
            replaceCatalogResource(event.resource);
            computeUnlockedIndex();
            setLockViewState();

            // The same follow-up as onNewIntent: walk off the end after the last chapter,
            // otherwise advance after 300ms without auto-opening.
            if (currentIndex == catalogResources.size() - 1) {
                moveRobotToEnd();
            } else {
                autoStudy = false;
                // 页面返回，自动打开下一个课件的时候，延迟一下
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickNextChapter();
                    }
                }, 300);
            }
            postRefreshEvent();
        }
    }

    /**
     * Failures of the background request 144 are silent and leave the loading dialog alone, which
     * only request 243 showed.
     */
    @Override
    public void onFailure(Request2 request, String msg) {
        if (request.getRequestId() != 144) {
            hideLoadingDialog();
            toast(msg);
        }
    }

    /**
     * A false result flag is handled like a failure; request 144 again stays silent.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (result.getR()) {
            switch (request.getRequestId()) {
                case 243:
                    hideLoadingDialog();
                    // An empty or null list ends the activity after a toast, so initChapterViews
                    // always gets at least one resource.
                    catalogResources = (List<CourseResourceEntity>) result.getT();
                    if (catalogResources != null && !catalogResources.isEmpty()) {
                        // Counts entries whose get_gold is -1. The analytics call gets the total,
                        // the total minus that count, and whether the count is zero.
                        int completed = 0;
                        for (int i = 0; i < catalogResources.size(); i++) {
                            if (catalogResources.get(i).get_gold == -1) {
                                completed++;
                            }
                            // Copies catalog fields into each resource and stamps its position.
                            // Later event handlers rely on that index to find the chapter view.
                            catalogResources.get(i).catalog_id = catalogEntity.catalog_id;
                            catalogResources.get(i).index = i; // page index
                            catalogResources.get(i).homework_id = catalogEntity.homework_id;
                            catalogResources.get(i).course_type = catalogEntity.course_type;
                            catalogResources.get(i).homework_item_type = catalogEntity.homework_item_type;
                        }
                        AnalyticsEvents.logProcessPage(catalogEntity.itemTypeName, String.valueOf(catalogEntity.homework_id), "", ""
                                , String.valueOf(catalogEntity.catalog_id), catalogEntity.catalog_en_text, catalogResources.size(), catalogResources.size() - completed, completed <= 0);
                        initChapterViews();
                    } else {
                        toast("作业数据错误，请重试或联系客服");
                        finish();
                    }
                    break;
                case 144:
                    // The background result carries a JSON string in value, parsed with Gson into
                    // a list of series entries.
                    SpokenConfigEntity spokenConfigEntity = (SpokenConfigEntity) result.getT();
                    if (spokenConfigEntity != null) {
                        List<CourseSeriesBgEntity> entities = JsonHp.getGson().fromJson(spokenConfigEntity.value,
                                new TypeToken<List<CourseSeriesBgEntity>>() {
                                }.getType());
                        if (entities != null) {
                            for (int i = 0; i < entities.size(); i++) {
                                CourseSeriesBgEntity entity = entities.get(i);
                                // Uses only the first entry whose series_type matches the course
                                // type.
                                if (catalogEntity.course_type == entity.series_type) {
                                    if (entity.bg_img_urls != null) {
                                        Random random = new Random();
                                        // Picks one URL uniformly at random, so the background can
                                        // differ between visits.
                                        bgImageUrl = entity.bg_img_urls.get(random.nextInt(entity.bg_img_urls.size()));
                                        String bgImagePath = DownloadManager2.buildFilePath(1, 0, bgImageUrl);
                                        File file = new File(bgImagePath);
                                        // A file already at the download path is shown straight
                                        // away; otherwise a download starts and the DownEvent
                                        // handler shows it on success.
                                        if (file.exists()) {
                                            backgroundView.setImageURI(FrescoHelper.fileUri(bgImagePath));
                                        } else {
                                            ArrayList<ResourceFileEn> downFiles = new ArrayList<>();
                                            ResourceFileEn temp = new ResourceFileEn();
                                            temp.url = bgImageUrl;
                                            temp.size = 0;
                                            temp.id = 0;
                                            temp.type = 1;
                                            downFiles.add(temp);
                                            DownloadManager2.getManager(catalogEntity.course_type).download(downFiles, this);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
        } else {
            if (request.getRequestId() != 144) {
                hideLoadingDialog();
                toast(result.getMsg());
            }
        }
    }

    /**
     * Brings every chapter in line with a new unlockedIndex: lock icon, completed line and the
     * default chapter image.
     */
    public void setLockViewState() {
        for (int i = 0; i < chapterViews.size(); i++) {
            View view = chapterViews.get(i);
            ChapterHolder holder = (ChapterHolder) view.getTag();
            holder.lockIcon.setVisibility(holder.index > unlockedIndex ? View.VISIBLE : View.GONE);
            updateChapterBackground(i, holder);//更新关卡背景颜色
            holder.chapterIcon.setImageResource(R.drawable.guide_chapter);
        }
    }


    /**
     * Copies the catalog title into the resource's model_name and opens it through the opener.
     * Robot taps stay off until onResume. chapterIndex must be a valid position.
     */
    public void startStudy(int chapterIndex) {
        CourseResourceEntity resource = catalogResources.get(chapterIndex);
        resource.model_name = catalogEntity.catalog_en_text;
        homeworkManager.open(resource);
        robotView.setClickable(false);
    }

    /**
     * Clears the trail and reruns initComponentValue, which reads the intent again and reloads
     * both requests from scratch.
     */
    public void onEventMainThread(SessionExpiredEvent event) {
        if (event != null) {
            guideLayout.removeAllViews();
            initComponentValue();
        }
    }

    /**
     * Handles result messages of type "1" or "2" carried as a map and rebuilds a resource from
     * them. Numeric fields are strings parsed with Integer.parseInt, so a missing or non-numeric
     * value throws, while total_score must already be an Integer.
     */
    public void onEventMainThread(ModuleMessageEvent event) {
        if (event != null && ("1".equals(event.type) || "2".equals(event.type))) {
            CourseResourceEntity resource = new CourseResourceEntity();
            resource.module_id = Integer.parseInt((String) event.data.get("module_id"));
            resource.model_name = (String) event.data.get("model_name");
            resource.catalog_id = Integer.parseInt((String) event.data.get("catalog_id"));
            resource.homework_item_type = Integer.parseInt((String) event.data.get("homework_item_type"));
            resource.source = Integer.parseInt((String) event.data.get("module_type"));
            resource.title = (String) event.data.get("sub_model_name");
            resource.course_type = Integer.parseInt((String) event.data.get("course_type"));
            resource.homework_id = Integer.parseInt((String) event.data.get("homework_id"));

            String question_guids = (String) event.data.get("question_guid_list");
            // Strips brackets from the GUID list and replaces each comma with the separator
            // literal shown.
            resource.question_guids = question_guids.replace("[", "").replace("]", "").replace(",", "\u00a5_");

            resource.index = Integer.parseInt((String) event.data.get("index"));
            // catalog_id is parsed again with brackets removed, and this value replaces the one
            // set above.
            resource.catalog_id = Integer.parseInt(((String) event.data.get("catalog_id")).replace("[", "").replace("]", ""));
            resource.score = (Integer) event.data.get("total_score");

            // After building the resource the steps match the CourseResourceUpdateEvent handler:
            // score label, replace, relock, then move to the end or advance.
            ChapterHolder holder = (ChapterHolder) chapterViews.get(resource.index).getTag();
            showChapterScore(holder, resource);
            replaceCatalogResource(resource);
            computeUnlockedIndex();
            setLockViewState();

            if (currentIndex == catalogResources.size() - 1) {
                moveRobotToEnd();
            } else {
                autoStudy = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickNextChapter();
                    }
                }, 300);
            }
            postRefreshEvent();
        }
    }

    /**
     * Runs on any successful download event and shows the background only if the file for
     * bgImageUrl now exists. Failures leave the current background.
     */
    public void onEventMainThread(DownEvent event) {
        if (event.type == DownEvent.EventType.SUCCESS) {
            String filePat = DownloadManager2.buildFilePath(1, 0, bgImageUrl);
            File file = new File(filePat);
            if (file.exists()) {
                backgroundView.setImageURI(FrescoHelper.fileUri(filePat));
            }
        } else if (event.type == DownEvent.EventType.FAILURE) {

        }
    }

    /**
     * Returns the centre of an arcRadius circle on which (centerX, centerY) lies at the given
     * angle. Each quadrant branch works out to x = centerX − r·cos(angle) and y = centerY −
     * r·sin(angle). For angle 0 the centre is r to the left, so Path.arcTo starting at 0° begins
     * exactly at the given point.
     */
    private Point getPointOnCircle(int centerX, int centerY, double angle) {
        Point dstPos = new Point();
        if (0 < angle && angle <= Math.PI / 2) {
            dstPos.x = (int) (centerX - Math.cos(angle) * arcRadius);
            dstPos.y = (int) (centerY - Math.sin(angle) * arcRadius);
        } else if (Math.PI / 2 < angle && angle <= Math.PI) {
            angle = Math.PI - angle;
            dstPos.x = (int) (centerX + Math.cos(angle) * arcRadius);
            dstPos.y = (int) (centerY - Math.sin(angle) * arcRadius);
        } else if (Math.PI < angle && angle <= 3 * Math.PI / 2) {
            angle = angle - Math.PI;
            dstPos.x = (int) (centerX + Math.cos(angle) * arcRadius);
            dstPos.y = (int) (centerY + Math.sin(angle) * arcRadius);
        } else {
            angle = 2 * Math.PI - angle;
            dstPos.x = (int) (centerX - Math.cos(angle) * arcRadius);
            dstPos.y = (int) (centerY + Math.sin(angle) * arcRadius);
        }
        return dstPos;
    }

    /**
     * Set by getMovePath from the sign of deltaX and read when a walk starts and ends to pick the
     * run or sit images.
     */
    private boolean isFacingLeft;

    /**
     * Maps a lesson type code to its display name; codes not listed, including 7, give an empty
     * string.
     */
    private String getLessonTypeName(int type) {
        String name = "";
        switch (type) {
            case 1:
                return "早读";
            case 2:
                return "课前预习";
            case 3:
                return "课后巩固";
            case 4:
                return "阅读训练";
            case 5:
                return "语法训练";
            case 6:
                return "听力训练";
            case 8:
                return "小升初";
            case 9:
                return "欧美拓展课程";
            case 10:
                return "背单词";
        }
        return name;
    }

    /**
     * Builds a walk: an optional arc (start angle sweep1 and sweep length1, both in degrees), a
     * horizontal line of deltaX pixels, an optional second arc, and an optional final line to
     * targetPoint. getPointOnCircle puts each arc centre where the arc begins at the current
     * point, so no stray connecting line is added.
     */
    public Path getMovePath(int startX, int startY, float sweep1, float length1,
                            float deltaX, float sweep2, float length2, Point targetPoint) {
        isFacingLeft = deltaX < 0;

        Path path = new Path();
        path.moveTo(startX, startY);

        // A zero length1 skips the first arc, and the line starts from the robot's own position.
        if (length1 != 0) {
            double angle1 = sweep1 * Math.PI / 180;
            Point circle1 = getPointOnCircle(startX, startY, angle1);
            RectF oval = new RectF(circle1.x - arcRadius, circle1.y - arcRadius, circle1.x + arcRadius, circle1.y + arcRadius);
            path.arcTo(oval, sweep1, length1);
            // After the first arc the walk continues from the top of its circle, or the bottom
            // when moving back. For example, 215° plus 55° ends at 270°, the top in Path angles,
            // where y is the centre minus the radius.
            startX = circle1.x;
            if (isMovingBack) {
                startY = circle1.y + arcRadius;
            } else {
                startY = circle1.y - arcRadius;
            }
        }

        // The straight part stays at the same height, so any vertical change comes from the arcs
        // and the final line.
        float startX2 = startX + deltaX;
        int startY2 = startY;
        path.lineTo(startX2, startY2);

        // The second arc starts at the end of the line; its centre is again derived so the arc
        // begins exactly there.
        if (length2 != 0) {
            double angle2 = sweep2 * Math.PI / 180;
            Point circle2 = getPointOnCircle((int) startX2, startY2, angle2);
            RectF oval2 = new RectF(circle2.x - arcRadius, circle2.y - arcRadius, circle2.x + arcRadius, circle2.y + arcRadius);
            path.arcTo(oval2, sweep2, length2);
        }

        // A null target ends the path after the second arc; moveRobotToEnd and the backward moves
        // from the last chapter use this.
        if (targetPoint != null) {
            path.lineTo(targetPoint.x, targetPoint.y);
        }
        return path;
    }


}
