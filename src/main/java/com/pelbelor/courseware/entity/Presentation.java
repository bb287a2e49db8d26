/*
 * Models a courseware document as a tree of public-field objects: a presentation holds slides, and
 * each slide holds shapes with their styles, text and states, plus groups of logic blocks built
 * from typed components. Blocks nest along several paths: child lists, control lists, template
 * groups, parameter blocks and component conditions. Code that walks blocks must follow all of
 * these paths. Besides data, the code does four things: it maps a block's Type string to a newly
 * created helper, using one switch for condition blocks and another for the action, control,
 * media, animation and variable blocks; it orders shapes by a numeric name suffix; it compares
 * variables and cloud resources by non-empty id; and it compares components by identity.
 */
package com.pelbelor.courseware.entity;

import android.graphics.DashPathEffect;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelbelor.courseware.circuit.entity.LocalElectricalExp;
import com.pelbelor.courseware.helper.ActionBlockAttachMoveHelper;
import com.pelbelor.courseware.helper.ActionBlockLottiePlayHelper;
import com.pelbelor.courseware.helper.ActionBlockLottiePlayWithConditionHelper;
import com.pelbelor.courseware.helper.ActionBlockLottieStopHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeBeforePageHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeEndHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeExitHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeFunctionInvokeHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeGoToPageHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeGoToStateHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeHideByAfewTimeHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeHideHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeLightUpStarHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeNextPageHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeNextStateHelper;
import com.pelbelor.courseware.helper.ActionBlockTypePageHelper;
import com.pelbelor.courseware.helper.ActionBlockTypePreviousStateHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeSendNoticeHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeSetScaleRatioByChooseHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeSetScaleRatioHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeShowByAfewTimeHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeShowHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeToMutilShowOrHideByAfewTimeHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeToShowOrHideByAfewTimeHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeVariableToTextBoxHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeWaitTimeHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeWaitTimeToMutilShowOrHideHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeWaitTimeToShowOrHideHelper;
import com.pelbelor.courseware.helper.ActionBlockTypeWaitWhenHelper;
import com.pelbelor.courseware.helper.AnimationBlockDelayEnterHelper;
import com.pelbelor.courseware.helper.AnimationBlockDelayFormHelper;
import com.pelbelor.courseware.helper.AnimationBlockDelayLeaveHelper;
import com.pelbelor.courseware.helper.AnimationBlockDelayTodoHelper;
import com.pelbelor.courseware.helper.AnimationBlockMoveToRelativeXAndYHelper;
import com.pelbelor.courseware.helper.AnimationBlockMoveToXAndYHelper;
import com.pelbelor.courseware.helper.AnimationBlockSlideDelayEnterHelper;
import com.pelbelor.courseware.helper.AnimationBlockSpinHelper;
import com.pelbelor.courseware.helper.AnimationBlockToMoveStepNumberHelper;
import com.pelbelor.courseware.helper.AudioBlockPlayFromTimeToEndHelper;
import com.pelbelor.courseware.helper.AudioBlockPlayFromTimeToTimeHelper;
import com.pelbelor.courseware.helper.AudioBlockPlayHelper;
import com.pelbelor.courseware.helper.AudioBlockSayHelper;
import com.pelbelor.courseware.helper.AudioBlockSettingHelper;
import com.pelbelor.courseware.helper.AudioBlockStopAllHelper;
import com.pelbelor.courseware.helper.AudioBlockStopHelper;
import com.pelbelor.courseware.helper.BaseBlockHelper;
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
import com.pelbelor.courseware.helper.ControlBlockTypeConcurrentHelper;
import com.pelbelor.courseware.helper.ControlBlockTypeIfHelper;
import com.pelbelor.courseware.helper.ControlBlockTypeRepeatHelper;
import com.pelbelor.courseware.helper.ControlBlockTypeRepeatTimesHelper;
import com.pelbelor.courseware.helper.ControlBlockTypeRepeatWhenHelper;
import com.pelbelor.courseware.helper.MutilActionBlockVoiceEvaluationHelper;
import com.pelbelor.courseware.helper.MutilBlockRewardGoldHelper;
import com.pelbelor.courseware.helper.MutilBlockTextShapeVoiceEvaluationHelper;
import com.pelbelor.courseware.helper.MutilBlockVoiceEvaluationHelper;
import com.pelbelor.courseware.helper.MutilControlBlockTypeIfElseHelper;
import com.pelbelor.courseware.helper.VariableBlockValueAddOrMinusHelper;
import com.pelbelor.courseware.helper.VariableBlockValueSetHelper;
import com.pelbelor.courseware.helper.VideoBlockPauseAllHelper;
import com.pelbelor.courseware.helper.VideoBlockPauseHelper;
import com.pelbelor.courseware.helper.VideoBlockPlayFromTimeToEndHelper;
import com.pelbelor.courseware.helper.VideoBlockPlayFromTimeToTimeHelper;
import com.pelbelor.courseware.helper.VideoBlockPlayHelper;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Root of the document. Its height, width and ratio fields sit beside per-slide fields with the
 * same names, and nothing in this class links the two levels, so code that reads sizes must choose
 * the level it means.
 */
