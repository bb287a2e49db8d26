/*
 * Holds the fixed strings and numbers that name slide element tags, circuit and physics experiment
 * shapes, media kinds, and logic-block types, along with the Chinese option labels those blocks
 * carry. The class has no methods. Its only shared state is a set of static lookups built once
 * when the class is initialized. Each lookup groups condition or event block types by the kind of
 * change that can trigger them, and every one of those groups also contains EventBlockTypeWhen.
 * Callers compare incoming strings against these values, so each value must stay spelled exactly
 * as it is, including case and the existing misspellings.
 */
package com.pelbelor.courseware.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 一些PPT解析中常量
 */
public class PPTConstants {


    /**
     * Lists 34 names: the 21 expPh circuit constants from expPhBattery to expPhWire, the ten
     * numbered negativeBind and positiveBind names, maxPositiveBind, minPositiveBind and handle.
     * It repeats those literals instead of referring to the FUNC_ constants below, so changing a
     * value in one place means changing it in both. "base", "slide", "exchange", "resistance" and
     * the static-electricity and magnet names are not in it.
     */
    public static final String[] CIRCUIT_ELEMENTS = new String[]{
            "expPhBattery",
            "expPhSwitch",
            "expPhLamp",
            "expPhFixedResistor",
            "expPhSlideResistor",
            "expPhSlideResistorInner",
            "expPhVoltmeterInner",
            "expPhAmpereMeterInner",
            "expPhAmpereMeter",
            "expPhVoltmeter",
            "expPhResistanceWire",
            "expPhResistanceWireInner",
            "expPhNailsWithCoils",
            "expPhPin",
            "expPhMagnetGuide",
            "expPhGalvanometer",
            "expPh2MagneticPole",
            "expPhMilliammeter",
            "expPhSolenoid",
            "expPhwireBoard",
            "expPhWire",
            "negativeBind",
            "negativeBind1",
            "negativeBind2",
            "negativeBind3",
            "negativeBind4",
            "positiveBind",
            "positiveBind1",
            "positiveBind2",
            "positiveBind3",
            "positiveBind4",
            "maxPositiveBind",
            "minPositiveBind",
            "handle"
    };

    //电学
    public static final String FUNC_MSOBASE = "base" ;
    /**
     * Each value in this run up to FUNC_MSOWIRE appears verbatim in CIRCUIT_ELEMENTS, in the same
     * order.
     */
    public static final String FUNC_MSOBATTERY = "expPhBattery" ;
    public static final String FUNC_MSOSWITCH = "expPhSwitch" ;
    public static final String FUNC_MSOLAMP = "expPhLamp" ;
    public static final String FUNC_MSOFIXEDRESISTOR = "expPhFixedResistor" ;
    public static final String FUNC_MSOSLIDERESISTOR = "expPhSlideResistor" ;
    public static final String FUNC_MSOSLIDERESISTORINNER = "expPhSlideResistorInner" ;
    public static final String FUNC_MSOVOLTMETERINNER = "expPhVoltmeterInner" ;
    public static final String FUNC_MSOAMPEREMETERINNER = "expPhAmpereMeterInner" ;
    public static final String FUNC_MSOAMPEREMETER = "expPhAmpereMeter" ;
    public static final String FUNC_MSOVOLTMETER = "expPhVoltmeter" ;
    public static final String FUNC_MSORESISTANCEWIRE = "expPhResistanceWire" ;
    public static final String FUNC_MSORESISTANCEWIREINNER = "expPhResistanceWireInner" ;
    public static final String FUNC_MSONAILSWITHCOILS = "expPhNailsWithCoils" ;
    public static final String FUNC_MSOPIN = "expPhPin" ;
    public static final String FUNC_MSOMAGNETGUIDE = "expPhMagnetGuide" ;
    public static final String FUNC_MSOGALVANOMETER = "expPhGalvanometer" ;
    public static final String FUNC_MSO2MAGNETICPOLE = "expPh2MagneticPole" ;
    public static final String FUNC_MSOMILLIAMMETER = "expPhMilliammeter" ;
    public static final String FUNC_MSOSOLENOID = "expPhSolenoid" ;
    /**
     * The lowercase "w" after the prefix is part of the value and matches the entry in
     * CIRCUIT_ELEMENTS. Capitalizing it would make the two disagree.
     */
    public static final String FUNC_MSOWIREBOARD = "expPhwireBoard" ;
    public static final String FUNC_MSOWIRE = "expPhWire" ;
    /**
     * Unlike handle, slide and exchange are absent from CIRCUIT_ELEMENTS, so a check against that
     * array gives false for them.
     */
    public static final String FUNC_SLIDE = "slide" ;
    public static final String FUNC_HANDLE = "handle" ;
    public static final String FUNC_EXCHANGE = "exchange" ;
    /**
     * The bind names form an unnumbered base plus suffixes 1 to 4 for each polarity. A name such
     * as "negativeBind5" matches no constant here.
     */
    public static final String FUNC_NEGATIVEBIND = "negativeBind" ;
    public static final String FUNC_NEGATIVEBIND1 = "negativeBind1" ;
    public static final String FUNC_NEGATIVEBIND2 = "negativeBind2" ;
    public static final String FUNC_NEGATIVEBIND3 = "negativeBind3" ;
    public static final String FUNC_NEGATIVEBIND4 = "negativeBind4" ;
    public static final String FUNC_POSITIVEBIND = "positiveBind" ;
    public static final String FUNC_POSITIVEBIND1 = "positiveBind1" ;
    public static final String FUNC_POSITIVEBIND2 = "positiveBind2" ;
    public static final String FUNC_POSITIVEBIND3 = "positiveBind3" ;
    public static final String FUNC_POSITIVEBIND4 = "positiveBind4" ;
    /**
     * This and minPositiveBind are the only max/min bind names, and both are listed in
     * CIRCUIT_ELEMENTS.
     */
    public static final String FUNC_MAXPOSITIVEBIND = "maxPositiveBind" ;
    public static final String FUNC_MINPOSITIVEBIND = "minPositiveBind" ;
    /**
     * "resistance" has no expPh prefix and is not in CIRCUIT_ELEMENTS.
     */
    public static final String FUNC_RESISTANCE = "resistance" ;

