package com.pelbelor.courseware;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.ResourceEntity;
import com.pelbelor.courseware.entity.SlideHoldOutSideEntity;
import com.pelbelor.courseware.entity.SmartUploadAudio;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.helper.BaseConditionBlockHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeAcceptNoticeHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeAudioFinishCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeAudioProgressCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeBorderCollipseHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeBorderLeaveAndMouseUpHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeBorderLeaveHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeInputCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeInputCheckUnequalHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeInputCheckValueHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeNextPageClickHelper;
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
import com.pelbelor.courseware.util.PPTUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One slide page of a courseware deck. setData turns the slide's block groups into WaitBlockEntity
 * objects, records page-level flags, collects hidden target ids and then adds the shapes.
 */
public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener {
    private boolean isHaveSlideEnterAnim;//判断本页是否有页面进入动画
    public boolean isHaveNextSeriesAnim;//该页是否存在AnimationBlockGroups动画组
    private int pageCount;
    public int currentIndex;
    public PPTViewPager parentVP;
    public Presentation infoEntity;
    private List<Presentation.Variable> variables;
    private List<SmartUploadAudio> smartAudio;

    private final List<WaitBlockEntity> waitBlockEntities = new ArrayList<>();
    public final List<View> slideViews = new ArrayList<>();

    /**
     * This synchronized list is replaced wholesale in setData by whatever
     * getEnterPageHideTargetIds returns, so the wrapper made here does not survive that call.
     */
    private List<String> hideIds = Collections.synchronizedList(new ArrayList<>());
    //视图是否可点击
    private boolean touchEnable = true;
    private IActivityHandleListener activityHandleListener;

    public SlideHoldOutSideEntity holdOutSideEntity;

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    private SlideTouchListener touchListener = new SlideTouchListener();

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
        this.pageCount = pageCount;
        // holdOutSideEntity, its homeControl and homeControl.ppt_type are dereferenced below
        // without null checks, so callers must always supply all three.
        this.holdOutSideEntity = holdOutSideEntity;
        this.activityHandleListener = activityHandle;
        this.currentIndex = currentIndex;
        // Casting null is allowed, so a view that is not yet attached leaves parentVP null. A
        // parent of any other type throws ClassCastException, so setData must run while this view
        // sits inside a PPTViewPager.
        parentVP = (PPTViewPager) getParent();
        this.infoEntity = entity;
        this.resourceEntities = resourceEntities;
        //Ai课件不需要进行触摸监听
        if (!this.holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT"))
            setOnTouchListener(touchListener);
        //获取对应的slide 对象
        if (this.infoEntity != null && this.infoEntity.slides != null && !this.infoEntity.slides.isEmpty()) {
            this.smartAudio = infoEntity.smartAudio;

            // Multiplying by 1d forces floating-point division even if width and ratio are
            // integers. For example, width 1024 and ratio 1.6 give height 640.0. A ratio of 0
            // gives Infinity, or NaN when width is also 0, rather than an exception.
            this.infoEntity.height = this.infoEntity.width * 1d / this.infoEntity.ratio;
            // currentIndex must be a valid index into slides, otherwise get throws
            // IndexOutOfBoundsException.
            this.slide = infoEntity.slides.get(this.currentIndex);
            // The slide's own height is derived the same way as the deck's, e.g. width 800 with
            // ratio 2 gives 400.0.
            this.slide.height = this.slide.width * 1d / this.slide.ratio;
            this.variables = slide.Variables;
            showBackground();
            List<Presentation.Slide.BlocksGroup> blocksGroups;
            List<Presentation.Slide.BlocksGroup> blocksGroupList = new ArrayList<>();
            blocksGroups = slide.BlockGroups;
            List<Presentation.Slide.BlocksGroup> moreAnimBlocks = slide.AnimationBlockGroups;
            if (moreAnimBlocks != null && !moreAnimBlocks.isEmpty()) {
                isHaveNextSeriesAnim = true;
                if (blocksGroups == null) {
                    blocksGroups = new ArrayList<>();
                }
                // When BlockGroups is non-null, this appends to the slide's own list object, so
                // slide.BlockGroups itself gains the animation groups. When it is null, a fresh
                // list is used and the slide is left unchanged.
                blocksGroups.addAll(slide.AnimationBlockGroups);
            }
            // This runs after the merge, so it also sees the animation groups.
            isContainAudioListen(blocksGroups);
            //将所有的block能组-block 都进行组装，得到全部的blocks 集合
            getAllBlockGroups(blocksGroupList, blocksGroups);
            //逐一解析对象，将所有的blocks 遍历并转换为一个待执行的entity
            if (!blocksGroupList.isEmpty()) {
                // Each group becomes at most one WaitBlockEntity. Groups with a null or empty
                // BlockList, or whose head block fails PPTUtils.isFirstBlock, are skipped
                // entirely.
                for (Presentation.Slide.BlocksGroup blocksGroup : blocksGroupList) {
                    List<Presentation.Slide.BlocksGroup.BlockBean> blockBeans = blocksGroup.BlockList;
                    if (blockBeans == null || blockBeans.isEmpty()) {
                        continue;
                    }
                    Presentation.Slide.BlocksGroup.BlockBean blockBean = blockBeans.get(0);
                    if (!PPTUtils.isFirstBlock(blockBean)) {
                        continue;
                    }
                    // The flag is set only when a page-open event is immediately followed by
                    // AnimationBlockSlideDelayEnter as the second block. Nothing in setData resets
                    // it to false.
                    if (blockBeans.size() > 1) {
                        // The head block's Type is dereferenced without a null check, unlike the
                        // second block's Type.
                        if (blockBean.Type.equalsIgnoreCase("EventBlockTypePageOpen")) {
                            Presentation.Slide.BlocksGroup.BlockBean secondBlock = blockBeans.get(1);
                            if (secondBlock != null && !TextUtils.isEmpty(secondBlock.Type) && secondBlock.Type.equalsIgnoreCase("AnimationBlockSlideDelayEnter")) {
                                isHaveSlideEnterAnim = true;
                            }
                        }
                    }
                    WaitBlockEntity waitBlockEntity = new WaitBlockEntity();
                    //将blockGroup 也保存下来，有些无需触发条件即执行的，故而包含在group中，之后执行事件即可。
                    waitBlockEntity.blockCheck = blocksGroup;
                    waitBlockEntity.Type = blockBean.Type;
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans = blockBean.Components;
                    if (componentsBeans != null && !componentsBeans.isEmpty()) {
                        for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean : componentsBeans) {
                            // If several components carry a TargetId, the last one in the list
                            // wins.
                            if (!TextUtils.isEmpty(componentsBean.TargetId)) {
                                waitBlockEntity.TargetId = componentsBean.TargetId;
                                waitBlockEntity.TargetName = componentsBean.TargetName;
                            }
                            //用户对应的选择结果
                            if (componentsBean.Type.equalsIgnoreCase("Choose")) {
                                waitBlockEntity.value = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                            }
                            // Condition types are matched case-insensitively, and each check is
                            // independent, so only the helper whose type matches fills the entity.
                            // An unrecognised type leaves the entity as it was, and it is still
                            // queued.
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
                                    // Logic conditions build their own helper and execute it right
                                    // away during parsing. This happens before addShapes runs at
                                    // the end of setData, with slideViews as it stands at this
                                    // point.
                                    waitBlockEntity.ConditionType = block.Type;
                                    BaseConditionBlockHelper conditionHelper = block.lookForConditionHelper();
                                    conditionHelper.setData(block, slideViews, this, null, null);
                                    conditionHelper.execute();
                                    // Only the helper and the collision entities are copied from
                                    // the result. A null result leaves both unset on the entity.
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
                        List<Presentation.Slide.BlocksGroup.BlockBean> controls = blockBean.Controls;
                        if (controls != null && !controls.isEmpty()) {
                            Presentation.Slide.BlocksGroup.BlockBean block1 = controls.get(0);
                            if (block1 != null) {
                                waitBlockEntity.collisionBlocks = block1.ChidrenBlocks;
                                List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> controlComponents = block1.Components;
                                if (controlComponents != null && !controlComponents.isEmpty()) {
                                    // The first ShapeChoose with both an id and a name becomes the
                                    // target. Every later one overwrites dragId and dragName, so
                                    // the last wins. For example, A, B, C gives target A and drag
                                    // C.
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
                            // A null entry at any index just leaves that branch's block list
                            // unset.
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
                        List<Presentation.Slide.BlocksGroup.BlockBean> controls = blockBean.Controls;
                        if (controls != null && !controls.isEmpty()) {
                            Presentation.Slide.BlocksGroup.BlockBean block1 = controls.get(0);
                            if (block1 != null) {
                                waitBlockEntity.collisionBlocks = block1.ChidrenBlocks;
                                List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> controlComponents = block1.Components;
                                if (controlComponents != null && !controlComponents.isEmpty()) {
                                    // Here every valid ShapeChoose overwrites the target, so the
                                    // last one wins. The first Choose with a non-empty list sets
                                    // value, and each later one overwrites collisionSlide. For
                                    // example, choices X, Y, Z give value X and collisionSlide Z.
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
                    // Every group that passed the first-block check is queued, even if none of its
                    // components matched a known type.
                    waitBlockEntities.add(waitBlockEntity);
                }
            }
        }

        // This runs even when the presentation has no slides, so hideIds is always replaced after
        // setData.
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
        // A null style leaves the view untouched.
        if (shapeStyleBean == null) {
            return;
        }
        // Each property sits in its own try, so a failure in one does not stop the others from
        // being applied. A null target throws in every block and the method ends with no effect.
        try {
            // The style values are narrowed to float for the View setters.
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
                // Color.parseColor throws IllegalArgumentException for text it cannot read. That
                // exception is swallowed, so the previous background stays in place.
                target.setBackgroundColor(Color.parseColor(shapeStyleBean.Background));
            } catch (Exception e) {
            }

        }

    }

}
