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

/**
 * This is one slide page. It holds the slide's views, animations, audio, threads and waiting
 * blocks, and turns touch, collision, rotation and variable changes into block events.
 */
public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener {

    private IActivityHandleListener activityHandleListener;
    public int currentIndex;
    public boolean envChangeFlag;
    public SlideHoldOutSideEntity holdOutSideEntity;
    public Presentation infoEntity;
    //是否已经上报页面结束事件
    private boolean isDoEnterPageEndEvent;
    public boolean isExecuteNextPage;
    public boolean isExecutePrePage;
    public boolean isExecuteToWhichPage;
    public boolean isHaveNextSeriesAnim;
    private boolean isHaveSlideEnterAnim;
    public boolean isResumeFromBackground;
    private boolean isStartedExecuteBlock;
    private Context mContext;
    private MotionEvent motionEvent;
    private int pageCount;
    public PPTViewPager parentVP;
    private PhPowerController phPowerController;
    private List<Presentation.Slide.Shape> shapes;
    private List<SmartUploadAudio> smartAudio;
    private List<Presentation.Variable> variables;
    private int videoOrder;
    //触摸监听器
    private SlideTouchListener touchListener = new SlideTouchListener();
    private List<Presentation.Slide.Shape> allPageShapes = new ArrayList<>();
    private final List<WaitBlockEntity> waitBlockEntities = new ArrayList<>();
    private final Map<String, String> pageFunctions = new HashMap<>();
    public final List<View> slideViews = new ArrayList<>();//存放当前幻灯片控件
    private Map<String, Long> touchTimeMaps = new HashMap<>();
    private final List<Animator> allAnimator = new ArrayList<>();
    private final List<Animation> allAnimation = new ArrayList<>();
    private final List<PPTAudioPlayer> audioPlayers = new ArrayList<>();
    public boolean isEverStartedPlayPPT = false;
    //需要响应点击的View
    public Set<View> clickViews = new HashSet<>();
    public List<Runnable> allRunnables = new ArrayList<>();
    public int currentPageFlag = 0;
    public int slideMeasuredWidth = 0;
    /**
     * These lists are synchronized because worker threads may touch them. Index loops over them
     * still take no lock.
     */
    private List<BasePPTThread> threadList = Collections.synchronizedList(new ArrayList<BasePPTThread>());
    private List<String> hideIds = Collections.synchronizedList(new ArrayList<String>());
    /**
     * refRegion and slideBiggestRegion are reused to avoid allocating a Region on each check.
     */
    private Region refRegion = new Region();
    private Region slideBiggestRegion = new Region();
    //区域的四个顶点
    protected PointF leftTop = new PointF();
    protected PointF rightTop = new PointF();
    protected PointF rightBottom = new PointF();
    protected PointF leftBottom = new PointF();
    protected PointF center = new PointF();
    protected Path path = new Path();
    private boolean touchEnable = true;//触摸是否有效
    private final Electrical4Slide electrical4Slide = Electrical4Slide.getInstance(this);

    public CoursewareSlideView(Context context) {
        super(context);
        initView(context);
    }

    //清除输入框焦点
    private void cleanEtFocus() {
        // Only PPTEditText views that currently hold focus are cleared.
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
        try {
            // This flag makes the end event fire at most once per page. enterPageStartEvent clears
            // it.
            if (!isDoEnterPageEndEvent) {
                electrical4Slide.pageEnd(this);
                // The flag is set before the entity is built. An exception below, such as a null
                // infoEntity, still leaves the page marked as reported.
                isDoEnterPageEndEvent = true;
                PPTSensorsEntity entity = new PPTSensorsEntity();
                entity.eventName = "AICoursewarePageStayTime";
                entity.isEnd = true;
                // current_page is 1-based, so currentIndex 0 is reported as page 1.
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
        electrical4Slide.pageStart(this);
        // Re-arm the end event so the next enterPageEndEvent reports again.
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
        List<String> list = new ArrayList<>();
        try {
            if (waitBlockEntities == null || waitBlockEntities.isEmpty()) {
                return list;
            }
            for (int i = 0; i < waitBlockEntities.size(); i++) {
                WaitBlockEntity entity = waitBlockEntities.get(i);
                if (TextUtils.isEmpty(entity.Type) || !entity.Type.equals("EventBlockTypePageOpen")) {
                    continue;
                }
                IBlockCheck blockCheck = entity.blockCheck;
                if (blockCheck == null || !(blockCheck instanceof Presentation.Slide.BlocksGroup)) {
                    continue;
                }
                List<Presentation.Slide.BlocksGroup.BlockBean> blockList = ((Presentation.Slide.BlocksGroup) blockCheck).BlockList;
                if (blockList == null || blockList.size() <= 1) {
                    continue;
                }
                //只有从第一个动作块开始连续的隐藏类动作块才计入
                int hideBlockCount = 0;
                // Index 0 is skipped, so scanning starts at the first action block. hideBlockCount
                // == j holds only while every block from index 1 up to j is a hide-type block. For
                // [open, hide, hide, show, hide], blocks 1 and 2 count, but at j=4 the count is 3,
                // so the last hide is ignored. Non-matching blocks do not stop the loop; they only
                // break the run.
                for (int j = 1; j < blockList.size(); j++) {
                    Presentation.Slide.BlocksGroup.BlockBean bean = blockList.get(j);
                    // && binds tighter than ||, so a block is skipped when it is null, has an
                    // empty Type, or matches none of the four types.
                    if (bean == null || TextUtils.isEmpty(bean.Type)
                            || !bean.Type.equalsIgnoreCase("ActionBlockTypeHide")
                            && !bean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToShowOrHide")
                            && !bean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToMutilShowOrHide")
                            && !bean.Type.equalsIgnoreCase("AnimationBlockDelayEnter")) {
                        continue;
                    }
                    // This is counted before the components check, so a hide block with no
                    // components still keeps the run unbroken.
                    hideBlockCount++;
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = bean.Components;
                    if (components == null || components.isEmpty()) {
                        continue;
                    }
                    // Only the first ShapeChoose component contributes. The break ends the search
                    // even when the block is outside the leading run.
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
                    if (bean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToShowOrHide")) {
                        // A missing index, null Value or ChooseList, or bad ChooseIndex throws
                        // here. The catch keeps that from aborting the other blocks.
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
                    if (bean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToMutilShowOrHide")) {
                        try {
                            //等待时间为0且选择“隐藏多个”
                            if (components.size() == 5
                                    && components.get(1).Value.equalsIgnoreCase("0")
                                    && components.get(3).ChooseList.get(components.get(3).ChooseIndex)
                                    .equalsIgnoreCase("\u9690\u85cf\u591a\u4e2a") && hideBlockCount == j) {
                                List<String> targetIds = components.get(4).TargetIds;
                                if (targetIds != null && !targetIds.isEmpty()) {
                                    list.addAll(targetIds);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (bean.Type.equalsIgnoreCase("AnimationBlockDelayEnter")) {
                        // Any exception here, such as an empty-index or type mismatch, is caught
                        // by the outer catch and ends collection for all remaining groups. The
                        // list gathered so far is still returned.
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
        return list;
    }

    private void handleAllClicks() {
        if (clickViews != null && !clickViews.isEmpty()) {
            //所有的点击事件都置空
            for (View view : clickViews) {
                // holdOutSideEntity and its homeControl must be non-null. This loop has no catch.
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
                                // Chemistry views are cleared above but never given touchListener
                                // back here.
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

            if (allRunnables == null) {
                allRunnables = new ArrayList<>();
            }
            // The runnable is kept in allRunnables as well as posted, so it can be found later.
            allRunnables.add(tempRunnable);
            // Touch is re-enabled 1000 ms after it was cleared.
            postDelayed(tempRunnable, 1000L);
        }
    }

    //变量恢复为默认值
    private void initVariable() {
        if (variables != null && !variables.isEmpty()) {
            // Every variable in the list must be non-null. Each currentValue goes back to
            // defultValue.
            for (int i = 0; i < variables.size(); i++) {
                Presentation.Variable variable = variables.get(i);
                variable.currentValue = variable.defultValue;
            }
        }
    }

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
        // The slide itself takes part in touch handling like any shape, which handleAllClicks
        // relies on.
        clickViews.add(this);
        this.setTag(new WaitBlockEntity());

        //解决控件超出边界不显示的问题；
        setClipChildren(false);

        //初始化一个最大的区域面积
        slideBiggestRegion.set(-10000, -10000, 10000, 10000);

        phPowerController = new PhPowerController(mContext, this);
    }

    //输入框获取焦点并弹出软键盘
    private void inputRequestFocus(View view) {
        if (view instanceof PPTEditText) {
            PPTEditText editText = (PPTEditText) view;
            editText.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        }
    }

    private boolean isPreHide(String phIdOfLower) {
        // A null or empty id, or an empty hideIds, gives false. Otherwise the id must match
        // exactly.
        if (!TextUtils.isEmpty(phIdOfLower) && hideIds != null && !hideIds.isEmpty()) {
            return hideIds.contains(phIdOfLower);
        }
        return false;
    }

    //统一唤醒线程
    private void notifyAllThread() {
        try {
            if (threadList != null && !threadList.isEmpty()) {
                // An exception from one resumeThread leaves the loop, and later threads are not
                // resumed. The error is only logged.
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
        // One WaitBlockEntity is dispatched for each collision type, so every block listening to
        // any of these types gets a chance to match.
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
        for (String type : PPTConstants.COLLISION_TYPE) {
            WaitBlockEntity waitBlockEntity = new WaitBlockEntity();
            // For an edge collision, the dragged shape's id is used as the target.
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
        // A null or empty targetId dispatches nothing.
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
        Presentation.Variable variable = findVariableInSlideOrGlobal(variableId);
        // Nothing is dispatched when the variable is not found or its current value is empty.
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
}
