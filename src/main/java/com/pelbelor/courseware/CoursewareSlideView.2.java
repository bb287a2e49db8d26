package com.pelbelor.courseware;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import com.pelbelor.courseware.entity.IBlockCheck;
import com.pelbelor.courseware.entity.PPTSensorsEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.SlideHoldOutSideEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.powerview.controller.PhPowerController;
import com.pelbelor.courseware.util.PPTConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener {
    private IActivityHandleListener activityHandleListener;
    public int currentIndex;
    public boolean envChangeFlag;
    public SlideHoldOutSideEntity holdOutSideEntity;
    public Presentation infoEntity;
    private boolean isHaveSlideEnterAnim;
    private boolean isStartedExecuteBlock;
    private PhPowerController phPowerController;
    private List<Presentation.Slide.Shape> shapes;
    private int videoOrder;
    private List<Presentation.Slide.Shape> allPageShapes = new ArrayList<>();
    private final List<WaitBlockEntity> waitBlockEntities = new ArrayList<>();
    public final List<View> slideViews = new ArrayList<>();
    private Map<String, Long> touchTimeMaps = new HashMap<>();
    public Set<View> clickViews = new HashSet<>();
    public List<Runnable> allRunnables = new ArrayList<>();

    /**
     * Hides, before the page-open blocks run, every shape those blocks would hide or bring in
     * later, so nothing flashes on screen first. Only wait entries of type EventBlockTypePageOpen
     * are used, and a failure anywhere only logs.
     */
    private synchronized void preHandleEnterPage() {
        try {
            hideAiAssistantAnswerShape();
            if (waitBlockEntities != null && !waitBlockEntities.isEmpty()) {
                for (int i = 0; i < waitBlockEntities.size(); i++) {
                    WaitBlockEntity waitBlockEntity = waitBlockEntities.get(i);
                    if (!TextUtils.isEmpty(waitBlockEntity.Type) && waitBlockEntity.Type.equals("EventBlockTypePageOpen")) {
                        IBlockCheck iBlockCheck = waitBlockEntity.blockCheck;
                        if (iBlockCheck != null && iBlockCheck instanceof Presentation.Slide.BlocksGroup) {
                            Presentation.Slide.BlocksGroup pageOpenBlockGroup = (Presentation.Slide.BlocksGroup) iBlockCheck;
                            List<Presentation.Slide.BlocksGroup.BlockBean> blockList = pageOpenBlockGroup.BlockList;
                            // At least two blocks are needed, because index 0 is never examined
                            // here.
                            if (blockList != null && blockList.size() > 1) {
                                // Counts the blocks from index 1 on whose type is one of the four
                                // hide or delay types. It equals j only while every block from 1
                                // to j matches. For example, with types [open, Hide, DelayEnter,
                                // Show, Hide], blocks 1 and 2 hide their shapes, but at block 4
                                // the count is 3, so that Hide is skipped.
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
                                                        // Only a leading run of hide or delay blocks right
                                                        // after index 0 is applied; see operationType.
                                                        if (targetView != null && operationType == j) {
                                                            hideTargetView(targetView);
                                                        }
                                                        // Only the first ShapeChoose component of a Hide
                                                        // block is used.
                                                        break;
                                                    }
                                                }
                                            }
                                            // 2、等待时间为0时隐藏
                                            if (blockBean.Type.equalsIgnoreCase("ActionBlockTypeWaitTimeToShowOrHide")) {
                                                try {
                                                    // A wait block is applied only when it has exactly
                                                    // five components, the wait value at index 1 is "0",
                                                    // the choice at index 3 is "隐藏", and the target is
                                                    // at index 4. Any other shape of data, or a null
                                                    // field, throws into the catch, which skips just
                                                    // this block.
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
                                                    // Same five-component layout, with the choice "隐藏多个"
                                                    // and a list of targets at index 4.
                                                    if (components.size() == 5 && components.get(1).Value.equalsIgnoreCase("0") && components.get(3).ChooseList.get(components.get(3).ChooseIndex).equalsIgnoreCase("隐藏多个")) {
                                                        List<String> targetIds = components.get(4).TargetIds;
                                                        List<String> targetNames = components.get(4).TargetNames;
                                                        if (targetIds != null && !targetIds.isEmpty() && targetNames != null && !targetNames.isEmpty()) {
                                                            if (operationType == j) {
                                                                for (int l = 0; l < targetIds.size(); l++) {
                                                                    // Ids and names are paired by position.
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
                                                // Only the first component is inspected; non-empty
                                                // components were checked above.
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
     * Builds the start-of-page work and runs it 100 ms later. addShapes posts its hide pass at 50
     * ms from the same frame, so shapes are hidden before the page-open event fires.
     */
    private void preHandlePPT() {
        if (allRunnables == null) {
            allRunnables = new ArrayList<>();
        }
        final Runnable playRunnable = new Runnable() {
            @Override
            public void run() {
                // Clears envChangeFlag when playback actually starts.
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
                    // Runs only when the page has views; the page-open event below is sent either
                    // way.
                    phPowerController.preHandleElement(CoursewareSlideView.this.slideViews);
                }
                // Set before the page-open event is dispatched. addShapes checks it on page 0 to
                // skip a second hide pass.
                isStartedExecuteBlock = true;
                whenEnterPage();
            }
        };
        // Recorded in allRunnables as well as posted.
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
        try {
            PPTSensorsEntity sensorsEntity = new PPTSensorsEntity();
            sensorsEntity.eventName = "AICoursewarePageClickCell";
            sensorsEntity.courseware_id = infoEntity.courseware_id;
            // The reported page number is one-based.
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
     * Puts an image of the current view into holdOutSideEntity.ivBg. Any failure, such as a null
     * drawing cache, drops the cache and only logs.
     */
    private void shotImageToBg(boolean deepCopy) {
        try {
            // Assistant pages never get a background snapshot.
            if (holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                return;
            }
            setDrawingCacheEnabled(true);
            Bitmap bitmap = getDrawingCache();
            if (deepCopy) {
                // Taken before the cache is turned off, because turning it off discards the cache
                // bitmap. Without deepCopy the cache stays enabled and its bitmap is shown
                // directly.
                bitmap = Bitmap.createBitmap(bitmap);
                setDrawingCacheEnabled(false);
            }

            if (!bitmap.isRecycled()) {
                holdOutSideEntity.ivBg.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            destroyDrawingCache();
            e.printStackTrace();
        }
    }

    /**
     * Sends one fresh entity per type in PPTConstants.ACTION_HANDLE_TYPE, each with the same
     * target and with the touch event as its value.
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

    private void startMouseClickDispatch(WaitBlockEntity entity, final String eventType) {
        // Only the three pointer events "点击", "按下" and "抬起" are forwarded; any other event for an
        // untargeted shape is dropped.
        if (!TextUtils.isEmpty(eventType) && (eventType.equals("点击") || eventType.equals("按下") || eventType.equals("抬起"))) {
            WaitBlockEntity newEntity = new WaitBlockEntity();
            newEntity.TargetId = entity.TargetId;
            newEntity.Type = "EventBlockTypeMouseClick";
            newEntity.value = eventType;
            matchBlocksEvent(newEntity);
        }
    }

    private void startTouchEvent(View childAt, String eventType) {
        // Touching anything but an edit text takes focus away from edit texts.
        if (!(childAt instanceof PPTEditText)) {
            cleanEtFocus();
        }
        View parent = (View) childAt.getParent();
        //点击群组事件和群组内控件事件都处理
        if (parent instanceof PPTGroupView) {
            PPTGroupView pPTGroupView = (PPTGroupView) parent;
            startViewEvent(pPTGroupView, eventType);
        }
        startViewEvent(childAt, eventType);
    }

    private void startViewEvent(View childAt, String eventType) {
        // The tag must be a WaitBlockEntity or null; untagged views do nothing.
        WaitBlockEntity entity = (WaitBlockEntity) childAt.getTag();
        if (entity != null) {
            // Only "点击" asks the assistant to play audio or show the analysis for the shape.
            if (eventType.equalsIgnoreCase("点击")) {
                holdOutSideEntity.homeControl.assistantHelper.playAudioOrShowAnalysis(entity.shape);
            }
            // A one-shot shape is disabled on its first event of any type: it is faded to 0.3 and
            // loses its click listener. This current event is still dispatched.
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

                if (touchTimeMaps == null) {
                    touchTimeMaps = new HashMap<>();
                }
                // Throttles each target and event pair. A repeat within 1000 ms is dropped, and
                // the time is stored only when a dispatch goes through, so rapid repeats fire at
                // most about once per second.
                String typeKey = entity.TargetId + eventType;
                if (touchTimeMaps.containsKey(typeKey)) {
                    Long timeMill = touchTimeMaps.get(typeKey);
                    if (timeMill == null) {
                        // A missing time counts as 0, so the event is dispatched.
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
        // Page-open entities carry no TargetId, only the type.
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
        if (waitBlockEntities != null) {
            // Adds are serialized on the list itself.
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
        // Hidden before any early return, so a page with an enter animation stays invisible until
        // something shows it.
        if (isHaveSlideEnterAnim) {
            setVisibility(INVISIBLE);
        }
        if (infoEntity == null) return;
        if (slide == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                // Rebuilds the page from scratch. The views, counters and click set are reset
                // before the shapes are added again, and clickViews always keeps this view itself.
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
                final int phoneHeight = slide.phoneHeight;
                final int phoneWidth = slide.phoneWidth;
                shapes = slide.shapes;
                addShapesByType(shapes, slide.width, slide.height, phoneWidth, phoneHeight, null);

                // The lock check uses the one-based page number.
                if (holdOutSideEntity.homeControl.listener.isNeedLock(currentIndex + 1)) {
                    holdOutSideEntity.homeControl.listener.showAssistantTasteEndPage(CoursewareSlideView.this);
                }
                // Delayed 50 ms so the added shapes exist and click handling is wired before the
                // hide pass runs.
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
                // Playback, and with it the page-open event, starts only when requested.
                if (ifStartPlayPPT) {
                    preHandlePPT();
                }
            }
        });
    }
}
