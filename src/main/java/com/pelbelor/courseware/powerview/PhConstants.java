/*
 * Holds the string ids that code such as PhBeakerView compares with String.equals against a
 * shape's func field to choose which child view to build. The fields are public static but not
 * final, so any code can reassign them. Several share the same text, so one match also matches its
 * twin. Matching is case-sensitive.
 */
package com.pelbelor.courseware.powerview;

public class PhConstants {

    /**
     * Stopwatch part ids; FUNC_WATCH_RESET has the same text as FUNC_PHTESTFRICTION_RESET below.
     */
    public static String FUNC_WATCH_DISPLAYAREA = "displayArea";
    public static String FUNC_WATCH_DISPLAYNUMBER = "displayNumber";
    public static  String FUNC_WATCH_SECONDHAND = "secondHand";
    public static String FUNC_WATCH_MINUTEHAND = "minuteHand";
    public static String FUNC_WATCH_STARTANDPAUSE = "startAndPause";
    public static String FUNC_WATCH_RESET = "reset";

    /**
     * Pulley part ids, in fixed and moving pairs for hook, platform, circle and setting, with
     * below-hook variants for both.
     */
    public static String FUNC_FIXED_PULLEY = "fixedPulley";
    public static String FUNC_MOVE_PULLEY = "movePulley";
    public static String FUNC_FIXED_HOOK = "fixedHook";
    public static String FUNC_MOVE_ABOVE_HOOK = "moveAboveHook";
    public static String FUNC_MOVE_BELOW_HOOK = "moveBelowHook";
    public static String FUNC_FIXED_BELOW_HOOK = "fixedBelowHook";
    public static String FUNC_FIXED_PLATFORM = "fixedPlatform";
    public static String FUNC_MOVE_PLATFORM = "movePlatform";
    public static String FUNC_FIXED_CIRCLE = "fixedCircle";
    public static String FUNC_MOVE_CIRCLE = "moveCircle";
    public static String FUNC_FIXED_SETTING = "fixedSetting";
    public static String FUNC_MOVE_SETTING = "moveSetting";


    /**
     * Balance part ids. The two nut texts equal FUNC_EXPPHLEVER_BALANCENUTRIGHT and
     * FUNC_EXPPHLEVER_BALANCENUTLEFT at the end of the class.
     */
    public static String FUNC_BALANCE_RIGHTHOCK = "rightHook";
    public static String FUNC_BALANCE_LEFTHOCK = "leftHook";
    public static String FUNC_BALANCE_ROTATEBUTTON = "rotateButton";
    public static String FUNC_BALANCENUTRIGHT = "balanceNutRight";
    public static String FUNC_BALANCENUTLEFT = "balanceNutLeft";
    public static String FUNC_BALANCE_TROLLEY = "trolley";
    public static String FUNC_BALANCE_WOODENTABLE = "woodenTable";
    /**
     * Ids for whole experiments carry the exp prefix, such as expPhBalance here and
     * expPhTestFriction next; the shorter strings are part ids.
     */
    public static String FUNC_MSOPHBALANCE = "expPhBalance";

    public static String FUNC_PHTESTFRICTION = "expPhTestFriction";

    /**
     * Friction test ids. The ids for pointer and hook below have the same text as
     * FUNC_VERTICAL_POINTER and FUNC_VERTICAL_HOOK.
     */
    public static String FUNC_PHTESTFRICTION_SETUP = "setup";
    //开始按钮
    public static String FUNC_PHTESTFRICTION_START = "start";
    //复位按钮使用
    public static String FUNC_PHTESTFRICTION_RESET = "reset";
    //指针
    public static  String FUNC_PHTESTFRICTION_POINTER = "pointer";
    //钩码放置位置
    public static String FUNC_PHTESTFRICTION_HOOK = "hook";
    //被测物体
    public static String FUNC_PHTESTFRICTION_BLOCK = "block";
    //绑在被测物体上的钩码
    public static String FUNC_PHTESTFRICTION_BLOCKHOOK = "blockHook";
    /**
     * number and dial have the same text as FUNC_VERTICAL_NUMBER and FUNC_VERTICAL_DIAL.
     */
    public static String FUNC_PHTESTFRICTION_BOARD = "board";
    public static String FUNC_PHTESTFRICTION_NUMBER = "number";
    public static String FUNC_PHTESTFRICTION_DIAL = "dial";