    /**
     * In all seven static-electricity names, the letter right after "expPh" is lowercase, and none
     * of them is in CIRCUIT_ELEMENTS.
     */
    public static final String FUNC_MSOMETALROD = "expPhmetalrod"; //金属棒
    public static final String FUNC_MSOFUR = "expPhfur"; //皮毛
    public static final String FUNC_MSOGLASSROD = "expPhglassrod"; //玻璃棒
    public static final String FUNC_MSOPIVOTINGBRACKETS = "expPhpivotingBrackets"; //线用绝缘细线拎着的带电金属棒
    public static final String FUNC_MSORUBBERROD = "expPhrubberrod"; //橡胶棒
    public static final String FUNC_MSOELECTROSCOPE = "expPhelectroscope"; //验电器
    public static final String FUNC_MSOSILK = "expPhsilk"; //丝绸

    /**
     * The two magnet names use an uppercase letter after the prefix and are also outside
     * CIRCUIT_ELEMENTS.
     */
    public static final String FUNC_MSOMAGNETBAR = "expPhMagnetBar"; //两个条形磁铁
    public static final String FUNC_MSOMAGNETICNEEDLE = "expPhMagneticNeedle"; //小磁针

    // 媒体资源分类
    public static final int MEDIA_TYPE_IMAGE_1 = 1; // 图片类型
    /**
     * The media codes are sparse (1, 2, 6, 8). Code branching on them has to name each value; it
     * cannot rely on a contiguous range or use them as array indexes.
     */
    public static final int MEDIA_TYPE_AUDIO_2 = 2; // 音频类型
    public static final int MEDIA_TYPE_JSON_6 = 6; // 交互类型
    public static final int MEDIA_TYPE_VIDEO_8 = 8; // 视频类型

    // PowerPoint 元素节点标签
    public static final String TYPE_MSOGROUP = "msoGroup"; // 组
    /**
     * These are tag strings for element nodes, each starting with "mso". They are separate from
     * the expPh function names above.
     */
    public static final String TYPE_MSOPICTURE = "msoPicture"; // 图片
    public static final String TYPE_MSOAUDIO = "msoAudio"; // 音频
    public static final String TYPE_MSOVIDEO = "msoVideo"; // 视频
    public static final String TYPE_MSOLOTTIE = "msoLottie"; // 动画
    public static final String TYPE_MSOGRAPHIC = "msoGraphic"; // 形状
    public static final String TYPE_MSOMATHFORMULA = "msoMathFormula"; // 公式
    public static final String TYPE_MSOTEXTSVG = "msoTextSvg"; // 文本
    public static final String TYPE_MSOTEXTBOX = "msoTextBox"; // 文本框
    public static final String TYPE_MSOTEXTAREA = "msoTextArea"; // 填空框
    public static final String TYPE_MSONEWGRIDTABLE = "msoNewGridTable"; // 行列(表格)
    public static final String TYPE_MSOGIF = "msoGif"; // GIF
    public static final String TYPE_MSOBUTTON = "msoButton"; // 按钮
    public static final String TYPE_MSOINPUTBOX = "msoInputBox"; // 输入框

    // 逻辑块类型
    public static final String ActionBlockTypePage = "ActionBlockTypePage"; // 跳转页面
    /**
     * Every block-type constant from here on has a value identical to its field name. A type
     * string read from data therefore matches the constant of the same name.
     */
    public static final String ActionBlockTypeGoToPage = "ActionBlockTypeGoToPage"; // 跳转到指定页
    public static final String ActionBlockTypeNextPage = "ActionBlockTypeNextPage"; // 下一页
    public static final String ActionBlockTypeHide = "ActionBlockTypeHide"; // 隐藏组件
    public static final String ActionBlockTypeShow = "ActionBlockTypeShow"; // 显示组件

    /**
     * This single-component timed show-or-hide type is distinct from the multi-component type
     * below. The two differ only by "Mutil" in the value.
     */
    public static final String ActionBlockTypeToShowOrHideByAfewTime = "ActionBlockTypeToShowOrHideByAfewTime"; // 多少秒之内显示组件或者X秒之内隐藏

    public static final String ActionBlockTypeToMutilShowOrHideByAfewTime = "ActionBlockTypeToMutilShowOrHideByAfewTime"; // 多少秒之内显示多个组件或者X秒之内隐藏多个组件

    /**
     * This and the next constant are separate from the combined ToShowOrHideByAfewTime type, so a
     * handler that matches one does not match the others.
     */
    public static final String ActionBlockTypeHideByAfewTime = "ActionBlockTypeHideByAfewTime"; // 隐藏组件多少秒
    public static final String ActionBlockTypeShowByAfewTime = "ActionBlockTypeShowByAfewTime"; // 显示组件多少秒
    public static final String ActionBlockTypeExit = "ActionBlockTypeExit"; // 退出
    public static final String ActionBlockTypeEnd = "ActionBlockTypeEnd"; // 快捷结束