public class Presentation {
    public long courseware_id;
    public String contentMd5;
    /**
     * Presentation-wide variables; each Slide also has its own Variables list. Variable equality
     * looks only at a non-empty id, so List.contains or a HashSet treats two entries with the same
     * id as one variable even when their names or values differ.
     */
    public List<Variable> variables;
    /**
     * Cloud resources compare by non-empty id. A HashSet therefore merges duplicates only where
     * the id is present, and separate entries whose ids are null or empty are never merged, even
     * if every other field matches.
     */
    public List<TemplateCloudResources> CloudResources;
    /**
     * Pages of the document; each Slide carries its own shapes, block groups and variables.
     */
    public List<Slide> slides;
    public List<AICatalog> catalogs;
    public double height;
    public double width;
    public double ratio;
    public int version;
    public String coursewareType;
    public String SpecialType;
    public int lastPageIndex;
    public List<SmartUploadAudio> smartAudio;//云端smart资源

    /**
     * One page. Document data sits on the same object as three locally set runtime flags, and a
     * newly created Slide has all three flags false until runtime code sets them.
     */
    public static class Slide {
        public List<Shape> shapes;
        public List<Shape> CustomTemplateShapes;
        /**
         * Each binding names a shape by ShapeId, and optionally a shape state by ShapeStateId, and
         * links it to a TemplateResource.
         */
        public List<TemplateBindingsBean> TemplateBindings;
        public List<Variable> Variables;
        public TemplateImportBean TemplateImport;
        public double width;
        public double ratio;
        public String thumbnailPath;
        public long id;
        /**
         * slideOrder is separate from the slide's position in the slides list, and nothing here
         * keeps the two in step.
         */
        public int slideOrder;
        public double height;
        public boolean IsForAppSlideScale;
        public boolean isHaveStar;
        /**
         * phoneWidth and phoneHeight are ints, while width and height are doubles, so fractional
         * sizes cannot be stored at this level.
         */
        public int phoneWidth;
        public int phoneHeight;
        public boolean isCurrentPlayingPage;//本地标识该页是否正在播放
        public boolean isPreHaveSlideDelayEnterBlock;//本地标识，上一页是否有跳转过来的动画
        public boolean isNextHaveSlideDelayEnterBlock;//本地标识，下一页是否有跳转过来的动画
        public String name;
        public String BackgroundImage;
        public String BackgroundColor;
        /**
         * BlockGroups and AnimationBlockGroups hold the same type. The helper lookups below depend
         * only on a block's Type, so a block resolves the same way whichever list it came from.
         */
        public List<BlocksGroup> BlockGroups;
        public List<BlocksGroup> AnimationBlockGroups;
        /**
         * A positioned group of blocks. Style gives the group's X and Y, and BlockList gives its
         * blocks in order.
         */
        public static class BlocksGroup implements IBlockCheck {
            //坐标位置
            public StyleBean Style;
            /**
             * Holds only X and Y, with no size, so a group's extent is not stored in this bean.
             */
            public static class StyleBean{
                public double X;
                public double Y;
            }

            public List<BlockBean> BlockList;

            /**
             * One logic block. Type selects its runtime helper through the two lookup methods
             * below, and Components carries its parameters. Nested blocks can hang off
             * ChidrenBlocks, BlockList, Controls, BlockTemplate and the Condition of any
             * component.
             */
            public static class BlockBean {
                /**
                 * A template holds a name and its own BlockGroups, so one block can contain whole
                 * groups of blocks. The structure is therefore recursive, and any traversal has to
                 * descend into it as well.
                 */
                public BlockTemplateEntity BlockTemplate;

                public static class BlockTemplateEntity {
                    public String Name;
                    public List<BlocksGroup> BlockGroups;
                }

                public String Id;
                /**
                 * Matched exactly and case-sensitively against the string constants in both
                 * lookups. A value with different case or extra whitespace resolves to no helper.
                 */
                public String Type;
                public List<String> Resources;
                /**
                 * One of three separate lists of nested BlockBean on a single block, alongside
                 * BlockList and Controls.
                 */
                public List<BlockBean> ChidrenBlocks;

                /**
                 * Describes a parameter block that has its own Components. The dollar sign in
                 * $type is legal in a Java identifier, so $type is an ordinary field.
                 */
                public static class FormalParamBlockClass {
                    public String Id;
                    public String Name;
                    public String Type;
                    public String ClassType;
                    public String FormalType;
                    public String $type;
                    public List<ComponentsBean> Components;
                }

                /**
                 * The block's parameters in order. Each ComponentsBean fills only the fields its
                 * own Type uses, and the rest stay null or zero.
                 */
                public List<ComponentsBean> Components;

                public List<BlockBean> BlockList;
                /**
                 * A two-level grouping: each box holds its own component list, kept apart from the
                 * flat Components list above.
                 */
                public List<ComponentsBoxBen> ComponentsList;
                public List<BlockBean> Controls;
                public boolean isConcurrent;//同时播放
                /**
                 * volume and speed are kept as strings, so any numeric use has to parse them and
                 * decide what to do with null or malformed text.
                 */
                public String volume;
                public String speed;