    public static String FUNC_EXPPHTROLLEY = "expPhTrolley";

    /**
     * FUNC_VOLUME is the shape that PhBeakerView turns into its volume label; FUNC_PHBEAKER is a
     * separate experiment-level id.
     */
    public static String FUNC_INDEXPLATE = "indexPlate";
    public static String FUNC_PHBEAKER = "expPhBeaker";
    public static String FUNC_VOLUME = "volume";

    /**
     * Left and right tray ids.
     */
    public static String FUNC_TRAYLEFT = "trayLeft";
    public static String FUNC_TRAYRIGHT = "trayRight";
    /**
     * Beaker, Base, Horizontal and MCylinder start with a capital, unlike the other ids, and must
     * match a shape's func exactly. PhBeakerView builds its image and liquid from the Beaker
     * shape.
     */
    public static  String FUNC_BEAKER = "Beaker";
    public static  String FUNC_BASE = "Base";
    public static String FUNC_HORIZONTAL = "Horizontal";
    public static  String FUNC_BALL = "ball";
    public static  String FUNC_MCYLINDER = "MCylinder";
    public static String FUNC_RUNCODE = "runCode";


    /**
     * expPhhookSolid and expPhsolid use a lowercase letter after Ph, unlike most experiment ids.
     */
    public static String FUNC_EXPPHHOOKSOLID = "expPhhookSolid";
    public static String FUNC_EXPPHVERTICALSPRINGDYNAMOMETER = "expPhVerticalSpringDynamometer";

    public static String FUNC_PHMEASURINGCYLINDER = "expPhMeasuringCylinder";

    public static String FUNC_EXPPHSOLID = "expPhsolid";
    public static String FUNC_EXPPHOVERFLOWCUP = "expPhOverflowCup";
    public static String FUNC_EXPPHBUCKET = "expPhBucket";