    /**
     * These three state-navigation types are separate values from the page-navigation types above,
     * such as GoToPage and NextPage.
     */
    public static final String ActionBlockTypeGoToState = "ActionBlockTypeGoToState"; // 跳转到指定状态页
    public static final String ActionBlockTypeNextState = "ActionBlockTypeNextState"; // 下一个状态页
    public static final String ActionBlockTypePreviousState = "ActionBlockTypePreviousState"; // 上一个状态页
    public static final String ActionBlockTypeBeforePage = "ActionBlockTypeBeforePage"; // 软件回退（回退之前的课件页）

    /**
     * Both wait types share the ActionBlockType prefix, unlike the timed show/hide types at the
     * next two constants, whose values carry extra words after "WaitTime".
     */
    public static final String ActionBlockTypeWaitWhen = "ActionBlockTypeWaitWhen"; // 等到条件满足
    public static final String ActionBlockTypeWaitTime = "ActionBlockTypeWaitTime"; // 等待时间

    public static final String ActionBlockTypeWaitTimeToShowOrHide = "ActionBlockTypeWaitTimeToShowOrHide"; // 等待时间之后显示组件或者隐藏组件

    public static final String ActionBlockTypeWaitTimeToMutilShowOrHide = "ActionBlockTypeWaitTimeToMutilShowOrHide"; // 等待时间之后显示多个组件或者隐藏多个组件

    /**
     * ScaleRatio and ScaleRatioByChoose are two distinct values. A prefix match on
     * "ActionBlockTypeSetScaleRatio" would match both.
     */
    public static final String ActionBlockTypeSetScaleRatio = "ActionBlockTypeSetScaleRatio"; // 等比缩放
    public static final String ActionBlockTypeSetScaleRatioByChoose = "ActionBlockTypeSetScaleRatioByChoose"; // 等比缩放选择替换
    public static final String ActionBlockTypeLightUpStar = "ActionBlockTypeLightUpStar"; // 星星点亮
    public static final String ActionBlockTypeVariableToTextBox = "ActionBlockTypeVariableToTextBox"; // 变量赋值到文本框
    public static final String ActionBlockTypeSendNotice = "ActionBlockTypeSendNotice"; // 发送广播
    public static final String ActionBlockTypeFunctionInvoke = "ActionBlockTypeFunctionInvoke"; // 函数调用

    // 逻辑块动画功能
    public static final String AnimationBlockMoveToRelativeXAndY = "AnimationBlockMoveToRelativeXAndY"; // 移动到相对位置
    /**
     * The animation block values start with "AnimationBlock", not "ActionBlockType", so checks
     * written for action types do not catch them.
     */
    public static final String AnimationBlockMoveToXAndY = "AnimationBlockMoveToXAndY"; // 移动到X,Y坐标
    public static final String AnimationBlockToMoveStepNumber = "AnimationBlockToMoveStepNumber"; //向前移动多少步
    public static final String AnimationBlockSpin = "AnimationBlockSpin";   //相对旋转
    public static final String AnimationBlockDelayTodo = "AnimationBlockDelayTodo";  // 延迟n秒之后执行
    public static final String AnimationBlockDelayForm = "AnimationBlockDelayForm";  //延迟n秒之后入场
    public static final String AnimationBlockDelayLeave = "AnimationBlockDelayLeave";    //延迟n秒之后离场
    public static final String AnimationBlockDelayEnter = "AnimationBlockDelayEnter";    //延迟n秒之后进入
    /**
     * This value contains "DelayEnter" but is not equal to AnimationBlockDelayEnter. Only an exact
     * comparison tells them apart.
     */
    public static final String AnimationBlockSlideDelayEnter = "AnimationBlockSlideDelayEnter"; //延迟n秒之后从xx进入

    //音频
    public static final String AudioBlockPlay = "AudioBlockPlay"; //播放音频
    /**
     * The audio block values share the "AudioBlock" prefix. AudioBlockPlay is also a prefix of
     * both PlayFromTime values, so only exact matches keep them distinct.
     */
    public static final String AudioBlockStop = "AudioBlockStop";//停止播放音频
    public static final String AudioBlockPlayFromTimeToEnd = "AudioBlockPlayFromTimeToEnd";    //音频从xx秒播到结尾
    public static final String AudioBlockPlayFromTimeToTime = "AudioBlockPlayFromTimeToTime";    //音频从xx秒播到xx秒
    public static final String AudioBlockStopAll = "AudioBlockStopAll"; //停止播放所有音乐
    public static final String AudioBlockSetting = "AudioBlockSetting"; //音频变速或者变音量
    public static final String AudioBlockSay = "AudioBlockSay"; //自由对话

    //视频
    public static final String VideoBlockPlay = "VideoBlockPlay"; //视频播放
    /**
     * The video stop types are named "Pause" in their values, while the audio ones use "Stop".
     */
    public static final String VideoBlockPause = "VideoBlockPause";   // 停止播放视频
    public static final String VideoBlockPauseAll = "VideoBlockPauseAll"; // 停止播放所有视频
    public static final String VideoBlockPlayFromTimeToTime = "VideoBlockPlayFromTimeToTime"; //视频从xx秒播放到xx秒

    /**
     * This mirrors AudioBlockPlayFromTimeToEnd with the "VideoBlock" prefix.
     */
    public static final String VideoBlockPlayFromTimeToEnd = "VideoBlockPlayFromTimeToEnd"; //视频从xx秒播放到结尾

    // LOTTIE
    public static final String ActionBlockLottiePlay = "ActionBlockLottiePlay"; //动画播放
    /**
     * The Lottie types carry the "ActionBlock" prefix without "Type", unlike most action types.
     */
    public static final String ActionBlockLottiePlayWithCondition = "ActionBlockLottiePlayWithCondition"; //动画条件播放
    public static final String ActionBlockLottieStop = "ActionBlockLottieStop"; //动画结束

