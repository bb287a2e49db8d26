package com.pelbelor.courseware;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.entity.AttachViewCollisionEntity;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.CollisionSlideEdgeEntity;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.IBlockCheck;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.ShapeRotateEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTAudioPlayer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One slide page inside PPTViewPager. It owns this page's audio players, the block threads it
 * starts, its views and its variables.
 */
public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener{
    /**
     * PPT的音频播放器
     */
    private final List<PPTAudioPlayer> audioPlayers = new ArrayList<>();
    /**
     * 所有需要执行完释放的线程队列（条件和碰撞都放在这）
     */
    private List<BasePPTThread> threadList = Collections.synchronizedList(new ArrayList<BasePPTThread>());
    public int currentIndex;// 当前这个View在父viewpager的索引位置
    public boolean isResumeFromBackground;// 是否是从后台切换回来
    public boolean isExecuteToWhichPage; // 是否已经执行过-切换到某页
    public Presentation infoEntity;// 页面数据
    private List<Presentation.Slide.Shape> allPageShapes = new ArrayList<>(); // 当前页面所有组件
    public final List<View> slideViews = new ArrayList<>();// 页面中所有view，不是组都在集合最大一维
    private IActivityHandleListener activityHandleListener;
    private Context mContext;
    public PPTViewPager parentVP;
    private List<Presentation.Variable> variables; // 变量列表

    /**
     * Holds the state of a single drag or rotate gesture on a slide component between touch
     * events.
     */
    private class SlideTouchListener implements OnTouchListener {
        private DragChildView dragChildView;// 拖动组件
        private ViewGroup viewParent;// 拖动组件的父容器
        private WaitBlockEntity touchViewTag;// 拖动组件的tag
        private WaitBlockEntity touchViewParentTag;// 拖动组件父容器的tag
        private Region movingRegion;// 拖动组件的移动区域
        private List<CollisionRecordEntity> recordEntities;// 拖动组件是否有碰撞过该碰撞点
        private CollisionSlideEdgeEntity edgeEntity;// 拖动组件和斜面是否有碰撞过
        private Region biggestRegion;// 拖动组件的包围盒
        private List<PointF> shapePoints;// 拖动组件的旋转包围盒
        private List<PointF> shapeCurrentPoints;// 拖动组件的旋转当前点
        private List<ShapeRotateEntity> rotateEntities;// 拖动容器(表盘)的方向触发
        private List<AttachViewCollisionEntity> allAttachLinkViews;// 当前页面的所有联动组件
        private PointF pivotPoint;// 拖动组件要旋转的中心点
        private PointF startPoint; // 拖动旋转的初始点
        private PointF currentPoint;// 拖动旋转的当前点
        private float oriRotation = 0f;// 拖动组件的初始化角度
        private float initRawX, initRawY;// 拖动组件的初始化原始点
        private float btStartMoveX, btStartMoveY;// 拖动组件点击按下移动初始化点
        private boolean isMoved;// 是否移动过

        private int[] cLocation = new int[2];
        private float oldRotation = 0f;
        private float downRotation = 0f;

    }

    /**
     * Everything is released first. Shapes are then added again only while the activity is not
     * finishing, so the page is ready when it comes back. The flag is set in both cases.
     */
    public void toBackground() {
        releaseAllThings(true);
        if (mContext instanceof Activity && !(((Activity) mContext).isFinishing())) {
            this.addShapes(false);
        }
        isResumeFromBackground = true;
    }

    private void toTriggerEvent(final WaitBlockEntity effect, CollisionStatusEnum collisionStatusEnum) {
        // Each status picks its own block list. A null status, an unmatched status or an empty
        // list starts nothing.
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
                // The thread is added to threadList before it is started, so a release that runs
                // right after this call still finds it.
                BlockThread blockThread = new BlockThread(absCollisionBlocks, slideViews, this, true);
                threadList.add(blockThread);
                LWDataSingleton.getInstance().cachedThreadPool.execute(blockThread);
            }
        }
    }

    public void toTriggerEvent(WaitBlockEntity effect) {
        IBlockCheck blockCheck = effect.blockCheck;
        if (blockCheck != null) {
            // A block check takes precedence over evaluationBlockId. Only groups with more than
            // one block are started.
            if (blockCheck instanceof Presentation.Slide.BlocksGroup) {
                final Presentation.Slide.BlocksGroup blocksGroup = (Presentation.Slide.BlocksGroup) blockCheck;
                if (blocksGroup.BlockList != null && blocksGroup.BlockList.size() > 1) {
                    BlockThread blockThread = new BlockThread(blocksGroup.BlockList, slideViews, this, false);
                    threadList.add(blockThread);
                    LWDataSingleton.getInstance().cachedThreadPool.execute(blockThread);
                }
            } else if (blockCheck instanceof ConditionBlock) {
                ConditionBlock conditionBlock = (ConditionBlock) blockCheck;
                // Marks the condition as met before the listener runs, so the listener already
                // sees it checked.
                conditionBlock.isChecked = true;
                if (conditionBlock.conditionTriggerListener != null) {
                    conditionBlock.conditionTriggerListener.onConditionTrigger();
                }
            }
        } else if (!TextUtils.isEmpty(effect.evaluationBlockId)) {
            // The evaluation is stopped and removed from the wait list only when a listener is
            // set.
            if (activityHandleListener != null) {
                activityHandleListener.stopEvaluation(effect.evaluationBlockId);
                removeEvaluationBlockFromWaitListById(effect.evaluationBlockId);
            }
        }
    }

    public void stopAllAudioPlayer() {
        try {
            if (audioPlayers != null && !audioPlayers.isEmpty()) {
                synchronized (audioPlayers) {
                    for (int i = 0; i < audioPlayers.size(); i++) {
                        PPTAudioPlayer nMmediaPlayer = audioPlayers.get(i);
                        String audioId = nMmediaPlayer.audioId;
                        // Players whose audioId starts with "http" are paused so they can resume.
                        // All others are stopped. Any exception is swallowed.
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

    public void stopAndReleaseAllAudioPlayer() {
        try {
            // The stop and release are posted to this view's thread, so this method returns before
            // any player is released. Players stay in the list afterwards.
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

    public void stopAudioPlayer(String audioId) {
        try {
            if (!TextUtils.isEmpty(audioId) && audioPlayers != null && audioPlayers.size() > 0) {
                synchronized (audioPlayers) {
                    // Every player with the matching audioId is stopped, not only the first.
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
     * An empty targetState restores the original look from the page's shape data. An unknown state
     * name leaves the view as it is.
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
                            // -1 marks the original look, which the next and previous state
                            // stepping rely on.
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
     * Steps through the states in a cycle where -1 is the shape's original look. With 3 states the
     * index goes -1 → 0 → 1 → 2, and from 2 the next index is 3, which equals the size, so the
     * view returns to the original look and the index to -1.
     */
    public synchronized void switchToNextState(String targetId, String targetName) {
        View target = getTargetView(targetId, targetName);
        if (target != null) {
            WaitBlockEntity wt = (WaitBlockEntity) target.getTag();
            if (wt == null) {
                return;
            }

            // When the list is empty or missing, nothing changes and the index is kept.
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
     * Reverse of switchToNextState over the same cycle, where -1 is the original look taken from
     * the page's shape data.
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
        try {
            if (isExecuteToWhichPage) {
                return;
            }
            // Set before the lookup, so later calls return at once even when the target is not
            // found or is the current page.
            isExecuteToWhichPage = true;

            int whichAll = this.currentIndex;
            if (infoEntity != null && infoEntity.slides != null && !infoEntity.slides.isEmpty()) {
                for (int i = 0; i < infoEntity.slides.size(); i++) {
                    Presentation.Slide slide = infoEntity.slides.get(i);
                    // Only slides with an id above 0 can match. If none matches, whichAll stays at
                    // currentIndex and nothing happens.
                    if (slide.id > 0 && !TextUtils.isEmpty(targetIndex) && targetIndex.equals(String.valueOf(slide.id))) {
                        whichAll = i;
                        break;
                    }
                }
            }

            // Jumping to the page already shown does nothing.
            if (whichAll == currentIndex) {
                return;
            }

            // whichAll must be a valid slide index and the pager must be set.
            if (parentVP != null && infoEntity != null && infoEntity.slides != null && whichAll <= infoEntity.slides.size() - 1) {
                // Takes a screenshot as the background before releasing everything, so the page
                // still shows its picture while it is torn down.
                shotImageToBg(true);
                releaseAllThings(true);
                // 相邻页直接加载组件
                if (whichAll == currentIndex + 1 || whichAll == currentIndex - 1) {
                    addShapes(false);
                }

                // The page-end event runs before the pager switches, while this page is still the
                // current item.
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
        if (TextUtils.isEmpty(variableId) || TextUtils.isEmpty(value)) {
            return;
        }
        boolean isFind = false;
        if (variables != null && !variables.isEmpty()) {
            for (int i = 0; i < variables.size(); i++) {
                Presentation.Variable variable = variables.get(i);
                if (variable != null && !TextUtils.isEmpty(variable.id) && variable.id.equals(variableId)) {
                    // BigDecimal keeps decimal strings exact, so "0.1" plus "0.2" gives "0.3"
                    // rather than a binary float sum. Both strings must be numeric or
                    // NumberFormatException is thrown.
                    BigDecimal d1 = new BigDecimal(variable.currentValue);
                    BigDecimal d2 = new BigDecimal(value);
                    //operation：0是加，1是减
                    if (operation == 0) {
                        variable.currentValue = d1.add(d2).toString();
                    } else if (operation == 1) {
                        variable.currentValue = d1.subtract(d2).toString();
                    }
                    // An operation other than 0 or 1 leaves the value unchanged but still counts
                    // as found, so listeners are notified.
                    isFind = true;
                    break;
                }
            }
        }

        // A variable not on this page is handed to the activity, and its answer decides whether to
        // notify.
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

    public CoursewareSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CoursewareSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

}