                public static class ComponentsBoxBen {
                    public List<ComponentsBean> Components;
                }

                /**
                 * One parameter slot of a block. It has many optional fields, and which of them
                 * hold values depends on the slot's Type.
                 */
                public static class ComponentsBean {
                    public String Type;
                    public String TypeId;
                    public String TypeName;
                    /**
                     * ValueBlock and FormalParamBlock each point to a FormalParamBlockClass, which
                     * carries its own Components, so parameters can nest further.
                     */
                    public FormalParamBlockClass ValueBlock;
                    public FormalParamBlockClass FormalParamBlock;
                    /**
                     * Because ChooseIndex is an int, a missing value reads as 0. That is the same
                     * value as choosing the first ChooseList entry.
                     */
                    public int ChooseIndex;
                    public String Id;
                    public String Value;
                    public List<String> ChooseList;
                    public String AnimationName;
                    public String AnimationId;
                    public List<String> TargetNames;
                    public List<String> TargetIds;
                    public String TargetName;
                    public String TargetId;
                    public String ShapeId;
                    public String StateName;
                    public String StateId;
                    public String DirectionId;
                    public String DirectionName;
                    public String AudioId;//录音id
                    public String AudioName;//录音名

                    public String FunctionId;//function id
                    public String FunctionName;//function 名

                    public String SlideId;
                    public String SlideName;
                    public String From;
                    public String Text;
                    /**
                     * A component can carry a whole block as its condition, so block trees also
                     * nest through components.
                     */
                    public BlockBean Condition;
                    public boolean needAddTime;//是否需要额外加时间

                    /**
                     * A Set, so duplicate ids collapse; on a new bean the field is null until it
                     * is assigned.
                     */
                    public Set<String> variableIds;

                    /**
                     * Delegates to Object, giving identity equality. Two components with identical
                     * contents are unequal, so List.contains or remove(Object) only finds the very
                     * same instance.
                     */
                    @Override
                    public boolean equals(@Nullable Object obj) {
                        return super.equals(obj);
                    }

                    /**
                     * Matches the identity-based equals, so equal components always share a hash
                     * code when used as HashMap keys or in sets.
                     */
                    @Override
                    public int hashCode() {
                        return super.hashCode();
                    }
                }

                /***
                 * 检查条件块类
                 */
                public BaseConditionBlockHelper lookForConditionHelper() {
                    // TextUtils.isEmpty is true for both null and the empty string. The guard is
                    // needed because a switch on a null String throws NullPointerException.
                    if (TextUtils.isEmpty(this.Type)) {
                        return null;
                    }
                    BaseConditionBlockHelper baseConditionBlockHelper;
                    // Exact string match. Each case creates a new helper on every call, so two
                    // calls never share a helper object, and a caller that needs the same instance
                    // again must keep it.
                    switch (Type) {
                        case "ConditionBlockTypeShapeClick":
                            baseConditionBlockHelper = new ConditionBlockTypeShapeClickHelper();
                            break;
                        case "ConditionBlockTypeBorderLeave":
                            baseConditionBlockHelper = new ConditionBlockTypeBorderLeaveHelper();
                            break;
                        case "ConditionBlockTypeShapeLeave":
                            baseConditionBlockHelper = new ConditionBlockTypeShapeLeaveHelper();
                            break;
                        case "ConditionBlockTypeNextPageClick":
                            baseConditionBlockHelper = new ConditionBlockTypeNextPageClickHelper();
                            break;
                        case "ConditionBlockTypeInputCheck":
                            baseConditionBlockHelper = new ConditionBlockTypeInputCheckHelper();
                            break;
                        case "ConditionBlockTypeInputCheckUnequal":
                            baseConditionBlockHelper = new ConditionBlockTypeInputCheckUnequalHelper();
                            break;
                        case "ConditionBlockTypeInputCheckValue":
                            baseConditionBlockHelper = new ConditionBlockTypeInputCheckValueHelper();
                            break;
                        case "ConditionBlockTypeBorderLeaveAndMouseUp":
                            baseConditionBlockHelper = new ConditionBlockTypeBorderLeaveAndMouseUpHelper();
                            break;
                        case "ConditionBlockTypeShapeLeaveAndMouseUp":
                            baseConditionBlockHelper = new ConditionBlockTypeShapeLeaveAndMouseUpHelper();
                            break;
                        case "ConditionBlockTypeAddOr":
                            baseConditionBlockHelper = new ConditionBlockTypeAddOrHelper();
                            break;
                        case "ConditionBlockTypeAudioProgressCheck":
                            baseConditionBlockHelper = new ConditionBlockTypeAudioProgressCheckHelper();
                            break;
                        case "ConditionBlockTypeAudioFinishCheck":
                            baseConditionBlockHelper = new ConditionBlockTypeAudioFinishCheckHelper();
                            break;
                        case "ConditionBlockTypeVideoProgressCheck":
                            baseConditionBlockHelper = new ConditionBlockTypeVideoProgressCheckHelper();
                            break;
                        case "ConditionBlockTypeVideoFinishCheck":
                            baseConditionBlockHelper = new ConditionBlockTypeVideoFinishCheckHelper();
                            break;
                        case "ConditionBlockTypeShapeCollipse":
                            baseConditionBlockHelper = new ConditionBlockTypeShapeCollipseHelper();
                            break;
                        case "ConditionBlockTypeBorderCollipse":
                            baseConditionBlockHelper = new ConditionBlockTypeBorderCollipseHelper();
                            break;
                        case "ConditionBlockTypeAcceptNotice":
                            baseConditionBlockHelper = new ConditionBlockTypeAcceptNoticeHelper();
                            break;
                        case "ConditionBlockTypeValueCheck":
                            baseConditionBlockHelper = new ConditionBlockTypeValueCheckHelper();
                            break;
                        case "ConditionBlockTypeVariableCheckValue":
                            baseConditionBlockHelper = new ConditionBlockTypeVariableCheckValueHelper();
                            break;
                        case "ConditionBlockTypeVariableCheckBetween":
                            baseConditionBlockHelper = new ConditionBlockTypeVariableCheckBetweenHelper();
                            break;
                        case "ConditionBlockTypeVariableCheck":
                            baseConditionBlockHelper = new ConditionBlockTypeVariableCheckHelper();
                            break;
                        case "ConditionBlockTypeNo":
                            baseConditionBlockHelper = new ConditionBlockTypeNoHelper();
                            break;
                        case "ConditionBlockTypeVariableCheckUnequal":
                            baseConditionBlockHelper = new ConditionBlockTypeVariableCheckUnequalHelper();
                            break;
                        case "ConditionBlockTypeShapeRotate":
                            baseConditionBlockHelper = new ConditionBlockTypeShapeRotateHelper();
                            break;
                        case "ConditionBlockTypeShapeNameCheck":
                            baseConditionBlockHelper = new ConditionBlockTypeShapeNameCheckHelper();
                            break;
                        // Unknown types give null, and so does every non-condition type handled by
                        // lookForHelper, so callers must check for null. No condition string
                        // appears in lookForHelper, so a block type resolves in at most one of the
                        // two lookups.
                        default:
                            baseConditionBlockHelper = null;
                            break;
                    }
                    return baseConditionBlockHelper;
                }