    //组件附属移动
    public static final String ActionBlockAttachMove = "ActionBlockAttachMove"; //组件附属移动

    //变量
    public static final String VariableBlockValueSet = "VariableBlockValueSet"; //变量赋值
    /**
     * The add-or-minus block is one type. The direction is held in separate values, such as
     * VARIABLE_ADD_0 and VARIABLE_MINUS_1.
     */
    public static final String VariableBlockValueAddOrMinus = "VariableBlockValueAddOrMinus"; //变量增加或减少

    // 逻辑块事件类型
    public static final String EventBlockTypeWhen = "EventBlockTypeWhen"; // 当...发生的时候
    /**
     * Page-open, shape-click and blank-click are separate event types from EventBlockTypeWhen,
     * which is the only event type placed in the trigger sets at the end of the class.
     */
    public static final String EventBlockTypePageOpen = "EventBlockTypePageOpen"; // 页面打开事件
    public static final String EventBlockTypeShapeClick = "EventBlockTypeShapeClick"; // 形状点击事件
    public static final String EventBlockTypeMouseClick = "EventBlockTypeMouseClick"; // 空白点击事件
    /**
     * "Collipse" is the spelling both these values and the matching ConditionBlockType values use.
     * A correctly spelled string would match none of them.
     */
    public static final String MutilEventBlockTypeBorderCollipse = "MutilEventBlockTypeBorderCollipse";// 多条件边界事件
    public static final String MutilEventBlockTypeShapeCollipse = "MutilEventBlockTypeShapeCollipse";// 多条件形状事件

    // 逻辑块编组功能
    public static final String MutilActionBlockVoiceEvaluation = "MutilActionBlockVoiceEvaluation";// 多语音评测

    /**
     * This value differs from MutilActionBlockVoiceEvaluation just above, even though both carry
     * the same description.
     */
    public static final String MutilBlockVoiceEvaluation = "MutilBlockVoiceEvaluation";// 多语音评测


    // 逻辑块评测功能
    public static final String MutilBlockTextShapeVoiceEvaluation = "MutilBlockTextShapeVoiceEvaluation"; // 文字评测与形状移动组合


    /**
     * Despite the "Control" in its value, this type starts with "MutilControlBlockType", not
     * "ControlBlockType", so a prefix check for control blocks would miss it.
     */
    public static final String MutilControlBlockTypeIfElse = "MutilControlBlockTypeIfElse";// 当形状改变（条件）执行（语音评测，气泡对话或动画） 或者 没有达到条件执行（语音评测，气泡对话或动画）
    /**
     * This value starts with "MutilBlock", the same prefix as the grouped evaluation types.
     */
    public static final String MutilBlockRewardGold = "MutilBlockRewardGold"; // 多个奖励金币

    // 事件类型
    public static final String EVENT_TYPE_CLICK_0 = "点击"; // 点击
    /**
     * The suffix digits 0, 1 and 2 are only in the names. All three values are Chinese labels, and
     * ACTION_HANDLE_VALUE holds exactly these three.
     */
    public static final String EVENT_TYPE_DOWN_1 = "按下"; // 按下
    public static final String EVENT_TYPE_UP_2 = "抬起"; // 抬起

    // 条件块类型
    public static final String ConditionBlockTypeShapeClick = "ConditionBlockTypeShapeClick"; // 形状点击事件
    /**
     * "ConditionBlockTypeNo" stands for the unconditional case. "AddOr" names the connector used
     * between conditions.
     */
    public static final String ConditionBlockTypeNo = "ConditionBlockTypeNo"; // 条件类型（无条件）
    public static final String ConditionBlockTypeAddOr = "ConditionBlockTypeAddOr"; // 条件连接或字符
    /**
     * Shape and border collisions each come in three types: enter, leave, and leave on mouse
     * release. All six are in COLLISION_TYPE.
     */
    public static final String ConditionBlockTypeShapeCollipse = "ConditionBlockTypeShapeCollipse";// 形状碰撞
    public static final String ConditionBlockTypeShapeLeave = "ConditionBlockTypeShapeLeave";// 形状分离
    public static final String ConditionBlockTypeShapeLeaveAndMouseUp = "ConditionBlockTypeShapeLeaveAndMouseUp";// 拖动形状释放碰撞

    /**
     * The border variants mirror the shape variants with "Border" in place of "Shape", and their
     * values use the same "Collipse" spelling.
     */
    public static final String ConditionBlockTypeBorderCollipse = "ConditionBlockTypeBorderCollipse";// 形状边界碰撞
    public static final String ConditionBlockTypeBorderLeave = "ConditionBlockTypeBorderLeave";// 形状边界分离
    public static final String ConditionBlockTypeBorderLeaveAndMouseUp = "ConditionBlockTypeBorderLeaveAndMouseUp";// 拖动形状释放边界碰撞

    /**
     * Only this rotate type and EventBlockTypeWhen make up ROTATE_TYPE.
     */
    public static final String ConditionBlockTypeShapeRotate = "ConditionBlockTypeShapeRotate";// 形状旋转改变
    /**
     * The three InputCheck types here form FOCUS_CHANGE_TYPE together with EventBlockTypeWhen.
     */
    public static final String ConditionBlockTypeInputCheck = "ConditionBlockTypeInputCheck";// 封装InputCheck
    public static final String ConditionBlockTypeInputCheckUnequal = "ConditionBlockTypeInputCheckUnequal";// 封装InputCheck(不等于)
    public static final String ConditionBlockTypeInputCheckValue = "ConditionBlockTypeInputCheckValue";// 封装输入框
    /**
     * VariableCheckUnequal is grouped with the other variable checks in VARIABLE_CHANGE_TYPE, not
     * with the InputCheck types.
     */
    public static final String ConditionBlockTypeVariableCheckUnequal = "ConditionBlockTypeVariableCheckUnequal";// 封装VariableCheck(不等于)
    /**
     * The progress checks are paired with the finish checks: video ones go into sets, audio ones
     * into lists.
     */
    public static final String ConditionBlockTypeVideoProgressCheck = "ConditionBlockTypeVideoProgressCheck";// 视频进度判断
    public static final String ConditionBlockTypeAudioProgressCheck = "ConditionBlockTypeAudioProgressCheck";// 音频进度判断