    /**
     * Pressure part ids; the pressure group's own id is FUNC_EXPPHPRESSUREGROUP further down.
     */
    public static String FUNC_PRESSURE_DETECTOR = "detector";
    public static String FUNC_PRESSURE_PRESSURE_GAUGE = "pressureGauge";
    public static String FUNC_PRESSURE_LIFTER = "lifter";
    public static String FUNC_PRESSURE_ENLARGE_DETECTOR= "enlargeDetector";
    public static String FUNC_PRESSURE_GRASS = "grass";
    public static String FUNC_PRESSURE_TEXT = "text";
    public static String FUNC_EXPPHSMALLBALL = "expPhSmallBall";
    public static String FUNC_EXPPHBANLANCEBOARD = "expPhBalanceBoard";
    public static String FUNC_EXPPHTOWEL = "expPhTowel";
    public static String FUNC_EXPPHWOOD = "expPhWood";
    public static String FUNC_EXPPHWOODENTABLE = "expPhWoodenTable";
    public static String FUNC_EXPPHFIXEDPULLEY = "expPhFixedPulley";
    public static String FUNC_EXPPHMOVEPULLEY = "expPhMovePulley";
    public static String FUNC_EXPPHMIXEDPULLEY = "expPhMixedPulley";
    public static String FUNC_EXPPHBIGBALL = "expPhBigBall";
    public static String FUNC_EXPPHALUMINUMBLOCK = "expPhAluminumBlock";
    public static String FUNC_EXPPHHOOKWEIGHT = "expPhHookWeight";
    public static String FUNC_EXPPHWEIGHTBOX = "expPhWeightBox";
    /**
     * The trolley wheels are frontWheel and rearWheel in camel case, while the car's frontwheel
     * and rearwheel below are all lowercase, so the two pairs never match each other.
     */
    public static String FUNC_PHTROLLEY_REARWHEEL = "rearWheel";
    public static String FUNC_PHTROLLEY_FRONTWHEEL = "frontWheel";
    public static String FUNC_VERTICAL_NUMBER = "number";
    public static String FUNC_VERTICAL_DIAL = "dial";
    public static String FUNC_VERTICAL_HOOK = "hook";
    public static String FUNC_VERTICAL_POINTER = "pointer";
    /**
     * Hook weight part ids; FUNC_EXPPHHOOKWEIGHT_WEIGHT is weight, distinct from the experiment id
     * expPhWeight.
     */
    public static String FUNC_EXPPHHOOKWEIGHT_HOOKABOVE = "hookAbove";
    public static String FUNC_EXPPHHOOKWEIGHT_HOOKBELOW = "hookBelow";
    public static String FUNC_EXPPHHOOKWEIGHT_WEIGHT = "weight";
    /**
     * The bevelled board part and experiment ids differ only by the expPh prefix, and both use a
     * lowercase b.
     */
    public static  String FUNC_EXPPHBEVELLEDBOARD_BEVELLEDBOARD = "bevelledboard";
    public static  String FUNC_EXPPHBEVELLEDBOARD = "expPhbevelledboard";
    public static String FUNC_EXPPHWEIGHT = "expPhWeight";
    public static String FUNC_SCALEDWOODENBOARD = "scaledWoodenBoard";
    public static  String FUNC_EXPPHSCALEDWOODENBOARD = "expPhScaledWoodenBoard";
    public static  String FUNC_EXPPHPENCILCASE = "expPhPencilCase";
    public static  String FUNC_EXPPHPRESSUREGROUP = "expPhPressureGroup";
    public static  String FUNC_EXPPHSTOPWATCHGROUP = "expPhStopwatchGroup";
    /**
     * Motor car experiment id followed by its three part ids.
     */
    public static  String FUNC_EXPPHCAR = "expPhmotorcar";
    public static  String FUNC_EXPPHCAR_FRONT_WHEEL = "frontwheel";
    public static  String FUNC_EXPPHCAR_REAR_WHEEL = "rearwheel";
    public static  String FUNC_EXPPHCAR_MOTOR_CAR_FRAME = "motorcarframe";
    /**
     * Lever experiment ids; the ruler ids run from left25 down to left5 and from right25 down to
     * right5, in steps of 5.
     */
    public static  String FUNC_EXPPHLEVER = "expPhLever";
    public static  String FUNC_EXPPHLEVER_RULER = "ruler";
    public static  String FUNC_EXPPHLEVER_RULER_LEFT25 = "left25";
    public static  String FUNC_EXPPHLEVER_RULER_LEFT20 = "left20";
    public static  String FUNC_EXPPHLEVER_RULER_LEFT15 = "left15";
    public static  String FUNC_EXPPHLEVER_RULER_LEFT10 = "left10";
    public static  String FUNC_EXPPHLEVER_RULER_LEFT5 = "left5";
    public static  String FUNC_EXPPHLEVER_RULER_RIGHT25 = "right25";
    public static  String FUNC_EXPPHLEVER_RULER_RIGHT20 = "right20";
    public static  String FUNC_EXPPHLEVER_RULER_RIGHT15 = "right15";
    public static  String FUNC_EXPPHLEVER_RULER_RIGHT10 = "right10";
    public static  String FUNC_EXPPHLEVER_RULER_RIGHT5 = "right5";
    public static  String FUNC_EXPPHLEVER_IRONSTAND = "ironStand";
    public static  String FUNC_EXPPHLEVER_BALANCENUTRIGHT = "balanceNutRight";
    public static  String FUNC_EXPPHLEVER_BALANCENUTLEFT = "balanceNutLeft";
}
