/*
 * Builds and runs one courseware slide as an Android view. setData turns the slide's block groups
 * into waiting entries (WaitBlockEntity), works out which shapes the page-open blocks hide, and
 * then calls addShapes, which posts the building of one child view per shape. Touch, focus,
 * collision, rotation, video, notice and variable changes each become a synthetic WaitBlockEntity
 * that matchBlocksEvent compares against the waiting list. A match either starts a BlockThread on
 * a shared thread pool or fires a condition listener. startPlayPPT resets state and schedules
 * autoplay plus the page-open event, while nextPage, prePage, toWhichPage and releaseAllThings
 * stop audio, animations, threads and videos. The views, waiting entries, threads and audio
 * players are shared between the UI thread and block threads, guarded partly by synchronized
 * methods on this view and locks on the lists.
 */
package com.pelbelor.courseware;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import com.pelbelor.courseware.chemistry.views.BaseChemistryGroup;
import com.pelbelor.courseware.chemistry.views.BaseChemistryView;
import com.pelbelor.courseware.circuit.electrical.Electrical4Slide;
import com.pelbelor.courseware.entity.CollisionSlideEdgeEntity;
import com.pelbelor.courseware.entity.IBlockCheck;
import com.pelbelor.courseware.entity.PPTSensorsEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.SlideHoldOutSideEntity;
import com.pelbelor.courseware.entity.SmartUploadAudio;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.powerview.controller.PhPowerController;
import com.pelbelor.courseware.util.PPTAudioPlayer;
import com.pelbelor.courseware.util.PPTConstants;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.graphics.PathParser;
import com.pelbelor.courseware.chemistry.ChViewFactory;
import com.pelbelor.courseware.circuit.view.ElectricalViewFactory;
import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.diyhtml.SpanEntity;
import com.pelbelor.courseware.entity.AttachViewCollisionEntity;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.EvaluationEntity;
import com.pelbelor.courseware.entity.LogicConditionBlockCollisionEntity;
import com.pelbelor.courseware.entity.ResourceEntity;
import com.pelbelor.courseware.entity.ShapeRotateEntity;
import com.pelbelor.courseware.helper.BaseConditionBlockHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeAcceptNoticeHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeAddOrHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeAudioFinishCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeAudioProgressCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeBorderCollipseHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeBorderLeaveAndMouseUpHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeBorderLeaveHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeInputCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeInputCheckUnequalHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeInputCheckValueHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeNextPageClickHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeNoHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeClickHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeCollipseHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeLeaveAndMouseUpHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeLeaveHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeNameCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeRotateHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeValueCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVariableCheckBetweenHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVariableCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVariableCheckUnequalHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVariableCheckValueHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVideoFinishCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVideoProgressCheckHelper;
import com.pelbelor.courseware.optical.view.OpticalViewFactory;
import com.pelbelor.courseware.powerview.controller.PhPowerViewFactory;
import com.pelbelor.courseware.util.MoveStepCollisionSingleton;
import com.pelbelor.courseware.util.PPTJson;
import com.pelbelor.courseware.util.PPTUtils;
import java.math.BigDecimal;
import java.util.Iterator;

/**
 * This is one slide page. It holds the slide's views, animations, audio, threads and waiting
 * blocks, and turns touch, collision, rotation and variable changes into block events.
 *
 * Slide page that turns shape data into child views and keeps track of the views, animations,
 * audio players and threads created for the page. Electrical4Slide draws over it and handles the
 * scale check.
 * Hosts the shape views of one slide and answers lookups from the block logic: variables, target
 * views, collision targets, rotate conditions and slide-to-phone scaling. Most lookups are
 * synchronized on this view.
 * 每页PPT滑动的view
 * des:轮播页
 * One slide page of a courseware deck. setData turns the slide's block groups into WaitBlockEntity
 * objects, records page-level flags, collects hidden target ids and then adds the shapes.
 * One slide page inside PPTViewPager. It owns this page's audio players, the block threads it
 * starts, its views and its variables.
 */