    public static final String ConditionBlockTypeVideoFinishCheck = "ConditionBlockTypeVideoFinishCheck";// 视频结束判断
    public static final String ConditionBlockTypeAudioFinishCheck = "ConditionBlockTypeAudioFinishCheck";// 音频结束判断
    /**
     * The between-check belongs to VARIABLE_CHANGE_TYPE, along with VariableCheck,
     * VariableCheckValue, VariableCheckUnequal and ValueCheck.
     */
    public static final String ConditionBlockTypeVariableCheckBetween = "ConditionBlockTypeVariableCheckBetween";// 变量区间检测

    public static final String ConditionBlockTypeVariableCheck = "ConditionBlockTypeVariableCheck";//变量检测
    /**
     * ShapeNameCheck is not in any of the trigger sets below.
     */
    public static final String ConditionBlockTypeShapeNameCheck = "ConditionBlockTypeShapeNameCheck";//元素选择检测
    public static final String ConditionBlockTypeVariableCheckValue = "ConditionBlockTypeVariableCheckValue";//变量与值检测
    /**
     * ValueCheck has no "Variable" in its value, yet it is included in VARIABLE_CHANGE_TYPE.
     */
    public static final String ConditionBlockTypeValueCheck = "ConditionBlockTypeValueCheck";//封装数值比较
    /**
     * This type and EventBlockTypeWhen make up NEXT_PAGE_CLICK_TYPE.
     */
    public static final String ConditionBlockTypeNextPageClick = "ConditionBlockTypeNextPageClick";//下一页按钮按下

    // 页面下一页按钮按下条件key-value
    public static final String CONDITIONBLOCKTYPENEXTPAGECLICK_MATCH_INFO = "CONDITIONBLOCKTYPENEXTPAGECLICK_MATCH_INFO";

    //广播传值需要携带的key
    public static final String NOTICE_TARGET_ID = "NOTICE_TARGET_ID";

    //ConditionBlockTypeAcceptNotice（发送广播，接受广播）
    public static final String ConditionBlockTypeAcceptNotice = "ConditionBlockTypeAcceptNotice"; // 接受广播

    // 控制类型
    public static final String ControlBlockTypeConcurrent = "ControlBlockTypeConcurrent"; // 并发
    /**
     * The control types share the "ControlBlockType" prefix. ControlBlockTypeRepeat is a prefix of
     * both RepeatTimes and RepeatWhen, so only exact matches tell the three loop kinds apart.
     */
    public static final String ControlBlockTypeIf = "ControlBlockTypeIf"; // 如果...，那么
    public static final String ControlBlockTypeRepeat = "ControlBlockTypeRepeat"; // 循环...
    public static final String ControlBlockTypeRepeatTimes = "ControlBlockTypeRepeatTimes"; // 循环...次
    public static final String ControlBlockTypeRepeatWhen = "ControlBlockTypeRepeatWhen"; // 循环...直到...

    // 变量值块类型
    public static final String ValueBlockTypeVariable = "ValueBlockTypeVariable"; // 变量类型
    public static final String ValueBlockTypeOperation = "ValueBlockTypeOperation"; // 操作值块
    /**
     * The four operator values are single Chinese characters, not symbols such as "+". An
     * operation value must equal one of these strings exactly.
     */
    public static final String ValueBlockTypeOperation_ADD = "加"; // 加法
    public static final String ValueBlockTypeOperation_MINUS = "减"; // 减法
    public static final String ValueBlockTypeOperation_MULTIPLY = "乘"; // 乘法
    public static final String ValueBlockTypeOperation_DIVIDE = "除"; // 除法
    /**
     * The random-int value type sits beside ValueBlockTypeVariable and ValueBlockTypeOperation as
     * a third value-block kind.
     */
    public static final String ValueBlockTypeRandomInt = "ValueBlockTypeRandomInt"; // 随机数

    // 形状改变响应
    public static final String SHAPE_HIDE_DESC = "隐藏"; // 形状隐藏
    /**
     * The multi labels extend the single ones: "显示多个" begins with "显示". A prefix or contains check
     * on the single label would therefore also match the multi one.
     */
    public static final String SHAPE_SHOW_DESC = "显示"; // 形状显示
    public static final String SHAPE_MULTI_SHOW_DESC = "显示多个"; // 多形状显示
    public static final String SHAPE_MULTI_HIDE_DESC = "隐藏多个"; // 多形状隐藏

    // 函数定义
    public static final String FormalParam = "FormalParam"; // 形参定义
    /**
     * FormalParam is the bare word, and this constant is its full block type. Only the latter
     * follows the "BlockType" naming of the other block types.
     */
    public static final String FormalParamBlockTypeFormalParam = "FormalParamBlockTypeFormalParam"; // 形参定义类型

    /**
     * The function block and the template block are separate types.
     */
    public static final String FunctionBlockTypeFunction = "FunctionBlockTypeFunction"; // 函数
    public static final String TemplateBlockTemplate = "TemplateBlockTemplate"; //函数模板