                /***
                 * helper类
                 */
                public BaseBlockHelper lookForHelper() {

                    // Same null and empty guard as in the condition lookup, needed for the same
                    // reason before switching on a String.
                    if (TextUtils.isEmpty(this.Type)) {
                        return null;
                    }
                    BaseBlockHelper baseBlockHelper;
                    // Case order has no effect, because a string switch picks the case by
                    // equality. Each match creates a new helper per call.
                    switch (Type) {
                        // Some constants, such as this one and the Lottie ones, have no Type
                        // segment in the middle. The data must use these spellings exactly,
                        // because nothing normalises them.
                        case "ActionBlockAttachMove":
                            baseBlockHelper = new ActionBlockAttachMoveHelper();
                            break;
                        case "ActionBlockTypeHide":
                            baseBlockHelper = new ActionBlockTypeHideHelper();
                            break;
                        case "ActionBlockTypeShow":
                            baseBlockHelper = new ActionBlockTypeShowHelper();
                            break;
                        case "ActionBlockTypeToShowOrHideByAfewTime":
                            baseBlockHelper = new ActionBlockTypeToShowOrHideByAfewTimeHelper();
                            break;
                        case "ActionBlockTypeHideByAfewTime":
                            baseBlockHelper = new ActionBlockTypeHideByAfewTimeHelper();
                            break;
                        case "ActionBlockTypeShowByAfewTime":
                            baseBlockHelper = new ActionBlockTypeShowByAfewTimeHelper();
                            break;
                        case "ActionBlockTypePage":
                            baseBlockHelper = new ActionBlockTypePageHelper();
                            break;
                        case "ActionBlockTypeGoToPage":
                            baseBlockHelper = new ActionBlockTypeGoToPageHelper();
                            break;
                        case "ActionBlockTypeNextPage":
                            baseBlockHelper = new ActionBlockTypeNextPageHelper();
                            break;
                        case "ActionBlockTypeBeforePage":
                            baseBlockHelper = new ActionBlockTypeBeforePageHelper();
                            break;
                        case "ActionBlockTypeSendNotice":
                            baseBlockHelper = new ActionBlockTypeSendNoticeHelper();
                            break;
                        case "ActionBlockTypeExit":
                            baseBlockHelper = new ActionBlockTypeExitHelper();
                            break;
                        case "ActionBlockTypeGoToState":
                            baseBlockHelper = new ActionBlockTypeGoToStateHelper();
                            break;
                        case "ActionBlockTypeNextState":
                            baseBlockHelper = new ActionBlockTypeNextStateHelper();
                            break;
                        case "ActionBlockTypePreviousState":
                            baseBlockHelper = new ActionBlockTypePreviousStateHelper();
                            break;
                        case "ActionBlockTypeSetScaleRatio":
                            baseBlockHelper = new ActionBlockTypeSetScaleRatioHelper();
                            break;
                        case "ActionBlockTypeSetScaleRatioByChoose":
                            baseBlockHelper = new ActionBlockTypeSetScaleRatioByChooseHelper();
                            break;
                        case "ActionBlockTypeVariableToTextBox":
                            baseBlockHelper = new ActionBlockTypeVariableToTextBoxHelper();
                            break;
                        case "ActionBlockTypeLightUpStar":
                            baseBlockHelper = new ActionBlockTypeLightUpStarHelper();
                            break;
                        case "ActionBlockTypeFunctionInvoke":
                            baseBlockHelper = new ActionBlockTypeFunctionInvokeHelper();
                            break;
                        case "ActionBlockTypeEnd":
                            baseBlockHelper = new ActionBlockTypeEndHelper();
                            break;
                        case "ActionBlockLottieStop":
                            baseBlockHelper = new ActionBlockLottieStopHelper();
                            break;
                        case "ActionBlockLottiePlay":
                            baseBlockHelper = new ActionBlockLottiePlayHelper();
                            break;
                        case "ActionBlockTypeWaitTimeToShowOrHide":
                            baseBlockHelper = new ActionBlockTypeWaitTimeToShowOrHideHelper();
                            break;
                        case "ActionBlockTypeWaitTimeToMutilShowOrHide":
                            baseBlockHelper = new ActionBlockTypeWaitTimeToMutilShowOrHideHelper();
                            break;
                        case "ActionBlockTypeToMutilShowOrHideByAfewTime":
                            baseBlockHelper = new ActionBlockTypeToMutilShowOrHideByAfewTimeHelper();
                            break;
                        case "ActionBlockLottiePlayWithCondition":
                            baseBlockHelper = new ActionBlockLottiePlayWithConditionHelper();
                            break;
                        // Variable blocks resolve through this same switch as action blocks and
                        // return the same BaseBlockHelper base type.
                        case "VariableBlockValueAddOrMinus":
                            baseBlockHelper = new VariableBlockValueAddOrMinusHelper();
                            break;
                        case "VariableBlockValueSet":
                            baseBlockHelper = new VariableBlockValueSetHelper();
                            break;
                        // Control blocks: If, IfElse, Concurrent and three Repeat kinds, all
                        // returned as BaseBlockHelper like the plain actions.
                        case "ControlBlockTypeIf":
                            baseBlockHelper = new ControlBlockTypeIfHelper();
                            break;
                        case "MutilControlBlockTypeIfElse":
                            baseBlockHelper = new MutilControlBlockTypeIfElseHelper();
                            break;
                        case "ControlBlockTypeConcurrent":
                            baseBlockHelper = new ControlBlockTypeConcurrentHelper();
                            break;
                        case "ControlBlockTypeRepeat":
                            baseBlockHelper = new ControlBlockTypeRepeatHelper();
                            break;
                        case "ControlBlockTypeRepeatWhen":
                            baseBlockHelper = new ControlBlockTypeRepeatWhenHelper();
                            break;
                        case "ControlBlockTypeRepeatTimes":
                            baseBlockHelper = new ControlBlockTypeRepeatTimesHelper();
                            break;
                        // Audio block types; the video, animation and Mutil types follow further
                        // down in the same switch.
                        case "AudioBlockPlay":
                            baseBlockHelper = new AudioBlockPlayHelper();
                            break;
                        case "AudioBlockSay":
                            baseBlockHelper = new AudioBlockSayHelper();
                            break;
                        case "AudioBlockStop":
                            baseBlockHelper = new AudioBlockStopHelper();
                            break;
                        case "AudioBlockSetting":
                            baseBlockHelper = new AudioBlockSettingHelper();
                            break;
                        case "AudioBlockStopAll":
                            baseBlockHelper = new AudioBlockStopAllHelper();
                            break;
                        case "AudioBlockPlayFromTimeToTime":
                            baseBlockHelper = new AudioBlockPlayFromTimeToTimeHelper();
                            break;
                        case "AudioBlockPlayFromTimeToEnd":
                            baseBlockHelper = new AudioBlockPlayFromTimeToEndHelper();
                            break;
                        case "VideoBlockPlay":
                            baseBlockHelper = new VideoBlockPlayHelper();
                            break;
                        case "VideoBlockPause":
                            baseBlockHelper = new VideoBlockPauseHelper();
                            break;
                        case "VideoBlockPauseAll":
                            baseBlockHelper = new VideoBlockPauseAllHelper();
                            break;
                        case "VideoBlockPlayFromTimeToTime":
                            baseBlockHelper = new VideoBlockPlayFromTimeToTimeHelper();
                            break;
                        case "VideoBlockPlayFromTimeToEnd":
                            baseBlockHelper = new VideoBlockPlayFromTimeToEndHelper();
                            break;
                        case "AnimationBlockToMoveStepNumber":
                            baseBlockHelper = new AnimationBlockToMoveStepNumberHelper();
                            break;
                        case "AnimationBlockMoveToXAndY":
                            baseBlockHelper = new AnimationBlockMoveToXAndYHelper();
                            break;
                        case "AnimationBlockMoveToRelativeXAndY":
                            baseBlockHelper = new AnimationBlockMoveToRelativeXAndYHelper();
                            break;
                        case "AnimationBlockSpin":
                            baseBlockHelper = new AnimationBlockSpinHelper();
                            break;
                        case "AnimationBlockSlideDelayEnter":
                            baseBlockHelper = new AnimationBlockSlideDelayEnterHelper();
                            break;
                        case "AnimationBlockDelayTodo":
                            baseBlockHelper = new AnimationBlockDelayTodoHelper();
                            break;
                        case "AnimationBlockDelayEnter":
                            baseBlockHelper = new AnimationBlockDelayEnterHelper();
                            break;
                        case "AnimationBlockDelayLeave":
                            baseBlockHelper = new AnimationBlockDelayLeaveHelper();
                            break;
                        case "AnimationBlockDelayForm":
                            baseBlockHelper = new AnimationBlockDelayFormHelper();
                            break;
                        case "MutilBlockRewardGold":
                            baseBlockHelper = new MutilBlockRewardGoldHelper();
                            break;
                        case "MutilBlockVoiceEvaluation":
                            baseBlockHelper = new MutilBlockVoiceEvaluationHelper();
                            break;
                        case "MutilActionBlockVoiceEvaluation":
                            baseBlockHelper = new MutilActionBlockVoiceEvaluationHelper();
                            break;
                        case "ActionBlockTypeWaitTime":
                            baseBlockHelper = new ActionBlockTypeWaitTimeHelper();
                            break;
                        case "ActionBlockTypeWaitWhen":
                            baseBlockHelper = new ActionBlockTypeWaitWhenHelper();
                            break;
                        case "MutilBlockTextShapeVoiceEvaluation":
                            baseBlockHelper = new MutilBlockTextShapeVoiceEvaluationHelper();
                            break;
                        // Any unlisted type gives null, including every ConditionBlockType string,
                        // which only lookForConditionHelper resolves.
                        default:
                            baseBlockHelper = null;
                            break;
                    }
                    return baseBlockHelper;
                }
            }
        }

