/*
 * Shows a catalog's chapters as a vertical trail of stations, built from the list that request 231
 * returns, with a robot sprite that walks a measured Path between stations and a treasure box at
 * the top. A chapter click goes from onClick to moveRobotToChapter, which builds a path with
 * getMovePath and gives it to the shared RobotPathUpdater. It then starts the one shared
 * ValueAnimator, whose end listener either hands the chapter to CourseController or shows a tip.
 * currentIndex, maxUnlockedIndex and chapterViews are shared by all these steps. currentIndex is
 * saved per catalog, task and user in onDestroy and read back in buildRobotLayoutParams on the
 * next visit. onNewIntent and the two event-bus handlers take finished chapters back in, refresh
 * the locks and walk the robot on.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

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
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.android.volley.CachePolicy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.dialog.StudyGuidePassIssueDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.course.CatalogResources;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSeriesBgEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.TreasureBoxEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CourseController;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import events.CatalogStatusEvent;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;
import app.common.utils.SequenceGenerator;
import message.ModuleMessageEvent;
import de.greenrobot.event.EventBus;
import analytics.Analytics;
import statistics.ProgressStats;

/**
 * Implements RequestCallback so the replies to requests 231, 232 and 144 arrive in onSuccess and
 * onFailure, and PassIssueListener so the treasure-box dialog can call back into onEnterLevel and
 * onStudyAgain.
 */
public class StudyGuideActivity extends BaseActivity implements RequestCallback, StudyGuidePassIssueDialog.PassIssueListener {

    public static final String KEY_RESOURCE = "RESOURCE";
    public static final String KEY_FLAG = "FLAG";
    public static final int KEY_REQUEST = 1;
    public static final int MAX_SPEED = 800;
    public static final int MIN_SPEED = 1500;
    /**
     * Intent key for the CourseCatalogEntity; start writes it and initComponentValue reads it,
     * finishing the activity when it is absent.
     */
    private static final String EXTRA_CATALOG = "KEY_CATALOG";
    /**
     * Lengths in dp of the straight middle stretch of a robot path; callers convert them to pixels
     * and pass them as getMovePath's offsetX, with a negative sign for a leftward walk.
     */
    private final float firstOffset = 40f;
    private final float secondOffset = 153f;
    private final float thirdOffset = 162f;
    private final float fourthOffset = 145f;
    /**
     * Created once in placeRobot and reused: each move only swaps in a new path with setPath and
     * then restarts moveAnimator.
     */
    RobotPathUpdater robotPathUpdater;
    ValueAnimator moveAnimator;
    private AnimationDrawable robotLeftRun, robotRightRun;
    CourseController courseController;
    /**
     * Indexed by applyChapterBackground with the same rule buildChapters uses to pick item
     * layouts: 0 is the first station, 1 and 2 an odd or even middle station, 3 and 4 the last
     * station when its index is odd or even; a one-station trail also uses 4.
     */
    int[] guideLineDrawables = new int[]{R.drawable.guide_line1_green, R.drawable.guide_line2_green, R.drawable.guide_line3_green, R.drawable.guide_line4_green, R.drawable.guide_line5_green};
    @ViewInject(R.id.tv_back)
    TextView backView;
    @ViewInject(R.id.tv_title)
    TextView titleView;
    /**
     * 关卡容器
     */
    @ViewInject(R.id.ll_guide)
    RelativeLayout guideLayout;
    @ViewInject(R.id.iv_robot)
    ImageView robotView;
    @ViewInject(R.id.iv_study_guide_tip)
    ImageView studyTipView;
    @ViewInject(R.id.fl_robot_screen)
    FrameLayout robotScreenLayout;
    @ViewInject(R.id.scroll_view)
    ScrollView scrollView;
    @ViewInject(R.id.sdv_bg)
    SimpleDraweeView backgroundView;
    /**
     * Radius in pixels of every arc in a robot path, set to 44.5 dp in initComponentValue and used
     * both to find arc centres and to build the arc bounds.
     */
    private int arcRadius;
    private CourseCatalogEntity catalog;
    /**
     * Must be set before getMovePath runs, because it chooses whether the first arc ends at the
     * bottom (walking back down) or the top (walking up) of its circle.
     */
    private boolean movingBackward;
    /**
     * Box status from request 231; 0 makes the last station animate its box and makes it
     * clickable, and a 232 reply with box_status 1 raises it to 1.
     */
    private int treasureBoxStatus;
    /**
     * Screen height in pixels minus the 44 dp title bar; half of it is subtracted from a target's
     * y when scrolling so that the target lands mid-screen.
     */
    private int visibleHeight;
    /**
     * Icon of the chapter the robot stands on; a click on the robot re-clicks this icon, which
     * starts that chapter again.
     */
    private View activeChapterView;
    /**
     * Station the robot leaves from; RobotPathUpdater reads it during a move to play that
     * station's coin animation.
     */
    private View currentChapterView;
    private boolean facingLeft;
    /**
     * Starting top of the robot in dp, kept so that onStudyAgain can put the robot back where
     * buildChapters first placed it.
     */
    private float robotTopOffset;
    private ArrayList<View> chapterViews;
    private List<CourseResourceEntity> courseResources;
    private boolean pendingStudy = false;
    /**
     * When false, the next move end shows the study tip instead of starting the chapter; the end
     * listener sets it back to true after every move.
     */
    private boolean autoStartStudy = true;
    /**
     * -1 before any chapter is reached, 0 to size-1 while the robot stands on a chapter, and
     * courseResources.size() once it stands at the treasure box.
     */
    private int currentIndex = -1;
    private boolean isAnimating = false;
    /**
     * Last index that passes updateMaxUnlocked's test; chapters up to one past it can be entered,
     * later ones show the lock.
     */
    private int maxUnlockedIndex = -1;
    private int oneDp;
    private String bgImageUrl;

    public StudyGuideActivity() {
    }

    /**
     * Takes a point lying on a circle of radius arcRadius and the angle where it sits (0 at the
     * right, growing clockwise, as Path.arcTo measures), and returns that circle's centre. Each
     * branch folds the angle into 0 to π/2 and picks signs per quadrant. For π/2 the point is the
     * bottom of the circle, so the centre is arcRadius above it. Since cos and sin repeat every
     * 2π, negative angles such as -90° fall into the last branch and still give the right centre,
     * here arcRadius below.
     */
    private Point getArcPoint(int centerX, int centerY, double radian) {
        Point point = new Point();
        if (0 < radian && radian <= Math.PI / 2) {
            point.x = (int) (centerX - Math.cos(radian) * arcRadius);
            point.y = (int) (centerY - Math.sin(radian) * arcRadius);
        } else if (Math.PI / 2 < radian && radian <= Math.PI) {
            radian = Math.PI - radian;
            point.x = (int) (centerX + Math.cos(radian) * arcRadius);
            point.y = (int) (centerY - Math.sin(radian) * arcRadius);
        } else if (Math.PI < radian && radian <= 3 * Math.PI / 2) {
            radian = radian - Math.PI;
            point.x = (int) (centerX + Math.cos(radian) * arcRadius);
            point.y = (int) (centerY + Math.sin(radian) * arcRadius);
        } else {
            radian = 2 * Math.PI - radian;
            point.x = (int) (centerX - Math.cos(radian) * arcRadius);
            point.y = (int) (centerY + Math.sin(radian) * arcRadius);
        }
        return point;

    }