    // 逻辑块类型
    public static final String BLOCK_EVENT_1 = "Event"; // 事件类型
    /**
     * These category words are short tags, not full block-type strings. "Condition" here equals
     * COMPONENT_2_Condition.
     */
    public static final String BLOCK_ACTION_2 = "Action"; // 动作类型
    public static final String BLOCK_CONDITION_3 = "Condition"; // 条件类型
    public static final String BLOCK_CONTROL_4 = "Control"; // 控制类型
    public static final String BLOCK_ANIMATION_5 = "Animation"; // 控制类型(移动运动)
    public static final String BLOCK_AUDIO_6 = "Audio"; // 音频类型

    // 项目类型
    public static final String COURSE_TYPE_AI = "Digital"; // AI项目类型
    /**
     * Only two course kinds are named. Their values, "Digital" and "SmartCourseware", differ from
     * the AI and SMART words in the field names.
     */
    public static final String COURSE_TYPE_SMART = "SmartCourseware"; // 智慧课件类型

    // 逻辑连接符
    public static final String LOGIC_TYPE_AND = "且"; // 且
    /**
     * The logic connectors are single Chinese characters.
     */
    public static final String LOGIC_TYPE_OR = "或"; // 或

    // 碰撞形状
    public static final String COLLISION_SHAPE_CENTER = "元素中心"; // 元素中心
    /**
     * These two labels pick whether a collision is measured at the element center or at its edge.
     */
    public static final String COLLISION_SHAPE_EDGE = "元素边缘"; // 元素边缘

    // 碰撞滑动
    public static final String COLLISION_SLIDE_TOP = "上"; // 上边滑动
    /**
     * The four slide directions are single characters for up, down, left and right.
     */
    public static final String COLLISION_SLIDE_BOTTOM = "下"; // 下边滑动
    public static final String COLLISION_SLIDE_LEFT = "左"; // 左边滑动
    public static final String COLLISION_SLIDE_RIGHT = "右"; // 右边滑动

    // 翻页类型
    public static final String ENTER_NEXT_PAGE = "下一页"; // 下一页
    /**
     * The page-turn labels are the Chinese words for next page and previous page.
     */
    public static final String ENTER_PRE_PAGE = "上一页"; // 上一页

    // 页面组件(缩放)类型
    public static final String SCALE_TYPE_INITIAL = "初始值大小"; // 初始值大小
    /**
     * The two scale labels choose between the initial size and the size after each change.
     */
    public static final String SCALE_TYPE_CURRENT = "每次变化后大小"; // 每次变化后大小

    // 页面组件(Text)类型
    public static final String COMPONENT_4_Text = "Text"; // Text类型
    /**
     * The value "ShapeChoose" is a prefix of nothing else here. The multi-choose value below is
     * spelled "MutilShapeChoose", which differs from its field name.
     */
    public static final String COMPONENT_5_ShapeChoose = "ShapeChoose";// 元素选择
    public static final String COMPONENT_5_ShapeMultiChoose = "MutilShapeChoose";// 元素多选

    public static final String COMPONENT_6_DoubleInput = "DoubleInput";// 小数输入
    public static final String COMPONENT_7_IntInput = "IntInput";// 整数输入
    public static final String COMPONENT_8_StringInput = "StringInput";// 字符串输入
    public static final String COMPONENT_10_SlideChoose = "SlideChoose";// 方位选择
    public static final String COMPONENT_11_ShapeStateChoose = "ShapeStateChoose";// 元素属性状态选择
    public static final String COMPONENT_12_Variable = "Variable";// 变量选择

    public static final String COMPONENT_1_AudioChoose = "AudioChoose";// 音频选择
    /**
     * "Condition" is the same string as BLOCK_CONDITION_3, so a comparison by value cannot tell
     * which constant was meant.
     */
    public static final String COMPONENT_2_Condition = "Condition";// 逻辑比较类型
    public static final String COMPONENT_3_Choose = "Choose";// 多选选择
    public static final String COMPONENT_9_SynthesisSound = "SynthesisSound";// 语音合成

    /**
     * Both constants use the suffix 13 in their names but have different values. The same holds
     * for the pairs with suffix 14 and for ShapeChoose and ShapeMultiChoose with suffix 5.
     */
    public static final String COMPONENT_13_EnterAnimation = "EnterAnimation";// 入场动画选择
    public static final String COMPONENT_13_LeaveAnimation = "LeaveAnimation";// 离场动画选择

    public static final String COMPONENT_14_EnterAnimationDirection = "EnterAnimationDirection";// 入场动画方向选择
    public static final String COMPONENT_14_LeaveAnimationDirection = "LeaveAnimationDirection";// 离场动画方向选择

    public static final String COMPONENT_15_AddButton = "AddButton";// add响应
    /**
     * Its value contains "EnterAnimation" but is not equal to COMPONENT_13_EnterAnimation.
     */
    public static final String COMPONENT_16_SlideEnterAnimation = "SlideEnterAnimation";// 滑出动画选择
    public static final String COMPONENT_17_SlideEnterAnimationDirection = "SlideEnterAnimationDirection";// 滑出动画方向选择


    // 公式输入
    public static final String INPUT_EQUAL = "等于"; // 等于
    /**
     * INPUT_EQUAL, VARIABLE_EQUAL and NAME_EQUAL are all the string "等于", and the two UNEQUAL
     * constants are both "不等于". Equality checks cannot tell which group a value came from.
     */
    public static final String INPUT_UNEQUAL = "不等于"; // 不等于

    // 变量比较
    public static final String VARIABLE_EQUAL = "等于"; // 等于
    /**
     * The "不等于" label contains "等于", so a contains check for equality would also accept it.
     */
    public static final String VARIABLE_UNEQUAL = "不等于"; // 不等于