        //模板管理
        public static class TemplateImportBean {
            /**
             * Import record for a slide's template, holding ids and several URL and path strings.
             */
            public long template_edition_id;
            public long template_id;
            public String file_url;
            public String DataPath;
            public String version_name;
            public String courseware_data_url;
            public String courseware_resource_url;
        }

        public static class TemplateBindingsBean {
            public String ShapeId;
            public TemplateResource Resource;
            public String Name;
            public String ShapeName;
            /**
             * A list of the shape types the binding accepts. An empty list and a null list are
             * both possible, and nothing here tells them apart.
             */
            public List<String> ShapeTypes;
            public String Id;
            public String ShapeStateName;
            public String ShapeStateId;
        }

        /**
         * Holds a local Path beside the cloud fields CloudUrl, CloudId and CloudContent, so one
         * resource can be described both ways at once.
         */
        public static class TemplateResource {
            public String From;
            public String Type;
            public String Name;
            public String Path;
            public String CloudUrl;
            public String CloudId;
            public String CloudContent;
        }

        /**
         * Comparable orders shapes by the integer after the last dash in name, so Collections.sort
         * on a shape list uses that order.
         */
        public static class Shape implements Comparable<Shape> {
            public String func;

            // 按名称中最后一个"-"之后的序号排序
            @Override
            public int compareTo(Shape o) {
                // front is the other shape's suffix. It stays 0 when o is null, when its name has
                // no dash, or when the suffix does not parse as an int.
                int front = 0;
                if (null != o) {
                    // lastIndexOf makes only the final segment count, so "group-1-12" yields 12.
                    int s = o.name.lastIndexOf("-");
                    if (s >= 0) {
                        try {
                            // Equivalent to substring(s + 1). An empty suffix ("a-"), a non-digit
                            // one ("a-b") or one beyond int range throws NumberFormatException,
                            // which is caught below and leaves front at 0.
                            front = Integer.parseInt(o.name.substring(s + 1, o.name.length()));
                        } catch (Exception e) {
                            // Printing the trace and carrying on means a malformed name sorts with
                            // the value 0 instead of aborting the sort.
                            e.printStackTrace();
                        }
                    }
                }

                int last = 0;
                // Unlike o, this shape is not null-checked, and a null name here throws
                // NullPointerException. The same parse-or-zero rule applies.
                int s = name.lastIndexOf("-");
                if (s >= 0) {
                    try {
                        last = Integer.parseInt(name.substring(s + 1, name.length()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The result is ascending and numeric, not lexical. For "a-3".compareTo("b-10"),
                // front is 10 and last is 3, so the method returns -1 and a-3 sorts first, though
                // "10" is lexically smaller than "3". Equal suffixes return 1.
                if (front > last) {
                    return -1;
                }
                return 1;
            }

            /**
             * Link data for a shape: type, address, content and an audio URL with its state.
             */
            public static class HyperlinksBean {
                public long ai_slide_id;
                public String HyperlinksType;
                public String ResourcesAddress;
                public String Content;
                public String audioUrl;
                /**
                 * Starts at the PPTConstants normal-state value instead of null, so a new bean
                 * reports that state until it is changed.
                 */
                public String audio_state = PPTConstants.AI_AUDIO_STATE_NORMAL;
            }

            /**
             * Per-shape extras in one bean. It holds table layout (Columns and Rows), a parameter
             * list, media flags, a snapshot and an electrical-experiment object, and each shape
             * kind uses only its own subset.
             */
            public static class ExtensionStyleBean {

                /**
                 * Each parameter keeps Value as a string and has an IsReadOnly flag, which is
                 * false unless set.
                 */
                public static class ParamListBean {
                    public String $type;
                    public String ChName;
                    public String EnName;
                    public String Value;
                    public boolean IsReadOnly;
                }

                /**
                 * One table row holding its Cells, height and row index.
                 */
                public static class GridTableRow {

                    /**
                     * A table cell. Spans and indexes are separate ints, and nothing here checks
                     * that a span stays within the table's Rows or Columns.
                     */
                    public static class Cell {
                        public String $type;
                        public int RowSpan;
                        public int ColumnSpan;
                        public int RowIndex;
                        public int ColumnIndex;
                        public double width;
                        public double height;
                        /**
                         * Each of the four edges has its own BorderBean, so a cell's borders can
                         * differ side by side.
                         */
                        public BorderBean LeftBorder;
                        public BorderBean RightBorder;
                        public BorderBean BottomBorder;
                        public BorderBean TopBorder;
                        public TextRangeBean TextRange;

                        /**
                         * A list, so a cell can hold several gradient entries, each with a color
                         * string and an int angle.
                         */
                        public List<GradualChangeBackgroundBean> GradualChangeBackground;
                    }

                    public static class GradualChangeBackgroundBean {
                        public String $type;
                        public String GradualChangeColor;
                        public int GradualChangeColorAngle;
                    }

                    /**
                     * Cell text styling. FontSize here is a float, while TextRangeListBean uses an
                     * int, so copying values between the two beans truncates fractional sizes.
                     */
                    public static class TextRangeBean {
                        public String $type;
                        public String Text;
                        public String FontColor;
                        public String TextBackgroundColor;
                        public String TextFillColor;
                        public float FontSize;
                        public String FontName;
                        public boolean Bold;
                        public boolean Italic;
                        public String Underline;
                        public String Align;
                        public String Anchor;
                        public float LineSpacing;
                        public float Opacity;
                        public String Orientation;
                        public boolean IfVoiceEvaluation;
                        public float BackgroundImageWidth;
                        public float BackgroundImageHeight;
                        public String BackgroundStretch;
                        public String BackgroundImage;

                        public float LineHeight;
                        public String Html;
                        public String Rtf;
                        public String Custom;
                    }
                    /**
                     * Keeps line coordinates and style beside an Android DashPathEffect, which is
                     * a drawing object held by reference rather than a plain value.
                     */
                    public static class BorderBean {
                        public String $type;
                        public String BorderBrush;
                        public double startX;
                        public double startY;
                        public double endX;
                        public double endY;
                        public String Style;
                        public int Width;
                        public DashPathEffect dashPathEffect;
                    }

                    public double accumulation;
                    public double Height;
                    public int RowIndex;
                    public List<Cell> Cells;


                }

                /**
                 * One table column, holding its Width and an accumulation value.
                 */
                public static class GridTableColumn {
                    public double Width;
                    public double accumulation;
                }

                /**
                 * These booleans default to false, so a bean that never sets them has folding,
                 * hiding and autoplay all off.
                 */
                public boolean IsFold;
                public boolean IsHidePlayButton;
                public boolean IsHorizontalFold;
                public boolean IsHideProgressBar;
                public String Snapshot;
                public List<GridTableColumn> Columns;
                public List<GridTableRow> Rows;
                public List<ParamListBean> ParamList;

                public String chemistryState;
                public boolean OnlinePlay;
                public boolean ClickOnce;
                public boolean AutoPlay;
                public String type;
                public String IconType;
                /**
                 * The transient modifier excludes this field from default Java serialization. A
                 * copy made that way holds null here until the field is set again.
                 */
                public transient LocalElectricalExp electricalExp;
                public String jointpoint;

                public double controlPointScaleX;
                public double controlPointScaleY;
            }

            /**
             * The shape's base style. Each ShapeState also carries its own ShapeStyleBean.
             */
            public ShapeStyleBean shapeStyle;

            /**
             * A named state of a shape. It carries its own copies of the four visual fields a
             * Shape has (media, shapeStyle, extensionStyle and textParagraphs), not a difference
             * from the base shape.
             */
            public static class ShapeState {
                public String Name;
                public String id;
                public String media;
                public ShapeStyleBean shapeStyle;
                public ExtensionStyleBean extensionStyle;
                public List<TextParagraphsBean> textParagraphs;

            }

            /**
             * Also the sort key: compareTo reads the integer after the last dash of this name.
             */
            public String name;
            public long id;
            public String shapeType;
            public HyperlinksBean Hyperlinks;
            public String media;
            public ExtensionStyleBean extensionStyle;
            public List<Shape> innerShapeList;//子容器
            public List<TextParagraphsBean> textParagraphs;
            public List<ShapeState> shapeStateList;
            //一个shape占有多个shape，多个shape状态切换时使用
            public List<Shape> shapeList;
            /**
             * A long that defaults to 0 when no parent is set.
             */
            public long parentId;


            /**
             * Only IsPlayLock starts at a non-default value (true). The other initialised flags
             * are false, the same value Java would give them anyway.
             */
            public static class ShapeStyleBean {
                public boolean allowNeedRotate = false;
                public double PlayRotateX;
                public double PlayRotateY;
                public double Rotation;
                public boolean IsPlayLock = true;
                public boolean IsPlayRotate = false;
                public boolean IsLock = false;
                public double X;
                public double Y;
                public double Width;
                public double Height;
                public String Background;
                /**
                 * A double that defaults to 0 when the data leaves it out.
                 */
                public double Opacity;
                public String BorderColor;
                public double BorderThickness;
                public String LineDashArray;
                public boolean IsEvaluate;
                /***
                 * 水平翻转
                 */
                public int HorizontalFlipScale;
                /***
                 * 垂直翻转
                 */
                public int VerticalFlipScale;
                /**
                 * A list of boxed Doubles, so both the list and its entries can be null.
                 */
                public List<Double> BorderCornerRadius;
                /**
                 * A double that defaults to 0 when unset, like Opacity.
                 */
                public double ScaleRatio;
                public String RenderPath;
                public boolean isHorizontal;
            }


            /**
             * A paragraph is an ordered list of text ranges, each with its own font and color
             * settings.
             */
            public static class TextParagraphsBean {
                public List<TextRangeListBean> textRangeList;

                /**
                 * Text styling for shape paragraphs. FontSize is an int and LineSpacing and
                 * Opacity are doubles, unlike the float fields in the table cell text bean.
                 */
                public static class TextRangeListBean {
                    public String Text;
                    public String FontColor;
                    public String TextBackgroundColor;
                    public int FontSize;
                    public String FontName;
                    public boolean Bold;
                    public boolean Italic;
                    public String Underline;
                    public String Align;
                    public double LineSpacing;
                    public String Anchor;
                    public double Opacity;
                    public String Custom;
                    public String Rtf;
                    public String Html;
                }
            }
        }
    }

    /**
     * A catalog entry tied to a slide through slide_id, a long. parent_id and if_unit_node are
     * ints, so slide ids and parent ids are stored in different widths.
     */
    public static class AICatalog {
        public String content;
        public long slide_id;
        public String manual_code;
        public int natural_code;
        public int parent_id;
        public int if_unit_node;

    }

    /**
     * A cloud resource whose identity is its id alone. url, file_type, Path and pc_text_content
     * play no part in equality.
     */
    public static class TemplateCloudResources {
        public String id;
        public String url;
        public String file_type;
        public String Path;
        public String pc_text_content;

        @Override
        public boolean equals(Object o) {
            // The reference check comes first, so an object always equals itself, even when its id
            // is empty.
            if (this == o) return true;
            // getClass is used rather than instanceof, so a subclass instance never equals a base
            // instance.
            if (o == null || getClass() != o.getClass()) return false;
            TemplateCloudResources that = (TemplateCloudResources) o;
            // Both ids must be non-empty, or the result is false. For example, two resources with
            // null ids and the same url are not equal.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(that.id)) {
                // Both ids are non-empty at this point, so this is the same as id.equals(that.id).
                return Objects.equals(id, that.id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes id alone. Equal objects have equal ids, so they always share a hash code.
            return Objects.hash(id);
        }
    }

    /**
     * 变量类
     */
    public static class Variable {
        /**
         * The sole identity key: equals and hashCode use id only, and ignore name and value.
         */
        public String id;
        public String name;
        /**
         * Both values are strings, and type is a separate string, so reading a number or a boolean
         * means parsing against type.
         */
        public String defultValue;
        public String currentValue;
        public String type;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass rather than instanceof, so only exact Variable instances can be equal.
            if (o == null || getClass() != o.getClass()) return false;
            Variable variable = (Variable) o;
            // Variables whose ids are null or empty are never equal to another instance, so a
            // HashSet keeps every one of them.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(variable.id)) {
                return Objects.equals(id, variable.id);
            }
            return false;

        }

        @Override
        public int hashCode() {
            // Hashes id alone, matching equals, so same-id variables land in the same HashSet
            // bucket.
            return Objects.hash(id);
        }
    }
}