    /**
     * Maps the catalog's course type to the label sent with the page analytics in onSuccess; type
     * 7 and any type not listed keep the default label.
     */
    private String getCourseTypeName(int courseType) {
        String courseName = "活动";
        switch (courseType) {
            case 1:
                courseName = "早读";
                break;
            case 2:
                courseName = "课前预习";
                break;
            case 3:
                courseName = "课后巩固";
                break;
            case 4:
                courseName = "阅读训练";
                break;
            case 5:
                courseName = "语法训练";
                break;
            case 6:
                courseName = "听力训练";
                break;
            case 8:
                courseName = "小升初";
                break;
            case 9:
                courseName = "欧美拓展课程";
                break;
            case 10:
                courseName = "背单词";
                break;
        }
        return courseName;
    }

    /**
     * 布局关卡
     */
    private void buildChapters() {
        // Runs first so that the lock icons and green guide lines chosen below see the current
        // unlock index.
        updateMaxUnlocked();
        chapterViews = new ArrayList<>();
        // Sum in dp of every station's base margin; it becomes the container height and the
        // robot's start. With three chapters: 113 + 89 + 89 = 291 dp, so the robot starts at 291 -
        // 63 = 228 dp.
        float top = 0;
        View itemView;
        float baseMargin = 0;
        for (int i = 0; i < courseResources.size(); i++) {
            // A one-chapter trail uses its own layout; otherwise the first station, the middle
            // ones alternating by odd and even index, and the last one chosen by the parity of its
            // index each get their own layout.
            if (i == 0) {
                if (courseResources.size() == 1) {
                    itemView = getLayoutInflater().inflate(R.layout.study_guide_item0, guideLayout, false);
                    baseMargin = 100f;
                } else {
                    itemView = getLayoutInflater().inflate(R.layout.study_guide_item1, guideLayout, false);
                    baseMargin = 113f;
                }
            } else if (i < courseResources.size() - 1) {
                baseMargin = 89f;
                if (i % 2 == 1) {
                    itemView = getLayoutInflater().inflate(R.layout.study_guide_item2, guideLayout, false);
                } else {
                    itemView = getLayoutInflater().inflate(R.layout.study_guide_item3, guideLayout, false);
                }
            } else {
                baseMargin = 89f;
                if ((courseResources.size() - 1) % 2 == 1) {
                    itemView = getLayoutInflater().inflate(R.layout.study_guide_item4, guideLayout, false);
                } else {
                    itemView = getLayoutInflater().inflate(R.layout.study_guide_item5, guideLayout, false);
                }
            }
            top += baseMargin;
            ChapterViewHolder viewHolder = new ChapterViewHolder(itemView, i);
            applyChapterBackground(i, viewHolder);
            viewHolder.chapterIcon.setOnClickListener(this);
            CourseResourceEntity resourceEntity = courseResources.get(i);
            viewHolder.titleText.setText(resourceEntity.title);
            itemView.setTag(viewHolder);
            // A generated id lets the next station be placed ABOVE this one, so chapter 0 sits at
            // the bottom and the trail grows upward.
            itemView.setId(SequenceGenerator.nextId());
            RelativeLayout.LayoutParams lp;
            if (chapterViews.size() != 0) {
                lp = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
                lp.addRule(RelativeLayout.ABOVE, chapterViews.get(i - 1).getId());
            } else {
                lp = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            itemView.setLayoutParams(lp);
            guideLayout.addView(itemView);
            chapterViews.add(itemView);
            // Coins are shown only while get_gold is negative, one per 100 gold; gold 700 shows
            // seven coin views, and showCoins never shows more than ten.
            int coins = 0;
            if (resourceEntity.get_gold < 0) {
                coins = resourceEntity.gold / 100;
            }
            viewHolder.showCoins(coins);
            if (resourceEntity.get_gold >= 0) {
                viewHolder.chapterIcon.setImageResource(R.drawable.guide_chapter_star);
            }
            // One station past the last unlocked one stays open: with maxUnlockedIndex 2, chapters
            // 0 to 3 are open and 4 onward show the lock; with -1 only chapter 0 is open.
            if (i > maxUnlockedIndex + 1) {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lockIcon.setVisibility(View.GONE);
            }
        }
        // The treasure box lives in the last station's layout, so its state is set through that
        // station's holder.
        ChapterViewHolder lastViewHolder = (ChapterViewHolder) chapterViews.get(chapterViews.size() - 1).getTag();
        // 未开启的宝箱播放帧动画
        if (treasureBoxStatus == 0) {
            lastViewHolder.activateTreasure();
        } else {
            lastViewHolder.setTreasureState(treasureBoxStatus);
        }
        // Converted from dp to pixels so the ScrollView gets the full trail height to scroll
        // through.
        guideLayout.getLayoutParams().height = CommonUtil.dip2px(this, top);
        // 摆放Robot的位置（精灵）
        float robotTop = top - 63f;
        // Must come after the loop, because buildRobotLayoutParams may index into chapterViews to
        // find the saved chapter.
        placeRobot(robotTop);
        robotTopOffset = robotTop;
    }

    @NonNull
    private FrameLayout.LayoutParams buildRobotLayoutParams(float robotTop) {
        // The saved value comes from onDestroy: "<module_id>," while on a chapter, ",end" at the
        // treasure box, or an empty string.
        String indexString = PreferenceUtil.getString(StudyGuideActivity.this, "key_" + catalog.catalog_id + "_" + catalog.task_id + "_" + OauthApplicationLike.getUserId(), "");
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) robotView.getLayoutParams();// 获取layout;
        layoutParams.topMargin = CommonUtil.dip2px(this, robotTop); // 顶部留出距离
        // Centres the robot over a 38 + 284 + 13 = 335 dp band: on a 1080 px screen at 3x density
        // that is (1080 - 1005) / 2 = 37 px.
        layoutParams.leftMargin = (CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 38) - CommonUtil
                .dip2px(this, 284) - CommonUtil.dip2px(this, 13)) / 2;// 位于中心点
        if (!TextUtils.isEmpty(indexString)) {
            // String.split drops trailing empty parts, so "57," gives one part and leads to a
            // chapter lookup, while ",end" gives two parts and goes to the treasure-box branch.
            String[] parts = indexString.split(",");
            if (parts.length != 2) {
                int position = -1;
                for (int i = 0; i < courseResources.size(); i++) {
                    if (courseResources.get(i).module_id == Integer.valueOf(parts[0])) {
                        position = i;
                        break;
                    }
                }
                // When no chapter has the saved module id, the robot keeps its default spot and
                // currentIndex stays -1.
                if (position != -1) {
                    currentChapterView = chapterViews.get(position);
                    ChapterViewHolder viewHolder = (ChapterViewHolder) currentChapterView.getTag();
                    ImageView chapterIcon = viewHolder.chapterIcon;
                    // Lifts the title at once, as a walk would have done, and tags it with 1 so
                    // that moveRobotToChapter will not lift it a second time.
                    viewHolder.titleText.setTranslationY(-35f);
                    viewHolder.titleText.setTag(1);
                    activeChapterView = viewHolder.chapterIcon;
                    alignRobotWhenLaidOut(layoutParams, viewHolder, chapterIcon);
                    currentIndex = position;
                }
            } else {
                // The robot goes back to the treasure box and currentIndex becomes size, so that a
                // later click on the last chapter counts as a step back.
                final ChapterViewHolder viewHolder = (ChapterViewHolder) chapterViews.get(chapterViews.size() - 1).getTag();
                final ImageView chapterIcon = viewHolder.treasureBox;
                alignRobotWhenLaidOut(layoutParams, viewHolder, chapterIcon);
                currentIndex = courseResources.size();
            }
        } else {
            // With nothing saved, the ScrollView is scrolled to the robot after the first layout,
            // which is near the bottom of the trail where chapter 0 sits.
            if (currentIndex == -1) {
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int screenY = robotView.getTop();
                        scrollView.scrollTo(0, screenY);
                    }
                });
            }
        }
        return layoutParams;
    }

    /**
     * 放置精灵
     */
    private void placeRobot(float robotTop) {
        // Sets up the robot's start position and the single animator and listener that every later
        // move reuses.
        robotView.setLayoutParams(buildRobotLayoutParams(robotTop));
        robotView.setVisibility(View.VISIBLE);

        // Animates a fraction from 0 to 1; RobotPathUpdater turns it into a distance along the
        // current path. Callers change the duration per move.
        moveAnimator = ValueAnimator.ofFloat(0, 1);
        moveAnimator.setDuration(1500);

        robotPathUpdater = new RobotPathUpdater();
        moveAnimator.addUpdateListener(robotPathUpdater);
        moveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // facingLeft was set by getMovePath just before start(), so the run animation
                // matches the direction of the path.
                isAnimating = true;
                AnimationDrawable drawable = facingLeft ? robotLeftRun : robotRightRun;
                robotView.setImageDrawable(facingLeft ? robotLeftRun : robotRightRun);
                drawable.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                resetRobotImage();
                // currentIndex already holds the destination here, because moveRobotToChapter
                // assigns it right after start() returns and before any frame runs.
                if (currentIndex < courseResources.size()) {
                    if (autoStartStudy) {
                        startStudy(currentIndex);
                    } else {
                        FrameLayout.LayoutParams robotLp = (FrameLayout.LayoutParams) robotView.getLayoutParams();
                        FrameLayout.LayoutParams tipLp = (FrameLayout.LayoutParams) studyTipView.getLayoutParams();
                        // Places the tip 28 dp above the robot and 35 dp to its right.
                        tipLp.topMargin = robotLp.topMargin - CommonUtil.dip2px(getBaseContext(), 28);
                        tipLp.leftMargin = robotLp.leftMargin + CommonUtil.dip2px(getBaseContext(), 35);
                        studyTipView.setLayoutParams(tipLp);
                        studyTipView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 全部完成后打开宝箱
                    if (treasureBoxStatus == 0) {
                        ((ChapterViewHolder) chapterViews.get(chapterViews.size() - 1).getTag()).treasureBox.performClick();
                    }
                }
                // Resets the flag so that only the one move requested by onNewIntent skips the
                // automatic start.
                autoStartStudy = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetRobotImage();
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            public void resetRobotImage() {
                robotLeftRun.stop();
                robotRightRun.stop();
                int drawable = facingLeft ? R.drawable.robot_left_sit_1 : R.drawable.robot_right_sit_1;
                robotView.setImageResource(drawable);
            }
        });
    }

    /**
     * Returns true when any part of the view, even one pixel, lies inside the ScrollView's hit
     * rectangle.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        if (view.getLocalVisibleRect(scrollBounds)) {
            // Any portion of the imageView, even a single pixel, is within the visible window
            return true;
        } else {
            // NONE of the imageView is within the visible window
            return false;
        }
    }

    /**
     * 将小精灵移动到点击的关卡图标处
     */
    private void moveRobotToChapter(View v) {
        // Walks the robot to a clicked chapter icon. One step up or down the trail animates along
        // a path; any other target, including the current chapter, moves the robot at once and
        // starts study. Positions are taken relative to robotScreenLayout, whose margins the
        // robot's layout params use.
        int[] toLocation = new int[2];
        v.getLocationOnScreen(toLocation);
        int[] fromLocation = new int[2];
        robotView.getLocationOnScreen(fromLocation);
        int[] parentLoc = new int[2];
        robotScreenLayout.getLocationOnScreen(parentLoc);
        int toX = toLocation[0] - parentLoc[0];
        int toY = toLocation[1] - parentLoc[1];
        // Puts the robot's bottom at the icon's vertical middle: for an icon 120 px high and a
        // robot 150 px high, toY moves by 60 - 150 = -90.
        toY += v.getHeight() / 2 - robotView.getHeight();
        Point toPoint = new Point(toX, toY);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) robotView.getLayoutParams();// 获取layout;

        // Icons are children of the station view, and the holder is stored as the station's tag,
        // so the holder is read from the parent.
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) ((View) v.getParent()).getTag();
        if (currentIndex >= 0 && currentIndex < chapterViews.size()) {
            currentChapterView = chapterViews.get(currentIndex);
        }
        // 如果不可见,移动下滚动条,并且将点击的关卡放在中间
        if (!isViewVisible(v)) {
            int toX2 = toLocation[0] - parentLoc[0];
            int toY2 = toLocation[1] - parentLoc[1];
            toY2 += currentChapterView.getHeight() / 2 - robotView.getHeight();// 当前关卡
            Point toPoint2 = new Point(toX2, toY2);
            int scrollToY = toPoint2.y - visibleHeight / 2;// 需要滚动的位置
            if (scrollToY < 0) {
                scrollToY = 0;
            }
            scrollView.scrollTo(0, scrollToY);
        }
        // 如果点了next
        if (currentIndex + 1 == chapterViewHolder.position) {
            movingBackward = false;
            if (chapterViewHolder.position == 0) {
                // 第一关
                Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, 215,
                        55, CommonUtil.dip2px(this, firstOffset), 0, 0, toPoint);
                robotPathUpdater.setPath(path);
                moveAnimator.setDuration(800);
            } else if (chapterViewHolder.position == 1) {
                // Chapter 1 has no first arc: a 153 dp run right, then an arc that starts at the
                // bottom of its circle (90°) and sweeps -173° counter-clockwise up the right side.
                Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, 0, 0,
                        CommonUtil.dip2px(this, secondOffset), 90, -173, toPoint);
                robotPathUpdater.setPath(path);
                moveAnimator.setDuration(1500);
            } else if (chapterViewHolder.position % 2 == 1) {
                Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, 263,
                        7, CommonUtil.dip2px(this, thirdOffset), 90, -160, toPoint);
                robotPathUpdater.setPath(path);
                moveAnimator.setDuration(1500);
            } else if (chapterViewHolder.position % 2 == 0) {
                Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, 282,
                        -7, -CommonUtil.dip2px(this, thirdOffset), 90, 173, toPoint);
                robotPathUpdater.setPath(path);
                moveAnimator.setDuration(1500);
            }
            moveAnimator.start();
            // A null tag means the title has not been lifted yet; the 30 px lift is kept by
            // setFillAfter and the tag stops it repeating.
            if (chapterViewHolder.titleText.getTag() == null) {
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -30);
                if (chapterViewHolder.position == 0) {
                    animation.setDuration(1500);
                } else {
                    animation.setDuration(800);
                }
                animation.setFillAfter(true);
                chapterViewHolder.titleText.startAnimation(animation);
                chapterViewHolder.titleText.setTag(1);
            }
        } else if (currentIndex - 1 == chapterViewHolder.position) {
            movingBackward = true;
            if (chapterViewHolder.position == 0) {
                Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, -83,
                        173, -CommonUtil.dip2px(this, secondOffset), 0, 0, toPoint);
                robotPathUpdater.setPath(path);
                moveAnimator.start();
            } else if (chapterViewHolder.position == courseResources.size() - 1) {
                if (chapterViewHolder.position % 2 == 1) {
                    Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, 0,
                            0, CommonUtil.dip2px(this, fourthOffset), -90, 7, null);
                    robotPathUpdater.setPath(path);
                    moveAnimator.start();
                } else if (chapterViewHolder.position % 2 == 0) {
                    Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, 0,
                            0, -CommonUtil.dip2px(this, fourthOffset), 270, -7, null);
                    robotPathUpdater.setPath(path);
                    moveAnimator.start();
                }
            } else {
                if (chapterViewHolder.position % 2 == 1) {
                    Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, 263,
                            -173, CommonUtil.dip2px(this, thirdOffset), -90, 7, toPoint);
                    robotPathUpdater.setPath(path);
                    moveAnimator.start();
                } else if (chapterViewHolder.position % 2 == 0) {
                    Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, -83,
                            173, -CommonUtil.dip2px(this, thirdOffset), 270, -7, toPoint);
                    robotPathUpdater.setPath(path);
                    moveAnimator.start();

                }
            }
            if (chapterViewHolder.titleText.getTag() == null) {
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -30);
                if (chapterViewHolder.position == 0) {
                    animation.setDuration(800);
                } else {
                    animation.setDuration(1500);
                }
                animation.setFillAfter(true);
                chapterViewHolder.titleText.startAnimation(animation);
                chapterViewHolder.titleText.setTag(1);
            }
        } else {
            // Hides the coin rows of the station being left when it already has gold, because no
            // walk will play its coin animation here.
            if (currentChapterView != null && ((ChapterViewHolder) currentChapterView.getTag()).getEntity().get_gold > 0) {  // 已经掉金币的隐藏掉金币
                ((ChapterViewHolder) currentChapterView.getTag()).bottomCoins.setVisibility(View.GONE);
                ((ChapterViewHolder) currentChapterView.getTag()).topCoins.setVisibility(View.GONE);
            }
            if (chapterViewHolder.titleText.getTag() == null) {
                // 自己这关的上移
                chapterViewHolder.titleText.setTranslationY(-35f);
                chapterViewHolder.titleText.setTag(1);
            }
            // Jumps the robot straight to the target point and starts the chapter without an
            // animation, so the end listener does not run.
            layoutParams.leftMargin = toPoint.x;
            layoutParams.topMargin = toPoint.y;
            robotView.setLayoutParams(layoutParams);
            startStudy(chapterViewHolder.position);
        }
        // From here on the clicked chapter is the current one; the end listener of a walk that has
        // just started relies on this.
        chapterViewHolder = (ChapterViewHolder) ((View) v.getParent()).getTag();
        currentIndex = chapterViewHolder.position;
        activeChapterView = chapterViewHolder.chapterIcon;
    }

    /**
     * 精灵移动到最高处
     */
    private void moveRobotToEnd() {
        // Walks from the current chapter to the top, where the treasure box is. The arc direction
        // follows the parity of currentIndex, just as the forward moves do.
        movingBackward = false;
        currentChapterView = chapterViews.get(currentIndex);
        int[] fromLocation = new int[2];
        robotView.getLocationOnScreen(fromLocation);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) robotView.getLayoutParams();// 获取layout;
        //从最后一个关卡，到达顶部
        if (currentIndex % 2 == 0) {
            Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, 263,
                    7, CommonUtil.dip2px(this, fourthOffset), 90, 0, null);
            robotPathUpdater.setPath(path);
            moveAnimator.start();
        } else if (currentIndex % 2 == 1) {
            Path path = getMovePath(layoutParams.leftMargin, layoutParams.topMargin, 277,
                    -7, -CommonUtil.dip2px(this, fourthOffset), 90, 0, null);
            robotPathUpdater.setPath(path);
            moveAnimator.start();
        }
        // Setting size makes the end listener take the treasure branch rather than start a
        // chapter.
        currentIndex = courseResources.size();
        Analytics.getInstance().reportTask("VC_TASK_PROCESS");
    }

    /**
     * Goes through performClick so that the fast-click, lock and animation checks in onClick still
     * apply; nothing happens when the current chapter is the last.
     */
    private void clickNextChapter() {
        int i = currentIndex + 1;
        if (i < chapterViews.size()) {
            chapterViews.get(i).findViewById(R.id.iv_guide_chapter).performClick();
        }
    }

    /**
     * Replaces the first entry with the same module_id so that later lookups see the new gold
     * values; when nothing matches, or the list is null, the list stays unchanged.
     */
    private void updateCourseEntity(CourseResourceEntity resource) {
        if (courseResources != null) {
            for (int i = 0; i < courseResources.size(); i++) {
                if (courseResources.get(i).module_id == resource.module_id) {
                    courseResources.set(i, resource);
                    return;
                }
            }
        }
    }

    /**
     * Positions are only valid after layout, so the work waits for the icon's first global layout
     * and then removes its own listener so that it runs once.
     */
    private void alignRobotWhenLaidOut(final FrameLayout.LayoutParams layoutParams, final ChapterViewHolder chapterViewHolder, final ImageView chapterIcon) {
        chapterIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                chapterIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] toLocation = new int[2];
                chapterIcon.getLocationOnScreen(toLocation);
                int[] parentLoc = new int[2];
                robotScreenLayout.getLocationOnScreen(parentLoc);
                int toX = toLocation[0] - parentLoc[0];
                int toY = toLocation[1] - parentLoc[1];
                toY += chapterViewHolder.chapterIcon.getHeight() / 2 - robotView.getHeight();
                Point toPoint = new Point(toX, toY);
                // For the treasure box the robot moves 55 dp sideways, right when the chapter
                // count is even and left when it is odd, and 34 dp down.
                int offsetWidth = oneDp * 55;
                layoutParams.topMargin = toPoint.y;
                layoutParams.leftMargin = toPoint.x;
                if (chapterIcon.getId() == R.id.iv_treasure_box) {
                    if (courseResources.size() % 2 == 0) {
                        layoutParams.leftMargin = layoutParams.leftMargin + offsetWidth;//X坐标偏移
                    } else {
                        layoutParams.leftMargin = layoutParams.leftMargin - offsetWidth;//X坐标偏移
                    }
                    layoutParams.topMargin = layoutParams.topMargin + oneDp * 34;//Y坐标偏移
                }
                robotView.setLayoutParams(layoutParams);

                // Scrolls the target to half the visible height, clamped at 0 near the bottom of
                // the trail.
                int scrollToY = toPoint.y - visibleHeight / 2;
                if (scrollToY < 0) {
                    scrollToY = 0;
                }
                scrollView.scrollTo(0, scrollToY);
            }
        });
    }

    /**
     * Takes the last index whose entry has get_gold equal to gold, or get_gold zero or more. If no
     * entry matches, the previous value stays, since the field is not reset here.
     */
    private void updateMaxUnlocked() {
        if (courseResources != null && courseResources.size() > 0) {
            for (int i = 0; i < courseResources.size(); i++) {
                if (courseResources.get(i).gold == courseResources.get(i).get_gold || courseResources.get(i).get_gold >= 0) {
                    maxUnlockedIndex = i;
                }
            }
        }
    }

    /**
     * Uses the same position rule as buildChapters so that each station gets the guide line drawn
     * for its own layout. Only stations up to maxUnlockedIndex get the green line.
     */
    private void applyChapterBackground(int position, ChapterViewHolder chapterViewHolder) {
        int res = 0;
        if (position == 0) {
            res = 0;
        } else if (position < courseResources.size() - 1) {
            if (position % 2 == 1) {
                res = 1;
            } else {
                res = 2;
            }
        } else {
            if ((courseResources.size() - 1) % 2 == 1) {
                res = 3;
            } else {
                res = 4;
            }
        }
        if (position <= maxUnlockedIndex) {
            chapterViewHolder.guideLine1.setBackgroundResource(guideLineDrawables[res]);
            if (courseResources != null && courseResources.size() == 1) {
                chapterViewHolder.guideLine1.setBackgroundResource(guideLineDrawables[4]);
            }
        }
    }

    /**
     * Builds a robot path: from the start, an optional arc, a horizontal run of offsetX, an
     * optional second arc, then an optional straight line to endPoint. The start and end of each
     * arc are given in degrees, with sweeps following Path.arcTo.
     */
    public Path getMovePath(int startX, int startY, float startAngle, float arc,
                            float offsetX, float startAngle2, float arc2, Point endPoint) {
        // A negative run means a leftward walk; onAnimationStart and resetRobotImage pick the left
        // or right drawables from this.
        facingLeft = offsetX < 0;
        Path path = new Path();
        // 起始点
        path.moveTo(startX, startY);
        // 如果有弧形就多搞一个
        int interX, interY;
        // An arc of 0 means no first arc, and the run starts from the start point itself.
        if (arc != 0) {
            double radian = (double) startAngle * Math.PI / ((double) 180);
            Point point = getArcPoint(startX, startY, radian);
            RectF rectF = new RectF(point.x - arcRadius, point.y - arcRadius, point.x + arcRadius,
                    point.y + arcRadius);
            // The start point lies on the circle at startAngle, so the joining line that arcTo
            // adds is at most a rounding step.
            path.arcTo(rectF, startAngle, arc);
            interX = point.x;
            // The run begins directly below or above the circle's centre; the arcs passed in end
            // at or near 90° or 270°, so that is also where the arc ends.
            if (movingBackward) {
                interY = point.y + arcRadius;
            } else {
                interY = point.y - arcRadius;
            }
        } else {
            interX = startX;
            interY = startY;
        }
        // 这个是直线,起始点是prev
        // offset是偏移距离
        path.lineTo(interX + offsetX, interY);

        // 如果有弧形就多搞一个
        if (arc2 != 0) {
            double radian = (double) startAngle2 * Math.PI / ((double) 180);
            Point point = getArcPoint((int) (interX + offsetX), interY, radian);
            RectF rectF = new RectF(point.x - arcRadius, point.y - arcRadius, point.x + arcRadius,
                    point.y + arcRadius);
            path.arcTo(rectF, startAngle2, arc2);
        }
        // Without an end point the path stops where the last arc ends, as in moveRobotToEnd and
        // the step back to the last chapter.
        if (endPoint != null) {
            path.lineTo(endPoint.x, endPoint.y);
        }
        return path;
    }

    @Override
    public void initComponentEvent() {
        // Both views route to onClick; the chapter icons and the treasure box get the same
        // listener as they are created.
        backView.setOnClickListener(this);
        robotView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // Starts as an empty list so that the null checks before the 231 reply pass, and is
        // replaced by the list from that reply.
        courseResources = new ArrayList<>();
        oneDp = CommonUtil.dip2px(this, 1);
        courseController = new CourseController(this);
        robotLeftRun = (AnimationDrawable) getResources().getDrawable(R.drawable.robot_left_run);
        robotRightRun = (AnimationDrawable) getResources().getDrawable(R.drawable.robot_right_run);
        arcRadius = CommonUtil.dip2px(this, 44.5f);
        // With no catalog or a catalog_id of 0 the activity finishes before any request is sent.
        catalog = (CourseCatalogEntity) getIntent().getSerializableExtra(EXTRA_CATALOG);
        if (null == catalog || catalog.catalog_id == 0) {
            finish();
            return;
        }
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/AndikaBasic.ttf");
        if (null != face) {
            titleView.setTypeface(face);
        }
        titleView.setText(catalog.catalog_en_text);
        showLoadingDialog();
        // The loading dialog opened above is closed in onSuccess or onFailure for this request.
        execute(RequestFactory.create(231, new Object[]{catalog.catalog_id, catalog.course_type, catalog.task_id}), this);
        //背景图
        CachePolicy policy = new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.CACHE, 3600);
        // The background config request is cached for 3600 under the given policy; its failure is
        // ignored in both callbacks.
        execute(RequestFactory.create(144, new Object[]{"course_background_img_url"}), this, policy);
        // 屏幕高度减去标题栏高度
        visibleHeight = (visibleHeight = getResources().getDisplayMetrics().heightPixels) - CommonUtil.dip2px(this, 44);
    }

    @Override
    public void onClick(View v) {
        // Chapter, robot and treasure-box clicks are each ignored when CommonUtil.isFastClick
        // returns true for that id with 1000.
        switch (v.getId()) {
            case R.id.iv_guide_chapter:// 点击关卡
                if (!CommonUtil.isFastClick(R.id.iv_guide_chapter, 1000)) {
                    ChapterViewHolder chapterViewHolder = (ChapterViewHolder) ((View) v.getParent()).getTag();
                    // Uses the same rule as the lock icon: only chapters up to maxUnlockedIndex +
                    // 1 can be entered.
                    if (chapterViewHolder.position > maxUnlockedIndex + 1) {
                        toast("还没闯到这里哦，先闯前面的关卡吧！");
                        return;
                    }
                    //动画进行中不响应
                    if (isAnimating) {
                        return;
                    }
                    studyTipView.setVisibility(View.GONE);
                    moveRobotToChapter(v);
                }
                break;
            case R.id.iv_robot:
                if (!CommonUtil.isFastClick(R.id.iv_robot, 1000) && !isAnimating) {
                    // Re-clicking the current icon reaches moveRobotToChapter's jump branch, which
                    // starts that chapter again.
                    if (activeChapterView != null) {
                        activeChapterView.performClick();
                    }
                }
                break;
            case R.id.iv_treasure_box: {
                if (!CommonUtil.isFastClick(R.id.iv_treasure_box, 1000)) {
                    // Sends request 232 for this catalog; the reply opens the pass dialog.
                    executeLoadingCanStop(RequestFactory.create(232, new Object[]{catalog.catalog_id}), this);
                }
                break;
            }
            case R.id.tv_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class reads it there; the views are injected
        // before initComponentEvent attaches listeners to them.
        isFullScreen = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_guide_activity);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        // Saves where the robot stands: ",end" at the box, "<module_id>," on a chapter (module 57
        // gives "57,"), or an empty string before any chapter.
        courseController.release();
        if (courseResources != null && catalog != null) {
            if (currentIndex == courseResources.size()) {
                PreferenceUtil.putString(this, "key_" + catalog.catalog_id + "_" + catalog.task_id + "_" + OauthApplicationLike.getUserId(), ",end");
            } else if (currentIndex != -1) {
                PreferenceUtil.putString(this, "key_" + catalog.catalog_id + "_" + catalog.task_id + "_" + OauthApplicationLike.getUserId(), courseResources.get(currentIndex).module_id + ",");
            } else {
                PreferenceUtil.putString(this, "key_" + catalog.catalog_id + "_" + catalog.task_id + "_" + OauthApplicationLike.getUserId(), "");
            }
        }
        // Drop the listeners and cancel the move so the end listener cannot start study or click
        // the treasure box afterwards.
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.removeAllListeners();
            moveAnimator.cancel();
            moveAnimator = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEnterLevel(int level) {
        // The dialog's chosen level becomes currentIndex first, so the click reaches
        // moveRobotToChapter's jump branch and that chapter starts at once with no walk.
        View childAt = chapterViews.get(level);
        if (childAt != null) {
            currentIndex = level;
            ((StudyGuideActivity.ChapterViewHolder) childAt.getTag()).chapterIcon.performClick();
        }
    }

    /**
     * On a successful download, shows the background image once the file exists at the path
     * DownloadManager2 builds for bgImageUrl.
     */
    public void onEventMainThread(DownEvent event) {
        if (event.type == DownEvent.EventType.SUCCESS) {
            String localPath = DownloadManager2.buildFilePath(1, 0L, bgImageUrl);
            File localFile = new File(localPath);
            if (localFile.exists()) {
                backgroundView.setImageURI(FrescoHelper.fileUri(localPath));
            }
        } else if (event.type == DownEvent.EventType.FAILURE) {

        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // A failed 231 closes the activity, since no trail can be built; a failed 144 keeps the
        // default background.
        switch (request.getId()) {
            case 231:
                finish();
                toast(msg);
                hideLoadingDialog();
                break;
            case 144:

                break;
            default:
                hideLoadingDialog();
                toast(msg);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles a chapter returned through reStart: it stores the updated entity, recomputes the
        // locks, then either starts the current chapter or moves the robot on.
        super.onNewIntent(intent);
        CourseResourceEntity courseResource = (CourseResourceEntity) intent.getSerializableExtra(KEY_RESOURCE);
        boolean startStudy = intent.getBooleanExtra(KEY_FLAG, false);
        if (courseResource != null) {
            updateCourseEntity(courseResource);
            updateMaxUnlocked();
            setLockViewState();
            // A true flag starts the current chapter again at once, with no walk.
            if (startStudy) {
                startStudy(currentIndex);
            } else {
                // 最后一关完成后移动到顶部
                if (courseResources != null && currentIndex == courseResources.size() - 1) {
                    moveRobotToEnd();
                    if (catalog.study_status < 2) {
                        catalog.study_status = 2;
                        EventBus.getDefault().post(new CatalogStatusEvent(catalog.catalog_id, 2));
                    }
                } else {
                    // Walks to the next chapter but shows the tip instead of starting it, because
                    // autoStartStudy is false for that one move.
                    pendingStudy = true;
                    autoStartStudy = false;
                    //当前目录肯定是学习中状态
                    catalog.study_status = 1;
                    EventBus.getDefault().post(new CatalogStatusEvent(catalog.catalog_id, 1));
                    // The click is posted 300 ms later, on a new Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickNextChapter();
                        }
                    }, 300);
                }
                if (currentIndex == 1 && catalog.study_status == 0) {
                    catalog.study_status = 1;
                    EventBus.getDefault().post(new CatalogStatusEvent(catalog.catalog_id, 1));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startStudy disables robot clicks; they come back when the activity returns to the
        // foreground.
        if (robotView != null) {
            robotView.setClickable(true);
        }
    }

    @Override
    public void onStudyAgain() {
        // Puts the robot back at its first-visit spot at the bottom and clears the current
        // chapter, so a click on chapter 0 counts as a step forward.
        scrollView.smoothScrollTo(0, scrollView.getHeight());
        currentIndex = -1;
        activeChapterView = null;
        currentChapterView = null;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) robotView.getLayoutParams();// 获取layout;
        layoutParams.topMargin = CommonUtil.dip2px(this, robotTopOffset); // 顶部留出距离
        layoutParams.leftMargin = (CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 38) - CommonUtil
                .dip2px(this, 284) - CommonUtil.dip2px(this, 13)) / 2;// 位于中心点
        robotView.setLayoutParams(layoutParams);
    }

    /**
     * @param request 请求
     * @param result  返回对象
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Replies with getR() false are handled like failures in the else branch below.
        if (result.getR()) {
            switch (request.getId()) {
                case 231:
                    hideLoadingDialog();
                    CatalogResources catalogResources = (CatalogResources) result.getT();
                    treasureBoxStatus = catalogResources.box_status;
                    courseResources = catalogResources.catalog_resource_list;
                    // An empty or missing list shows a message and closes the activity before any
                    // trail is built.
                    if (courseResources == null || courseResources.size() == 0) {
                        toast("内容制作中，敬请期待");
                        finish();
                    } else {
                        // Counts entries whose get_gold is -1, and gives every entry its index and
                        // the catalog's course type for later use.
                        int passCount = 0;
                        for (int i = 0; i < courseResources.size(); i++) {
                            if (courseResources.get(i).get_gold == -1) {
                                passCount++;
                            }
                            courseResources.get(i).index = i;
                            courseResources.get(i).course_type = catalog.course_type;
                        }

                        ProgressStats progressStats = ProgressStats.getInstance();
                        // Sends the total count, the total minus that count, and a flag that is
                        // true only when no entry had get_gold -1.
                        AnalyticsEvents.logProcessPage(getCourseTypeName(catalog.course_type),
                                "", progressStats.courseId, progressStats.courseName, progressStats.catalogId, progressStats.catalogName, courseResources.size(), courseResources.size() - passCount, passCount > 0 ? false : true);

                        buildChapters();
                    }
                    break;
                case 232:

                    hideLoadingDialog();
                    TreasureBoxEntity entity = (TreasureBoxEntity) result.getT();
                    // Status 0 means the box is still closed: the first chapter matching
                    // unfinish_module supplies the position and title shown by the dialog.
                    if (entity.box_status == 0) {
                        for (int i = 0; i < courseResources.size(); i++) {
                            if (entity.unfinish_module == courseResources.get(i).module_id) {
                                entity.unfinished_position = i;
                                break;
                            }
                        }
                        if (entity.unfinished_position != -1) {
                            entity.unfinished_title = courseResources.get(entity.unfinished_position).title;
                        }
                    } else if (entity.box_status == 1) {
                        entity.before_status = treasureBoxStatus;
                        if (treasureBoxStatus == 0) {
                            ((ChapterViewHolder) chapterViews.get(chapterViews.size() - 1).getTag()).setTreasureState(1);
                            treasureBoxStatus = 1;
                            //刷新用户信息
                            UserDataLoader.fetchUser();
                        }
                    }
                    // The dialog calls back into onEnterLevel or onStudyAgain through the listener
                    // set here.
                    StudyGuidePassIssueDialog.newInstance(entity).setListener(this).show(this);
                    break;
                case 144:
                    // The config value is a JSON list of backgrounds per series; the first entry
                    // whose series_type equals the course type wins.
                    SpokenConfigEntity config = (SpokenConfigEntity) result.getT();
                    if (config != null) {
                        TypeToken<List<CourseSeriesBgEntity>> typeToken = new TypeToken<List<CourseSeriesBgEntity>>() {
                        };
                        List<CourseSeriesBgEntity> data = JsonHp.getGson().fromJson(config.value, typeToken.getType());
                        if (null != data) {
                            for (int i = 0; i < data.size(); i++) {
                                CourseSeriesBgEntity bgEntity = data.get(i);
                                if (catalog.course_type == bgEntity.series_type) {
                                    if (null != bgEntity.bg_img_urls) {
                                        Random rand = new Random();
                                        // Picks one URL at random; a cached file is shown at once,
                                        // otherwise it is downloaded and shown by the DownEvent
                                        // handler.
                                        bgImageUrl = bgEntity.bg_img_urls.get(rand.nextInt(bgEntity.bg_img_urls.size()));
                                        String localPath = DownloadManager2.buildFilePath(1, 0L, bgImageUrl);
                                        File localFile = new File(localPath);
                                        if (localFile.exists()) {
                                            backgroundView.setImageURI(FrescoHelper.fileUri(localPath));
                                        } else {
                                            List<ResourceFileEn> resources = new ArrayList<>();
                                            ResourceFileEn resFile = new ResourceFileEn();
                                            resFile.url = bgImageUrl;
                                            resFile.size = 0;
                                            resFile.id = 0;
                                            resFile.type = 1;
                                            resources.add(resFile);
                                            DownloadManager2.getManager(catalog.course_type).download(resources, this);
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
            switch (request.getId()) {
                case 231:
                    finish();
                    hideLoadingDialog();
                    toast(result.getMsg());
                    break;
                case 144:

                    break;
                default:
                    hideLoadingDialog();
                    toast(result.getMsg());
                    break;
            }
        }
    }

    /**
     * Recomputes the lock, guide line and star of each station after onNewIntent has changed the
     * entries; it does nothing before buildChapters has run.
     */
    public void setLockViewState() {
        if (chapterViews == null) {
            return;
        }
        for (int i = 0; i < chapterViews.size(); i++) {
            ChapterViewHolder chapterViewHolder = (ChapterViewHolder) chapterViews.get(i).getTag();
            if (chapterViewHolder.position > maxUnlockedIndex + 1) {
                chapterViewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                chapterViewHolder.lockIcon.setVisibility(View.GONE);
            }
            applyChapterBackground(i, chapterViewHolder);
            CourseResourceEntity courseResource = courseResources.get(chapterViewHolder.position);
            // A star marks an entry whose get_gold has reached its gold; the others go back to the
            // plain icon.
            if (courseResource.get_gold >= courseResource.gold) {
                chapterViewHolder.chapterIcon.setImageResource(R.drawable.guide_chapter_star);
            } else {
                chapterViewHolder.chapterIcon.setImageResource(R.drawable.guide_chapter);
            }
        }
    }

    /**
     * Marks the entry as opened from this trail, labels it with the catalog's English title and
     * hands it to CourseController. The robot stays unclickable until onResume.
     */
    public void startStudy(final int position) {
        CourseResourceEntity courseResource = courseResources.get(position);
        courseResource.from_study_guide = true;
        courseResource.model_name = catalog.catalog_en_text;
        courseController.beginOperator(courseResource);
        robotView.setClickable(false);
    }


    /**
     * Holds the views of one station; the instance is stored as the station view's tag and read
     * back by the click and move code.
     */
    public class ChapterViewHolder {
        @ViewInject(R.id.iv_guide_start_point)
        ImageView startPoint;
        @ViewInject(R.id.iv_guide_chapter)
        ImageView chapterIcon;
        @ViewInject(R.id.iv_guide_chapter_lock)
        ImageView lockIcon;
        @ViewInject(R.id.tv_chapter_title)
        TextView titleText;
        @ViewInject(R.id.ll_top_coins)
        LinearLayout topCoins;
        @ViewInject(R.id.ll_bottom_coins)
        LinearLayout bottomCoins;
        @ViewInject(R.id.iv_coin0)
        ImageView coin0;
        @ViewInject(R.id.iv_coin1)
        ImageView coin1;
        @ViewInject(R.id.iv_coin2)
        ImageView coin2;
        @ViewInject(R.id.iv_coin3)
        ImageView coin3;
        @ViewInject(R.id.iv_coin4)
        ImageView coin4;
        @ViewInject(R.id.iv_coin5)
        ImageView coin5;
        @ViewInject(R.id.iv_coin6)
        ImageView coin6;
        @ViewInject(R.id.iv_coin7)
        ImageView coin7;
        @ViewInject(R.id.iv_coin8)
        ImageView coin8;
        @ViewInject(R.id.iv_coin9)
        ImageView coin9;
        @ViewInject(R.id.iv_guide_line1)
        FrameLayout guideLine1;
        @ViewInject(R.id.iv_treasure_box)
        ImageView treasureBox;
        /**
         * States accepted by setTreasureState; 0, 1 and 2 are the values that come from
         * treasureBoxStatus and the 232 reply.
         */
        public final int stateFrame = 0, stateOpen = 1, stateFinal = 2, stateFlag = -1;
        List<ImageView> coinViews = new ArrayList<>();
        int position;

        /**
         * The coin list is built in order coin0 to coin9, so showCoins fills from coin0 upward.
         */
        ChapterViewHolder(View view, int position) {
            ViewUtils.inject(this, view);
            coinViews.add(coin0);
            coinViews.add(coin1);
            coinViews.add(coin2);
            coinViews.add(coin3);
            coinViews.add(coin4);
            coinViews.add(coin5);
            coinViews.add(coin6);
            coinViews.add(coin7);
            coinViews.add(coin8);
            coinViews.add(coin9);
            this.position = position;
        }

        @NonNull
        private AnimationSet createFlyAnimation() {
            AnimationSet as = new AnimationSet(false);
            // 上下移
            TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation
                    .RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            ta.setInterpolator(new AnticipateInterpolator(8f));
            AlphaAnimation aa = new AlphaAnimation(1, 0);
            aa.setInterpolator(new AccelerateInterpolator(8f));
            as.addAnimation(ta);
            as.addAnimation(aa);
            as.setFillAfter(true);
            as.setDuration(200);
            return as;
        }

        /**
         * Reads the live list by position, so the entries replaced in onNewIntent are seen.
         */
        CourseResourceEntity getEntity() {
            return courseResources.get(position);
        }

        /**
         * Shows the first min(count, 10) coin views, hides the top row below five coins and the
         * bottom row at zero. With 3 coins, coin0 to coin2 show and the top row is hidden.
         */
        void showCoins(int count) {
            // 填充金币
            for (int i = 0; i < Math.min(count, coinViews.size()); i++) {
                ImageView actor = coinViews.get(i);
                actor.setVisibility(View.VISIBLE);
            }
            if (count < 5) {
                topCoins.setVisibility(View.GONE);
            }
            //金币为0
            if (count == 0) {
                bottomCoins.setVisibility(View.GONE);
            }
        }

        /**
         * Only the open state attaches the click listener here; activateTreasure attaches it for
         * the animated state.
         */
        void setTreasureState(int status) {
            switch (status) {
                case stateFrame:
                    treasureBox.setImageResource(R.drawable.treasure_box_frame_anim);
                    break;
                case stateOpen:
                    treasureBox.setImageResource(R.drawable.treasure_box_open);
                    treasureBox.setOnClickListener(StudyGuideActivity.this);
                    break;
                case stateFinal:
                    treasureBox.setImageResource(R.drawable.icon_treasure_box_02);
                    break;
                case stateFlag:
                    treasureBox.setImageResource(R.drawable.guide_flag);
                    break;
            }

        }

        /**
         * Coins in visible rows fly with a delay of 80 ms times (i % 5), so coins 0 and 5 start
         * together and 4 and 9 start at 320 ms; both rows are hidden after 1000 ms.
         */
        void animateCoins() {
            for (int i = 0; i < 10; i++) {
                final ImageView coin = coinViews.get(i);
                if (((View) coin.getParent()).getVisibility() == View.VISIBLE) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (coin.getVisibility() == View.VISIBLE) {
                                AnimationSet as = createFlyAnimation();
                                coin.startAnimation(as);
                            }
                        }
                    }, 80 * (i % 5));
                }
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomCoins.setVisibility(View.GONE);
                    topCoins.setVisibility(View.GONE);
                }
            }, 1000);
        }

        /**
         * The animated drawable is read back from the view after setting the frame state, so that
         * it can be started; the box is then clickable.
         */
        void activateTreasure() {
            setTreasureState(0);
            AnimationDrawable anim = (AnimationDrawable) treasureBox.getDrawable();
            if (anim != null) {
                anim.start();
            }
            treasureBox.setOnClickListener(StudyGuideActivity.this);
        }

        /**
         * Stops the frame animation before switching to the open image, which also attaches the
         * click listener.
         */
        void deactivateTreasure() {
            AnimationDrawable anim = (AnimationDrawable) treasureBox.getDrawable();
            if (anim != null) {
                anim.stop();
            }
            setTreasureState(1);
        }
    }

    /**
     * Moves the robot along the current path on each frame and triggers the coin animation of the
     * station being left, once per path.
     */
    private class RobotPathUpdater implements ValueAnimator.AnimatorUpdateListener {
        private Path path;
        private PathMeasure pathMeasure = new PathMeasure();
        private float pathLength;
        private boolean coinTriggered = false;

        public Path getPath() {
            return path;
        }

        /**
         * Measures the new path and clears the coin flag, so every move can play the coins once.
         */
        public void setPath(Path path) {
            this.path = path;
            pathMeasure.setPath(path, false);
            pathLength = pathMeasure.getLength();
            coinTriggered = false;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            float distance = pathLength * value;
            float[] position = new float[2];
            float[] tan = new float[2];
            pathMeasure.getPosTan(distance, position, tan);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) robotView.getLayoutParams();
            layoutParams.leftMargin = (int) position[0];
            layoutParams.topMargin = (int) position[1];
            robotView.setLayoutParams(layoutParams);
            if (currentChapterView != null) {
                ChapterViewHolder chapterViewHolder = (ChapterViewHolder) currentChapterView.getTag();
                // Plays the coins of a station whose get_gold is positive once the move is past a
                // quarter of its length.
                if (((ChapterViewHolder) currentChapterView.getTag()).getEntity().get_gold > 0) {// 当前关卡已获得金币时播放金币动画
                    // 当动画执行到1/4的时候，执行金币动画
                    if (value > 0.25f && !coinTriggered) {
                        coinTriggered = true;
                        chapterViewHolder.animateCoins();
                    }
                }
            }
        }
    }

    // 接收跳转消息
    public void onEventMainThread(ModuleMessageEvent mAssistantMessageEvent) {
        // Types "9" and "10" carry a module as string parameters; it is rebuilt as an entity and
        // handed to onNewIntent as a not-started return, just like reStart with flag false.
        if (mAssistantMessageEvent != null) {
            if ("9".equals(mAssistantMessageEvent.type) || "10".equals(mAssistantMessageEvent.type)) {
                CourseResourceEntity entity = new CourseResourceEntity();
                entity.model_name = (String) mAssistantMessageEvent.params.get("model_name");
                // The catalog id arrives in brackets, which are removed before parsing; parseInt
                // throws if anything else is left.
                entity.catalog_id = Integer.parseInt(((String) mAssistantMessageEvent.params.get("catalog_id")).replace("[", "").replace("]", ""));
                entity.source = Integer.parseInt((String) mAssistantMessageEvent.params.get("module_type"));
                entity.title = (String) mAssistantMessageEvent.params.get("sub_model_name");
                // Brackets are removed and each comma becomes the separator written here, so a
                // list of two guids becomes one string with that separator between them.
                entity.question_guids = ((String) mAssistantMessageEvent.params.get("question_guid_list")).replace("[", "")
                        .replace("]", "").replace(",", "\u00a5_");
                entity.module_id = Integer.parseInt((String) mAssistantMessageEvent.params.get("module_id"));
                entity.course_type = Integer.parseInt((String) mAssistantMessageEvent.params.get("course_type"));
                entity.index = Integer.parseInt((String) mAssistantMessageEvent.params.get("index"));
                if ("10".equals(mAssistantMessageEvent.type)) {
                    entity.material_ids = (String) mAssistantMessageEvent.params.get("material_ids");
                }
                // Calls onNewIntent directly, so no new activity is started and the trail on
                // screen is updated in place.
                Intent intent = new Intent(activityContext, StudyGuideActivity.class);
                intent.putExtra(KEY_RESOURCE, entity);
                intent.putExtra(KEY_FLAG, false);
                this.onNewIntent(intent);
            }
        }
    }

    /**
     * Returns a chapter entity to the trail without a membership check and without starting it
     * again.
     */
    public static void reStart(Context context, CourseResourceEntity resource) {
        Intent intent = new Intent(context, StudyGuideActivity.class);
        intent.putExtra(KEY_RESOURCE, resource);
        intent.putExtra(KEY_FLAG, false);
        context.startActivity(intent);
    }

    /**
     * Starts the trail only after MembershipUtil allows the resource; a true flag makes
     * onNewIntent start the current chapter again at once.
     */
    public static void reStart(Context context, CourseResourceEntity resource, boolean flag) {
        if (MembershipUtil.checkAccessOrShowDialog(context, resource.lock, resource.period, resource.subject_id, resource.title)) {
            Intent intent = new Intent(context, StudyGuideActivity.class);
            intent.putExtra(KEY_RESOURCE, resource);
            intent.putExtra(KEY_FLAG, flag);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the trail for a catalog after the membership check; a context that is not a
     * BaseActivity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, CourseCatalogEntity catalog) {
        if (MembershipUtil.checkAccessOrShowDialog(context, catalog.lock, catalog.period, catalog.subject_id, catalog.course_title)) {
            Intent intent = new Intent(context, StudyGuideActivity.class);
            intent.putExtra(EXTRA_CATALOG, catalog);
            if (!(context instanceof BaseActivity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

}