    public static final String VARIABLE_GREATER_THAN = "大于"; // 大于
    /**
     * The four comparison labels are the only ones given. No greater-or-equal or less-or-equal
     * label exists here.
     */
    public static final String VARIABLE_LESS_THAN = "小于"; // 小于

    // 算术运算
    public static final int VARIABLE_ADD_0 = 0; // 加法运算
    /**
     * These are ints 0 and 1, unlike the string operators "加" and "减" above, so the two ways of
     * naming add and minus cannot be compared directly.
     */
    public static final int VARIABLE_MINUS_1 = 1; // 减法运算

    // 音频设置类型
    public static final String AUDIO_TYPE_SPEED = "语速"; // 语音变速
    /**
     * The audio setting labels pick speed or volume for AudioBlockSetting.
     */
    public static final String AUDIO_TYPE_VOLUME = "音量"; // 语音音量

    // 名称输入
    public static final String NAME_EQUAL = "等于"; // 等于
    /**
     * Besides "等于", names can be matched by containing, starting with, or ending with a given
     * text.
     */
    public static final String NAME_CONTAIN = "包含"; // 包含
    public static final String NAME_START_WITH = "为开始"; // 为开始
    public static final String NAME_END_WITH = "为结束"; // 为结束

    // 智慧课件－评测功能
    public static final String EVALUATION_LANG_CN = "中文";
    /**
     * The evaluation language labels are plain Chinese words.
     */
    public static final String EVALUATION_LANG_ENG = "英语";
    public static final String EVALUATION_PIN_YIN = "拼音";

    public static final String EVALUATION_SHENG_YUN_MU = "声韵母";

    // 智慧课件－语音合成
    public static final String CONCURRENT_WAIT = "等待";
    /**
     * The two labels choose whether to wait. "不等待" contains "等待", so only exact matches separate
     * them.
     */
    public static final String CONCURRENT_NOT_WAIT = "不等待";

    // 智慧课件－老师端动画
    public static final String LOTTIE_LOOP_TRUE = "循环";
    /**
     * "不循环" likewise contains "循环".
     */
    public static final String LOTTIE_LOOP_FALSE = "不循环";

    // AI课件标识
    public static final String AI_ANALYSIS_FLAG = "解析";
    /**
     * The AI course flags are Chinese words for analysis, answer and audio.
     */
    public static final String AI_ANSWER_FLAG = "答案";
    public static final String AI_AUDIO_FLAG = "音频";
    /**
     * These two values equal AI_InternalAudio and AI_WebAudio below, so either field can be used
     * in a comparison with the same result.
     */
    public static final String AI_AUDIO_INTERNALAUDIO = "InternalAudio";
    public static final String AI_AUDIO_WEBAUDIO = "WebAudio";

    // AI课件媒体来源
    public static final String AI_InternalAudio = "InternalAudio";
    /**
     * The source labels pair Internal, Web and OutSideWeb forms for audio, video and web content.
     * "OutSideWeb" has no audio or video counterpart.
     */
    public static final String AI_InternalVideo = "InternalVideo";
    public static final String AI_InternalWeb = "InternalWeb";
    public static final String AI_OutSideWeb = "OutSideWeb";
    public static final String AI_WebAudio = "WebAudio";
    public static final String AI_WebVideo = "WebVideo";

    // ai_audio状态
    public static String AI_AUDIO_STATE_NORMAL = "AI_AUDIO_STATE_NORMAL"; //ai_audio正常状态
    public static String AI_AUDIO_STATE_SELECTED = "AI_AUDIO_STATE_SELECTED"; //ai_audio选中状态
    public static String AI_AUDIO_STATE_PLAYING = "AI_AUDIO_STATE_PLAYING"; //ai_audio播放中状态


    /**
     * Built by double-brace initialization: an anonymous HashSet subclass whose instance
     * initializer runs these add calls when the class is initialized. The set holds the three
     * input-check condition types plus EventBlockTypeWhen.
     */
    public static final HashSet<String> FOCUS_CHANGE_TYPE = new HashSet<String>() {
        {
            add(ConditionBlockTypeInputCheck);
            add(ConditionBlockTypeInputCheckUnequal);
            add(ConditionBlockTypeInputCheckValue);
            add(EventBlockTypeWhen);
        }
    };
    /**
     * Holds the six shape and border collision condition types, the two multi-condition collision
     * event types and EventBlockTypeWhen, nine entries in all.
     */
    public static final HashSet<String> COLLISION_TYPE = new HashSet<String>() {
        {
            add(ConditionBlockTypeShapeCollipse);
            add(ConditionBlockTypeShapeLeave);
            add(ConditionBlockTypeShapeLeaveAndMouseUp);
            add(ConditionBlockTypeBorderCollipse);
            add(ConditionBlockTypeBorderLeave);
            add(ConditionBlockTypeBorderLeaveAndMouseUp);
            add(MutilEventBlockTypeShapeCollipse);
            add(MutilEventBlockTypeBorderCollipse);
            add(EventBlockTypeWhen);
        }
    };
    /**
     * Two entries. Like every trigger set in this class, it contains EventBlockTypeWhen, so
     * contains(EventBlockTypeWhen) is true for each of them.
     */
    public static final HashSet<String> ROTATE_TYPE = new HashSet<String>() {
        {
            add(ConditionBlockTypeShapeRotate);
            add(EventBlockTypeWhen);
        }
    };
    /**
     * Five variable and value check types plus EventBlockTypeWhen.
     * ConditionBlockTypeVariableCheckBetween and ConditionBlockTypeValueCheck are included.
     */
    public static final HashSet<String> VARIABLE_CHANGE_TYPE = new HashSet<String>() {
        {
            add(ConditionBlockTypeVariableCheck);
            add(ConditionBlockTypeVariableCheckUnequal);
            add(ConditionBlockTypeVariableCheckValue);
            add(ConditionBlockTypeVariableCheckBetween);
            add(ConditionBlockTypeValueCheck);
            add(EventBlockTypeWhen);

        }
    };
    /**
     * Two entries: the next-page click condition and EventBlockTypeWhen.
     */
    public static final HashSet<String> NEXT_PAGE_CLICK_TYPE = new HashSet<String>() {
        {
            add(ConditionBlockTypeNextPageClick);
            add(EventBlockTypeWhen);
        }
    };