public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener {// 页面中所有view，不是组都在集合最大一维
    /**
     * Host callbacks for analytics, global variables, evaluation, rewards and pager position; set
     * by setData. Most callers check for null first, but findVariableInSlideOrGlobal,
     * setVariableValue and variableChangeValue call it directly, so setData must run before them.
     */
    private IActivityHandleListener activityHandleListener;
    //当前页数
    public int currentIndex;

    //组件改变标识
    public boolean envChangeFlag;

	/**
	 * 课件与外部交互的对象实体，持有这些外接View的引用
	 */
	public SlideHoldOutSideEntity holdOutSideEntity; // 是否已经执行过-切换到某页
    /**
     * Whole presentation passed to setData; its slides list is indexed by currentIndex, and its
     * courseware_id goes into the analytics events.
     */
    public Presentation infoEntity;
    //是否已经上报页面结束事件
    private boolean isDoEnterPageEndEvent;
    // 防止多次滑动
    public boolean isExecuteNextPage;

    //是否已执行上一页
    public boolean isExecutePrePage;// 是否是从后台切换回来
    /**
     * Set by the first toWhichPage call; while it is true, toWhichPage returns at once.
     */
    public boolean isExecuteToWhichPage;

  /**
   * True when the slide has AnimationBlockGroups. sendNextStepEvent then dispatches
   * next-page-click events instead of turning the page, and startPlayPPT shows the next-page
   * control at full alpha.
   */
  public boolean isHaveNextSeriesAnim;
    /**
     * Set in setData when a page-open group's second block is AnimationBlockSlideDelayEnter;
     * addShapes then makes the whole page INVISIBLE before building its views.
     */
    private boolean isHaveSlideEnterAnim;// 当前这个View在父viewpager的索引位置
    /**
     * Set by toBackground after it has released the page and rebuilt its views.
     */
    public boolean isResumeFromBackground;
    /**
     * Becomes true when the delayed play runnable in preHandlePPT runs; on the first page,
     * addShapes then skips the enter-page hiding pass.
     */
    private boolean isStartedExecuteBlock;
    /**
     * Context from the constructor, used to create every child view and, in toBackground, to check
     * whether the Activity is finishing.
     */
    private Context mContext;
    /**
     * Last event seen by dispatchTouchEvent; checkToScale passes this stored event to
     * Electrical4Slide.
     */
    private MotionEvent motionEvent;//该页是否存在AnimationBlockGroups动画组
    private int pageCount;
    // 父ViewPager
    public PPTViewPager parentVP;
    /**
     * Created in initView. It decides per shape function whether a view gets the computed layout
     * params, and pre-handles the slide's views when play starts.
     */
    private PhPowerController phPowerController;
    /**
     * Top-level shapes of the current slide, refreshed by each addShapes pass.
     */
    private List<Presentation.Slide.Shape> shapes;
    /**
     * Audio entries from the presentation, searched by getAudioBlockUrl by Id or Name.
     */
    private List<SmartUploadAudio> smartAudio;
    /**
     * Slide-level variables. Lookups search these before the host's global variables, and
     * initVariable resets them to their defaults.
     */
    private List<Presentation.Variable> variables;
    /**
     * Counts videos during one addShapes pass, so the first video in shape order gets 1; it is
     * reset to 0 at the start of each pass.
     */
    private int videoOrder;
    //触摸监听器
    private SlideTouchListener touchListener = new SlideTouchListener();
    // 页面数据
    /**
     * 记录每一页出现的shapes
     */
    private List<Presentation.Slide.Shape> allPageShapes = new ArrayList<>();
    //等待中的事件
    private final List<WaitBlockEntity> waitBlockEntities = new ArrayList<>();
    /**
     * Function block groups keyed by the first block's Id, each stored as the Gson JSON of the
     * whole group by getAllBlockGroups.
     */
    private final Map<String, String> pageFunctions = new HashMap<>();
    // 当前页面所有组件
    //视图
    /**
     * 每一页所有的View
     */
    public final List<View> slideViews = new ArrayList<>();//存放当前幻灯片控件
    /**
     * Key is TargetId plus event string, value is the last dispatch time in ms; startViewEvent
     * uses it to drop repeats within 1000 ms.
     */
    private Map<String, Long> touchTimeMaps = new HashMap<>();
    //所有的动画
    /**
     * 所有元素的属性动画
     */
    private final List<Animator> allAnimator = new ArrayList<>();
    //所有的动画
    /**
     * 所有元素的变换动画
     */
    private final List<Animation> allAnimation = new ArrayList<>();
    /**
     * PPT的音频播放器
     */
    //所有的音频播放器
    /**
     * 所有音频的播放器
     */
    private final List<PPTAudioPlayer> audioPlayers = new ArrayList<>();

  /**
   * 是否已经开始播放PPT了，即首次进入播放界面
   */
  public boolean isEverStartedPlayPPT = false;
    /**
     * 所有可以被点击的元素
     */
    //需要响应点击的View
    public Set<View> clickViews = new HashSet<>();
    //所有的runnable
    public List<Runnable> allRunnables = new ArrayList<>();

  /**
   * 当前翻页计数
   */
  public int currentPageFlag = 0;
    /**
     * Zero until getScaleRatio first runs and copies slide.phoneWidth into it; it is the numerator
     * of the slide-to-phone scale ratio.
     */
    public int slideMeasuredWidth = 0;
    /**
     * 所有需要执行完释放的线程队列（条件和碰撞都放在这）
     */
    /**
     * 子线程
     */
    private List<BasePPTThread> threadList = Collections.synchronizedList(new ArrayList<BasePPTThread>());
    /**
     * Shape ids that page-open blocks hide immediately, computed in setData before any view
     * exists. addShapesByType creates these views INVISIBLE, so they are hidden from the first
     * frame rather than only after the 50 ms enter-page pass.
     */
    private List<String> hideIds = Collections.synchronizedList(new ArrayList<String>());

  /************************************************************************************************
   * 拖拽：碰撞检测
   ************************************************************************************************/
  private Region refRegion = new Region();
    /**
     * Clip region set to ±10000 in initView; Region.setPath clips to it, so shapes lying partly
     * outside the slide still give non-empty regions.
     */
    private Region slideBiggestRegion = new Region();

	/**
	 * 开始移动/旋转使用
	 */
	protected PointF leftTop = new PointF();
	/**
	 * The four corners, center and path are reused by SlideTouchListener on every move or rotate
	 * event instead of being allocated each time.
	 */
	protected PointF rightTop = new PointF();
    protected PointF rightBottom = new PointF();
    protected PointF leftBottom = new PointF();
    protected PointF center = new PointF();
    protected Path path = new Path();
    //视图是否可点击
    private boolean touchEnable = true;//触摸是否有效
    /**
     * Shared helper that receives page start and end, drawing, touch, detach and clearAllCircuit
     * calls for this slide.
     */
    private final Electrical4Slide electrical4Slide = Electrical4Slide.getInstance(this);

    /**
     * Each of the three constructors calls initView.
     */
    public CoursewareSlideView(Context context) {
        super(context);
        initView(context);
    }

    //清除输入框焦点
    private void cleanEtFocus() {
        // Clears focus from any focused PPTEditText. Losing focus calls onFocusChange, which
        // dispatches the text as input-check events, so touching another view also submits the
        // input.
        if (slideViews != null && !slideViews.isEmpty()) {
            for (View view : slideViews) {
                if (view instanceof PPTEditText) {
                    PPTEditText editText = (PPTEditText) view;
                    if (editText.hasFocus()) {
                        editText.clearFocus();
                    }
                }
            }
        }
    }

    //页面停留结束埋点
    private void enterPageEndEvent() {
        // Reports the stay-time end event only once per start: the flag is set here and cleared
        // only by enterPageStartEvent. Any exception, such as infoEntity still being null, is
        // swallowed after Electrical4Slide.pageEnd has already run.
        try {
            if (!isDoEnterPageEndEvent) {
                electrical4Slide.pageEnd(this);
                isDoEnterPageEndEvent = true;
                PPTSensorsEntity entity = new PPTSensorsEntity();
                entity.eventName = "AICoursewarePageStayTime";
                entity.isEnd = true;
                entity.current_page = currentIndex + 1;
                entity.courseware_id = infoEntity.courseware_id;
                if (activityHandleListener != null) {
                    activityHandleListener.sensorsEvent(entity);
                }
            }
        } catch (Exception e) {
        }
    }

    //页面停留开始埋点
    private void enterPageStartEvent() {
        // Clears the end-event guard so the next page end is reported; the start event carries
        // only the name and isStart, with no page or courseware fields.
        electrical4Slide.pageStart(this);
        isDoEnterPageEndEvent = false;
        PPTSensorsEntity entity = new PPTSensorsEntity();
        entity.eventName = "AICoursewarePageStayTime";
        entity.isStart = true;
        if (activityHandleListener != null) {
            activityHandleListener.sensorsEvent(entity);
        }
    }

    //收集页面进入事件块后，紧接着的隐藏类动作块所隐藏的shape id
    private List<String> getEnterPageHideTargetIds() {
        // Does on block data what preHandleEnterPage does on views, so setData can learn the
        // hidden ids before the views are built. Only EventBlockTypePageOpen groups with at least
        // one block after the event block are scanned.
        List<String> list = new ArrayList<>();
        try {
            if (waitBlockEntities == null || waitBlockEntities.isEmpty()) {
                return list;
            }
            for (int i = 0; i < waitBlockEntities.size(); i++) {
                WaitBlockEntity entity = waitBlockEntities.get(i);
                // Only page-open entries count; other event types are skipped.
                if (TextUtils.isEmpty(entity.Type) || !entity.Type.equals("EventBlockTypePageOpen")) {
                    continue;
                }
                IBlockCheck blockCheck = entity.blockCheck;
                if (blockCheck == null || !(blockCheck instanceof Presentation.Slide.BlocksGroup)) {
                    continue;
                }
                List<Presentation.Slide.BlocksGroup.BlockBean> blockList = ((Presentation.Slide.BlocksGroup) blockCheck).BlockList;
                // The first block is the event itself, so a group needs at least two blocks to
                // hide anything.
                if (blockList == null || blockList.size() <= 1) {
                    continue;
                }
                //只有从第一个动作块开始连续的隐藏类动作块才计入
                int hideBlockCount = 0;
                // A target counts only while every block from index 1 up to j is hide-type,
                // because hideBlockCount then equals j. For [PageOpen, Hide(A), Wait, Hide(B)], A
                // is added at j=1, the Wait block is skipped, and at j=3 the count is 2, not 3, so
                // B is not added.
                for (int j = 1; j < blockList.size(); j++) {
                    Presentation.Slide.BlocksGroup.BlockBean bean = blockList.get(j);
                    // Skips null or untyped blocks and any block that is none of the four
                    // hide-type blocks; a skipped block is not counted, which breaks the run
                    // described above.
                    if (bean == null || TextUtils.isEmpty(bean.Type)
                            || !bean.Type.equalsIgnoreCase("ActionBlockTypeHide")
                            && !bean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToShowOrHide")
                            && !bean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToMutilShowOrHide")
                            && !bean.Type.equalsIgnoreCase("AnimationBlockDelayEnter")) {
                        continue;
                    }
                    hideBlockCount++;
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = bean.Components;
                    if (components == null || components.isEmpty()) {
                        continue;
                    }
                    // For a plain hide, only the first ShapeChoose component is used, and the loop
                    // stops there whether or not that block is still inside the leading run.
                    if (bean.Type.equalsIgnoreCase("ActionBlockTypeHide")) {
                        for (int k = 0; k < components.size(); k++) {
                            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = components.get(k);
                            if (!TextUtils.isEmpty(component.Type) && component.Type.equalsIgnoreCase("ShapeChoose")) {
                                if (hideBlockCount == j) {
                                    list.add(component.TargetId);
                                }
                                break;
                            }
                        }
                    }
                    // The wait-then-show-or-hide block uses a fixed five-component layout: index 1
                    // holds the wait time, index 3 the chosen option and index 4 the target. It
                    // counts only when the wait is "0" and the choice matches the escaped label.
                    if (bean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToShowOrHide")) {
                        // A missing component, null value or out-of-range choice index throws
                        // here; the catch skips only this block.
                        try {
                            //等待时间为0且选择“隐藏”
                            if (components.size() == 5
                                    && components.get(1).Value.equalsIgnoreCase("0")
                                    && components.get(3).ChooseList.get(components.get(3).ChooseIndex)
                                    .equalsIgnoreCase("\u9690\u85cf") && hideBlockCount == j) {
                                list.add(components.get(4).TargetId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Same fixed layout as the single-target case, but index 4 carries a TargetIds
                    // list, all of which are added.
                    if (bean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToMutilShowOrHide")) {
                        try {
                            //等待时间为0且选择“隐藏多个”
                            if (components.size() == 5
                                    && components.get(1).Value.equalsIgnoreCase("0")
                                    && components.get(3).ChooseList.get(components.get(3).ChooseIndex)
                                    .equalsIgnoreCase("\u9690\u85cf\u591a\u4e2a") && hideBlockCount == j) {
                                // A null or empty id list adds nothing, although the block still
                                // counted toward the leading run.
                                List<String> targetIds = components.get(4).TargetIds;
                                if (targetIds != null && !targetIds.isEmpty()) {
                                    list.addAll(targetIds);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Delayed-enter blocks read only their first component, and only a ShapeChoose
                    // with a non-empty TargetId adds an id.
                    if (bean.Type.equalsIgnoreCase("AnimationBlockDelayEnter")) {
                        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = components.get(0);
                        if (component != null && !TextUtils.isEmpty(component.Type)
                                && component.Type.equalsIgnoreCase("ShapeChoose")
                                && !TextUtils.isEmpty(component.TargetId) && hideBlockCount == j) {
                            list.add(component.TargetId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never null: an empty list comes back when there is nothing to hide or when parsing fails
        // early.
        return list;
    }

    /**
     * Strips the touch listener from every clickViews entry and restores it 1000 ms later. In
     * TYPE_AI_ASSISTANT mode the slide itself never has a listener, so it is left out of both
     * passes.
     */
    private void handleAllClicks() {
        if (clickViews != null && !clickViews.isEmpty()) {
            //所有的点击事件都置空
            for (View view : clickViews) {
                // In other modes the slide is in clickViews and loses its own listener too, so
                // taps on the background do nothing during the pause.
                if (!holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                    view.setOnTouchListener(null);
                } else {
                    //AI互动课模式下保留幻灯片自身的触摸监听
                    if (!(view instanceof CoursewareSlideView)) {
                        view.setOnTouchListener(null);
                    }
                }
            }
            //延时1秒后重新设置触摸监听
            Runnable tempRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (clickViews != null && !clickViews.isEmpty()) {
                            //将点击事件重新设置
                            for (View view : clickViews) {
                                // Chemistry views and groups are not given the shared listener
                                // back.
                                if (!(view instanceof BaseChemistryView) && !(view instanceof BaseChemistryGroup)) {
                                    if (!holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                                        view.setOnTouchListener(touchListener);
                                    } else {
                                        if (!(view instanceof CoursewareSlideView)) {
                                            view.setOnTouchListener(touchListener);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            };

            // allRunnables is public and may have been replaced with null, so it is recreated
            // before use.
            if (allRunnables == null) {
                allRunnables = new ArrayList<>();
            }
            // Kept so onDetachedFromWindow can remove the callback if the page leaves the window
            // before the second passes.
            allRunnables.add(tempRunnable);
            postDelayed(tempRunnable, 1000L);
        }
    }

    //变量恢复为默认值
    private void initVariable() {
        // Resets every slide variable's currentValue to its defultValue; global variables are left
        // alone. startPlayPPT calls this after releaseAllThings.
        if (variables != null && !variables.isEmpty()) {
            for (int i = 0; i < variables.size(); i++) {
                Presentation.Variable variable = variables.get(i);
                variable.currentValue = variable.defultValue;
            }
        }
    }

    /**
     * A view under construction has no parent yet, so the else branch normally runs and splitting
     * is turned off on this slide itself; touches then stay with one child.
     */
    private void initView(Context context) {
        //禁止触摸事件拆分到多个子控件
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setMotionEventSplittingEnabled(false);
        } else {
            setMotionEventSplittingEnabled(false);
        }
        mContext = context;
        this.setFocusable(true);//设置view可以获取焦点
        this.setFocusableInTouchMode(true);//触摸模式下可以获取焦点
        // The slide is in clickViews so handleAllClicks toggles its own listener along with the
        // shapes.
        clickViews.add(this);
        // An empty tag with no TargetId, so taps on the slide background take the page-control and
        // mouse-click path in startViewEvent.
        this.setTag(new WaitBlockEntity());

        //解决控件超出边界不显示的问题；
        setClipChildren(false);

        //初始化一个最大的区域面积
        slideBiggestRegion.set(-10000, -10000, 10000, 10000);

        // Needs this slide as its host, so it is created last, after focus and clipping are set
        // up.
        phPowerController = new PhPowerController(mContext, this);
    }

    //输入框获取焦点并弹出软键盘
    private void inputRequestFocus(View view) {
        // Only edit texts react. Called after a release counts as a tap, it focuses the field and
        // asks the input method to show the keyboard.
        if (view instanceof PPTEditText) {
            PPTEditText editText = (PPTEditText) view;
            editText.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        }
    }

    /**
     * Exact, case-sensitive match of the tag's TargetId against hideIds; an empty id or an empty
     * list gives false.
     */
    private boolean isPreHide(String phIdOfLower) {
        if (!TextUtils.isEmpty(phIdOfLower) && hideIds != null && !hideIds.isEmpty()) {
            return hideIds.contains(phIdOfLower);
        }
        return false;
    }

    //AI互动课：答案处于隐藏状态时，隐藏本页名称含“答案”的组件
    private void hideAiAssistantAnswerShape() {
        // Runs only in TYPE_AI_ASSISTANT mode while the helper reports answers as hidden. It uses
        // INVISIBLE, so the answer shapes keep their layout space.
        if (!holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")
                || !holdOutSideEntity.homeControl.assistantHelper.isHideAnswer()) {
            return;
        }
        for (int i = 0; i < slideViews.size(); i++) {
            View view = slideViews.get(i);
            if (view.getTag() instanceof WaitBlockEntity
                    && holdOutSideEntity.homeControl.assistantHelper.isAiAnswerShape(((WaitBlockEntity) view.getTag()).shape)) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    //统一唤醒线程
    private void notifyAllThread() {
        // Calls resumeThread on each thread in threadList. The list is not cleared here, so
        // threads from earlier runs are resumed again on every release.
        try {
            if (threadList != null && !threadList.isEmpty()) {
                for (int i = 0; i < threadList.size(); i++) {
                    threadList.get(i).resumeThread();
                }
            }
        } catch (Exception e) {
            Log.e("courseware", "\u7edf\u4e00\u91ca\u653e\u7ebf\u7a0b\u5f02\u5e38\uff1a" + e.getMessage());
        }
    }

    //碰撞事件
    private void onCollisionShape(String targetId, String dragId, String value, CollisionStatusEnum statusEnum) {
        // Sends one entity for each type string in COLLISION_TYPE, so waiting entries of each of
        // those types are checked. The status tells toTriggerEvent which child block list to run.
        for (String type : PPTConstants.COLLISION_TYPE) {
            WaitBlockEntity entity = new WaitBlockEntity();
            entity.TargetId = targetId;
            entity.dragId = dragId;
            entity.Type = type;
            entity.value = value;
            entity.statusEnum = statusEnum;
            matchBlocksEvent(entity);
        }
    }

    //碰撞幻灯片边沿
    private void onCollisionSlideEdge(CollisionSlideEdgeEntity entity, String value, String collisionSlide, CollisionStatusEnum statusEnum) {
        // An edge has no target shape, so TargetId carries the dragged shape's id and
        // collisionSlide names the side string; value is the edge or center string.
        for (String type : PPTConstants.COLLISION_TYPE) {
            WaitBlockEntity waitBlockEntity = new WaitBlockEntity();
            waitBlockEntity.TargetId = entity.dragId;
            waitBlockEntity.Type = type;
            waitBlockEntity.value = value;
            waitBlockEntity.collisionSlide = collisionSlide;
            waitBlockEntity.statusEnum = statusEnum;
            matchBlocksEvent(waitBlockEntity);
        }
    }

    //旋转组件变化
    private void onRotateTrigger(String targetId, String value, String floatRotateValue) {
        // A blank target sends nothing; otherwise one entity per ROTATE_TYPE carries the trigger
        // angle and tolerance strings.
        if (!TextUtils.isEmpty(targetId)) {
            for (String type : PPTConstants.ROTATE_TYPE) {
                WaitBlockEntity entity = new WaitBlockEntity();
                entity.TargetId = targetId;
                entity.Type = type;
                entity.value = value;
                entity.floatRotateValue = floatRotateValue;
                matchBlocksEvent(entity);
            }
        }
    }

    //变量改变事件
    private void onVariableValueChange(String variableId) {
        // Looks in slide variables first, then global ones. Nothing is sent when the variable is
        // missing or its current value is empty.
        Presentation.Variable variable = findVariableInSlideOrGlobal(variableId);
        if (variable != null && !TextUtils.isEmpty(variable.currentValue)) {
            for (String type : PPTConstants.VARIABLE_CHANGE_TYPE) {
                WaitBlockEntity entity = new WaitBlockEntity();
                entity.TargetId = variableId;
                entity.Type = type;
                entity.value = variable.currentValue;
                matchBlocksEvent(entity);
            }
        }
    }

    /**
     * Runs 50 ms after addShapes builds the views. It hides the targets of the leading hide-type
     * blocks of each page-open group, using the same counting rule as getEnterPageHideTargetIds
     * but acting on live views. Synchronized on this view, like getTargetView.
     */
    private synchronized void preHandleEnterPage() {
        try {
            // Answer shapes in assistant mode are hidden first, whether or not any page-open block
            // exists.
            hideAiAssistantAnswerShape();
            if (waitBlockEntities != null && !waitBlockEntities.isEmpty()) {
                for (int i = 0; i < waitBlockEntities.size(); i++) {
                    WaitBlockEntity waitBlockEntity = waitBlockEntities.get(i);
                    // Only page-open entries whose blockCheck is the group itself are scanned.
                    if (!TextUtils.isEmpty(waitBlockEntity.Type) && waitBlockEntity.Type.equals("EventBlockTypePageOpen")) {
                        IBlockCheck iBlockCheck = waitBlockEntity.blockCheck;
                        if (iBlockCheck != null && iBlockCheck instanceof Presentation.Slide.BlocksGroup) {
                            Presentation.Slide.BlocksGroup pageOpenBlockGroup = (Presentation.Slide.BlocksGroup) iBlockCheck;
                            List<Presentation.Slide.BlocksGroup.BlockBean> blockList = pageOpenBlockGroup.BlockList;
                            // A group needs at least one block after the event block.
                            if (blockList != null && blockList.size() > 1) {
                                // Counts leading hide-type blocks; comparing it with j keeps only
                                // the unbroken run that starts at index 1.
                                int operationType = 0;
                                for (int j = 1; j < blockList.size(); j++) {
                                    Presentation.Slide.BlocksGroup.BlockBean blockBean = blockList.get(j);
                                    if (blockBean != null && !TextUtils.isEmpty(blockBean.Type) && (blockBean.Type.equalsIgnoreCase("ActionBlockTypeHide") || blockBean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToShowOrHide") || blockBean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToMutilShowOrHide") || blockBean.Type.equalsIgnoreCase("AnimationBlockDelayEnter"))) {
                                        operationType++;
                                        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = blockBean.Components;
                                        if (components != null && !components.isEmpty()) {
                                            // 1、遍历隐藏动作列表
                                            if (blockBean.Type.equalsIgnoreCase("ActionBlockTypeHide")) {
                                                for (int k = 0; k < components.size(); k++) {
                                                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = components.get(k);
                                                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                                                        View targetView = getTargetView(componentsBean.TargetId, componentsBean.TargetName);
                                                        // The first ShapeChoose decides: its view is hidden
                                                        // if it is found and the block is still inside the
                                                        // leading run, and the search stops either way.
                                                        if (targetView != null && operationType == j) {
                                                            hideTargetView(targetView);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                            // 2、等待时间为0时隐藏
                                            if (blockBean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToShowOrHide")) {
                                                try {
                                                    // Same fixed five-component layout as in
                                                    // getEnterPageHideTargetIds; a bad index or null
                                                    // value throws and is caught, skipping this block.
                                                    if (components.size() == 5 && components.get(1).Value.equalsIgnoreCase("0") && components.get(3).ChooseList.get(components.get(3).ChooseIndex).equalsIgnoreCase("隐藏")) {
                                                        View targetView = getTargetView(components.get(4).TargetId, components.get(4).TargetName);
                                                        if (targetView != null && operationType == j) {
                                                            hideTargetView(targetView);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // 3、多个控件等待时间为0时隐藏
                                            if (blockBean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToMutilShowOrHide")) {
                                                try {
                                                    if (components.size() == 5 && components.get(1).Value.equalsIgnoreCase("0") && components.get(3).ChooseList.get(components.get(3).ChooseIndex).equalsIgnoreCase("隐藏多个")) {
                                                        List<String> targetIds = components.get(4).TargetIds;
                                                        List<String> targetNames = components.get(4).TargetNames;
                                                        // Both the id and name lists must be non-empty.
                                                        // Names are read at the same index as ids, so a
                                                        // shorter names list throws and ends this block's
                                                        // hiding.
                                                        if (targetIds != null && !targetIds.isEmpty() && targetNames != null && !targetNames.isEmpty()) {
                                                            if (operationType == j) {
                                                                for (int l = 0; l < targetIds.size(); l++) {
                                                                    View targetView = getTargetView(targetIds.get(l), targetNames.get(l));
                                                                    if (targetView != null) {
                                                                        hideTargetView(targetView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // 4、延迟进入的控件隐藏
                                            if (blockBean.Type.equalsIgnoreCase("AnimationBlockDelayEnter")) {
                                                // Only the first component of a delayed-enter block
                                                // is read, and the view is found by id and then by
                                                // name.
                                                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = components.get(0);
                                                if (componentsBean != null && !TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(componentsBean.TargetId)) {
                                                    View targetView = getTargetView(componentsBean.TargetId, componentsBean.TargetName);
                                                    if (targetView != null && operationType == j) {
                                                        hideTargetView(targetView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                //5、延迟进入的窗体隐藏控件
                                Presentation.Slide.BlocksGroup.BlockBean blockBean = blockList.get(1);
                                // A delayed form block at index 1 hides its first ShapeChoose
                                // target with no leading-run check. getEnterPageHideTargetIds does
                                // not collect this case, so these views are hidden only here.
                                if (blockBean != null && !TextUtils.isEmpty(blockBean.Type) && blockBean.Type.equalsIgnoreCase("AnimationBlockDelayForm")) {
                                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = blockBean.Components;
                                    if (components != null && !components.isEmpty()) {
                                        for (int k = 0; k < components.size(); k++) {
                                            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = components.get(k);
                                            if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                                                View targetView = getTargetView(componentsBean.TargetId, componentsBean.TargetName);
                                                if (targetView != null) {
                                                    hideTargetView(targetView);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules the start of play 100 ms ahead; the runnable is kept in allRunnables so detaching
     * removes it.
     */
    private void preHandlePPT() {
        if (allRunnables == null) {
            allRunnables = new ArrayList<>();
        }
        final Runnable playRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before any block starts, so isEvnChange reports an unchanged page to the
                // threads launched by the page-open event.
                CoursewareSlideView.this.envChangeFlag = false;
                if (slideViews != null && !slideViews.isEmpty()) {
                    for (View childView : slideViews) {
                        if (childView != null) {
                            if (childView instanceof AudioView) {
                                ((AudioView) childView).autoPlay();
                            }
                            if (childView instanceof PPTVideoView) {
                                ((PPTVideoView) childView).autoPlay();
                            }
                        }
                    }
                    // Audio and video views that the shapes flag for autoplay start before the
                    // page-open blocks run.
                    phPowerController.preHandleElement(CoursewareSlideView.this.slideViews);
                }
                isStartedExecuteBlock = true;
                // Marks play as started so later rebuilds of the first page skip the pre-hide
                // pass, then dispatches the page-open event.
                whenEnterPage();
            }
        };
        allRunnables.add(playRunnable);
        postDelayed(playRunnable, 100);
    }

    /**
     * 点击事件触发
     *
     * @param cell_id   当前操作元素ID
     * @param cell_name 当前操作元素名称
     */
    private void shapeClickEvent(String cell_id, String cell_name) {
        // Analytics for a shape event matched by the generic TargetId and value fallback in
        // matchBlocksEvent; the page number is 1-based and failures are only printed.
        try {
            PPTSensorsEntity sensorsEntity = new PPTSensorsEntity();
            sensorsEntity.eventName = "AICoursewarePageClickCell";
            sensorsEntity.courseware_id = infoEntity.courseware_id;
            sensorsEntity.current_page = currentIndex + 1;
            sensorsEntity.cell_id = cell_id;
            sensorsEntity.cell_name = cell_name;
            if (activityHandleListener != null) {
                activityHandleListener.sensorsEvent(sensorsEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the current page drawing in the external background ImageView. With deepCopy false,
     * the drawing-cache bitmap itself is handed over and the cache stays on; with true, it goes
     * through Bitmap.createBitmap and the cache is turned off. In assistant mode nothing is drawn.
     */
    private void shotImageToBg(boolean deepCopy) {
        try {
            if (holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                return;
            }
            setDrawingCacheEnabled(true);
            Bitmap bitmap = getDrawingCache();
            if (deepCopy) {
                bitmap = Bitmap.createBitmap(bitmap);
                setDrawingCacheEnabled(false);
            }

            // A recycled bitmap is not handed to the ImageView.
            if (!bitmap.isRecycled()) {
                holdOutSideEntity.ivBg.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            destroyDrawingCache();
            e.printStackTrace();
        }
    }

    /**
     * Sends one entity per ACTION_HANDLE_TYPE, with the shape's id as target and the event string
     * such as "点击" as value.
     */
    private void startDispatch(WaitBlockEntity entity, final String eventType) {
        for (String type : PPTConstants.ACTION_HANDLE_TYPE) {
            WaitBlockEntity newEntity = new WaitBlockEntity();
            newEntity.TargetId = entity.TargetId;
            newEntity.Type = type;
            newEntity.value = eventType;
            matchBlocksEvent(newEntity);
        }
    }

    /**
     * Only the three touch strings pass, and the entity carries no type variants: it is matched
     * only by EventBlockTypeMouseClick entries through the value.
     */
    private void startMouseClickDispatch(WaitBlockEntity entity, final String eventType) {
        if (!TextUtils.isEmpty(eventType) && (eventType.equals("点击") || eventType.equals("按下") || eventType.equals("抬起"))) {
            WaitBlockEntity newEntity = new WaitBlockEntity();
            newEntity.TargetId = entity.TargetId;
            newEntity.Type = "EventBlockTypeMouseClick";
            newEntity.value = eventType;
            matchBlocksEvent(newEntity);
        }
    }

    /**
     * Touching anything other than an edit text first clears edit-text focus, which submits its
     * text. A child of a PPTGroupView sends the event for the group first, then for itself.
     */
    private void startTouchEvent(View childAt, String eventType) {
        if (!(childAt instanceof PPTEditText)) {
            cleanEtFocus();
        }
        View parent = (View) childAt.getParent();
        //点击群组事件和群组内控件事件都处理
        if (parent instanceof PPTGroupView) {
            startViewEvent(parent, eventType);
        }
        startViewEvent(childAt, eventType);
    }

    /**
     * The tag must be a WaitBlockEntity or null; null means no event. Every shown view gets such a
     * tag from getViewTag, and the slide gets one from initView.
     */
    private void startViewEvent(View childAt, String eventType) {
        WaitBlockEntity entity = (WaitBlockEntity) childAt.getTag();
        if (entity != null) {
            // On a tap the assistant helper plays audio or shows analysis for the shape, in every
            // mode.
            if (eventType.equalsIgnoreCase("点击")) {
                holdOutSideEntity.homeControl.assistantHelper.playAudioOrShowAnalysis(entity.shape);
            }
            // The first event of any type, including a press, marks a click-once shape as used and
            // dims it to 0.3. fillTargetViewState keeps that dimming through later state changes.
            if (entity.ClickOnce) {
                entity.isClicked = true;
                childAt.setTag(entity);
                childAt.setAlpha(0.3f);
                childAt.setOnClickListener(null);
            }
            // 点击派发
            if (TextUtils.isEmpty(entity.TargetId)) {
                showOrHidePageControl();
                startMouseClickDispatch(entity, eventType);
            } else {
                try {
                    // 如果控件很大，那么就显示导航
                    if (childAt.getMeasuredWidth() > getMeasuredWidth() * 0.8 && childAt.getMeasuredHeight() > getMeasuredHeight() * 0.8) {
                        showOrHidePageControl();
                    }
                } catch (Exception e) {

                }

                // The map is non-final and may be null, so it is recreated before use.
                if (touchTimeMaps == null) {
                    touchTimeMaps = new HashMap<>();
                }
                // For example, shape "12" tapped twice within 1000 ms dispatches once. Its press
                // and release have different keys, so both still pass.
                String typeKey = entity.TargetId + eventType;
                if (touchTimeMaps.containsKey(typeKey)) {
                    Long timeMill = touchTimeMaps.get(typeKey);
                    if (timeMill == null) {
                        timeMill = 0L;
                    }
                    long time = timeMill.longValue();
                    if (System.currentTimeMillis() - time > 1000) {
                        touchTimeMaps.put(typeKey, System.currentTimeMillis());
                        startDispatch(entity, eventType);
                    }
                } else {
                    touchTimeMaps.put(typeKey, System.currentTimeMillis());
                    startDispatch(entity, eventType);
                }
            }
        }
    }

    /**
     * 进入该页
     */
    private void whenEnterPage() {
        // A page-open entity has no target, so every enabled EventBlockTypePageOpen entry matches
        // it.
        WaitBlockEntity entity = new WaitBlockEntity();
        entity.Type = "EventBlockTypePageOpen";
        matchBlocksEvent(entity);
    }

    /**
     * 添加条件块
     *
     * @param entity
     */
    public void addConditionBlockToWaitList(WaitBlockEntity entity) {
        // Locks the list while adding. matchBlocksEvent iterates a copy, so an entry added during
        // dispatch is seen only from the next event on.
        if (waitBlockEntities != null) {
            synchronized (waitBlockEntities) {
                waitBlockEntities.add(entity);
            }
        }
    }

    /**
     * 添加子视图
     *
     * @param ifStartPlayPPT 是否开始播放PPT
     */
    public void addShapes(final boolean ifStartPlayPPT) {
        // Hiding happens before the null checks, so a slide with an enter animation turns
        // invisible even if nothing is built.
        if (isHaveSlideEnterAnim) {
            setVisibility(INVISIBLE);
        }
        if (infoEntity == null) return;
        if (slide == null) return;
        // All building is posted to the UI thread. Callers such as nextPage continue, and may
        // switch the pager, before the views exist.
        post(new Runnable() {
            @Override
            public void run() {
                // Clears the old views and every per-page list, then puts the slide back into
                // clickViews so its own listener is still toggled.
                CoursewareSlideView.this.removeAllViews();
                if (slideViews != null) {
                    slideViews.clear();
                }
                videoOrder = 0;
                allPageShapes.clear();
                if (clickViews != null) {
                    clickViews.clear();
                    clickViews.add(CoursewareSlideView.this);
                }
                // Phone size is the target size; slide.width and slide.height are the source units
                // the shape coordinates use.
                final int phoneHeight = slide.phoneHeight;
                final int phoneWidth = slide.phoneWidth;
                shapes = slide.shapes;
                // Top-level shapes: the group view argument is null, so views are added to this
                // slide.
                addShapesByType(shapes, slide.width, slide.height, phoneWidth, phoneHeight, null);

                // The host expects a 1-based page number for the lock check.
                if (holdOutSideEntity.homeControl.listener.isNeedLock(currentIndex + 1)) {
                    holdOutSideEntity.homeControl.listener.showAssistantTasteEndPage(CoursewareSlideView.this);
                }
                // Delayed by 50 ms so the touch pause and the enter-page hiding run after the new
                // views are attached.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleAllClicks();
                        // 处理进入页事件
                        if (currentIndex != 0) {
                            CoursewareSlideView.this.preHandleEnterPage();
                        } else {
                            if (!isStartedExecuteBlock) {
                                CoursewareSlideView.this.preHandleEnterPage();
                            }
                            CoursewareSlideView.this.hideAiAssistantAnswerShape();
                        }
                    }
                }, 50);
                // setData passes false, so building alone never starts blocks; startPlayPPT calls
                // preHandlePPT itself.
                if (ifStartPlayPPT) {
                    preHandlePPT();
                }
            }
        });
    }

    /**
     * Creates one child view per shape, sized from the source size (width2Image2, height2Image2)
     * to the target size (width, scaleHeight). Each view is tagged with getViewTag, added to
     * groupView if one is given and otherwise to this slide, and appended to the flat slideViews
     * list.
     */
    public void addShapesByType(List<Presentation.Slide.Shape> shapes,
                                double width2Image2, double height2Image2,
                                int width, int scaleHeight, PPTGroupView groupView) {
        // A null or empty list adds nothing and leaves allPageShapes unchanged.
        if (shapes == null || shapes.isEmpty()) {
            return;
        }
        // Every shape, including one that gets no view, is recorded for the state-switching
        // lookups; the list is cleared only in addShapes.
        allPageShapes.addAll(shapes);

        for (Presentation.Slide.Shape shape : shapes) {
            // The chemistry factory prepares the shape data before the type switch reads it.
            ChViewFactory.makeData(shape);

            // A shape with no type gets no view.
            if (!TextUtils.isEmpty(shape.shapeType)) {
                View view = null;

                //取第一个段落的第一个文字片段的字体属性
                List<Presentation.Slide.Shape.TextParagraphsBean> textParagraphs = shape.textParagraphs;
                Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean textRangeListBean = null;
                if (textParagraphs != null && !textParagraphs.isEmpty()) {
                    List<Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean> textRangeListBeans = shape.textParagraphs.get(0).textRangeList;
                    if (textRangeListBeans != null && !textRangeListBeans.isEmpty()) {
                        textRangeListBean = textRangeListBeans.get(0);
                    }
                }
                // PPTUtils turns source units into pixels for the size.
                int widgetWidth = PPTUtils.getWidgetWidth(shape.shapeStyle.Width, width2Image2, width);
                int widgetHeight = PPTUtils.getWidgetHeight(shape.shapeStyle.Height, height2Image2, scaleHeight);

                int widgetLeft;
                int widgetTop;

                // Inside a group the position is a plain proportion: X=100 with a source width of
                // 1000 and a target width of 500 gives left 50.
                if (groupView != null) {
                    //（分组内界面）他们是直接量的比例关系
                    Presentation.Slide.Shape.ShapeStyleBean shapeStyle = shape.shapeStyle;
                    widgetLeft = (int) ((width * 1f * (shapeStyle.X / width2Image2)));
                    widgetTop = (int) ((scaleHeight * 1f * (shapeStyle.Y / height2Image2)));
                } else {
                    widgetLeft = PPTUtils.getWidgetLeft(width, width2Image2, shape.shapeStyle.X);
                    widgetTop = PPTUtils.getWidgetTop(scaleHeight, height2Image2, shape.shapeStyle.Y);
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widgetWidth, widgetHeight);
                layoutParams.leftMargin = widgetLeft;
                layoutParams.topMargin = widgetTop;

                // The tag is built before the type branches because line shapes rewrite its pivot
                // and outline fields.
                WaitBlockEntity waitBlockEntity = getViewTag(shape);

                // These three types become a PPTLineView when the extension type is Line or
                // LineArrow, and a PPTRichView otherwise.
                if (shape.shapeType.equals("msoTextBox")
                        || shape.shapeType.equals("msoGraphic")
                        || shape.shapeType.equals("msoTextArea")) {
                    boolean isAdd = true;
                    if (shape.extensionStyle == null || TextUtils.isEmpty(shape.extensionStyle.type) || !(shape.extensionStyle.type.equals("Line") || shape.extensionStyle.type.equals("LineArrow"))) {
                        isAdd = false;
                    }
                    if (isAdd) {
                        // Lines do not use the rendered outline for collision, so the sampled
                        // points are dropped.
                        waitBlockEntity.shapePoints = null;
                        waitBlockEntity.shapeCurrentPoints = null;
                        // The stroke defaults to 3 scaled px, and the first text run's FontSize
                        // overrides it: a scale of 0.5 with FontSize 8 gives 4 px.
                        float thickness = getScaleRatio() * 3.0f;
                        if (textRangeListBean != null && textRangeListBean.FontSize > 0) {
                            thickness = textRangeListBean.FontSize * getScaleRatio();
                        }

                        double x = shape.extensionStyle.controlPointScaleX;
                        double y = shape.extensionStyle.controlPointScaleY;


                        float angle = 0;    //旋转为0
                        boolean isHorizontal = true;

                        // Holds 1/tan(30°), about 1.732; with a 6 px stroke the arrow width is 6/3
                        // × 1.732 ≈ 3.46 px.
                        double tan30 = 1 / Math.tan(Math.toRadians(30));

                        float arrowWidth = (float) (thickness * 1.0f / 3.0f * tan30);
                        // Horizontal when the box has zero height and some width, or when the
                        // control point's y is 0 (&& binds tighter than ||).
                        if (widgetHeight == 0 && widgetWidth > 0 || y == 0) {
                            //水平
                            if (shape.extensionStyle.type.equals("Line")) {  //为线
                                layoutParams.height = (int) thickness;
                            } else {
                                // A horizontal arrow with a negative x control is flagged for
                                // extra rotation in the line view.
                                if (x < 0) {
                                    shape.shapeStyle.allowNeedRotate = true;
                                }
                                // Arrows get room for the head: a 6 px stroke gives (int)(12 +
                                // 3.46) = 15 px of height.
                                layoutParams.height = (int) (thickness * 2.0f + arrowWidth);
                                // The pivot fraction is rescaled from the stroke's half height to
                                // the new half height, so it keeps the same pixel position.
                                waitBlockEntity.PlayRotateY = thickness / 2.0f * waitBlockEntity.PlayRotateY / (layoutParams.height / 2.0f);
                                // Moves the taller box up by half the extra height, 7.5 − 3 = 4.5
                                // px in the example above, so the stroke stays on its original
                                // line.
                                layoutParams.topMargin = (int) (widgetTop - (layoutParams.height / 2.0f - thickness / 2.0f));
                            }

                        } else if ((widgetWidth == 0 && widgetHeight > 0) || x == 0) {
                            //竖直
                            isHorizontal = false;
                            if (shape.extensionStyle.type.equals("Line")) {  //为线
                                layoutParams.width = (int) thickness;
                                // For a vertical line the y control doubled gives a length; if it
                                // is longer than the box, the box grows and is shifted up by half
                                // the growth, keeping its center.
                                if (x == 0) {
                                    double bottomOffset = y * 2;
                                    if (Math.abs(bottomOffset) > layoutParams.height) {
                                        int originHeight = layoutParams.height;
                                        int newHeight = PPTUtils.getWidgetHeight(Math.abs(bottomOffset), height2Image2, scaleHeight);
                                        layoutParams.height = newHeight;
                                        layoutParams.topMargin = (int) (layoutParams.topMargin - (newHeight - originHeight) / 2.0f);


                                    }
                                }
                            } else {
                                // Vertical arrows widen the box the same way, rescale the x pivot
                                // fraction and shift left by half the extra width.
                                layoutParams.width = (int) (thickness * 2.0f + arrowWidth);
                                waitBlockEntity.PlayRotateX = thickness / 2.0f * waitBlockEntity.PlayRotateX / (layoutParams.width / 2.0f);
                                layoutParams.leftMargin = (int) (widgetLeft - (layoutParams.width / 2.0f - thickness / 2.0f));
                            }
                        } else if (widgetWidth > 0 && widgetHeight > 0) {
                            //斜线
                            double width3 = Math.sqrt(Math.pow(widgetWidth, 2) + Math.pow(widgetHeight, 2));

                            // The original box size is kept for the pivot recalculation below.
                            float originW = layoutParams.width;
                            float originH = layoutParams.height;

                            layoutParams.width = (int) width3;

                            //斜着的线
                            if (shape.extensionStyle.type.equals("Line")) {  //为线
                                layoutParams.height = (int) thickness;
                            } else {
                                layoutParams.height = (int) (thickness * 2.0f + arrowWidth);
                            }

                            // For a 30×40 box the length is 50, so left moves 10 px back, which
                            // keeps the centers aligned.
                            layoutParams.leftMargin = (int) (widgetLeft - (width3 - widgetWidth) / 2);
                            // Vertically the new box is centered on the old one: top = old top +
                            // 20 − half the new height.
                            layoutParams.topMargin = (int) (widgetTop + (widgetHeight / 2.0f - layoutParams.height / 2.0f));

                            // The angle follows the control point's quadrant: (1,1) gives 45°,
                            // (1,−1) gives 315°, (−1,1) gives 135° and (−1,−1) gives 225°.
                            if (x > 0) {
                                if (y > 0) {
                                    //第一象限
                                    double originAngle = Math.toDegrees(Math.atan(y / x));
                                    angle = (float) originAngle;
                                    // A custom pivot is turned into polar form in the original
                                    // box, then its angle is offset by the line angle and
                                    // projected back as fractions of the new box's half sizes.
                                    if (waitBlockEntity.PlayRotateX != 0 || waitBlockEntity.PlayRotateY != 0) {
                                        //有播放旋转角度存在
                                        double atan = Math.toDegrees(Math.atan(waitBlockEntity.PlayRotateX * originW / (originH * waitBlockEntity.PlayRotateY)));
                                        // When PlayRotateY is 0 the atan argument becomes
                                        // infinite, atan is 90°, and the sin branch below gives
                                        // the radius.
                                        double offsetAngle = (originAngle + 90 - atan);

                                        double radius;
                                        if (waitBlockEntity.PlayRotateY == 0) {
                                            radius = originW / 2f * waitBlockEntity.PlayRotateX / Math.sin(Math.toRadians(atan));
                                        } else {
                                            radius = originH / 2f * waitBlockEntity.PlayRotateY / Math.cos(Math.toRadians(atan));
                                        }

                                        double offsetX = radius * Math.cos(Math.toRadians(offsetAngle));
                                        double offsetY = radius * Math.sin(Math.toRadians(offsetAngle));

                                        waitBlockEntity.PlayRotateX = (offsetX / (layoutParams.width / 2f));
                                        waitBlockEntity.PlayRotateY = (offsetY / (layoutParams.height / 2f));
                                    }

                                } else if (y < 0) {
                                    //第四
                                    double originAngle = Math.toDegrees(Math.atan(Math.abs(y) / x));
                                    // In the fourth quadrant the rotation is measured clockwise,
                                    // so 360° minus the acute angle.
                                    angle = (float) (360 - originAngle);

                                    if (waitBlockEntity.PlayRotateX != 0 || waitBlockEntity.PlayRotateY != 0) {
                                        //有播放旋转角度存在

                                        double atan = Math.toDegrees(Math.atan(waitBlockEntity.PlayRotateX * originW / (originH * waitBlockEntity.PlayRotateY)));
                                        double offsetAngle = (90 - originAngle) - atan;

                                        double radius;
                                        if (waitBlockEntity.PlayRotateY == 0) {
                                            radius = originW / 2f * waitBlockEntity.PlayRotateX / Math.sin(Math.toRadians(atan));
                                        } else {
                                            radius = originH / 2f * waitBlockEntity.PlayRotateY / Math.cos(Math.toRadians(atan));
                                        }

                                        double offsetX = radius * Math.cos(Math.toRadians(offsetAngle));
                                        double offsetY = radius * Math.sin(Math.toRadians(offsetAngle));


                                        waitBlockEntity.PlayRotateX = (offsetX / (layoutParams.width / 2f));
                                        waitBlockEntity.PlayRotateY = (offsetY / (layoutParams.height / 2f));
                                    }
                                }
                            } else if (x < 0) {


                                // Second and third quadrant angles are built from 90° and 180°
                                // plus an acute angle.
                                if (y > 0) {
                                    //第二
                                    angle = (float) (Math.toDegrees(Math.atan(Math.abs(x) / y)) + 90);
                                } else if (y < 0) {
                                    //第三
                                    angle = (float) (Math.toDegrees(Math.atan(Math.abs(y) / Math.abs(x))) + 180);
                                }
                            }
                        }


                        // Line views share the slide's touch listener and join clickViews, so
                        // handleAllClicks pauses them too.
                        PPTLineView pptLineView = new PPTLineView(mContext);
                        pptLineView.setOnTouchListener(touchListener);
                        clickViews.add(pptLineView);

                        // The orientation is written back into the shape style for the line view
                        // to read.
                        shape.shapeStyle.isHorizontal = isHorizontal;
                        pptLineView.setRatioAndType(getScaleRatio(), shape.extensionStyle);
                        pptLineView.fillState(shape.shapeStyle, textRangeListBean, angle, thickness);
                        view = pptLineView;
                    } else {
                        PPTRichView textView;
                        textView = new PPTRichView(mContext, shape.shapeType);
                        // In assistant mode text areas are locked against dragging and built with
                        // the extra constructor flag.
                        if (holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                            if (shape.shapeType.equals("msoTextArea")) {
                                shape.shapeStyle.IsPlayLock = true;

                                textView = new PPTRichView(mContext, shape.shapeType, true);
                            }
                        }


                        view = textView;
                        view.setOnTouchListener(touchListener);
                        clickViews.add(view);

                        // Shapes with alternative states are flagged so the rich view can handle
                        // switching between them.
                        List<Presentation.Slide.Shape.ShapeState> shapeStateList = shape.shapeStateList;
                        if (shapeStateList != null && !shapeStateList.isEmpty()) {
                            textView.isHasMultiStatus = true;
                        }
                        textView.fillState(shape.shapeStyle, shape.extensionStyle, textRangeListBean, getScaleRatio());
                    }
                } else if (shape.shapeType.equals("msoLottie")) {
                    PPTLottieView lottieView = new PPTLottieView(mContext);
                    view = lottieView;
                    lottieView.fillState(shape.shapeStyle, getScaleRatio(), getResourceUrl(shape.media), this);
                    view.setOnTouchListener(touchListener);
                    clickViews.add(view);
                } else if (shape.shapeType.equals("msoButton")) {
                    PPTTextView textView = new PPTTextView(mContext);
                    view = textView;
                    textView.fillState(shape.shapeStyle, textRangeListBean, getScaleRatio());
                    view.setOnTouchListener(touchListener);
                    clickViews.add(view);
                } else if (shape.shapeType.equals("msoInputBox")) {
                    PPTEditText editText = new PPTEditText(mContext);
                    view = editText;
                    view.setOnFocusChangeListener(this);

                    // An input box gets the touch listener only when it may be moved or rotated.
                    // It is never put in clickViews, so handleAllClicks leaves it alone.
                    if (shape.shapeStyle != null && (!shape.shapeStyle.IsPlayLock || shape.shapeStyle.IsPlayRotate)) {
                        view.setOnTouchListener(touchListener);
                    }

                    view.setPadding(0, 0, 0, 0);
                    editText.fillState(shape.shapeStyle, textRangeListBean, getScaleRatio());
                } else if (shape.shapeType.equals("msoPicture") || shape.shapeType.equals("msoTextSvg") || shape.shapeType.equals("msoGif") || shape.shapeType.equals("msoMathFormula")) {
                    // The chemistry factory may return a specialised image view. Only the plain
                    // fallback gets the shared touch listener here, but both join clickViews.
                    PPTImageView imageView = ChViewFactory.getChChildView(shape, mContext);
                    if (imageView == null) {
                        //普通的图片
                        imageView = new PPTImageView(mContext);
                        imageView.setOnTouchListener(touchListener);
                    }
                    view = imageView;
                    clickViews.add(view);

                    imageView.shapeType = shape.shapeType;
                    imageView.widgetWidth = widgetWidth;
                    imageView.widgetHeight = widgetHeight;
                    imageView.fillState(shape.shapeStyle, getScaleRatio(), getResourceUrl(shape.media), this);

                    // In assistant mode a picture wider than 80% of the phone width and taller
                    // than 20% of its height is laid out at twice the size and drawn at half
                    // scale. An 800×300 box at (10,20) becomes 1600×600 at (−390,−130) with scale
                    // 0.5, so its on-screen size and center stay the same.
                    if (holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                        int phoneHeight = slide.phoneHeight;
                        int phoneWidth = slide.phoneWidth;

                        int imageViewWidth = layoutParams.width;
                        int imageViewHeight = layoutParams.height;

                        if (imageViewWidth > phoneWidth * 0.8 && imageViewHeight > phoneHeight * 0.2) {
                            layoutParams.width = imageViewWidth * 2;
                            layoutParams.height = layoutParams.height * 2;
                            layoutParams.leftMargin = (int) (layoutParams.leftMargin - (layoutParams.width - imageViewWidth) / 2.0f);
                            layoutParams.topMargin = (int) (layoutParams.topMargin - (layoutParams.height - imageViewHeight) / 2.0f);
                            view.setScaleX(view.getScaleX() * 0.5f);
                            view.setScaleY(view.getScaleY() * 0.5f);
                        }
                    }
                } else if (shape.shapeType.equals("msoAudio")) {
                    AudioView audioView = new AudioView(mContext);
                    view = audioView;
                    view.setOnTouchListener(touchListener);
                    clickViews.add(view);
                    String resourceUrl = getResourceUrl(shape.media);
                    audioView.setAudioUrl(resourceUrl);
                    audioView.setExtensionStyle(shape.extensionStyle);
                    audioView.setPause();
                    audioView.setShapeStyle(shape.shapeStyle);
                } else if (shape.shapeType.equals("msoVideo")) {
                    // The counter is increased first, so the first video gets order 1.
                    videoOrder++;
                    PPTVideoView videoView = new PPTVideoView(mContext);
                    view = videoView;

                    // Videos have no fillState call, so alpha, scale, rotation and background come
                    // from setShapeStyle.
                    videoView.setVideoOrder(videoOrder);
                    setShapeStyle(shape.shapeStyle, view);
                    videoView.setExtensionStyle(shape.extensionStyle, this);
                    videoView.setPause();

                    // The snapshot becomes the cover image, and the autoplay flag switches the
                    // paused view to the play state.
                    if (shape.extensionStyle != null && !TextUtils.isEmpty(shape.extensionStyle.Snapshot)) {
                        videoView.setCoverImageUrl(getResourceUrl(shape.extensionStyle.Snapshot));
                    }

                    if (shape.extensionStyle != null && shape.extensionStyle.AutoPlay) {
                        videoView.setPlay();
                    }

                    if (!TextUtils.isEmpty(shape.media)) {
                        videoView.setVideoUrl(getResourceUrl(shape.media));
                    }
                } else if (shape.shapeType.equalsIgnoreCase("msoGroup")) {
                    //分组
                    view = ElectricalViewFactory.getView(shape, layoutParams, slideViews, this);

                    // Group factories are tried in order (electrical, optical, power element,
                    // chemistry group, then a plain PPTGroupView), and the first non-null view
                    // wins.
                    if (view == null) {
                        view = OpticalViewFactory.INSTANCE.getView(shape, layoutParams, slideViews, this);
                    }

                    if (view == null) {
                        view = PhPowerViewFactory.INSTANCE.createPhElementView(shape, mContext, layoutParams, slideViews, this);

                        if (view == null) {
                            PPTGroupView groupView1 = ChViewFactory.getChGroupView(shape, mContext);
                            if (groupView1 == null) {
                                PPTGroupView pptGroupView = new PPTGroupView(mContext);
                                groupView1 = pptGroupView;
                            }
                            groupView1.setLayoutParams(layoutParams);
                            // A plain group lays out its own child shapes, with this slide and
                            // slideViews passed in.
                            groupView1.setShapeStyleAndShowChildShapes(shape, CoursewareSlideView.this, slideViews, layoutParams.width, layoutParams.height);
                            view = groupView1;

                        }
                    }
                } else if (shape.shapeType.equalsIgnoreCase("msoNewGridTable")) {
                    //表格
                    PPTGridTableView tableView = new PPTGridTableView(mContext, layoutParams);
                    // The table builds and returns the view to be added; this view alone gets the
                    // touch listener without joining clickViews.
                    view = tableView.fillState(shape.shapeStyle, shape.extensionStyle, getScaleRatio());
                    view.setOnTouchListener(touchListener);
                }

                if (view != null) {
                    // Layout params are set only when the power controller says this shape
                    // function needs them; otherwise the factory's own params stay.
                    if (phPowerController.needLayoutParams(shape.func)) {
                        view.setLayoutParams(layoutParams);
                    }

                    // This tag links the view to its shape and is read by lookups, touch handling,
                    // collision and state switching.
                    view.setTag(waitBlockEntity);

                    // Targets of immediate page-open hides start INVISIBLE.
                    if (isPreHide(waitBlockEntity.TargetId)) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    // Group children go into the group; everything is also appended to the flat
                    // slideViews list.
                    if (groupView != null) {
                        groupView.addView(view);
                    } else {
                        addView(view);
                    }
                    slideViews.add(view);
                }
            }
        }
    }

    /**
     * Same list as collectThread, but without the null check or the lock on this view.
     */
    public void addThread(BasePPTThread thread) {
        threadList.add(thread);
    }

    /**
     * Lets the host stop any voice evaluation; releaseAllThings calls it on every release.
     */
    public synchronized void cancelEvaluation() {
        if (activityHandleListener != null) {
            activityHandleListener.cancelEvaluation();
        }
    }


    /**
     * Passes the event last stored by dispatchTouchEvent, not the argument, to Electrical4Slide.
     */
    public void checkToScale(View view, MotionEvent motionEvent) {
        electrical4Slide.checkToScale(this, this.motionEvent, CoursewareSlideView.this);
    }

    /**
     * 收集所有的属性动画
     */
    public void collectAllAnim(Animator animator) {
        // Animators gathered here are cancelled and lose their listeners in releaseAllAnim.
        allAnimator.add(animator);
    }

    public void collectAllAnimation(Animation animation) {
        allAnimation.add(animation);
    }

    /**
     * Null players are ignored; the lock on the list matches the release and stop methods.
     */
    public void collectBlockAudioPlayer(PPTAudioPlayer audioPlayer) {
        if (audioPlayer == null) {
            return;
        }
        synchronized (audioPlayers) {
            audioPlayers.add(audioPlayer);
        }
    }

    /**
     * Synchronized on this view, and recreates the list if it was set to null.
     */
    public synchronized void collectThread(BasePPTThread thread) {
        if (threadList == null) {
            threadList = Collections.synchronizedList(new ArrayList<BasePPTThread>());
        }
        threadList.add(thread);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the Electrical4Slide overlay appears on top of them.
        super.dispatchDraw(canvas);
        electrical4Slide.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stored before the normal dispatch, so checkToScale sees the event currently being
        // handled.
        motionEvent = ev;
        return super.dispatchTouchEvent(ev);
    }

    public void doPrePage() {
        prePage();
    }

    /**
     * Applies one shape state to an existing view by type. A click-once shape that has been used
     * has the state's opacity forced to 0.3 during the fill and restored afterwards, so the shared
     * ShapeState object is left unchanged.
     */
    public synchronized void fillTargetViewState(View shapeView, Presentation.Slide.Shape.ShapeState targetState) {
        if (shapeView == null) {
            return;
        }
        if (targetState == null) {
            return;
        }
        // Font data comes from the first run of the first paragraph, as when the views are built.
        Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean textRangeListBean = null;
        if (targetState.textParagraphs != null && !targetState.textParagraphs.isEmpty()) {
            if (targetState.textParagraphs.get(0).textRangeList != null && !targetState.textParagraphs.get(0).textRangeList.isEmpty()) {
                textRangeListBean = targetState.textParagraphs.get(0).textRangeList.get(0);
            }
        }
        // Stays 1.0 when the state has no style; the final restore is then skipped.
        double targeOpactity = 1.0;
        WaitBlockEntity waitBlockEntity = (WaitBlockEntity) shapeView.getTag();
        if (null != targetState.shapeStyle) {
            targeOpactity = targetState.shapeStyle.Opacity;
            if (waitBlockEntity != null && waitBlockEntity.ClickOnce && waitBlockEntity.isClicked) {
                targetState.shapeStyle.Opacity = 0.3;
            }
        }

        // The line stroke becomes FontSize × scale, or 0 when the state has no text run.
        if (shapeView instanceof PPTLineView) {
            ((PPTLineView) shapeView).fillState(targetState.shapeStyle, textRangeListBean, textRangeListBean == null ? 0 : textRangeListBean.FontSize * getScaleRatio());
        }
        if (shapeView instanceof PPTRichView) {
            ((PPTRichView) shapeView).fillState(targetState.shapeStyle, targetState.extensionStyle, textRangeListBean, getScaleRatio());
        }
        if (shapeView instanceof PPTTextView) {
            ((PPTTextView) shapeView).fillState(targetState.shapeStyle, textRangeListBean, getScaleRatio());
        }
        if (shapeView instanceof PPTEditText) {
            ((PPTEditText) shapeView).fillState(targetState.shapeStyle, textRangeListBean, getScaleRatio());
        }
        if (shapeView instanceof PPTImageView) {
            ((PPTImageView) shapeView).fillState(targetState.shapeStyle, getScaleRatio(), getResourceUrl(targetState.media), this);
        }
        if (shapeView instanceof AudioView) {
            ((AudioView) shapeView).setAudioUrl(getResourceUrl(targetState.media));
            ((AudioView) shapeView).setShapeStyle(targetState.shapeStyle);
        }
        // Videos get the generic style, then a new cover and source only when the state supplies
        // them.
        if (shapeView instanceof PPTVideoView) {
            setShapeStyle(targetState.shapeStyle, (PPTVideoView) shapeView);
            if (targetState.extensionStyle != null && !TextUtils.isEmpty(targetState.extensionStyle.Snapshot)) {
                ((PPTVideoView) shapeView).setCoverImageUrl(getResourceUrl(targetState.extensionStyle.Snapshot));
            }
            if (!TextUtils.isEmpty(targetState.media)) {
                ((PPTVideoView) shapeView).setVideoUrl(getResourceUrl(targetState.media));
            }
        }

        // A table without a style in the target state is left as it is.
        if (shapeView instanceof PPTGridTableView) {
            if (targetState.shapeStyle != null) {
                ((PPTGridTableView) shapeView).fillState(targetState.shapeStyle, targetState.extensionStyle, getScaleRatio());
            }
        }
        if (null != targetState.shapeStyle)
            targetState.shapeStyle.Opacity = targeOpactity;

    }

    /**
     * 查找场景变量
     */
    public synchronized Presentation.Variable findVariableInSlideOrGlobal(String variableId) {
        // Returns the slide variable with the id if there is one, otherwise the host's global
        // variable, otherwise null. A slide variable hides a global variable with the same id.
        Presentation.Variable variable = null;

        if (variables != null && !variables.isEmpty()) {
            for (int k = 0; k < variables.size(); k++) {
                if (variables.get(k) != null && !TextUtils.isEmpty(variables.get(k).id) && variables.get(k).id.equals(variableId)) {
                    variable = variables.get(k);
                    break;
                }
            }
        }
        if (variable == null) {
            List<Presentation.Variable> globalVariables = activityHandleListener.getGlobalVariables();
            if (globalVariables != null && !globalVariables.isEmpty()) {
                for (int k = 0; k < globalVariables.size(); k++) {
                    if (globalVariables.get(k) != null && !TextUtils.isEmpty(globalVariables.get(k).id) && globalVariables.get(k).id.equals(variableId)) {
                        variable = globalVariables.get(k);
                        break;
                    }
                }
            }
        }
        return variable;
    }

    /**
     * The host decides how to show the finish dialog; without a listener nothing happens.
     */
    public void finishPPT() {
        if (activityHandleListener != null) {
            activityHandleListener.showFinishDialog();
        }
    }

    /**
     * 变量格式化显示
     */
    public synchronized String formatVariableValue(String variableValue) {
        // Trailing zeros are trimmed only after a dot: "12.500" becomes "12.5", "3.000" becomes
        // "3", and "100" stays as it is. Null or empty becomes "".
        if (!TextUtils.isEmpty(variableValue)) {
            if (variableValue.contains(".")) {
                variableValue = variableValue.replaceAll("0+$", "");
                if (variableValue.endsWith(".")) {
                    variableValue = variableValue.substring(0, variableValue.indexOf("."));
                }
            }
        } else {
            variableValue = "";
        }
        return variableValue;
    }

    /**
     * Flattens block groups into allBlockGroups. A template block is expanded recursively, a
     * function block is stored as JSON in pageFunctions, and other groups are added as they are.
     * Groups whose first block has no type are dropped.
     */
    public void getAllBlockGroups(List<Presentation.Slide.BlocksGroup> allBlockGroups,
                                  List<Presentation.Slide.BlocksGroup> blockGroups) {
        if (blockGroups != null && !blockGroups.isEmpty()) {
            for (int i = 0; i < blockGroups.size(); i++) {
                Presentation.Slide.BlocksGroup bg = blockGroups.get(i);
                if (bg != null && bg.BlockList != null && !bg.BlockList.isEmpty()) {
                    Presentation.Slide.BlocksGroup.BlockBean blockBean = bg.BlockList.get(0);
                    if (!TextUtils.isEmpty(blockBean.Type)) {
                        if (blockBean.Type.equals("TemplateBlockTemplate")) {
                            if (blockBean.BlockTemplate != null) {
                                getAllBlockGroups(allBlockGroups, blockBean.BlockTemplate.BlockGroups);
                            }
                        } else if (blockBean.Type.equalsIgnoreCase("FunctionBlockTypeFunction")) {
                            //如果是函数块的话，保存到pageFunctions
                            //对应的json串直接保存至this.pageFunctions字典
                            pageFunctions.put(blockBean.Id, PPTJson.getGsonConverter().toJson(bg));
                        } else {
                            allBlockGroups.add(bg);
                        }
                    }

                }

            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Presentation.Slide.Shape> getAllPageShapes() {
        return allPageShapes;
    }

    /**
     * 查找音频类型的blockId对应的url
     */
    public String getAudioBlockUrl(String audioBlockId, String audioBlockName) {
        // For each audio entry an id match is tried before a name match, and the first entry
        // matching either way wins. Its Path is then looked up by name among resourceEntities. Any
        // miss or exception gives null.
        try {
            if (!TextUtils.isEmpty(audioBlockId) && smartAudio != null && !smartAudio.isEmpty()) {
                String paths = null;
                for (int i = 0; i < smartAudio.size(); i++) {
                    SmartUploadAudio audio = smartAudio.get(i);
                    if (!TextUtils.isEmpty(audio.Id) && audio.Id.equals(audioBlockId)) {
                        paths = audio.Path;
                        break;
                    }
                    if (!TextUtils.isEmpty(audio.Name) && !TextUtils.isEmpty(audioBlockName) && audio.Name.equals(audioBlockName)) {
                        paths = audio.Path;
                        break;
                    }
                }

                if (!TextUtils.isEmpty(paths) && resourceEntities != null && !resourceEntities.isEmpty()) {
                    for (int i = 0; i < resourceEntities.size(); i++) {
                        ResourceEntity entity = resourceEntities.get(i);
                        if (!TextUtils.isEmpty(entity.name) && entity.name.equals(paths)) {
                            return entity.url;
                        }
                    }
                }
            }

        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Lists every shape that the dragged shape (value) can collide with. These come from waiting
     * entries whose dragId equals value and from the logic-condition collision entries attached to
     * them. Regions and centers are measured once, at the moment of the call, which is the press
     * in SlideTouchListener.
     */
    public synchronized List<CollisionRecordEntity> getCollisionTargetShapes(String value) {
        List<CollisionRecordEntity> records = new ArrayList<>();
        if (!waitBlockEntities.isEmpty()) {
            for (int i = 0; i < waitBlockEntities.size(); i++) {
                WaitBlockEntity blockEntity = waitBlockEntities.get(i);
                if (!TextUtils.isEmpty(blockEntity.dragId) && !TextUtils.isEmpty(value) && blockEntity.dragId.equals(value)) {
                    View targetView = getTargetView(blockEntity.TargetId, blockEntity.TargetName);
                    if (targetView != null) {
                        Region fromRegion = null;
                        Point fromCenter = null;
                        Pair<Region, Point> fromPair = getViewRectAndCenterInSlide(targetView);
                        if (null != fromPair) {
                            fromRegion = fromPair.first;
                            fromCenter = fromPair.second;
                        }

                        CollisionRecordEntity collisionRecord = new CollisionRecordEntity();
                        collisionRecord.targetId = blockEntity.TargetId;
                        collisionRecord.targetName = blockEntity.TargetName;
                        collisionRecord.dragShapeId = value;
                        collisionRecord.targetRegion = fromRegion;
                        collisionRecord.targetCenter = fromCenter;

                        // A record already in the list, as judged by CollisionRecordEntity.equals,
                        // is not added again.
                        if (!records.contains(collisionRecord)) {
                            records.add(collisionRecord);
                        }
                    }
                }
                if (blockEntity.logicConditionBlockCollisionEntities != null && !blockEntity.logicConditionBlockCollisionEntities.isEmpty()) {
                    for (int k = 0; k < blockEntity.logicConditionBlockCollisionEntities.size(); k++) {
                        LogicConditionBlockCollisionEntity entity = blockEntity.logicConditionBlockCollisionEntities.get(k);
                        if (!TextUtils.isEmpty(entity.dragId) && !TextUtils.isEmpty(value) && entity.dragId.equals(value)) {
                            View targetView = getTargetView(entity.targetId, entity.targetName);
                            if (targetView != null) {
                                Region fromRegion = null;
                                Point fromCenter = null;

                                /**********计算targetShape在slideFrame中占的范围和中心点**********/
                                Pair<Region, Point> fromPair = getViewRectAndCenterInSlide(targetView);
                                if (null != fromPair) {
                                    fromRegion = fromPair.first;
                                    fromCenter = fromPair.second;
                                }

                                CollisionRecordEntity collisionRecord = new CollisionRecordEntity();
                                collisionRecord.targetId = entity.targetId;
                                collisionRecord.targetName = entity.targetName;
                                collisionRecord.dragShapeId = value;
                                collisionRecord.targetRegion = fromRegion;
                                collisionRecord.targetCenter = fromCenter;

                                if (!records.contains(collisionRecord)) {
                                    records.add(collisionRecord);
                                }
                            }

                        }
                    }
                }
            }
        }
        return records;
    }

    /**
     * Falls back to 0 without a host.
     */
    public int getCurrentPosition() {
        if (activityHandleListener != null) {
            return activityHandleListener.getVPCurrentPosition();
        }
        return 0;
    }

    /**
     * 查找等待事件块依赖的Id
     */
    public ConditionBlock getDependCondition(String blocksId) {

        // Returns the ConditionBlock of the first entry with this dependId, whether or not that
        // entry is still enabled; null if there is none.
        if (waitBlockEntities != null && !waitBlockEntities.isEmpty()) {
            synchronized (waitBlockEntities) {
                for (int i = 0; i < waitBlockEntities.size(); i++) {
                    WaitBlockEntity waitBlockEntity = waitBlockEntities.get(i);
                    if (!TextUtils.isEmpty(waitBlockEntity.dependId) && waitBlockEntity.dependId.equals(blocksId)) {
                        if (waitBlockEntity.blockCheck instanceof ConditionBlock) {
                            return (ConditionBlock) waitBlockEntity.blockCheck;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Scales a source font size to the phone once the view is measured: 32 with a phone width of
     * 540 and a slide width of 1080 gives 16.
     */
    public int getFontSize(int fontSize) {
        if (getMeasuredWidth() > 0 && slide != null && slide.width > 0) {
            fontSize = (int) (slide.phoneWidth * fontSize * 1.0f / slide.width);
        }
        return fontSize;
    }

    /**
     * Returns the JSON stored by getAllBlockGroups, or null for an unknown id.
     */
    public String getFunctionBlocksJStrByFunctionId(String functionId) {
        if (pageFunctions == null) {
            return null;
        }
        return pageFunctions.get(functionId);
    }

    public synchronized ImageView getIvBg() {
        return holdOutSideEntity.ivBg;
    }

    /**
     * Returns "" when there is no host.
     */
    public String getLocalMediaPath(String resourceId, int resourceType) {
        if (activityHandleListener != null) {
            return activityHandleListener.getLocalMediaPath(resourceId, resourceType);
        }
        return "";
    }

    /**
     * Builds one untriggered ShapeRotateEntity for each rotate condition on the page: when-blocks
     * with a rotate condition, standalone rotate conditions and logic-condition rotate entries.
     * The block's own target is not checked here; each entity carries the rotated shape's id, and
     * matching against targets happens in matchBlocksEvent.
     */
    public synchronized List<ShapeRotateEntity> getRotateEntities(String shapeId) {
        List<ShapeRotateEntity> entities = new ArrayList<>();
        if (waitBlockEntities == null || waitBlockEntities.isEmpty()) {
            return entities;
        }
        for (int i = 0; i < waitBlockEntities.size(); i++) {
            WaitBlockEntity block = waitBlockEntities.get(i);
            if (!TextUtils.isEmpty(block.Type)) {
                if (block.Type.equalsIgnoreCase("EventBlockTypeWhen") && !TextUtils.isEmpty(block.ConditionType)
                        && block.ConditionType.equalsIgnoreCase("ConditionBlockTypeShapeRotate")) {
                    ShapeRotateEntity entity = new ShapeRotateEntity();
                    entity.targetId = shapeId;
                    entity.value = block.value;
                    entity.floatRotateValue = block.floatRotateValue;
                    entity.isTrigger = false;
                    entities.add(entity);
                }
                if (block.Type.equalsIgnoreCase("ConditionBlockTypeShapeRotate")) {
                    ShapeRotateEntity entity = new ShapeRotateEntity();
                    entity.targetId = shapeId;
                    entity.value = block.value;
                    entity.floatRotateValue = block.floatRotateValue;
                    entity.isTrigger = false;
                    entities.add(entity);
                }
            }
            if (block.logicConditionBlockCollisionEntities != null && !block.logicConditionBlockCollisionEntities.isEmpty()) {
                for (int k = 0; k < block.logicConditionBlockCollisionEntities.size(); k++) {
                    LogicConditionBlockCollisionEntity logicCollision = block.logicConditionBlockCollisionEntities.get(k);
                    if (logicCollision != null && !TextUtils.isEmpty(logicCollision.rotateTargetId) && !TextUtils.isEmpty(logicCollision.rotateValue)) {
                        ShapeRotateEntity entity = new ShapeRotateEntity();
                        entity.targetId = shapeId;
                        entity.value = logicCollision.rotateValue;
                        entity.floatRotateValue = logicCollision.rotateFloatRotateValue;
                        entity.isTrigger = false;
                        entities.add(entity);
                    }
                }
            }
        }
        return entities;
    }

    /**
     * 获取适配手机的实际宽度比例
     */
    public float getScaleRatio() {
        // The first call copies slide.phoneWidth, so slide must already be set. The ratio is then
        // phone width over slide width, for example 540/1080 = 0.5, or 1.0 when either is not
        // positive.
        if (this.slideMeasuredWidth == 0) {
            this.slideMeasuredWidth = slide.phoneWidth;
        }
        return this.slideMeasuredWidth > 0 && slide != null && slide.width > 0 ?
                (float) (this.slideMeasuredWidth * 1.0f / slide.width) : 1.0f;
    }

    /**
     * Scales an x value from source units to the phone: 200 becomes 100 with a phone width of 540
     * and a slide width of 1080.
     */
    public int getScaleTargetX(int fromX) {
        if (getMeasuredWidth() >= 0 && slide != null && slide.width >= 0) {
            fromX = (int) (fromX * slide.phoneWidth * 1.0f / slide.width);
        }
        return fromX;
    }

    /**
     * Same for y, using the phone height and the slide height that setData derives from width and
     * ratio.
     */
    public int getScaleTargetY(int fromY) {
        if (getMeasuredHeight() >= 0 && slide != null && slide.height >= 0) {
            fromY = (int) (fromY * slide.phoneHeight * 1.0f / slide.height);
        }
        return fromY;
    }

    public void getStar() {
        holdOutSideEntity.homeControl.goldHelper.getStar(currentIndex);
    }

    /**
     * Searches the whole list by id first, then by name, so an id match anywhere beats an earlier
     * name match. Returns the first view in slideViews order, or null.
     */
    protected synchronized View getTargetView(String targetId, String targetName) {

        if (slideViews == null || slideViews.isEmpty()) {
            return null;
        }

        if (!TextUtils.isEmpty(targetId)) {
            for (int i = 0; i < slideViews.size(); i++) {
                View view = slideViews.get(i);
                if (view != null) {
                    WaitBlockEntity entity = (WaitBlockEntity) view.getTag();
                    if (entity != null && !TextUtils.isEmpty(entity.TargetId) && !TextUtils.isEmpty(targetId) && entity.TargetId.equals(targetId)) {
                        return view;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(targetName)) {
            for (int i = 0; i < slideViews.size(); i++) {
                View view = slideViews.get(i);
                if (view != null) {
                    WaitBlockEntity entity = (WaitBlockEntity) view.getTag();
                    if (entity != null && !TextUtils.isEmpty(entity.TargetName) && !TextUtils.isEmpty(targetName) && entity.TargetName.equals(targetName)) {
                        return view;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives a view's rotated, scaled outline as a Region clipped to slideBiggestRegion, plus its
     * center in slide coordinates. Only direct children of the slide and children of a
     * PPTGroupView are handled; any other parent gives an empty region and the point (0,0).
     */
    public synchronized Pair<Region, Point> getViewRectAndCenterInSlide(View view){
        if(view == null) {
            return null;
        }
        Region region = new Region();
        Point point = new Point();
        if(view.getParent() instanceof CoursewareSlideView){
            float viewScaleX = view.getScaleX();
            // Scaling is about the view's center, and scaleX is used for both axes. A view at
            // (100,50), 200×100 and scale 0.5 gives a 100×50 box at (150,75).
            float left = view.getX() + (view.getMeasuredWidth() - view.getMeasuredWidth() * viewScaleX) / 2.0f;
            float top = view.getY() + (view.getMeasuredHeight() - view.getMeasuredHeight() * viewScaleX) / 2.0f;
            int curLeft = (int)left;
            int curTop = (int)top;

            // The box is rotated by the view's rotation about its own scaled center.
            float rotateAngle = view.getRotation();
            PointF p1 = new PointF(curLeft, curTop);
            PointF p2 = new PointF(curLeft + view.getMeasuredWidth() * viewScaleX, curTop);
            PointF p3 = new PointF(curLeft + view.getMeasuredWidth() * viewScaleX, curTop + view.getMeasuredHeight() * viewScaleX);
            PointF p4 = new PointF(curLeft, curTop + view.getMeasuredHeight() * viewScaleX);
            PointF rotateCenter = new PointF(curLeft + (view.getMeasuredWidth() * viewScaleX) / 2.0f, curTop + (view.getMeasuredHeight() * viewScaleX) / 2.0f);

		    Path path = new Path();
			    WaitBlockEntity waitBlockEntity = (WaitBlockEntity) view.getTag();
			    // A shape with a sampled outline uses those points instead of the box. They are
			    // written into shapeCurrentPoints in place, the same list the touch listener uses.
			    if (waitBlockEntity != null && waitBlockEntity.shapePoints != null && !waitBlockEntity.shapePoints.isEmpty() && waitBlockEntity.shapeCurrentPoints != null && !waitBlockEntity.shapeCurrentPoints.isEmpty()) {
				    List<PointF> shapePointList = waitBlockEntity.shapePoints;
				    List<PointF> shapeCurrentPointList = waitBlockEntity.shapeCurrentPoints;
				    path.reset();
				    for (int i = 0; i < shapePointList.size(); i++) {
					    PointF pointF = shapePointList.get(i);
					    PointF currentPoint = shapeCurrentPointList.get(i);
					    currentPoint.x = pointF.x * viewScaleX + curLeft;
					    currentPoint.y = pointF.y * viewScaleX + curTop;
					    PPTUtils.rotatePointToTarget(currentPoint, rotateCenter, rotateAngle, 1.0f);

					    if (path.isEmpty()) {
						    path.moveTo(currentPoint.x, currentPoint.y);
					    } else {
						    path.lineTo(currentPoint.x, currentPoint.y);
					    }
				    }
			    }
			    else {
				    // Otherwise the four corners are rotated and joined into a quadrilateral.
				    PointF rotatePoint1 = PPTUtils.rotatePoint(p1, rotateCenter, rotateAngle, 1.0f);
				    PointF rotatePoint2 = PPTUtils.rotatePoint(p2, rotateCenter, rotateAngle, 1.0f);
				    PointF rotatePoint3 = PPTUtils.rotatePoint(p3, rotateCenter, rotateAngle, 1.0f);
				    PointF rotatePoint4 = PPTUtils.rotatePoint(p4, rotateCenter, rotateAngle, 1.0f);

				    path.reset();
				    path.moveTo(rotatePoint1.x, rotatePoint1.y);
				    path.lineTo(rotatePoint2.x, rotatePoint2.y);
				    path.lineTo(rotatePoint3.x, rotatePoint3.y);
				    path.lineTo(rotatePoint4.x, rotatePoint4.y);
			    }

		    // An empty path is left unclosed and yields an empty region.
		    if (!path.isEmpty()) {
			    path.close();
		    }
		    region.setEmpty();
		    // The clip is the ±10000 region, so outlines that go past the slide edge are still
		    // kept.
		    region.setPath(path, slideBiggestRegion);
		    point.x = (int)(rotateCenter.x);
		    point.y = (int)(rotateCenter.y);

        } else if (view.getParent() instanceof PPTGroupView) {
		    // For a group child, the group's rotation and scale are combined with the child's own.
		    ViewGroup groupView = (ViewGroup)view.getParent();
		    if(groupView != null) {
			    // PPTGroupView组件
			    float group_centerX = groupView.getX() + groupView.getMeasuredWidth() / 2.0f;
			    // The child's center in slide coordinates is rotated about the group center by the
			    // group's rotation alone.
			    float group_centerY = groupView.getY() + groupView.getMeasuredHeight() / 2.0f;
			    PointF groupCenterPoint = new PointF(group_centerX, group_centerY);
			    // 子View的中心坐标
			    float child_centerX = view.getX() + groupView.getX() + view.getMeasuredWidth() / 2.0f;
			    float child_centerY = view.getY() + groupView.getY() + view.getMeasuredHeight() / 2.0f;
			    PointF childCenterPoint = new PointF(child_centerX, child_centerY);

			    /**
			     * 需要计算旋转角度
			     */
			    float originalRotate_angle = groupView.getRotation();
			    // The final box is rotated by the group and child rotations added together.
			    float rotate_angle = originalRotate_angle + view.getRotation();

			    /**
			     * 需要组件的缩放也要考虑在内
			     */
			    float groupViewScaleX = groupView.getScaleX();
			    float viewScaleX = view.getScaleX();
			    // 子View旋转后的新坐标
			    PointF child_rotate_point = PPTUtils.rotatePoint(childCenterPoint, groupCenterPoint, originalRotate_angle, 1.0f);
			    // 组中心与子View旋转后中心的偏移
			    float x_left_top = groupCenterPoint.x - child_rotate_point.x;
			    // This offset moves the child's center toward the group center by the group scale:
			    // with scale 0.5 and a 40 px offset, the center moves 20 px inward.
			    float y_left_top = groupCenterPoint.y - child_rotate_point.y;
			    // The box size is the measured size times both the group scale and the child
			    // scale.
			    int curLeft = (int) (child_rotate_point.x - (x_left_top * groupViewScaleX - x_left_top) - (view.getMeasuredWidth() * groupViewScaleX * viewScaleX) / 2.0f);
			    int curTop = (int) (child_rotate_point.y - (y_left_top * groupViewScaleX - y_left_top) - (view.getMeasuredHeight() * groupViewScaleX * viewScaleX) / 2.0f);

			    PointF p1 = new PointF(curLeft, curTop);
			    PointF p2 = new PointF(curLeft + view.getMeasuredWidth() * groupViewScaleX * viewScaleX, curTop);
			    PointF p3 = new PointF(curLeft + view.getMeasuredWidth() * groupViewScaleX * viewScaleX, curTop + view.getMeasuredHeight() * groupViewScaleX * viewScaleX);
			    PointF p4 = new PointF(curLeft, curTop + view.getMeasuredHeight() * groupViewScaleX * viewScaleX);
			    PointF rotateCenter = new PointF(curLeft + (view.getMeasuredWidth() * groupViewScaleX * viewScaleX) / 2.0f, curTop + (view.getMeasuredHeight() * groupViewScaleX * viewScaleX) / 2.0f);

			    PointF rotatePoint1 = PPTUtils.rotatePoint(p1, rotateCenter, rotate_angle, 1.0f);
			    PointF rotatePoint2 = PPTUtils.rotatePoint(p2, rotateCenter, rotate_angle, 1.0f);
			    PointF rotatePoint3 = PPTUtils.rotatePoint(p3, rotateCenter, rotate_angle, 1.0f);
			    PointF rotatePoint4 = PPTUtils.rotatePoint(p4, rotateCenter, rotate_angle, 1.0f);

				    Path path = new Path();
				    path.moveTo(rotatePoint1.x, rotatePoint1.y);
				    path.lineTo(rotatePoint2.x, rotatePoint2.y);
				    path.lineTo(rotatePoint3.x, rotatePoint3.y);
				    path.lineTo(rotatePoint4.x, rotatePoint4.y);
				    path.close();
				    region.setEmpty();
				    region.setPath(path, slideBiggestRegion);
				    point.x = (int) (rotateCenter.x);
				    point.y = (int) (rotateCenter.y);
		    }
        }
        // Always returns a pair when the view is non-null, even if the region is empty.
        return new Pair<>(region, point);
    }

    /**
     * Returns the position and state whose id equals TargetId, or null when the list is empty or
     * has no such id.
     */
    public synchronized Pair<Integer, Presentation.Slide.Shape.ShapeState> getViewState(List<Presentation.Slide.Shape.ShapeState> shapes, String TargetId){
        if(shapes != null && !shapes.isEmpty()){
            int totals = shapes.size();
            for(int index = 0; index < totals; ++index){
                Presentation.Slide.Shape.ShapeState shapeState = shapes.get(index);
                if(shapeState != null && !TextUtils.isEmpty(shapeState.id) && !TextUtils.isEmpty(TargetId) && shapeState.id.equals(TargetId)){
                    return new Pair<>(index, shapeState);
                }
            }
        }
        return null;
    }

    /**
     * Builds the tag that links a view to its shape. stateIndex −1 means the initial state, and
     * the pivot, lock, rotate, scale and evaluate flags come from the shape style.
     */
    public WaitBlockEntity getViewTag(Presentation.Slide.Shape shape){
        WaitBlockEntity waitBlockEntity = new WaitBlockEntity();
        waitBlockEntity.shape = shape;
        waitBlockEntity.TargetId = String.valueOf(shape.id);
        waitBlockEntity.TargetName = shape.name;
        waitBlockEntity.stateIndex = -1;
        waitBlockEntity.shapeStateList = shape.shapeStateList;
        waitBlockEntity.isClicked = false;

        Presentation.Slide.Shape.ExtensionStyleBean extensionStyleBean;
        if((extensionStyleBean = shape.extensionStyle) != null){
            waitBlockEntity.ClickOnce = extensionStyleBean.ClickOnce;
        }

        Presentation.Slide.Shape.ShapeStyleBean shapeStyle;
        if((shapeStyle = shape.shapeStyle) != null){
            // 自由划线等形状渲染路径初始化
            if(!TextUtils.isEmpty(shape.shapeStyle.RenderPath)){
                // A render path is sampled into about 100 outline points for collision checks
                // against irregular shapes.
                android.graphics.Path figurePath = PathParser.createPathFromPathData(shape.shapeStyle.RenderPath);
                if(figurePath != null && !figurePath.isEmpty()) {
                    PathMeasure figurePathMeasure = new PathMeasure(figurePath, true);
                    long figureLength = (long) figurePathMeasure.getLength();
                    // A path length of 250 gives a step of 2, so points are taken at 0, 2, … 248,
                    // which is 125 samples.
                    long piece = figureLength / 100;
                    float[] pos = new float[2];
                    List<PointF> shapePoints = new ArrayList<>();
                    List<PointF> shapeCurrentPoints = new ArrayList<>();
                    // A path shorter than 100 gives a step of 0, so every unit is sampled: a
                    // length of 50 gives 50 points.
                    if(piece == 0){
                        for (long i = 0; i < figureLength; i++) {
                            boolean flag = figurePathMeasure.getPosTan(i, pos, null);
                            if(flag) {
                                // Points are scaled to the phone size. A PointF placeholder for
                                // each is filled later by the collision code.
                                shapePoints.add(new PointF(pos[0] * getScaleRatio(), pos[1] * getScaleRatio()));
                                shapeCurrentPoints.add(new PointF());
                            }
                        }
                    }
                    else {
                        for (long i = 0; i < figureLength; i++) {
                            if (i % piece == 0) {
                                boolean flag = figurePathMeasure.getPosTan(i, pos, null);
                                if(flag) {
                                    shapePoints.add(new PointF(pos[0] * getScaleRatio(), pos[1] * getScaleRatio()));
                                    shapeCurrentPoints.add(new PointF());
                                }
                            }
                        }
                    }

                    waitBlockEntity.shapePoints = shapePoints;
                    waitBlockEntity.shapeCurrentPoints = shapeCurrentPoints;
                }
            }

            waitBlockEntity.IsPlayLock = shapeStyle.IsPlayLock;
            waitBlockEntity.IsPlayRotate = shapeStyle.IsPlayRotate;
            waitBlockEntity.PlayRotateX = shapeStyle.PlayRotateX;
            waitBlockEntity.PlayRotateY = shapeStyle.PlayRotateY;
            waitBlockEntity.Rotation = shapeStyle.Rotation;
            waitBlockEntity.ScaleRatio = shapeStyle.ScaleRatio;
            waitBlockEntity.IsEvaluate = shapeStyle.IsEvaluate;
        }

        return waitBlockEntity;
    }

	/**
	 * A group stays visible while its direct children are hidden, so the group can still hold
	 * touches or layout. Any other view becomes INVISIBLE, which is also the fallback if something
	 * throws.
	 */
	public void hideTargetView(View reverseView){
		if(reverseView != null) {
			try {
				if (reverseView instanceof PPTGroupView) {
					reverseView.setVisibility(VISIBLE);
					PPTGroupView pptGroupView = (PPTGroupView) reverseView;
					int mSubTotals = pptGroupView.getChildCount();
					for (int mIndex = 0; mIndex < mSubTotals; ++mIndex) {
						View subView = pptGroupView.getChildAt(mIndex);
						if (subView != null) {
							subView.setVisibility(View.INVISIBLE);
						}
					}
				}
				else {
					reverseView.setVisibility(View.INVISIBLE);
				}
			} catch (Exception e) {
				reverseView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Block code reads this: releaseAllThings sets it to true and preHandlePPT clears it just
	 * before the page-open event.
	 */
	public boolean isEvnChange() {
		return envChangeFlag;
	}

	/**
	 * 检测是否存在当前的PPTAudioPlayer
	 */
	public boolean isExistAudioPlayer(String _audioId){
		// Reports whether any collected player has the given id; an empty id or empty list gives
		// false.
		try {
			if( !TextUtils.isEmpty(_audioId) && this.audioPlayers != null && this.audioPlayers.size() > 0) {
				synchronized (this.audioPlayers) {
					int totals = this.audioPlayers.size();
					for (int index = 0; index < totals; ++index) {
						PPTAudioPlayer pptAudioPlayer = this.audioPlayers.get(index);
						if (pptAudioPlayer != null && !TextUtils.isEmpty(pptAudioPlayer.audioId)) {
							if (pptAudioPlayer.audioId.equals(_audioId)) {
								return true;
							}
						}
					}
				}
			}
		} catch (Exception ignored){

		}
		return false;
	}


    //view 与等待块的匹配方法，互动的关键逻辑
    public void matchBlocksEvent(WaitBlockEntity randomWaitBlockEntity) {
        // Compares one incoming event with every waiting entry, and each matching entry fires;
        // several can fire for one event. An event with no type, or an empty waiting list, does
        // nothing.
        if (randomWaitBlockEntity == null || TextUtils.isEmpty(randomWaitBlockEntity.Type))
            return;
        if (waitBlockEntities == null || waitBlockEntities.isEmpty())
            return;
        // Iterates a copy so triggers can add or remove entries. The contains check skips entries
        // already removed earlier in this pass, and disabled entries are skipped too.
        for (WaitBlockEntity waitBlockEntity : new ArrayList<>(waitBlockEntities)) {
            // 判断等待块是否可用
            if (!waitBlockEntity.isEnable || waitBlockEntity.Type == null || !waitBlockEntities.contains(waitBlockEntity))
                continue;
            // The waiting entry's Type decides how the incoming event is compared.
            switch (waitBlockEntity.Type) {
                case "EventBlockTypeWhen":
                    // A when-block compares only with incoming when-events, using the helper for
                    // its ConditionType.
                    if (randomWaitBlockEntity.Type.equalsIgnoreCase("EventBlockTypeWhen")) {
                        String ct = waitBlockEntity.ConditionType;
                        // A when-block without a condition type never matches such events.
                        if (TextUtils.isEmpty(ct))
                            break;
                        if (ct.equalsIgnoreCase("ConditionBlockTypeInputCheckUnequal")) {
                            if (ConditionBlockTypeInputCheckUnequalHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeInputCheckValue")) {
                            if (ConditionBlockTypeInputCheckValueHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeShapeNameCheck")) {
                            if (ConditionBlockTypeShapeNameCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVariableCheck")) {
                            if (ConditionBlockTypeVariableCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVariableCheckUnequal")) {
                            if (ConditionBlockTypeVariableCheckUnequalHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVariableCheckValue")) {
                            if (ConditionBlockTypeVariableCheckValueHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeValueCheck")) {
                            if (ConditionBlockTypeValueCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeNextPageClick")) {
                            if (ConditionBlockTypeNextPageClickHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVariableCheckBetween")) {
                            if (ConditionBlockTypeVariableCheckBetweenHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVideoProgressCheck")) {
                            if (ConditionBlockTypeVideoProgressCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVideoFinishCheck")) {
                            if (ConditionBlockTypeVideoFinishCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeAudioProgressCheck")) {
                            if (ConditionBlockTypeAudioProgressCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeAudioFinishCheck")) {
                            if (ConditionBlockTypeAudioFinishCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        }else if (ct.equalsIgnoreCase("ConditionBlockTypeAcceptNotice")) {
                            if (ConditionBlockTypeAcceptNoticeHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeShapeCollipse")) {
                            if (ConditionBlockTypeShapeCollipseHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeShapeLeave")) {
                            if (ConditionBlockTypeShapeLeaveHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeShapeLeaveAndMouseUp")) {
                            if (ConditionBlockTypeShapeLeaveAndMouseUpHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeBorderCollipse")) {
                            if (ConditionBlockTypeBorderCollipseHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeBorderLeave")) {
                            if (ConditionBlockTypeBorderLeaveHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeBorderLeaveAndMouseUp")) {
                            if (ConditionBlockTypeBorderLeaveAndMouseUpHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeShapeRotate")) {
                            if (ConditionBlockTypeShapeRotateHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else {
                            // 判断等待块id是否一致
                            if (!TextUtils.isEmpty(waitBlockEntity.TargetId) && waitBlockEntity.TargetId.equals(randomWaitBlockEntity.TargetId)) {
                                // 判断等待块value是否一致
                                if (!TextUtils.isEmpty(waitBlockEntity.value) && waitBlockEntity.value.equals(randomWaitBlockEntity.value)) {
                                    // The fallback needs the same TargetId and a non-empty, equal
                                    // value; a match also sends the shape-click analytics event.
                                    toTriggerEvent(waitBlockEntity);
                                    shapeClickEvent(randomWaitBlockEntity.TargetId, randomWaitBlockEntity.TargetName);
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(waitBlockEntity.ConditionType) && waitBlockEntity.ConditionType.equalsIgnoreCase("ConditionBlockTypeAddOr")) {
                        // AddOr and No conditions match incoming events of any type through the
                        // helper's own inner entry. A missing or mismatched helper throws, and the
                        // exception is printed.
                        try {
                            if (ConditionBlockTypeAddOrHelper.isMatch(randomWaitBlockEntity, ((ConditionBlockTypeAddOrHelper) waitBlockEntity.baseConditionBlockHelper).waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(waitBlockEntity.ConditionType) && waitBlockEntity.ConditionType.equalsIgnoreCase("ConditionBlockTypeNo")) {
                        try {
                            if (ConditionBlockTypeNoHelper.isMatch(randomWaitBlockEntity, ((ConditionBlockTypeNoHelper) waitBlockEntity.baseConditionBlockHelper).waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Mouse clicks compare only the value string; the entry has no target.
                case "EventBlockTypeMouseClick":
                    if (randomWaitBlockEntity.Type.equalsIgnoreCase("EventBlockTypeMouseClick")) {
                        if (!TextUtils.isEmpty(randomWaitBlockEntity.value) && !TextUtils.isEmpty(waitBlockEntity.value)) {
                            // 判断 value 是否一致
                            if (randomWaitBlockEntity.value.equals(waitBlockEntity.value)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        }
                    }

                    break;
                // Every page-open entry fires on each page-open event.
                case "EventBlockTypePageOpen":
                    if (randomWaitBlockEntity.Type.equalsIgnoreCase("EventBlockTypePageOpen")) {
                        toTriggerEvent(waitBlockEntity);
                    }
                    break;
                // A multi-event shape collision needs the target, the edge or center value and the
                // dragged id all to match. The incoming status selects which child list
                // toTriggerEvent runs.
                case "MutilEventBlockTypeShapeCollipse":
                    if (randomWaitBlockEntity.Type.equalsIgnoreCase("MutilEventBlockTypeShapeCollipse")) {
                        if (!TextUtils.isEmpty(waitBlockEntity.TargetId) && !TextUtils.isEmpty(randomWaitBlockEntity.TargetId)
                                && !TextUtils.isEmpty(waitBlockEntity.value) && !TextUtils.isEmpty(randomWaitBlockEntity.value)
                                && !TextUtils.isEmpty(waitBlockEntity.dragId) && !TextUtils.isEmpty(randomWaitBlockEntity.dragId)) {
                            // 判断 TargetId、value 以及 dragId 是否一致
                            if (waitBlockEntity.TargetId.equals(randomWaitBlockEntity.TargetId)
                                    && waitBlockEntity.value.equals(randomWaitBlockEntity.value) && waitBlockEntity.dragId.equals(randomWaitBlockEntity.dragId)) {
                                toTriggerEvent(waitBlockEntity, randomWaitBlockEntity.statusEnum);
                            }
                        }
                    }

                    break;
                // A border collision entry's TargetId is the dragged shape, and collisionSlide
                // must name the same side.
                case "MutilEventBlockTypeBorderCollipse":
                    if (randomWaitBlockEntity.Type.equalsIgnoreCase("MutilEventBlockTypeBorderCollipse")) {
                        if (!TextUtils.isEmpty(waitBlockEntity.TargetId) && !TextUtils.isEmpty(randomWaitBlockEntity.TargetId)
                                && !TextUtils.isEmpty(waitBlockEntity.value) && !TextUtils.isEmpty(randomWaitBlockEntity.value)
                                && !TextUtils.isEmpty(waitBlockEntity.collisionSlide) && !TextUtils.isEmpty(randomWaitBlockEntity.collisionSlide)) {
                            // 判断 TargetId、value 以及 collisionSlide 是否一致
                            if (waitBlockEntity.TargetId.equals(randomWaitBlockEntity.TargetId)
                                    && waitBlockEntity.value.equals(randomWaitBlockEntity.value) && waitBlockEntity.collisionSlide.equals(randomWaitBlockEntity.collisionSlide)) {
                                toTriggerEvent(waitBlockEntity, randomWaitBlockEntity.statusEnum);
                            }
                        }
                    }

                    break;
                // Any other entry type matches incoming events of the same type, ignoring case,
                // using the same helpers as the when-blocks.
                default:
                    if (waitBlockEntity.Type.equalsIgnoreCase(randomWaitBlockEntity.Type)) {
                        if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeInputCheckUnequal")) {
                            if (ConditionBlockTypeInputCheckUnequalHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeInputCheckValue")) {
                            if (ConditionBlockTypeInputCheckValueHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeShapeNameCheck")) {
                            if (ConditionBlockTypeShapeNameCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheck")) {
                            if (ConditionBlockTypeVariableCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheckUnequal")) {
                            if (ConditionBlockTypeVariableCheckUnequalHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheckValue")) {
                            if (ConditionBlockTypeVariableCheckValueHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeValueCheck")) {
                            if (ConditionBlockTypeValueCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeNextPageClick")) {
                            if (ConditionBlockTypeNextPageClickHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheckBetween")) {
                            if (ConditionBlockTypeVariableCheckBetweenHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVideoProgressCheck")) {
                            if (ConditionBlockTypeVideoProgressCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVideoFinishCheck")) {
                            if (ConditionBlockTypeVideoFinishCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeAudioProgressCheck")) {
                            if (ConditionBlockTypeAudioProgressCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeAudioFinishCheck")) {
                            if (ConditionBlockTypeAudioFinishCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeAcceptNotice")) {
                            if (ConditionBlockTypeAcceptNoticeHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        }  else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeShapeCollipse")) {
                            if (ConditionBlockTypeShapeCollipseHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeShapeLeave")) {
                            if (ConditionBlockTypeShapeLeaveHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeShapeLeaveAndMouseUp")) {
                            if (ConditionBlockTypeShapeLeaveAndMouseUpHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        }  else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeBorderCollipse")) {
                            if (ConditionBlockTypeBorderCollipseHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeBorderLeave")) {
                            if (ConditionBlockTypeBorderLeaveHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeBorderLeaveAndMouseUp")) {
                            if (ConditionBlockTypeBorderLeaveAndMouseUpHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        }else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeShapeRotate")) {
                            if (ConditionBlockTypeShapeRotateHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else {
                            // 判断等待块id是否一致
                            if (!TextUtils.isEmpty(waitBlockEntity.TargetId) && waitBlockEntity.TargetId.equals(randomWaitBlockEntity.TargetId)) {
                                // 判断等待块value是否一致
                                if (!TextUtils.isEmpty(waitBlockEntity.value) && waitBlockEntity.value.equals(randomWaitBlockEntity.value)) {
                                    toTriggerEvent(waitBlockEntity);
                                    shapeClickEvent(randomWaitBlockEntity.TargetId, randomWaitBlockEntity.TargetName);
                                }
                            }
                        }
                    } else if (waitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeAddOr")) {
                        // AddOr and No entries stored with those types match any incoming event
                        // through the helper, given the entry itself.
                        if (ConditionBlockTypeAddOrHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                            toTriggerEvent(waitBlockEntity);
                        }
                    } else if (waitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeNo")) {
                        if (ConditionBlockTypeNoHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                            toTriggerEvent(waitBlockEntity);
                        }
                    }
                    break;
            }

        }
    }

    //执行下一页
    public void nextPage() {
        // The guard is set before the bounds check, so on the last page later calls also return at
        // once.
        try {
            if (isExecuteNextPage) {
                return;
            }
            isExecuteNextPage = true;
            if (parentVP == null || infoEntity == null || infoEntity.slides == null || currentIndex >= infoEntity.slides.size() - 1) {
                return;
            }
            //延迟页 跳转
            if (slide != null && slide.isNextHaveSlideDelayEnterBlock) {
                // With a delayed-enter block on the next page, the current drawing is shown behind
                // while it loads.
                shotImageToBg(false);
            }
            //清空资源
            releaseAllThings(true);
            //创建新的一页
            addShapes(false);
            //执行页面结束事件
            enterPageEndEvent();
            // The order is: release this page, rebuild its views to their initial state, report
            // the page end, then switch pages without animation.
            parentVP.setCurrentItem(currentIndex + 1, false);
            parentVP.getCurrentItem();
        } catch (Exception ignored) {

        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases everything and removes pending runnables so none of them runs on a detached
        // view, then reports the page end.
        releaseAllThings(true);
        try {
            destroyDrawingCache();
            if (allRunnables != null && !allRunnables.isEmpty()) {
                for (int i = 0; i < allRunnables.size(); i++) {
                    Runnable runnable = allRunnables.get(i);
                    if (runnable != null) {
                        removeCallbacks(runnable);
                    }
                }
            }
            enterPageEndEvent();
            electrical4Slide.onDetachedFromWindow();
        } catch (Exception ignored) {
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus counts. This listener is registered only on PPTEditText views, so the
        // cast holds, and the entered text is sent for each FOCUS_CHANGE_TYPE.
        if (!hasFocus) {
            PPTEditText pptEditText = (PPTEditText) v;
            WaitBlockEntity waitBlockEntity = (WaitBlockEntity) v.getTag();
            if (waitBlockEntity == null) {
                return;
            }
            for (String type : PPTConstants.FOCUS_CHANGE_TYPE) {
                WaitBlockEntity newWaitBlockEntity = new WaitBlockEntity();
                newWaitBlockEntity.TargetId = waitBlockEntity.TargetId;
                newWaitBlockEntity.Type = type;
                newWaitBlockEntity.value = pptEditText.getText().toString();
                matchBlocksEvent(newWaitBlockEntity);
            }
        }
    }

    /**
     * 视频播放完毕检测
     *
     * @param videoEntity 视频实体
     */
    public void onVideoEndCheck(Object videoEntity) {
        // The video's own id is sent as both target and value, for each VIDEO_END_TYPE.
        if (videoEntity instanceof WaitBlockEntity) {
            WaitBlockEntity waitBlockEntity = (WaitBlockEntity) videoEntity;
            if (TextUtils.isEmpty(waitBlockEntity.TargetId)) {
                return;
            }
            for (String type : PPTConstants.VIDEO_END_TYPE) {
                WaitBlockEntity newWaitBlockEntity = new WaitBlockEntity();
                newWaitBlockEntity.TargetId = waitBlockEntity.TargetId;
                newWaitBlockEntity.Type = type;
                newWaitBlockEntity.value = waitBlockEntity.TargetId;
                matchBlocksEvent(newWaitBlockEntity);
            }
        }

    }

    /**
     * 视频进度检测
     *
     * @param videoEntity 视频实体
     * @param beginTime   开始时间
     * @param endTime     结束时间
     */
    public void onVideoProgressCheck(Object videoEntity, long beginTime, long endTime) {
        // Sends the progress window for each VIDEO_PROCESS_TYPE; a video without an id sends
        // nothing.
        if (videoEntity instanceof WaitBlockEntity) {
            WaitBlockEntity waitBlockEntity = (WaitBlockEntity) videoEntity;
            if (TextUtils.isEmpty(waitBlockEntity.TargetId)) {
                return;
            }
            for (String type : PPTConstants.VIDEO_PROCESS_TYPE) {
                WaitBlockEntity newWaitBlockEntity = new WaitBlockEntity();
                newWaitBlockEntity.TargetId = waitBlockEntity.TargetId;
                newWaitBlockEntity.Type = type;
                newWaitBlockEntity.startProcess = beginTime;
                newWaitBlockEntity.endProcess = endTime;
                matchBlocksEvent(newWaitBlockEntity);
            }
        }
    }

    /**
     * 暂停所有视频
     */
    public synchronized void pauseAllVideo() {
        // Locks the list, though writers such as addShapes do not take this lock.
        try {
            if (slideViews != null && !slideViews.isEmpty()) {
                synchronized (slideViews) {
                    for (int i = 0; i < slideViews.size(); i++) {
                        View view = slideViews.get(i);
                        if (view instanceof PPTVideoView) {
                            ((PPTVideoView) view).pauseVideo();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停指定视频
     *
     * @param targetId 目标id
     */
    public synchronized void pauseTargetVideo(String targetId, String frameId) {
        // The second argument is used as the name fallback in getTargetView.
        try {
            View view = getTargetView(targetId, frameId);
            if (view instanceof PPTVideoView) {
                ((PPTVideoView) view).pauseVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放指定视频
     *
     * @param targetId 目标id
     */
    public synchronized void playTargetVideo(String targetId, String frameId) {
        try {
            View view = getTargetView(targetId, frameId);
            if (view instanceof PPTVideoView) {
                ((PPTVideoView) view).playVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放指定视频的某个片段
     *
     * @param targetId  目标id
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public synchronized void playTargetVideoSection(String targetId, String frameId, long startTime, long endTime) {
        try {
            View view = getTargetView(targetId, frameId);
            if (view instanceof PPTVideoView) {
                ((PPTVideoView) view).playVideoSection(startTime, endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上一页
     */
    public void prePage() {
        // Mirrors nextPage: the guard is set on the first call, and a snapshot is shown only when
        // the previous page has a delayed-enter block.
        try {
            if (!isExecutePrePage){
                isExecutePrePage = true;
                if (parentVP != null && infoEntity != null && infoEntity.slides != null && currentIndex > 0) {
                    if (slide != null && slide.isPreHaveSlideDelayEnterBlock) {
                        shotImageToBg(false);
                    }
                    releaseAllThings(true);
                    addShapes(false);
                    enterPageEndEvent();
                    parentVP.setCurrentItem(currentIndex - 1, false);
                    parentVP.getCurrentItem();
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 退出
     */
    public void quitPPT() {
        // Hands the back action to the host.
        holdOutSideEntity.homeControl.onBackPressed();
    }

    /**
     * 释放所有动画
     */
    public void releaseAllAnim() {
        // Animator.cancel notifies its listeners before they are removed here, so cancel and end
        // callbacks still run once.
        try {
            if (allAnimator != null && !allAnimator.isEmpty()) {
                synchronized (allAnimator) {
                    for (int i = 0; i < allAnimator.size(); i++) {
                        Animator animator = allAnimator.get(i);
                        if (animator != null) {
                            animator.cancel();
                            animator.removeAllListeners();
                            if (animator instanceof ValueAnimator) {
                                ((ValueAnimator) animator).removeAllUpdateListeners();
                            }
                        }
                    }
                }
            }
            if (allAnimation != null && !allAnimation.isEmpty()) {
                synchronized (allAnimation) {
                    for (int i = 0; i < allAnimation.size(); i++) {
                        Animation animation = allAnimation.get(i);
                        if (animation != null) {
                            animation.cancel();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 释放当前页的所有事情
     *
     * @param isDestroy true 时同时释放所有视频
     */
    public synchronized void releaseAllThings(boolean isDestroy) {
        //组件变化标志位置位
        envChangeFlag = true;
        //清空 碰撞块
        MoveStepCollisionSingleton.getInstance().collisionEntities.clear();
        //所有的声音停止
        stopAndReleaseAllAudioPlayer();
        //停止所有的动画
        releaseAllAnim();
        // startPlayPPT passes false so videos survive a restart; page changes pass true. Audio is
        // released asynchronously, because stopAndReleaseAllAudioPlayer posts its work.
        if (isDestroy) {
            //释放所有视频
            releaseAllVideo();
        }
        //唤醒所有线程
        notifyAllThread();
        //取消评测
        cancelEvaluation();
        // Circuit state is cleared last, after threads were resumed and evaluation cancelled.
        electrical4Slide.clearAllCircuit();
    }

    /**
     * 释放所有视频
     */
    public void releaseAllVideo() {
        // Locks the list, matching pauseAllVideo.
        try {
            if (slideViews != null && !slideViews.isEmpty()) {
                synchronized (slideViews) {
                    for (int i = 0; i < slideViews.size(); i++) {
                        View view = slideViews.get(i);
                        if (view instanceof PPTVideoView) {
                            ((PPTVideoView) view).releaseVideo();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Removes every player with the id from the list without stopping it.
     */
    public void removeAudioPlayer(String audioId) {
        try {
            if (TextUtils.isEmpty(audioId)) {
                return;
            }
            if (audioPlayers != null && audioPlayers.size() > 0) {
                synchronized (audioPlayers) {
                    Iterator<PPTAudioPlayer> entityIterable = audioPlayers.iterator();
                    while (entityIterable.hasNext()) {
                        PPTAudioPlayer pptAudioPlayer = entityIterable.next();
                        if (pptAudioPlayer != null && !TextUtils.isEmpty(pptAudioPlayer.audioId)
                                && pptAudioPlayer.audioId.equals(audioId)) {
                            entityIterable.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("zhl", "removeAudioPlayer()异常：" + e.getMessage());
        }
    }

    /**
     * 移除当前索引等待队列中不符合的
     */
    public void removeConditionBlockFromWaitList(WaitBlockEntity entity) {
        // Disables rather than removes matching entries, so matchBlocksEvent skips them but
        // getDependCondition still finds them. The match is by ConditionBlock Id, plus TargetId
        // when both sides have one.
        try {
            if (waitBlockEntities != null && !waitBlockEntities.isEmpty()) {
                synchronized (waitBlockEntities) {
                    for (WaitBlockEntity waitBlockEntity : waitBlockEntities) {
                        if (waitBlockEntity.blockCheck instanceof ConditionBlock) {
                            ConditionBlock conditionBlock = (ConditionBlock) waitBlockEntity.blockCheck;
                            if (entity == null) {
                                continue;
                            }
                            if (entity.blockCheck instanceof ConditionBlock) {
                                ConditionBlock checkConditionBlock = (ConditionBlock) entity.blockCheck;
                                if (!TextUtils.isEmpty(entity.TargetId) && !TextUtils.isEmpty(waitBlockEntity.TargetId)) {
                                    if (checkConditionBlock.Id.equals(conditionBlock.Id)
                                            && entity.TargetId.equals(waitBlockEntity.TargetId)) {
                                        waitBlockEntity.isEnable = false;
                                    }
                                } else {
                                    if (checkConditionBlock.Id.equals(conditionBlock.Id)) {
                                        waitBlockEntity.isEnable = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 移除当前等待队列中等待的依赖id对应的事件
     */
    public void removeConditionBlockFromWaitListByDependId(String dependId) {
        // Physically removes every entry with this dependId.
        try {
            if (waitBlockEntities != null && !waitBlockEntities.isEmpty()) {
                synchronized (waitBlockEntities) {
                    Iterator<WaitBlockEntity> entityIterable = waitBlockEntities.iterator();
                    while (entityIterable.hasNext()) {
                        WaitBlockEntity waitBlockEntity = entityIterable.next();
                        if (waitBlockEntity != null && !TextUtils.isEmpty(waitBlockEntity.dependId)
                                && waitBlockEntity.dependId.equals(dependId)) {
                            entityIterable.remove();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 移除当前等待队列中评测块id对应的事件
     */
    public void removeEvaluationBlockFromWaitListById(String evaluationBlockId) {
        // Removes the end-of-evaluation entries that startEvaluation added.
        try {
            if (waitBlockEntities != null && !waitBlockEntities.isEmpty()) {
                synchronized (waitBlockEntities) {
                    Iterator<WaitBlockEntity> entityIterable = waitBlockEntities.iterator();
                    while (entityIterable.hasNext()) {
                        WaitBlockEntity waitBlockEntity = entityIterable.next();
                        if (waitBlockEntity != null && !TextUtils.isEmpty(waitBlockEntity.evaluationBlockId)
                                && waitBlockEntity.evaluationBlockId.equals(evaluationBlockId)) {
                            entityIterable.remove();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * After a child is dragged inside a group, resizes the group to contain all its children and
     * the dragged view, then re-places the children. Nothing happens while any child still carries
     * the moving tag.
     */
    public void resetShapeGroupAfterDragShape(ViewGroup parent, View drapView) {
        int childCount = parent.getChildCount();
        List<RectF> rectFS = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            Object object = parent.getChildAt(i).getTag(R.id.ppt_view_moving);
            if (object != null && object.equals(true)) {
                return;
            }
        }
        if (childCount > 0) {
            // Child positions in slide coordinates are saved in their tags before the group moves;
            // getX already includes translation.
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                if (!view.equals(drapView)) {
                    WaitBlockEntity waitBlockEntity = (WaitBlockEntity) view.getTag();
                    if (waitBlockEntity != null) {
                        waitBlockEntity.xInSlide = parent.getX() + view.getX();
                        waitBlockEntity.yInSlide = parent.getY() + view.getY();
                    }
                    RectF rectF = new RectF();
                    rectF.left = parent.getX() + view.getX();
                    rectF.top = parent.getY() + view.getY();
                    rectF.right = parent.getX() + view.getX() + view.getMeasuredWidth();
                    rectF.bottom = parent.getY() + view.getY() + view.getMeasuredHeight();
                    rectFS.add(rectF);
                }
            }
        }
        // Union of the other children's boxes; with no other children it stays at zero.
        RectF groupRectF = new RectF();
        if (rectFS.size() >= 1) {
            groupRectF.left = rectFS.get(0).left;
            groupRectF.top = rectFS.get(0).top;
            groupRectF.right = rectFS.get(0).right;
            groupRectF.bottom = rectFS.get(0).bottom;
            if (rectFS.size() > 1) {
                for (int i = 1; i < rectFS.size(); i++) {
                    if (rectFS.get(i).left < groupRectF.left) {
                        groupRectF.left = rectFS.get(i).left;
                    }
                    if (rectFS.get(i).top < groupRectF.top) {
                        groupRectF.top = rectFS.get(i).top;
                    }
                    if (rectFS.get(i).right > groupRectF.right) {
                        groupRectF.right = rectFS.get(i).right;
                    }
                    if (rectFS.get(i).bottom > groupRectF.bottom) {
                        groupRectF.bottom = rectFS.get(i).bottom;
                    }
                }
            }
        }
        RectF dragViewRectF = new RectF();
        dragViewRectF.left = parent.getX() + drapView.getX();
        dragViewRectF.top = parent.getY() + drapView.getY();
        dragViewRectF.right = parent.getX() + drapView.getX() + drapView.getMeasuredWidth();
        dragViewRectF.bottom = parent.getY() + drapView.getY() + drapView.getMeasuredHeight();
        // For example, a group at (100,100) with child A at 0,0 sized 50×50 and the dragged child
        // B at (120,−30) sized 40×40 gives a group 160×80 at (100,70).
        RectF newGroupRectF = new RectF();
        if (groupRectF.left <= dragViewRectF.left) {
            newGroupRectF.left = groupRectF.left;
        } else {
            newGroupRectF.left = dragViewRectF.left;
        }
        if (groupRectF.top <= dragViewRectF.top) {
            newGroupRectF.top = groupRectF.top;
        } else {
            newGroupRectF.top = dragViewRectF.top;
        }
        if (groupRectF.right >= dragViewRectF.right) {
            newGroupRectF.right = groupRectF.right;
        } else {
            newGroupRectF.right = dragViewRectF.right;
        }
        if (groupRectF.bottom >= dragViewRectF.bottom) {
            newGroupRectF.bottom = groupRectF.bottom;
        } else {
            newGroupRectF.bottom = dragViewRectF.bottom;
        }
        // Translations are zeroed because the saved positions already include them; from here the
        // margins alone carry the position.
        parent.setTranslationX(0);
        parent.setTranslationY(0);
        FrameLayout.LayoutParams groupParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
        groupParams.width = (int) newGroupRectF.width();
        groupParams.height = (int) newGroupRectF.height();
        groupParams.leftMargin = (int) newGroupRectF.left;
        groupParams.topMargin = (int) newGroupRectF.top;
        parent.setLayoutParams(groupParams);
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                view.setTranslationX(0);
                view.setTranslationY(0);
                if (!view.equals(drapView)) {
                    WaitBlockEntity waitBlockEntity = (WaitBlockEntity) view.getTag();
                    if (waitBlockEntity != null) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                        // The example above puts A at (0,30) and B at (120,0) inside the new
                        // group.
                        layoutParams.leftMargin = (int) (waitBlockEntity.xInSlide - newGroupRectF.left);
                        layoutParams.topMargin = (int) (waitBlockEntity.yInSlide - newGroupRectF.top);
                        view.setLayoutParams(layoutParams);
                    }
                } else {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.leftMargin = (int) (dragViewRectF.left - newGroupRectF.left);
                    layoutParams.topMargin = (int) (dragViewRectF.top - newGroupRectF.top);
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 奖励金币
     */
    public synchronized void rewardGold(String img, IRewardResultListener iRewardResultListener) {
        // The host performs the reward and reports back through the listener.
        if (activityHandleListener != null) {
            activityHandleListener.rewardGold(img, iRewardResultListener);
        }
    }

    /**
     * 下一步
     */
    public void sendNextStepEvent() {
        // With animation groups present, each next step is sent as a next-page-click event using
        // one fixed marker string as both id and value; otherwise the page turns.
        if (isHaveNextSeriesAnim) {
            for (String type : PPTConstants.NEXT_PAGE_CLICK_TYPE) {
                WaitBlockEntity newWaitBlockEntity = new WaitBlockEntity();
                newWaitBlockEntity.TargetId = "CONDITIONBLOCKTYPENEXTPAGECLICK_MATCH_INFO";
                newWaitBlockEntity.Type = type;
                newWaitBlockEntity.value = "CONDITIONBLOCKTYPENEXTPAGECLICK_MATCH_INFO";
                matchBlocksEvent(newWaitBlockEntity);
            }
        } else {
            nextPage();
        }
    }

    /**
     * An empty notice is ignored; otherwise it is sent under a fixed target id for each
     * NOTICE_TYPE.
     */
    public synchronized void sendNotice(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (String type : PPTConstants.NOTICE_TYPE) {
                WaitBlockEntity newWaitBlockEntity = new WaitBlockEntity();
                newWaitBlockEntity.TargetId = "NOTICE_TARGET_ID";
                newWaitBlockEntity.Type = type;
                newWaitBlockEntity.value = value;
                matchBlocksEvent(newWaitBlockEntity);
            }
        }
    }

    /**
     * Only controls whether Electrical4Slide may consume touches first in onTouch; when false,
     * events go straight to the slide's own handling.
     */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    /**
     * 初始化视图、init 绑定数据
     *
     * @param currentIndex      该slide所在的位置 index
     * @param entity            trans中的总对象json
     * @param resourceEntities  所有的资源，图片、语音、文字
     * @param pageCount         幻灯片页数
     * @param activityHandle    接口
     * @param holdOutSideEntity 外部传入的控制配置
     */
    public void setData(int currentIndex, Presentation entity, List<ResourceEntity> resourceEntities, int pageCount, IActivityHandleListener activityHandle, SlideHoldOutSideEntity holdOutSideEntity) {
        // The view must already be inside PPTViewPager, because its parent is cast to it.
        this.pageCount = pageCount;
        this.holdOutSideEntity = holdOutSideEntity;
        this.activityHandleListener = activityHandle;
        this.currentIndex = currentIndex;
        // A parent of another type throws ClassCastException, and no parent leaves parentVP null,
        // which makes the page-turn methods do nothing.
        parentVP = (PPTViewPager) getParent();
        this.infoEntity = entity;
        // resourceEntities is needed before getAudioBlockUrl and the view factories resolve media.
        this.resourceEntities = resourceEntities;
        //Ai课件不需要进行触摸监听
        if (!this.holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT"))
            setOnTouchListener(touchListener);
        //获取对应的slide 对象
        if (this.infoEntity != null && this.infoEntity.slides != null && !this.infoEntity.slides.isEmpty()) {
            // Slide data exists only when the presentation has slides; otherwise no blocks are
            // parsed, but hideIds and addShapes still run.
            this.smartAudio = infoEntity.smartAudio;

            // Height is derived from the ratio: 1080 with ratio 16/9 gives 607.5.
            this.infoEntity.height = this.infoEntity.width * 1d / this.infoEntity.ratio;
            this.slide = infoEntity.slides.get(this.currentIndex);
            // Sets the slide height the same way; getScaleTargetY divides by it.
            this.slide.height = this.slide.width * 1d / this.slide.ratio;
            this.variables = slide.Variables;
            showBackground();
            List<Presentation.Slide.BlocksGroup> blocksGroups;
            List<Presentation.Slide.BlocksGroup> blocksGroupList = new ArrayList<>();
            blocksGroups = slide.BlockGroups;
            List<Presentation.Slide.BlocksGroup> moreAnimBlocks = slide.AnimationBlockGroups;
            // Animation groups are appended to the slide's own BlockGroups list when it exists, so
            // the slide data changes in place.
            if (moreAnimBlocks != null && !moreAnimBlocks.isEmpty()) {
                isHaveNextSeriesAnim = true;
                if (blocksGroups == null) {
                    blocksGroups = new ArrayList<>();
                }
                blocksGroups.addAll(slide.AnimationBlockGroups);
            }
            isContainAudioListen(blocksGroups);
            //将所有的block能组-block 都进行组装，得到全部的blocks 集合
            getAllBlockGroups(blocksGroupList, blocksGroups);
            //逐一解析对象，将所有的blocks 遍历并转换为一个待执行的entity
            if (!blocksGroupList.isEmpty()) {
                // Each flattened group becomes one waiting entry keyed by its first block.
                for (Presentation.Slide.BlocksGroup blocksGroup : blocksGroupList) {
                    List<Presentation.Slide.BlocksGroup.BlockBean> blockBeans = blocksGroup.BlockList;
                    if (blockBeans == null || blockBeans.isEmpty()) {
                        continue;
                    }
                    Presentation.Slide.BlocksGroup.BlockBean blockBean = blockBeans.get(0);
                    // Groups whose first block is not an event or trigger block, as judged by
                    // PPTUtils, are ignored.
                    if (!PPTUtils.isFirstBlock(blockBean)) {
                        continue;
                    }
                    // A page-open group whose second block is a slide delayed-enter block hides
                    // the page in addShapes.
                    if (blockBeans.size() > 1) {
                        if (blockBean.Type.equalsIgnoreCase("EventBlockTypePageOpen")) {
                            Presentation.Slide.BlocksGroup.BlockBean secondBlock = blockBeans.get(1);
                            if (secondBlock != null && !TextUtils.isEmpty(secondBlock.Type) && secondBlock.Type.equalsIgnoreCase("AnimationBlockSlideDelayEnter")) {
                                isHaveSlideEnterAnim = true;
                            }
                        }
                    }
                    // The whole group is kept as blockCheck, so toTriggerEvent can run every block
                    // after the event.
                    WaitBlockEntity waitBlockEntity = new WaitBlockEntity();
                    //将blockGroup 也保存下来，有些无需触发条件即执行的，故而包含在group中，之后执行事件即可。
                    waitBlockEntity.blockCheck = blocksGroup;
                    waitBlockEntity.Type = blockBean.Type;
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans = blockBean.Components;
                    if (componentsBeans != null && !componentsBeans.isEmpty()) {
                        for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean : componentsBeans) {
                            // If several components name a target, the last one wins.
                            if (!TextUtils.isEmpty(componentsBean.TargetId)) {
                                waitBlockEntity.TargetId = componentsBean.TargetId;
                                waitBlockEntity.TargetName = componentsBean.TargetName;
                            }
                            //用户对应的选择结果
                            if (componentsBean.Type.equalsIgnoreCase("Choose")) {
                                // The chosen option string becomes the value that incoming events
                                // must equal.
                                waitBlockEntity.value = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                            }
                            // A condition component lets the matching helper fill in the fields it
                            // later compares, such as the expected input, variable or progress.
                            if (componentsBean.Type.equalsIgnoreCase("Condition")) {
                                //判断是否是触发型事件。 若是触发型事件，则需要将ui的触发条件也进行设置一下，例如设置视频完成/进度，单选题正确的答案等等。
                                Presentation.Slide.BlocksGroup.BlockBean block = componentsBean.Condition;
                                //输入框一致性判断
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeInputCheck") || block.Type.equalsIgnoreCase("ConditionBlockTypeInputCheckUnequal")) {
                                    if (block.Type.equalsIgnoreCase("ConditionBlockTypeInputCheck")) {
                                        ConditionBlockTypeInputCheckHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                    }
                                    if (block.Type.equalsIgnoreCase("ConditionBlockTypeInputCheckUnequal")) {
                                        ConditionBlockTypeInputCheckUnequalHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                    }
                                }
                                //seek bar滑动 大小比较 输入一致性
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeInputCheckValue")) {
                                    ConditionBlockTypeInputCheckValueHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //名字一致性判断
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeShapeNameCheck")) {
                                    ConditionBlockTypeShapeNameCheckHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //变量值一致性判断
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheck") || block.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheckUnequal")) {
                                    if (block.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheck")) {
                                        ConditionBlockTypeVariableCheckHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                    }
                                    if (block.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheckUnequal")) {
                                        ConditionBlockTypeVariableCheckUnequalHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                    }
                                }
                                //大小比较
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheckValue")) {
                                    ConditionBlockTypeVariableCheckValueHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //变量区间判断
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheckBetween")) {
                                    ConditionBlockTypeVariableCheckBetweenHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //视频在进度判断
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeVideoProgressCheck")) {
                                    ConditionBlockTypeVideoProgressCheckHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //视频播放结束判断
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeVideoFinishCheck")) {
                                    ConditionBlockTypeVideoFinishCheckHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //语音进度判断
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeAudioProgressCheck")) {
                                    ConditionBlockTypeAudioProgressCheckHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //语音播放完毕判断
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeAudioFinishCheck")) {
                                    ConditionBlockTypeAudioFinishCheckHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //接收通知判断
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeAcceptNotice")) {
                                    ConditionBlockTypeAcceptNoticeHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //shape 碰撞判断事件
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeShapeCollipse")) {
                                    ConditionBlockTypeShapeCollipseHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //shape 离开判断事件
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeShapeLeave")) {
                                    ConditionBlockTypeShapeLeaveHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //shape 离开且鼠标up事件
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeShapeLeaveAndMouseUp")) {
                                    ConditionBlockTypeShapeLeaveAndMouseUpHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //border 碰撞
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeBorderCollipse")) {
                                    ConditionBlockTypeBorderCollipseHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //border 离开
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeBorderLeave")) {
                                    ConditionBlockTypeBorderLeaveHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //border 离开 且鼠标up
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeBorderLeaveAndMouseUp")) {
                                    ConditionBlockTypeBorderLeaveAndMouseUpHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //旋转事件
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeShapeRotate")) {
                                    ConditionBlockTypeShapeRotateHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //shape 点击事件
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeShapeClick")) {
                                    ConditionBlockTypeShapeClickHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //逻辑交叉顺序判断事件
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeAddOr") || block.Type.equalsIgnoreCase("ConditionBlockTypeNo")) {
                                    // Logic conditions run their helper right away; its result
                                    // supplies the inner helper and the collision entries used by
                                    // getCollisionTargetShapes and getRotateEntities.
                                    waitBlockEntity.ConditionType = block.Type;
                                    BaseConditionBlockHelper conditionHelper = block.lookForConditionHelper();
                                    conditionHelper.setData(block, slideViews, this, null, null);
                                    conditionHelper.execute();
                                    WaitBlockEntity result = conditionHelper.getWaitBlock();
                                    if (result != null) {
                                        waitBlockEntity.baseConditionBlockHelper = result.baseConditionBlockHelper;
                                        waitBlockEntity.logicConditionBlockCollisionEntities = result.logicConditionBlockCollisionEntities;
                                    }
                                }
                                //值一致性判断
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeValueCheck")) {
                                    ConditionBlockTypeValueCheckHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                                //点击下一页事件
                                if (block.Type.equalsIgnoreCase("ConditionBlockTypeNextPageClick")) {
                                    ConditionBlockTypeNextPageClickHelper.setEventBlockTypeWhenData(waitBlockEntity, block);
                                }
                            }
                        }

                    }
                    //多事件碰撞的触发条件：碰撞，碰撞+放手，离开，离开+放手
                    if (blockBean.Type.equalsIgnoreCase("MutilEventBlockTypeShapeCollipse")) {
                        // Four controls are expected in order: collision, collision with release,
                        // leave, and leave with release. Fewer than four throws and stops setData.
                        List<Presentation.Slide.BlocksGroup.BlockBean> controls = blockBean.Controls;
                        if (controls != null && !controls.isEmpty()) {
                            Presentation.Slide.BlocksGroup.BlockBean block1 = controls.get(0);
                            if (block1 != null) {
                                waitBlockEntity.collisionBlocks = block1.ChidrenBlocks;
                                List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> controlComponents = block1.Components;
                                if (controlComponents != null && !controlComponents.isEmpty()) {
                                    // The first ShapeChoose with both id and name is the target;
                                    // every later one overwrites dragId, so the last one is the
                                    // dragged shape.
                                    int position = 0;
                                    for (int i = 0; i < controlComponents.size(); i++) {
                                        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = controlComponents.get(i);
                                        //拖拽id和目标id
                                        if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(componentsBean.TargetId) && !TextUtils.isEmpty(componentsBean.TargetName)) {
                                            //目标id
                                            if (position == 0) {
                                                waitBlockEntity.TargetId = componentsBean.TargetId;
                                                waitBlockEntity.TargetName = componentsBean.TargetName;
                                                position++;
                                            } else {
                                                //可放置id
                                                waitBlockEntity.dragId = componentsBean.TargetId;
                                                waitBlockEntity.dragName = componentsBean.TargetName;
                                            }
                                        }
                                        //选择事件值
                                        if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("Choose")) {
                                            waitBlockEntity.value = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                                        }
                                    }
                                }

                            }
                            Presentation.Slide.BlocksGroup.BlockBean block2 = controls.get(1);
                            if (block2 != null) {
                                //碰撞 up 事件
                                waitBlockEntity.collisionAndUpBlocks = block2.ChidrenBlocks;
                            }
                            Presentation.Slide.BlocksGroup.BlockBean block3 = controls.get(2);
                            if (block3 != null) {
                                //离开事件
                                waitBlockEntity.leaveBlocks = block3.ChidrenBlocks;
                            }
                            Presentation.Slide.BlocksGroup.BlockBean block4 = controls.get(3);
                            if (block4 != null) {
                                //离开 up事件
                                waitBlockEntity.leaveAndUpBlocks = block4.ChidrenBlocks;
                            }
                        }


                    }
                    //边框碰撞的触发条件：碰撞，碰撞+放手，离开，离开+放手
                    if (blockBean.Type.equalsIgnoreCase("MutilEventBlockTypeBorderCollipse")) {
                        // Border collisions use the same four controls but only one shape.
                        List<Presentation.Slide.BlocksGroup.BlockBean> controls = blockBean.Controls;
                        if (controls != null && !controls.isEmpty()) {
                            Presentation.Slide.BlocksGroup.BlockBean block1 = controls.get(0);
                            if (block1 != null) {
                                waitBlockEntity.collisionBlocks = block1.ChidrenBlocks;
                                List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> controlComponents = block1.Components;
                                if (controlComponents != null && !controlComponents.isEmpty()) {
                                    // The first Choose sets the value (edge or center); any later
                                    // Choose sets the side in collisionSlide.
                                    boolean choose = false;
                                    for (int i = 0; i < controlComponents.size(); i++) {
                                        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = controlComponents.get(i);
                                        //目标id
                                        if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(componentsBean.TargetId) && !TextUtils.isEmpty(componentsBean.TargetName)) {
                                            waitBlockEntity.TargetId = componentsBean.TargetId;
                                            waitBlockEntity.TargetName = componentsBean.TargetName;
                                        }
                                        //选择事件值：第一个为value，之后的为collisionSlide
                                        if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("Choose")) {
                                            List<String> chooseList = componentsBean.ChooseList;
                                            if (chooseList != null && !chooseList.isEmpty()) {
                                                if (choose) {
                                                    waitBlockEntity.collisionSlide = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                                                } else {
                                                    waitBlockEntity.value = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                                                    choose = true;
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            Presentation.Slide.BlocksGroup.BlockBean block2 = controls.get(1);
                            if (block2 != null) {
                                waitBlockEntity.collisionAndUpBlocks = block2.ChidrenBlocks;
                            }
                            Presentation.Slide.BlocksGroup.BlockBean block3 = controls.get(2);
                            if (block3 != null) {
                                waitBlockEntity.leaveBlocks = block3.ChidrenBlocks;
                            }
                            Presentation.Slide.BlocksGroup.BlockBean block4 = controls.get(3);
                            if (block4 != null) {
                                waitBlockEntity.leaveAndUpBlocks = block4.ChidrenBlocks;
                            }
                        }

                    }
                    // Each group gives exactly one entry, even when no field was filled in.
                    waitBlockEntities.add(waitBlockEntity);
                }
            }
        }

        // Computed after all entries exist and before addShapes, so new views can start hidden.
        hideIds = getEnterPageHideTargetIds();

        //加载所有shapes
        addShapes(false);


    }
    /**
     * 给外部添加view的 transform属性
     * scale,alpha等等
     *
     * @param shapeStyleBean 样式
     * @param target         目标view
     */
    public void setShapeStyle(Presentation.Slide.Shape.ShapeStyleBean shapeStyleBean, View target) {
        // Each property has its own try, so one failure does not skip the others; a background
        // Color.parseColor cannot read is ignored.
        if (shapeStyleBean == null) {
            return;
        }
        try {
            target.setAlpha((float) shapeStyleBean.Opacity);
        } catch (Exception e) {
        }
        try {
            target.setScaleX((float) shapeStyleBean.ScaleRatio);
            target.setScaleY((float) shapeStyleBean.ScaleRatio);
        } catch (Exception e) {
        }
        try {
            target.setRotation((float) shapeStyleBean.Rotation);
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(shapeStyleBean.Background)) {
            try {
                target.setBackgroundColor(Color.parseColor(shapeStyleBean.Background));
            } catch (Exception e) {
            }

        }

    }

  /**
   * 开始播放PPT
   */
  public void startPlayPPT() {
    // Restarting play releases the old run without destroying videos, resets slide variables and
    // schedules autoplay plus the page-open event 100 ms later.
    currentPageFlag++;
    releaseAllThings(false);
    initVariable();

    if (isHaveNextSeriesAnim) {
      holdOutSideEntity.homeControl.setIvNextPageAlpha(1f);
    }

    // Play is scheduled either way; the flag only records that play has started once.
    if (isEverStartedPlayPPT) {
      preHandlePPT();
    } else {
      isEverStartedPlayPPT = true;
      preHandlePPT();
    }
    // Play start counts as the start of the page stay time.
    enterPageStartEvent();
  }

  /**
   * 设置变量的值
   */
  public synchronized void setVariableValue(String variableId, String currentValue) {
    // An empty value is ignored, so a variable cannot be set to "" this way.
    if (TextUtils.isEmpty(variableId) || TextUtils.isEmpty(currentValue)) return;
    boolean handleOver = false;
    //step1.先处理当前页面定义的变量
    if (variables != null && variables.isEmpty() == false) {
      for (int i = 0; i < variables.size(); i++) {
        Presentation.Variable var = variables.get(i);
        if (var != null && TextUtils.isEmpty(var.id) == false && var.id.equals(variableId)) {
          var.currentValue = currentValue;
          handleOver = true;
          break;
        }
      }
    }
    //step2.通过父容器处理全局变量
    if (handleOver == false) handleOver = activityHandleListener.setVariableValue(variableId, currentValue);
    // The change event is sent only when a slide or host variable took the value.
    if (handleOver == true) {
      onVariableValueChange(variableId);
    }
  }

  /**
   * 显示或隐藏外部翻页控件
   */
  public void showOrHidePageControl() {
    holdOutSideEntity.homeControl.showOrHidePageControl();
  }

  /**
   * 设置view为显示状态，若为组则其子view一并显示
   */
  public void showTargetView(View view) {
    // The group and its direct children become visible, undoing hideTargetView.
    view.setVisibility(View.VISIBLE);
    try {
      if (view instanceof PPTGroupView) {
        PPTGroupView groupView = (PPTGroupView) view;
        int groupChildCount = groupView.getChildCount();
        if (groupChildCount > 0) {
          for (int i = 0; i < groupChildCount; i++) {
            View groupChildView = groupView.getChildAt(i);
            if (groupChildView != null) {
              groupChildView.setVisibility(View.VISIBLE);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 将变量的值显示到指定的Shape上
   *
   * @param shapeId
   * @param shapeName
   * @param variableId
   */
  public synchronized void showVariableValueToShape(String shapeId, String shapeName, String variableId) {
    // The value is formatted first; an empty result leaves the shape as it is. Edit texts have
    // their text replaced.
    if (TextUtils.isEmpty(shapeId) || TextUtils.isEmpty(variableId)) return;
    View shapeView = getTargetView(shapeId, shapeName);
    Presentation.Variable var = findVariableInSlideOrGlobal(variableId);
    if (shapeView != null && var != null) {
      String showValue = formatVariableValue(var.currentValue);
      if (shapeView instanceof PPTRichView) {
        PPTRichView pptRichTextView = (PPTRichView) shapeView;
        if (!TextUtils.isEmpty(showValue))
          pptRichTextView.showVariableValue(showValue);
      }
      if (shapeView instanceof PPTTextView) {
        PPTTextView pptTextView = (PPTTextView) shapeView;
        if (!TextUtils.isEmpty(showValue))
          pptTextView.showVariableValue(showValue);
      }
      if (shapeView instanceof PPTEditText) {
        PPTEditText pptEditText = (PPTEditText) shapeView;
        if (!TextUtils.isEmpty(showValue))
          pptEditText.setText(showValue);
      }
    }
  }

  /**
   * 将语音评测的结果显示到PPT上面
   */
  public synchronized void startEvaluation(EvaluationEntity evaluationEntity
      , IStopEvaluationListener stopEvaluationListener) {
    //按富文本中的换行标记在评测内容中插入换行
    try {
      // When the content has no line breaks, a newline is inserted four characters past the start
      // of each break flag from the rich view, except the last one, so the result follows the text
      // layout.
      View shapeView = getTargetView(evaluationEntity.showResultShapeId, evaluationEntity.showResultShapeName);
      StringBuilder stringBuilder = new StringBuilder(evaluationEntity.evaluationContent);
      if (shapeView instanceof PPTRichView) {
        PPTRichView pptRichTextView = (PPTRichView) shapeView;
        if (!TextUtils.isEmpty(evaluationEntity.evaluationContent) && !evaluationEntity.evaluationContent.contains("\n")) {
          List<SpanEntity> breakLines = pptRichTextView.breakLines;
          if (breakLines != null && breakLines.size() > 1) {
            for (int i = 0; i < breakLines.size() - 1; i++) {
              SpanEntity breakLine = breakLines.get(i);
              if (!TextUtils.isEmpty(breakLine.flagStr)
                  && evaluationEntity.evaluationContent.contains(breakLine.flagStr)) {
                stringBuilder.insert(stringBuilder.indexOf(breakLine.flagStr) + 4, "\n");
              }
            }
            evaluationEntity.evaluationContent = stringBuilder.toString();
          }
        }
      }
    } catch (Exception e) {
    }

    // Adds a waiting entry that ends the evaluation. The variable-check type ends it on a variable
    // value, the shape-click type ends it on a shape event, and any other type leaves Type null,
    // which matchBlocksEvent skips.
    WaitBlockEntity waitBlockEntity = new WaitBlockEntity();
    if (evaluationEntity.currentEvaluationType.equalsIgnoreCase("MutilBlockVoiceEvaluation")) {
      //条件0：自定义条件
      waitBlockEntity.Type = "ConditionBlockTypeVariableCheck";
      waitBlockEntity.TargetId = evaluationEntity.endEvaluationVariableId;
      waitBlockEntity.TargetName = evaluationEntity.endEvaluationVariableName;
      waitBlockEntity.value = evaluationEntity.endEvaluationVariableValue;
    } else if (evaluationEntity.currentEvaluationType.equalsIgnoreCase("MutilActionBlockVoiceEvaluation")) {
      //条件1：到达指定点击等合法操作
      waitBlockEntity.Type = "EventBlockTypeShapeClick";
      waitBlockEntity.TargetId = evaluationEntity.endEvaluationShapeId;
      waitBlockEntity.TargetName = evaluationEntity.endEvaluationShapeName;
      // Only allowed action strings are kept; anything else becomes a tap.
      if (PPTConstants.ACTION_HANDLE_VALUE.contains(evaluationEntity.endEvaluationType)){
        waitBlockEntity.value = evaluationEntity.endEvaluationType;
      } else {
        waitBlockEntity.value = "点击";
      }
    }
    waitBlockEntity.evaluationBlockId = evaluationEntity.blockId;
    addConditionBlockToWaitList(waitBlockEntity);
    //交给外部处理，然后将打分结果回调
    if (activityHandleListener != null) {
      // The host scores the speech. The callback shows the result, writes the score into a
      // variable, which can fire change events, and then stops the evaluation.
      activityHandleListener.startEvaluation(evaluationEntity, new IEvaluationResultListener() {
        @Override
        public void onEvaluationResult(Spanned spanText, int score) {
          View shapeView = getTargetView(evaluationEntity.showResultShapeId, evaluationEntity.showResultShapeName);
          if (spanText != null && shapeView != null) {
            if (shapeView instanceof PPTRichView) {
              PPTRichView richTextView = (PPTRichView) shapeView;
              richTextView.showEvalutaionResultText(spanText);
            }
            if (shapeView instanceof PPTTextView) {
              PPTTextView textView = (PPTTextView) shapeView;
              textView.showEvaluationResultText(spanText);
            }
            if (shapeView instanceof PPTEditText) {
              PPTEditText pptEditText = (PPTEditText) shapeView;
              pptEditText.setText(spanText);
            }
          }
          //将分数写入接收分数的变量
          CoursewareSlideView.this.setVariableValue(evaluationEntity.receiveScoreVariableId, String.valueOf(score));
          //结束语音评测
          if (stopEvaluationListener != null) stopEvaluationListener.onTriggerStopEvaluation();
        }
      });
    }
  }

  /**
   * 检测拖拽元素与页面边界及其他元素的碰撞
   */
  public synchronized void startMovingMaybeCollision(Region dragRegion
      , List<CollisionRecordEntity> shapeCollisionRecord
      , CollisionSlideEdgeEntity slideEdgeCollisionRecord, boolean isMoving) {
    //step1.检测元素与页面互相之间的碰撞
    if (slideEdgeCollisionRecord != null) {
      // isMoving is true from ACTION_UP and false on each move. When false, collision and leave
      // fire only when the stored state changes; when true, the release statuses fire from the
      // current overlap. Bounds are the axis-aligned box of the rotated outline.
      Rect dragRect = dragRegion.getBounds();
      if (dragRect != null) {
        //1.4个边之间产生碰撞
        boolean isTopOutSide = dragRect.top <= 0;
        //上边界
        if (isMoving) {
          // At release, touching the top fires collisionAndUp; not touching fires leaveAndUp only
          // if the top was touched at some time during this drag.
          if (isTopOutSide == false) {
            if (slideEdgeCollisionRecord.isEverEdgeCollisionTop) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "上", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "上", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          // During a move, a top of 5 becoming −3 fires collision once; staying at −10 fires
          // nothing; going back to 2 fires leave.
          if (slideEdgeCollisionRecord.isEdgeCollisionTop) {
            if (isTopOutSide == false) {
              slideEdgeCollisionRecord.isEdgeCollisionTop = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "上", CollisionStatusEnum.leave);
            }
          } else {
            if (isTopOutSide == true) {
              slideEdgeCollisionRecord.isEdgeCollisionTop = true;
              slideEdgeCollisionRecord.isEverEdgeCollisionTop = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "上", CollisionStatusEnum.collision);
            }
          }
        }
        //下边界
        boolean isBottomOutSide = dragRect.bottom >= getMeasuredHeight();
        // The bottom edge counts as touched from the slide's measured height down.
        if (isMoving) {
          if (isBottomOutSide == false) {
            if (slideEdgeCollisionRecord.isEverEdgeCollisionBottom) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "下", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "下", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isEdgeCollisionBottom) {
            if (isBottomOutSide == false) {
              slideEdgeCollisionRecord.isEdgeCollisionBottom = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "下", CollisionStatusEnum.leave);
            }
          } else {
            if (isBottomOutSide == true) {
              slideEdgeCollisionRecord.isEdgeCollisionBottom = true;
              slideEdgeCollisionRecord.isEverEdgeCollisionBottom = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "下", CollisionStatusEnum.collision);
            }
          }
        }
        //左边界
        boolean isLeftOutSide = dragRect.left <= 0;
        // The left edge uses the same two modes with left ≤ 0.
        if (isMoving) {
          if (isLeftOutSide == false) {
            if (slideEdgeCollisionRecord.isEverEdgeCollisionLeft) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "左", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "左", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isEdgeCollisionLeft) {
            if (isLeftOutSide == false) {
              slideEdgeCollisionRecord.isEdgeCollisionLeft = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "左", CollisionStatusEnum.leave);
            }
          } else {
            if (isLeftOutSide == true) {
              slideEdgeCollisionRecord.isEdgeCollisionLeft = true;
              slideEdgeCollisionRecord.isEverEdgeCollisionLeft = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "左", CollisionStatusEnum.collision);
            }
          }
        }
        //右边界
        boolean isRightOutSide = dragRect.right >= getMeasuredWidth();
        // The right edge counts as touched from the slide's measured width onward.
        if (isMoving) {
          if (isRightOutSide == false) {
            if (slideEdgeCollisionRecord.isEverEdgeCollisionRight) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "右", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "右", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isEdgeCollisionRight) {
            if (isRightOutSide == false) {
              slideEdgeCollisionRecord.isEdgeCollisionRight = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "右", CollisionStatusEnum.leave);
            }
          } else {
            if (isRightOutSide == true) {
              slideEdgeCollisionRecord.isEdgeCollisionRight = true;
              slideEdgeCollisionRecord.isEverEdgeCollisionRight = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "右", CollisionStatusEnum.collision);
            }
          }
        }
        //2.中心点与4个边之间产生碰撞
        int centerX = dragRect.centerX();
        // The center checks use the same rules, but only the box center has to cross an edge.
        int centerY = dragRect.centerY();
        //上点
        isTopOutSide = centerY <= 0;
        // The center touches the top once its y is ≤ 0.
        if (isMoving) {
          if (isTopOutSide == false) {
            if (slideEdgeCollisionRecord.isEverCenterCollisionTop) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "上", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "上", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isCenterCollisionTop) {
            if (isTopOutSide == false) {
              slideEdgeCollisionRecord.isCenterCollisionTop = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "上", CollisionStatusEnum.leave);
            }
          } else {
            if (isTopOutSide == true) {
              slideEdgeCollisionRecord.isCenterCollisionTop = true;
              slideEdgeCollisionRecord.isEverCenterCollisionTop = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "上", CollisionStatusEnum.collision);
            }
          }
        }
        //下点
        isBottomOutSide = centerY >= getMeasuredHeight();
        if (isMoving) {
          if (isBottomOutSide == false) {
            if (slideEdgeCollisionRecord.isEverCenterCollisionBottom) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "下", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "下", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isCenterCollisionBottom) {
            if (isBottomOutSide == false) {
              slideEdgeCollisionRecord.isCenterCollisionBottom = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "下", CollisionStatusEnum.leave);
            }
          } else {
            if (isBottomOutSide == true) {
              slideEdgeCollisionRecord.isCenterCollisionBottom = true;
              slideEdgeCollisionRecord.isEverCenterCollisionBottom = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "下", CollisionStatusEnum.collision);
            }
          }
        }
        //左点
        isLeftOutSide = centerX <= 0;
        if (isMoving) {
          if (isLeftOutSide == false) {
            if (slideEdgeCollisionRecord.isEverCenterCollisionLeft) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "左", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "左", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isCenterCollisionLeft) {
            if (isLeftOutSide == false) {
              slideEdgeCollisionRecord.isCenterCollisionLeft = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "左", CollisionStatusEnum.leave);
            }
          } else {
            if (isLeftOutSide == true) {
              slideEdgeCollisionRecord.isCenterCollisionLeft = true;
              slideEdgeCollisionRecord.isEverCenterCollisionLeft = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "左", CollisionStatusEnum.collision);
            }
          }
        }
        //右点
        isRightOutSide = centerX >= getMeasuredWidth();
        if (isMoving) {
          if (isRightOutSide == false) {
            if (slideEdgeCollisionRecord.isEverCenterCollisionRight) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "右", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "右", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isCenterCollisionRight) {
            if (isRightOutSide == false) {
              slideEdgeCollisionRecord.isCenterCollisionRight = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "右", CollisionStatusEnum.leave);
            }
          } else {
            if (isRightOutSide == true) {
              slideEdgeCollisionRecord.isCenterCollisionRight = true;
              slideEdgeCollisionRecord.isEverCenterCollisionRight = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "右", CollisionStatusEnum.collision);
            }
          }
        }
      }
    }
    //step2.检测元素与其他元素之间的碰撞
    if (shapeCollisionRecord != null && shapeCollisionRecord.isEmpty() == false) {
      // Each target is checked twice: its edge for any overlap between the regions, and its center
      // for the dragged region containing that center.
      for (int i = 0; i < shapeCollisionRecord.size(); i++) {
        CollisionRecordEntity record = shapeCollisionRecord.get(i);
        if (record.targetRegion != null) {
          // refRegion is a shared scratch region that is overwritten with the overlap on each
          // check.
          refRegion.op(record.targetRegion, dragRegion, Region.Op.INTERSECT);
          boolean empty = refRegion.isEmpty();
          // At release, any overlap fires collisionAndUp, and no overlap fires leaveAndUp only if
          // the two touched during this drag.
          if (isMoving) {
            if (empty == true) {
              if (record.isEverCollisionShapeEdge) {
                onCollisionShape(record.targetId, record.dragShapeId, "元素边缘", CollisionStatusEnum.leaveAndUp);
              }
            } else {
              onCollisionShape(record.targetId, record.dragShapeId, "元素边缘", CollisionStatusEnum.collisionAndUp);
            }
          } else {
            //根据记录的碰撞状态，只在状态变化时触发
            if (record.isCollisionShapeEdge == true) {
              // During moves, leave fires only when a stored overlap has ended, and the flag is
              // then cleared.
              if (empty == true) {
                onCollisionShape(record.targetId, record.dragShapeId, "元素边缘", CollisionStatusEnum.leave);
                record.isCollisionShapeEdge = false;
              }
            } else {
              if (empty == false) {
                record.isCollisionShapeEdge = true;
                record.isEverCollisionShapeEdge = true;
                onCollisionShape(record.targetId, record.dragShapeId, "元素边缘", CollisionStatusEnum.collision);
              }
            }
          }
        }
        // The target center is taken at press time, so the test is against where the target was
        // then.
        if (record.targetCenter != null) {
          // The center hit test uses the dragged region's exact shape, not its box.
          boolean contains = dragRegion.contains(record.targetCenter.x, record.targetCenter.y);
          if (isMoving) {
            if (contains == false) {
              if (record.isEverCollisionShapeCenter) {
                onCollisionShape(record.targetId, record.dragShapeId, "元素中心", CollisionStatusEnum.leaveAndUp);
              }
            } else {
              onCollisionShape(record.targetId, record.dragShapeId, "元素中心", CollisionStatusEnum.collisionAndUp);
            }
          } else {
            //根据记录的碰撞状态，只在状态变化时触发
            if (record.isCollisionShapeCenter == true) {
              if (contains == false) {
                record.isCollisionShapeCenter = false;
                onCollisionShape(record.targetId, record.dragShapeId, "元素中心", CollisionStatusEnum.leave);
              }
            } else {
              if (contains == true) {
                record.isCollisionShapeCenter = true;
                record.isEverCollisionShapeCenter = true;
                onCollisionShape(record.targetId, record.dragShapeId, "元素中心", CollisionStatusEnum.collision);
              }
            }
          }
        }
      }
    }
  }

	/**
	 * Slide中元素移动/旋转触摸事件监听类
	 */
	private class SlideTouchListener implements View.OnTouchListener{// 拖动组件和斜面是否有碰撞过
        /**
         * Recreated as a ±10000 region on each press; it clips the dragged outline.
         */
        private Region biggestRegion;// 拖动组件的移动区域
        /**
         * Collision targets for the dragged shape, fetched on press; their flags remember overlap
         * for the rest of the drag.
         */
        private List<CollisionRecordEntity> recordEntities;// 拖动容器(表盘)的方向触发
        /**
         * Views linked end to end with the dragged shape, moved or rotated with it and reset on
         * release.
         */
        private List<AttachViewCollisionEntity> allAttachLinkViews;
    // 拖动组件的旋转当前点//所有需要与主View绑定移动、碰撞检测的子View
		private List<ShapeRotateEntity> rotateEntities;// 拖动组件的父容器
        /**
         * Tag of the touched view, set on each press. Move and release read it, so it stays from
         * the last press until the next one.
         */
        private WaitBlockEntity touchViewTag;// 拖动组件的tag
        /**
         * Tag of the group holding the touched view; it is read only when the parent is a
         * PPTGroupView.
         */
        private WaitBlockEntity touchViewParentTag;// 拖动组件父容器的tag
        /**
         * Recreated on press and filled by the collision check. It stays empty for a pure tap, so
         * release skips the final collision pass.
         */
        private Region movingRegion;// 拖动组件点击按下移动初始化点
        /**
         * Set once a move event actually changes position; a moved group child is re-fitted on
         * release.
         */
        private boolean isMoved;// 拖动组件是否有碰撞过该碰撞点
        /**
         * Edge collision flags for the current drag, keyed by the dragged shape's id.
         */
        private CollisionSlideEdgeEntity edgeEntity;
    // 是否移动过

		private int[] cLocation = new int[2];// 拖动组件
        /**
         * Parent of the touched view, used to choose whether the group or the child moves.
         */
        private ViewGroup viewParent;// 拖动组件要旋转的中心点
        /**
         * Screen point of the previous rotate event; reset after each event so every angle is an
         * increment.
         */
        private PointF startPoint; // 拖动旋转的初始点
        /**
         * Current screen touch point, reused by each rotate event.
         */
        private PointF currentPoint;// 当前页面的所有联动组件
        /**
         * Screen point the view rotates around, fixed for the whole gesture.
         */
        private PointF pivotPoint;
    // 拖动旋转的当前点
		/**初始旋转角度*/
		private float oriRotation = 0;
		/**
		 * Rotation at press, including a line view's initial angle; rotate triggers use the
		 * current rotation minus this value.
		 */
		private float oldRotation = 0;
		/**触摸开始时的旋转角度*/
		private float downRotation = 0;

		/** 上一次触摸的 X */
		private float initRawX;
    // 拖动组件的初始化角度
		/** 上一次触摸的 Y */
		private float initRawY;
    // 拖动组件的初始化原始点

		/**按下时的X/Y坐标*/
		private float btStartMoveX,btStartMoveY;
    // 拖动组件的包围盒

		/**ShapeView未缩放的多边形坐标点 多边形实际有角的一些点*/
		private List<PointF> shapePoints;
    // 拖动组件的旋转包围盒
		/**ShapeView缩放后当前的多边形坐标点*/
		private List<PointF> shapeCurrentPoints;

		/**
		 * 反复运动过程中都会进来
		 */
		private void collisionCheckWhenMovingNoMatterMoveOrRotation(View v, float offsetX, float offsetY) {
			// 由于 shape 的移动、旋转二合一，需要同时改变 slide 中矩形的四个点，即： slide 中的矩形位置 等于 shape 的矩形区域
			float vWidth = v.getMeasuredWidth() * v.getScaleX();
			// scaleX is used for both dimensions, matching the other outline code.
			float vHeight = v.getMeasuredHeight() * v.getScaleX();
			//缩放后的左上角坐标
			int x = (int) (offsetX + v.getX() +(v.getMeasuredWidth() - vWidth) / 2);
			int y = (int) (offsetY + v.getY() + (v.getMeasuredHeight() - vHeight) / 2);
			float rotation = v.getRotation();
			//是对象形状不是规则的矩形/正方型，根据对象中的点轨迹发生碰撞检测
			if (shapePoints != null && !shapePoints.isEmpty() && shapeCurrentPoints != null && !shapeCurrentPoints.isEmpty()) {
				center.x = x + vWidth / 2;
				center.y = y + vHeight / 2;
				path.reset();
				for (int i=0; i <shapePoints.size(); i++) {
					PointF shapePoint = shapePoints.get(i);
					PointF shapeCurrentPoint = shapeCurrentPoints.get(i);
					//先缩放
					shapeCurrentPoint.x = (x + shapePoint.x * v.getScaleX());
					shapeCurrentPoint.y = (y + shapePoint.y * v.getScaleX());
					//再旋转
					PPTUtils.rotatePointToTarget(shapeCurrentPoint, center, rotation, 1f);
					if (path.isEmpty()) {
						path.moveTo(shapeCurrentPoint.x, shapeCurrentPoint.y);
					} else {
						path.lineTo(shapeCurrentPoint.x, shapeCurrentPoint.y);
					}
				}
			} else {
				//如果是规则的正方形、矩形形式。以下先设置更新 slide 中的四个点位置，然后将这四个点进行旋转得到最终位置
				leftTop.x = x;
				leftTop.y = y;
				rightTop.x = x + v.getMeasuredWidth() * v.getScaleX();
				rightTop.y = y;
				rightBottom.x = x + v.getMeasuredWidth() * v.getScaleX();
				rightBottom.y = y + v.getMeasuredHeight() * v.getScaleX();
				leftBottom.x = x;
				leftBottom.y = y + v.getMeasuredHeight() * v.getScaleX();
				center.x = x + v.getMeasuredWidth() * v.getScaleX() / 2;
				center.y = y + v.getMeasuredHeight() * v.getScaleX() / 2;
				//以下是旋转
				PPTUtils.rotatePointToTarget(leftTop, center, rotation, 1);
				PPTUtils.rotatePointToTarget(rightTop, center, rotation, 1);
				PPTUtils.rotatePointToTarget(rightBottom, center, rotation, 1);
				PPTUtils.rotatePointToTarget(leftBottom, center, rotation, 1);
				//以下是将四个点生成多边形，便于碰撞检测
				path.reset();
				path.moveTo(leftTop.x, leftTop.y);
				path.lineTo(rightTop.x, rightTop.y);
				path.lineTo(rightBottom.x, rightBottom.y);
				path.lineTo(leftBottom.x, leftBottom.y);
			}
			path.close();
			movingRegion.setEmpty();
			// The outline becomes the moving region, which is then checked with isMoving false so
			// only changes fire.
			movingRegion.setPath(path, biggestRegion);
			//开始碰撞检测
			startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, false);
		}

		/**
		 * 按下，准备开始平移
		 */
		private void handleDownWhenMove(MotionEvent event, WaitBlockEntity waitBlockEntity) {
			// A press that starts a drag captures the outline points, press position, edge record,
			// collision targets and linked views.
			shapePoints = waitBlockEntity.shapePoints;
			shapeCurrentPoints = waitBlockEntity.shapeCurrentPoints;
			movingRegion = new Region();
			isMoved = false;
			btStartMoveX = event.getRawX();
			btStartMoveY = event.getRawY();
			edgeEntity = new CollisionSlideEdgeEntity();
			edgeEntity.dragId = waitBlockEntity.TargetId;	//被拖动的shape
			edgeEntity.dragName = waitBlockEntity.TargetName;
			// Target regions are measured once here; they are not updated during the drag.
			recordEntities = getCollisionTargetShapes(edgeEntity.dragId); //取得可与被拖动shape有碰撞关系的 shapes
			initRawX = event.getRawX();
			initRawY = event.getRawY();

			//与该元素首尾相连的View
			allAttachLinkViews = new ArrayList<>();
			// 获取所有 与 shape 相邻
			AttachViewCollisionEntity.getAttachViews(waitBlockEntity, allAttachLinkViews, CoursewareSlideView.this, waitBlockEntity.TargetId);
		}

		/**
		 * 按下，准备开始移动（旋转）
		 */
		private void handleDownWhenRotation(MotionEvent event, WaitBlockEntity waitBlockEntity, View v, float offsetX, float offsetY) {
			// A press that starts a rotation finds the rotate conditions and collision targets and
			// works out the pivot in screen coordinates.
			movingRegion = new Region();
			rotateEntities = getRotateEntities(waitBlockEntity.TargetId);
			edgeEntity = new CollisionSlideEdgeEntity();
			edgeEntity.dragId = waitBlockEntity.TargetId;	//被拖动的shape
			edgeEntity.dragName = waitBlockEntity.TargetName;
			recordEntities = getCollisionTargetShapes(edgeEntity.dragId); //取得可与被拖动shape有碰撞关系的 shapes

			if (v instanceof PPTLineView) {
				PPTLineView lineView = (PPTLineView) v;
				// Line views add their initial angle so relative rotation is measured from how the
				// line looks on screen.
				oldRotation = (float) waitBlockEntity.Rotation + lineView.initRotateAngle;
			} else {
				oldRotation = (float) waitBlockEntity.Rotation;
			}

			// PlayRotateX and PlayRotateY move the pivot by fractions of the half size: 200 px
			// wide with PlayRotateX 0.5 puts it 150 px from the left, 50 px right of center.
			float rotateWidthScale = (float) (1f + waitBlockEntity.PlayRotateX);
			float rotateHeightScale = 1;
			// A positive PlayRotateY moves the pivot up: 100 px tall with 0.5 puts it 25 px from
			// the top.
			if(waitBlockEntity.PlayRotateY > 0){
				rotateHeightScale = (float) (1f - waitBlockEntity.PlayRotateY);
			} else if(waitBlockEntity.PlayRotateY < 0){
				rotateHeightScale = (float) (1f + Math.abs(waitBlockEntity.PlayRotateY));
			}

			float halfRotateCenterWidth = rotateWidthScale * v.getMeasuredWidth() * v.getScaleX() / 2;
			float halfRotateCenterHeight = rotateHeightScale * v.getMeasuredHeight() * v.getScaleY() / 2;

			// Screen coordinates of the view center: view position plus group offset plus the
			// slide's location on screen, so they can be compared with raw touch points.
			float a = (v.getX() + offsetX + cLocation[0]) + (v.getMeasuredWidth()) / 2f;
			float b = (v.getY() + offsetY +  cLocation[1]) + (v.getMeasuredHeight()) / 2f;
			PointF rotationCenter = new PointF(a,b);

			float cx = (v.getX() + offsetX +  cLocation[0]) + halfRotateCenterWidth + (v.getMeasuredWidth()- v.getMeasuredWidth()* v.getScaleX()) / 2;
			float cy = (v.getY() + offsetY +  cLocation[1]) + halfRotateCenterHeight + (v.getMeasuredHeight()- v.getMeasuredHeight()* v.getScaleX()) / 2;
			PointF rotateNowPoint = new PointF(cx,cy);

			oriRotation = v.getRotation();
			downRotation = v.getRotation();
			// The unrotated pivot is turned by the current rotation so it sits where the pivot
			// appears on screen.
			pivotPoint = PPTUtils.rotatePoint(rotateNowPoint, rotationCenter, oriRotation, 1f);
			startPoint = new PointF(event.getRawX(), event.getRawY());
			currentPoint = new PointF();
			//与该元素首尾相连的View
			allAttachLinkViews = new ArrayList<>();
			AttachViewCollisionEntity.getAttachViews(waitBlockEntity, allAttachLinkViews, CoursewareSlideView.this, waitBlockEntity.TargetId);
		}

		/**
		 * 手指移动-移动view（不旋转）
		 * @param offsetX 滑动区域为单独元素则该值为0，否则为滑块视图的父布局的X轴坐标
		 * @param offsetY 滑动区域为单独元素则该值为0，否则为滑块视图的父布局的Y轴坐标
		 */
		private void handleMovingWhenMove(MotionEvent event, View v, float offsetX, float offsetY) {
			// Events at exactly the press position are ignored, and the view is not yet marked as
			// moved.
			if ((event.getRawX() - btStartMoveX) == 0 && (event.getRawY() - btStartMoveY) == 0) {
				return;
			}
			isMoved = true;
			//所有移动过程中都会进来
			collisionCheckWhenMovingNoMatterMoveOrRotation(v, offsetX, offsetY);
			final float rawX = event.getRawX();
			final float rawY = event.getRawY();
			// Raw movement is divided by the slide's scale: with a slide scale of 2, a 40 px
			// finger move moves the view 20 px.
			final float dx = (rawX - initRawX) / CoursewareSlideView.this.getScaleX();
			final float dy = (rawY - initRawY) / CoursewareSlideView.this.getScaleY();
			initRawX = rawX;
			initRawY = rawY;
			//移动view
			v.setTranslationX(v.getTranslationX() + dx);
			v.setTranslationY(v.getTranslationY() + dy);
			//开始移动附加元素
			AttachViewCollisionEntity.attachViewsTransAndCheckCollision(allAttachLinkViews, dx, dy);
		}

		/**
		 * 手指移动-旋转view
		 */
		private void handleMovingWhenRotation(MotionEvent event, View v, float offsetX, float offsetY) {
			// Each event turns the view by the angle swept around the pivot since the previous
			// event.
			final float rawX = event.getRawX();
			final float rawY = event.getRawY();
			currentPoint.set(rawX, rawY);
			//旋转元素View的中心坐标
			float a = (v.getX() + offsetX +  cLocation[0]) + (v.getMeasuredWidth()) / 2f;
			float b = (v.getY() + offsetY +  cLocation[1]) + (v.getMeasuredHeight()) / 2f;
			PointF centerPoint = new PointF(a, b);
			//移动旋转的角度
			float tAngle = PPTUtils.getRotateAngle(pivotPoint, startPoint, currentPoint);
			//获得旋转view的中心坐标旋转ta角度后所处的坐标
			PointF px = PPTUtils.rotatePoint(centerPoint, pivotPoint, tAngle, 1f);
			// Rotating about a point other than the center moves the center, so the view is
			// translated to where its center would go.
			if (tAngle > 0 || tAngle < 0) {
				//设置view旋转后的偏移量
				v.setTranslationX(v.getTranslationX() + (px.x - centerPoint.x));
				v.setTranslationY(v.getTranslationY() + (px.y - centerPoint.y));
			}
			//设置view的旋转角度
			oriRotation += tAngle;
			v.setRotation(oriRotation);
			//旋转绑定视图
			AttachViewCollisionEntity.attachViewsRotateAndCheckCollision(allAttachLinkViews, tAngle, cLocation, pivotPoint);
			//设置旋转起点
			startPoint.set(rawX, rawY);
			// Triggers and collision checks run only when the angle actually changed.
			if (tAngle > 0 || tAngle < 0) {
				//开始触发可触发的shape
				startRotatingMaybeTrigger(oriRotation - oldRotation, rotateEntities);
				//反复运动过程中都会进来
				collisionCheckWhenMovingNoMatterMoveOrRotation(v, offsetX, offsetY);
			}
		}

		/**
		 * v 为响应事件的View：slide本身或其中可移动、旋转的元素
		 */
		/**
		 * 按下的组件是否自己处理触摸：幻灯片本身、可移动或可旋转的组件（或其所在组合）、评测组件、
		 * 以及有等待中的事件块指向它的组件自己处理；其余组件把事件交给幻灯片。
		 */
		private boolean isNotGiveTouchEventToSlide(View v) {
			if (v instanceof CoursewareSlideView) {
				return true;
			}
			if (!(v.getTag() instanceof WaitBlockEntity)) {
				return false;
			}
			WaitBlockEntity tag = (WaitBlockEntity) v.getTag();
			if (!tag.IsPlayLock || tag.IsPlayRotate || tag.IsEvaluate || v instanceof PPTEditText) {
				return true;
			}
			if (v.getParent() instanceof PPTGroupView && ((View) v.getParent()).getTag() instanceof WaitBlockEntity) {
				WaitBlockEntity parentTag = (WaitBlockEntity) ((View) v.getParent()).getTag();
				if (!parentTag.IsPlayLock || parentTag.IsPlayRotate) {
					return true;
				}
			}
			// A shape that some waiting entry targets handles its own touch even when it is
			// locked.
			synchronized (waitBlockEntities) {
				for (WaitBlockEntity entity : waitBlockEntities) {
					if (!TextUtils.isEmpty(entity.TargetId) && entity.TargetId.equals(tag.TargetId)) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Electrical4Slide gets every event first while touch is enabled, and consuming it
			// stops all other handling.
			if (touchEnable && electrical4Slide.dispatchTouchEvent(v, event, CoursewareSlideView.this)) {
				return true;
			}
			switch (event.getAction()) {
				//手指按下时。
				case MotionEvent.ACTION_DOWN:
					// Returning false on a press means the view gets no further events of that
					// gesture, so they go to the slide.
					boolean notGiveTouchEventToSlide = isNotGiveTouchEventToSlide(v);
					if (!notGiveTouchEventToSlide) {
						return false;
					}
					// Every handled press is dispatched as "按下", before any move or rotate setup.
					startTouchEvent(v, "按下");
					//区域
					biggestRegion = new Region();
					biggestRegion.set(-10000,-10000,10000,10000);
					//点击的View的标签对象
					touchViewTag = (WaitBlockEntity) v.getTag();
					//获取slide在屏幕上的绝对坐标
					getLocationOnScreen(cLocation);
					//点击的View的父View
					viewParent = (ViewGroup) v.getParent();

					// For a group child, an unlocked group is dragged as a whole and a rotatable
					// group is rotated. Otherwise an unlocked child is dragged alone, with pager
					// interception blocked, or a rotatable child is rotated with the group's
					// offset.
					if (touchViewTag != null && !(v instanceof CoursewareSlideView)) {
						if (viewParent instanceof PPTGroupView) {
							touchViewParentTag = (WaitBlockEntity) viewParent.getTag();
							if(!touchViewParentTag.IsPlayLock){
								handleDownWhenMove(event, touchViewParentTag);
							}else{
								if (touchViewParentTag.IsPlayRotate) {
									handleDownWhenRotation(event, touchViewParentTag, viewParent,0,0);
								} else {
									if(!touchViewTag.IsPlayLock){
										handleDownWhenMove(event, touchViewTag);
										//阻止父View响应事件，防止此时触摸到最上层的组合View，整个View随手指移动
										getParent().requestDisallowInterceptTouchEvent(true);
									} else {
										if(touchViewTag.IsPlayRotate){
											handleDownWhenRotation(event, touchViewTag, v, viewParent.getX(), viewParent.getY());
										}
									}
								}
							}
						} else {
							if(!touchViewTag.IsPlayLock){
								handleDownWhenMove(event, touchViewTag);
							}else{
								if (touchViewTag.IsPlayRotate) {
									handleDownWhenRotation(event, touchViewTag, v, 0, 0);
								}
							}
						}
					}
					break;
				//手指移动时
				case MotionEvent.ACTION_MOVE:
					// Move events follow the same choice made on press, using the tags stored
					// then.
					if (touchViewTag != null && !(v instanceof CoursewareSlideView)) {
						if (viewParent instanceof PPTGroupView) {
							if(!touchViewParentTag.IsPlayLock){
								handleMovingWhenMove(event, viewParent, 0, 0);
							}else{
								if (touchViewParentTag.IsPlayRotate) {
									handleMovingWhenRotation(event, viewParent, 0, 0);
								} else {
									if(!touchViewTag.IsPlayLock){
										handleMovingWhenMove(event, v, viewParent.getX(), viewParent.getY());
									} else {
										if(touchViewTag.IsPlayRotate){
											handleMovingWhenRotation(event, v, viewParent.getX(), viewParent.getY());
										}
									}
								}
							}
						} else {
                            /*普通View*/
							if(!touchViewTag.IsPlayLock){
								handleMovingWhenMove(event, v, 0, 0);
							}else{
								if (touchViewTag.IsPlayRotate) {
									handleMovingWhenRotation(event, v, 0, 0);
								}
							}
						}
						//立刻刷新
						CoursewareSlideView.this.invalidate();
					}
					break;
				// 手指抬起时
				case MotionEvent.ACTION_UP:
					//重置附加元素
					AttachViewCollisionEntity.resetShapeGroupAfterDragShape(allAttachLinkViews, CoursewareSlideView.this);
					// Every release dispatches "抬起" before tap detection.
					startTouchEvent(v, "抬起");
					//点击的View的标签对象
					if (touchViewTag != null && !(v instanceof CoursewareSlideView)) {
						// An evaluate shape presses the host's evaluate button on every release.
						if (touchViewTag.IsEvaluate) {
							holdOutSideEntity.bt_evaluate.performClick();
						}
						if (viewParent instanceof PPTGroupView) {
							if(!touchViewParentTag.IsPlayLock){
								// A release within the touch slop of the press counts as a tap:
								// moving by (3,4) is 5 px, a tap if the slop is 8.
								float xMoveDistance = Math.abs(event.getRawX() - btStartMoveX);
								float yMoveDistance = Math.abs(event.getRawY() - btStartMoveY);
								float moveDistance = (float) Math.sqrt(xMoveDistance * xMoveDistance + yMoveDistance * yMoveDistance);
								if (moveDistance < PPTUtils.getTouchSlopValue(getContext())) {
									// 触发点击事件
									startTouchEvent(v, "点击");
									inputRequestFocus(v);
								}
								// A drag that built a region runs the release pass, which fires
								// the "and up" statuses.
								if (!movingRegion.isEmpty()) {
									startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
								}
							}else{
								if (touchViewParentTag.IsPlayRotate) {
									/*旋转*/
									if (viewParent.getRotation() - downRotation == 0) {
										// 触发点击事件
										startTouchEvent(v, "点击");
										inputRequestFocus(v);
									}
									if (!movingRegion.isEmpty()) {
										startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
									}
								} else {
									if(!touchViewTag.IsPlayLock){
										float xMoveDistance = Math.abs(event.getRawX() - btStartMoveX);
										float yMoveDistance = Math.abs(event.getRawY() - btStartMoveY);
										float moveDistance = (float) Math.sqrt(xMoveDistance * xMoveDistance + yMoveDistance * yMoveDistance);
										if (moveDistance < PPTUtils.getTouchSlopValue(getContext())) {
											// 触发点击事件
											startTouchEvent(v, "点击");
											inputRequestFocus(v);
										}
										// A child dragged alone gives interception back to the
										// pager and re-fits the group if it moved.
										if (v.getParent() instanceof PPTGroupView) {
											getParent().requestDisallowInterceptTouchEvent(false);
											if (isMoved) {
												resetShapeGroupAfterDragShape(viewParent, v);
											}
											if (!movingRegion.isEmpty()) {
												startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
											}
										}
									}else{
										if(touchViewTag.IsPlayRotate){
											/*旋转*/
											if (v.getRotation() - downRotation == 0) {
												// 触发点击事件
												startTouchEvent(v, "点击");
												inputRequestFocus(v);
											}
											if (!movingRegion.isEmpty()) {
												startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
											}
										} else {
											// 触发点击事件
											startTouchEvent(v, "点击");
											inputRequestFocus(v);
										}
									}
								}
							}
						} else {
							if(!touchViewTag.IsPlayLock){
								float xMoveDistance = Math.abs(event.getRawX() - btStartMoveX);
								float yMoveDistance = Math.abs(event.getRawY() - btStartMoveY);
								float moveDistance = (float) Math.sqrt(xMoveDistance * xMoveDistance + yMoveDistance * yMoveDistance);
								if (moveDistance < PPTUtils.getTouchSlopValue(getContext())) {
									// 触发点击事件
									startTouchEvent(v, "点击");
									inputRequestFocus(v);
								}
								if (!movingRegion.isEmpty()) {
									startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
								}
							}else{
								if(touchViewTag.IsPlayRotate){
									/*旋转*/
									if (v.getRotation() - downRotation == 0) {
										// 触发点击事件
										startTouchEvent(v, "点击");
										inputRequestFocus(v);
									}
									if (!movingRegion.isEmpty()) {
										startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
									}
								} else {
									// 触发点击事件
									startTouchEvent(v, "点击");
									inputRequestFocus(v);
								}
							}
						}
					} else {
						// 触发slide的点击事件
						startTouchEvent(v, "点击");
					}
					break;
			}
			// Every event that reaches here is consumed.
			return true;
		}

		private DragChildView dragChildView;// 拖动组件
	}

    /**
     * Stops everything, rebuilds the views while the Activity is still alive, and marks the page
     * as coming back from the background.
     */
    public void toBackground() {
        releaseAllThings(true);
        if (mContext instanceof Activity && !(((Activity) mContext).isFinishing())) {
            this.addShapes(false);
        }
        isResumeFromBackground = true;
    }

    /**
     * Runs the child list chosen by the collision status on the shared thread pool; a null status
     * or empty list runs nothing.
     */
    private void toTriggerEvent(final WaitBlockEntity effect, CollisionStatusEnum collisionStatusEnum) {
        if (collisionStatusEnum != null) {
            List<Presentation.Slide.BlocksGroup.BlockBean> absCollisionBlocks = null;
            if (collisionStatusEnum.equals(CollisionStatusEnum.collision)) {
                absCollisionBlocks = effect.collisionBlocks;
            } else if (collisionStatusEnum.equals(CollisionStatusEnum.collisionAndUp)) {
                absCollisionBlocks = effect.collisionAndUpBlocks;
            } else if (collisionStatusEnum.equals(CollisionStatusEnum.leave)) {
                absCollisionBlocks = effect.leaveBlocks;
            } else if (collisionStatusEnum.equals(CollisionStatusEnum.leaveAndUp)) {
                absCollisionBlocks = effect.leaveAndUpBlocks;
            }

            if (absCollisionBlocks != null && !absCollisionBlocks.isEmpty()) {
                BlockThread blockThread = new BlockThread(absCollisionBlocks, slideViews, this, true);
                threadList.add(blockThread);
                LWDataSingleton.getInstance().cachedThreadPool.execute(blockThread);
            }
        }
    }

    /**
     * A group with blocks after its event runs them on the shared pool. A condition block is
     * marked checked and its listener is called on the calling thread. An entry with only an
     * evaluation id stops that evaluation and removes its entries, which needs the host listener.
     */
    public void toTriggerEvent(WaitBlockEntity effect) {
        IBlockCheck blockCheck = effect.blockCheck;
        if (blockCheck != null) {
            if (blockCheck instanceof Presentation.Slide.BlocksGroup) {
                final Presentation.Slide.BlocksGroup blocksGroup = (Presentation.Slide.BlocksGroup) blockCheck;
                if (blocksGroup.BlockList != null && blocksGroup.BlockList.size() > 1) {
                    BlockThread blockThread = new BlockThread(blocksGroup.BlockList, slideViews, this, false);
                    threadList.add(blockThread);
                    LWDataSingleton.getInstance().cachedThreadPool.execute(blockThread);
                }
            } else if (blockCheck instanceof ConditionBlock) {
                ConditionBlock conditionBlock = (ConditionBlock) blockCheck;
                conditionBlock.isChecked = true;
                if (conditionBlock.conditionTriggerListener != null) {
                    conditionBlock.conditionTriggerListener.onConditionTrigger();
                }
            }
        } else if (!TextUtils.isEmpty(effect.evaluationBlockId)) {
            if (activityHandleListener != null) {
                activityHandleListener.stopEvaluation(effect.evaluationBlockId);
                removeEvaluationBlockFromWaitListById(effect.evaluationBlockId);
            }
        }
    }

    /**
     * Players whose id starts with "http" are paused; the others are stopped.
     */
    public void stopAllAudioPlayer() {
        try {
            if (audioPlayers != null && !audioPlayers.isEmpty()) {
                synchronized (audioPlayers) {
                    for (int i = 0; i < audioPlayers.size(); i++) {
                        PPTAudioPlayer nMmediaPlayer = audioPlayers.get(i);
                        String audioId = nMmediaPlayer.audioId;
                        if (!TextUtils.isEmpty(audioId) && audioId.startsWith("http")) {
                            nMmediaPlayer.pause();
                        } else {
                            nMmediaPlayer.stop();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posted to the UI thread, so players are stopped and released after this returns, and they
     * stay in the list.
     */
    public void stopAndReleaseAllAudioPlayer() {
        try {
            this.post(new Runnable() {
                @Override
                public void run() {
                    if (audioPlayers != null && !audioPlayers.isEmpty()) {
                        synchronized (audioPlayers) {
                            for (int i = 0; i < audioPlayers.size(); i++) {
                                PPTAudioPlayer nMmediaPlayer = audioPlayers.get(i);
                                if (nMmediaPlayer != null) {
                                    nMmediaPlayer.stop();
                                    nMmediaPlayer.release();
                                }
                            }
                        }
                    }
                }
            });


        } catch (Exception e) {
            Log.e("zhl", "stopAndReleaseAllAudioPlayer()异常：" + e.getMessage());
        }
    }

    /**
     * Stops every player with the id without removing it.
     */
    public void stopAudioPlayer(String audioId) {
        try {
            if (!TextUtils.isEmpty(audioId) && audioPlayers != null && audioPlayers.size() > 0) {
                synchronized (audioPlayers) {
                    for (int i = 0; i < audioPlayers.size(); i++) {
                        PPTAudioPlayer nMmediaPlayer = audioPlayers.get(i);
                        if (nMmediaPlayer != null && !TextUtils.isEmpty(nMmediaPlayer.audioId) && nMmediaPlayer.audioId.equals(audioId)) {
                            nMmediaPlayer.stop();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("zhl", "stopAudioPlayer()异常:" + e.getMessage());
        }
    }

    /**
     * An empty state restores the shape's initial data, found by id and then by name in
     * allPageShapes. Otherwise the state with that id is applied. An unknown state leaves the view
     * as it is, and the restore path needs a non-null targetId.
     */
    public synchronized void switchTargetViewToTargetState(String targetId, String targetName, String targetState) {
        View target = getTargetView(targetId, targetName);
        if (target != null) {
            WaitBlockEntity wt = (WaitBlockEntity) target.getTag();
            if (wt == null) {
                return;
            }

            // targetState为空，回到初始状态
            if (TextUtils.isEmpty(targetState)) {
                if (allPageShapes != null && !allPageShapes.isEmpty()) {
                    for (int i = 0; i < allPageShapes.size(); i++) {
                        Presentation.Slide.Shape shape = allPageShapes.get(i);
                        if (shape != null && targetId.equals(String.valueOf(shape.id))) {
                            wt.stateIndex = -1;
                            target.setTag(wt);

                            Presentation.Slide.Shape.ShapeState shapeState = new Presentation.Slide.Shape.ShapeState();
                            shapeState.textParagraphs = shape.textParagraphs;
                            shapeState.extensionStyle = shape.extensionStyle;
                            shapeState.media = shape.media;
                            shapeState.shapeStyle = shape.shapeStyle;
                            fillTargetViewState(target, shapeState);
                            return;
                        }
                    }

                    for (int i = 0; i < allPageShapes.size(); i++) {
                        Presentation.Slide.Shape shape = allPageShapes.get(i);
                        if (shape != null && !TextUtils.isEmpty(targetName) && !TextUtils.isEmpty(shape.name) && targetName.equals(shape.name)) {
                            wt.stateIndex = -1;
                            target.setTag(wt);

                            Presentation.Slide.Shape.ShapeState shapeState = new Presentation.Slide.Shape.ShapeState();
                            shapeState.textParagraphs = shape.textParagraphs;
                            shapeState.extensionStyle = shape.extensionStyle;
                            shapeState.media = shape.media;
                            shapeState.shapeStyle = shape.shapeStyle;
                            fillTargetViewState(target, shapeState);
                            return;
                        }
                    }
                }
            } else {
                Pair<Integer, Presentation.Slide.Shape.ShapeState> viewState = getViewState(wt.shapeStateList, targetState);
                if (viewState != null) {
                    wt.stateIndex = viewState.first;
                    target.setTag(wt);
                    fillTargetViewState(target, viewState.second);
                }
            }

        }
    }

    /**
     * Steps forward and wraps: with two states, −1 goes to 0, then 1, then back to the initial
     * shape at −1.
     */
    public synchronized void switchToNextState(String targetId, String targetName) {
        View target = getTargetView(targetId, targetName);
        if (target != null) {
            WaitBlockEntity wt = (WaitBlockEntity) target.getTag();
            if (wt == null) {
                return;
            }

            int index = wt.stateIndex + 1;
            List<Presentation.Slide.Shape.ShapeState> shapeStateList = wt.shapeStateList;
            if (shapeStateList == null || shapeStateList.isEmpty()) {
                return;
            }

            if (index >= 0 && index < shapeStateList.size()) {
                wt.stateIndex = index;
                target.setTag(wt);
                Presentation.Slide.Shape.ShapeState shapeState = shapeStateList.get(index);
                fillTargetViewState(target, shapeState);
            } else if (index == shapeStateList.size()) {
                if (allPageShapes != null && !allPageShapes.isEmpty()) {
                    for (int i = 0; i < allPageShapes.size(); i++) {
                        Presentation.Slide.Shape shape = allPageShapes.get(i);
                        if (shape != null && targetId.equals(String.valueOf(shape.id))) {
                            wt.stateIndex = -1;
                            target.setTag(wt);

                            Presentation.Slide.Shape.ShapeState shapeState = new Presentation.Slide.Shape.ShapeState();
                            shapeState.textParagraphs = shape.textParagraphs;
                            shapeState.extensionStyle = shape.extensionStyle;
                            shapeState.media = shape.media;
                            shapeState.shapeStyle = shape.shapeStyle;
                            fillTargetViewState(target, shapeState);
                            return;
                        }
                    }

                    for (int i = 0; i < allPageShapes.size(); i++) {
                        Presentation.Slide.Shape shape = allPageShapes.get(i);
                        if (shape != null && !TextUtils.isEmpty(targetName) && !TextUtils.isEmpty(shape.name) && targetName.equals(shape.name)) {
                            wt.stateIndex = -1;
                            target.setTag(wt);

                            Presentation.Slide.Shape.ShapeState shapeState = new Presentation.Slide.Shape.ShapeState();
                            shapeState.textParagraphs = shape.textParagraphs;
                            shapeState.extensionStyle = shape.extensionStyle;
                            shapeState.media = shape.media;
                            shapeState.shapeStyle = shape.shapeStyle;
                            fillTargetViewState(target, shapeState);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps back and wraps: with two states, −1 goes to 1, then 0, then the initial shape at −1.
     */
    public synchronized void switchToPreState(String targetId, String targetName) {
        View target = getTargetView(targetId, targetName);
        if (target != null) {
            WaitBlockEntity wt = (WaitBlockEntity) target.getTag();
            if (wt == null) {
                return;
            }

            int index = wt.stateIndex - 1;
            List<Presentation.Slide.Shape.ShapeState> shapeStateList = wt.shapeStateList;
            if (shapeStateList == null || shapeStateList.isEmpty()) {
                return;
            }

            if (index >= 0 && index < shapeStateList.size()) {
                wt.stateIndex = index;
                target.setTag(wt);
                Presentation.Slide.Shape.ShapeState shapeState = shapeStateList.get(index);
                fillTargetViewState(target, shapeState);
            } else if (index == -2) {
                index = shapeStateList.size() - 1;
                wt.stateIndex = index;
                target.setTag(wt);
                Presentation.Slide.Shape.ShapeState shapeState = shapeStateList.get(index);
                fillTargetViewState(target, shapeState);
            } else if (index == -1) {
                if (allPageShapes != null && !allPageShapes.isEmpty()) {
                    for (int i = 0; i < allPageShapes.size(); i++) {
                        Presentation.Slide.Shape shape = allPageShapes.get(i);
                        if (shape != null && targetId.equals(String.valueOf(shape.id))) {
                            wt.stateIndex = -1;
                            target.setTag(wt);

                            Presentation.Slide.Shape.ShapeState shapeState = new Presentation.Slide.Shape.ShapeState();
                            shapeState.textParagraphs = shape.textParagraphs;
                            shapeState.extensionStyle = shape.extensionStyle;
                            shapeState.media = shape.media;
                            shapeState.shapeStyle = shape.shapeStyle;
                            fillTargetViewState(target, shapeState);
                            return;
                        }
                    }

                    for (int i = 0; i < allPageShapes.size(); i++) {
                        Presentation.Slide.Shape shape = allPageShapes.get(i);
                        if (shape != null && !TextUtils.isEmpty(targetName) && !TextUtils.isEmpty(shape.name) && targetName.equals(shape.name)) {
                            wt.stateIndex = -1;
                            target.setTag(wt);

                            Presentation.Slide.Shape.ShapeState shapeState = new Presentation.Slide.Shape.ShapeState();
                            shapeState.textParagraphs = shape.textParagraphs;
                            shapeState.extensionStyle = shape.extensionStyle;
                            shapeState.media = shape.media;
                            shapeState.shapeStyle = shape.shapeStyle;
                            fillTargetViewState(target, shapeState);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 按幻灯片id跳转到对应页，只执行一次
     *
     * @param targetIndex 目标幻灯片的id
     */
    public void toWhichPage(final String targetIndex) {
        // Finds the slide whose positive id equals the string and jumps to it without animation.
        // An unknown id or the current page returns early, with the guard already set.
        try {
            if (isExecuteToWhichPage) {
                return;
            }
            isExecuteToWhichPage = true;

            int whichAll = this.currentIndex;
            if (infoEntity != null && infoEntity.slides != null && !infoEntity.slides.isEmpty()) {
                for (int i = 0; i < infoEntity.slides.size(); i++) {
                    Presentation.Slide slide = infoEntity.slides.get(i);
                    if (slide.id > 0 && !TextUtils.isEmpty(targetIndex) && targetIndex.equals(String.valueOf(slide.id))) {
                        whichAll = i;
                        break;
                    }
                }
            }

            if (whichAll == currentIndex) {
                return;
            }

            if (parentVP != null && infoEntity != null && infoEntity.slides != null && whichAll <= infoEntity.slides.size() - 1) {
                shotImageToBg(true);
                releaseAllThings(true);
                // 相邻页直接加载组件
                if (whichAll == currentIndex + 1 || whichAll == currentIndex - 1) {
                    addShapes(false);
                }

                enterPageEndEvent();
                parentVP.setCurrentItem(whichAll, false);
                parentVP.getCurrentItem();
            }

        } catch (Exception e) {

        }
    }

    /*
     *  按id对变量做加减，本页找不到该变量时交给外部处理，有变化则通知
     *
     */
    public synchronized void variableChangeValue(String variableId, int operation, String value) {
        // Adds (operation 0) or subtracts (1) exactly with BigDecimal: "1.5" plus "2.25" gives
        // "3.75". Other operations leave the value but still report a change. Non-numeric values
        // throw out of the method.
        if (TextUtils.isEmpty(variableId) || TextUtils.isEmpty(value)) {
            return;
        }
        boolean isFind = false;
        if (variables != null && !variables.isEmpty()) {
            for (int i = 0; i < variables.size(); i++) {
                Presentation.Variable variable = variables.get(i);
                if (variable != null && !TextUtils.isEmpty(variable.id) && variable.id.equals(variableId)) {
                    BigDecimal d1 = new BigDecimal(variable.currentValue);
                    BigDecimal d2 = new BigDecimal(value);
                    //operation：0是加，1是减
                    if (operation == 0) {
                        variable.currentValue = d1.add(d2).toString();
                    } else if (operation == 1) {
                        variable.currentValue = d1.subtract(d2).toString();
                    }
                    isFind = true;
                    break;
                }
            }
        }

        if (!isFind) {
            isFind = activityHandleListener.variableChangeValue(variableId, operation, value);
        }

        if (isFind) {
            onVariableValueChange(variableId);
        }
    }

    /**
     * 当前角度进入触发范围时触发一次，离开范围后复位
     *
     * @param currentAngle 当前角度
     * @param list 方向触发列表
     */
    public synchronized void startRotatingMaybeTrigger(float currentAngle, List<ShapeRotateEntity> list) {
        // Fires once when the relative rotation enters [value − range, value + range] inclusive,
        // and re-arms when it leaves. With 90 and 10 it fires on entering 80..100. Unparsable
        // numbers throw.
        if (list == null || list.isEmpty()) {
            return;
        }

        for (int k = 0; k < list.size(); k++) {
            ShapeRotateEntity entity = list.get(k);
            if (entity == null) {
                continue;
            }

            float angle = Float.parseFloat(entity.value);
            float range = Float.parseFloat(entity.floatRotateValue);

            boolean isContain = false;
            if (currentAngle >= angle - range && currentAngle <= angle + range) {
                isContain = true;
            }

            if (entity.isTrigger) {
                if (!isContain) {
                    entity.isTrigger = false;
                }
            } else {
                if (isContain) {
                    entity.isTrigger = true;
                    onRotateTrigger(entity.targetId, entity.value, entity.floatRotateValue);
                }
            }
        }

    }

    /**
     * 从旧角度转到当前角度扫过的区间与触发范围相交时触发一次，不相交时复位
     *
     * @param currentAngle 当前角度
     * @param oldAngle 旧角度
     * @param list 方向触发列表
     */
    public synchronized void startRotatingMaybeTrigger(float currentAngle, float oldAngle, List<ShapeRotateEntity> list) {
        // Fires when the angles swept from old to current overlap the range, so a fast turn from
        // 70 to 110 still hits 90 ± 10. Equal angles count as no overlap and re-arm the entry.
        if (list == null || list.isEmpty()) {
            return;
        }

        for (int k = 0; k < list.size(); k++) {
            ShapeRotateEntity entity = list.get(k);
            if (entity == null) {
                continue;
            }

            float angle = Float.parseFloat(entity.value);
            float range = Float.parseFloat(entity.floatRotateValue);

            boolean isContain = false;
            float startRange = angle - range;
            float endRange = angle + range;
            if (currentAngle < oldAngle) {
                if (startRange <= oldAngle && endRange >= currentAngle) {
                    isContain = true;
                }
            }
            if (currentAngle > oldAngle) {
                if (startRange <= currentAngle && endRange >= oldAngle) {
                    isContain = true;
                }
            }

            if (entity.isTrigger) {
                if (!isContain) {
                    entity.isTrigger = false;
                }
            } else {
                if (isContain) {
                    entity.isTrigger = true;
                    onRotateTrigger(entity.targetId, entity.value, entity.floatRotateValue);
                }
            }
        }

    }

    /**
     * Inflation constructors share initView with the code constructor.
     */
    public CoursewareSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CoursewareSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