    /**
     * Pairs the video progress check with EventBlockTypeWhen.
     */
    public static final HashSet<String> VIDEO_PROCESS_TYPE = new HashSet<String>() {
        {
            add(ConditionBlockTypeVideoProgressCheck);
            add(EventBlockTypeWhen);
        }
    };
    /**
     * Unlike the video counterpart this is an ArrayList, so it keeps insertion order and contains
     * scans the list. With two entries, lookups give the same answers as a set would.
     */
    public static final List<String> AUDIO_PROCESS_TYPE = new ArrayList<String>() {
        {
            add(ConditionBlockTypeAudioProgressCheck);
            add(EventBlockTypeWhen);
        }
    };

    /**
     * Pairs the video finish check with EventBlockTypeWhen.
     */
    public static final HashSet<String> VIDEO_END_TYPE = new HashSet<String>() {
        {
            add(ConditionBlockTypeVideoFinishCheck);
            add(EventBlockTypeWhen);
        }
    };
    /**
     * Also an ArrayList, mirroring AUDIO_PROCESS_TYPE for the finish check.
     */
    public static final List<String> AUDIO_END_TYPE = new ArrayList<String>() {
        {
            add(ConditionBlockTypeAudioFinishCheck);
            add(EventBlockTypeWhen);
        }
    };

    /**
     * Pairs the accept-notice condition with EventBlockTypeWhen.
     */
    public static final HashSet<String> NOTICE_TYPE = new HashSet<String>() {
        {
            add(ConditionBlockTypeAcceptNotice);
            add(EventBlockTypeWhen);
        }
    };

    /**
     * Includes both the event-block and the condition-block form of shape click, so either type
     * string passes a contains check.
     */
    public static final HashSet<String> ACTION_HANDLE_TYPE = new HashSet<String>() {
        {
            add(EventBlockTypeShapeClick);
            add(ConditionBlockTypeShapeClick);
            add(EventBlockTypeWhen);
        }
    };
    /**
     * The literals here are the same strings as EVENT_TYPE_CLICK_0 and EVENT_TYPE_UP_2. The set is
     * ACTION_HANDLE_VALUE without "按下": for example, contains("按下") is false here but true there.
     */
    public static final HashSet<String> ACTION_UP_VALUE = new HashSet<String>(){
        {
            add("点击");
            add("抬起");
        }
    };

    /**
     * Holds all three event labels: click, down and up.
     */
    public static final HashSet<String> ACTION_HANDLE_VALUE = new HashSet<String>() {
        {
            add(EVENT_TYPE_CLICK_0);
            add(EVENT_TYPE_DOWN_1);
            add(EVENT_TYPE_UP_2);
        }
    };

    /**
     * Maps each of the 23 pinyin initials to a tag string. The tag body is the initial followed by
     * a vowel and the digit 1; for example, "b" maps to "<p:bo1>" and "zh" to "<p:zhi1>".
     */
    public static final Map<String, String> NAV_ITEM_ADPTER = new HashMap<String, String>() {
        {
            put("b", "<p:bo1>");
            put("p", "<p:po1>");
            put("m", "<p:mo1>");
            put("f", "<p:fo1>");
            put("d", "<p:de1>");
            put("t", "<p:te1>");
            put("n", "<p:ne1>");
            put("l", "<p:le1>");
            put("g", "<p:ge1>");
            put("k", "<p:ke1>");
            put("h", "<p:he1>");
            put("j", "<p:ji1>");
            put("q", "<p:qi1>");
            put("x", "<p:xi1>");
            // The two-letter keys "zh", "ch" and "sh" are separate entries from "z", "c" and "s".
            // A lookup by only the first letter of "zh" would return "<p:zi1>" instead of
            // "<p:zhi1>".
            put("zh", "<p:zhi1>");
            put("ch", "<p:chi1>");
            put("sh", "<p:shi1>");
            put("r", "<p:ri1>");
            put("z", "<p:zi1>");
            put("c", "<p:ci1>");
            put("s", "<p:si1>");
            // The "y" and "w" entries complete the 23 keys. Any other input, such as an empty
            // string or "a", makes get return null.
            put("y", "<p:yi1>");
            put("w", "<p:wu1>");
        }
    };


    //形状节点icon类型
    public static final String EXTENSION_TYPE_ICON = "Icon"; // icon
    /**
     * The extension kinds are Icon, Line and LineArrow. The arrow constant's value is "LineArrow",
     * not "Arrow".
     */
    public static final String EXTENSION_TYPE_LINE = "Line"; // line
    public static final String EXTENSION_TYPE_ARROW = "LineArrow"; // arrow


    /**
     * The three icon shape names follow, each value matching the wording of its field name's
     * suffix.
     */
    public static final String EXTENSION_ICONTYPE_SHAPERING = "ShapeRing"; // ShapeRing
    public static final String EXTENSION_ICONTYPE_SHAPERECT = "ShapeRect"; // ShapeRect
    public static final String EXTENSION_ICONTYPE_SHAPESQUARE = "ShapeSquare"; // ShapeSquare



}
