/*
 * Holds the settings of one circuit component as a mutable bag of public fields, grouped into
 * general, power-supply, switch, sliding-resistor and meter sections. The fields hold no logic and
 * are read and written directly by callers. A switch uses up to four numbered positive/negative
 * Bind pairs, each beside a matching direction field. The only behaviour is unitStr, which turns
 * the numeric unit code into its display suffix.
 */
package com.pelbelor.courseware.circuit.entity;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class LocalElectricalExp {

    //////////////////////////////////////////////////////
    ///   通用  {
    //////////////////////////////////////////////////////
    /**
     * 是否启用
     */
    public boolean inUse;
    /**
     * 内阻阻值
     */
    public double resistance;
    /**
     * 连接线范围
     */
    public RectF boundary;
    /**
     * Stored independently of boundary; nothing in this class keeps the two consistent.
     */
    public ArrayList<Float> boundaryPointArray;
    /**
     * 可移动过程中进行吸附的吸附半径
     */
    public float adsorptionRadius;
    /**
     * 连接线阻值
     */
    public double resistance1;
    /**
     * Further wire resistances after resistance1, with no rule here tying them together.
     */
    public double resistance2;
    public double resistance3;
    public double resistance4;
    /**
     * 连接线接线头百分比
     */
    public double wiringHeadRatio;
    /**
     * P端可移动最大范围 P1
     */
    public float[] adsorptionPoint1;
    /**
     * N端可移动最大范围
     */
    public float[] adsorptionPoint2;
    public float numberOfTurns;
    /**
     * 铁磁性物体
     */
    public boolean ferromagnetic;
    /**
     * 线圈磁极点坐标，线圈只有磁极点作为铁磁性连接点
     */
    public float[] magneticPoint;
    /**
     * 磁轴心位置比例：磁框以此点作为旋转轴心
     */
    public PointF pivotPointRatio;
    /**
     * 磁极类型
     *
     */
    public MagnetType magnetType;
    /**
     * 物理空间磁场水平分量
     */
    public float horizontalSpeed;
    /**
     * 物理空间磁场垂直分量
     */
    public float verticalSpeed;
    /**
     * Set independently of brokenVoltage and brokenCurrent; nothing here keeps them in step.
     */
    public boolean isBroken;

    //////////////////////////////////////////////////////
    ///   }   通用
    //////////////////////////////////////////////////////

    //////////////////////////////////////////////////////
    ///   电源  {
    //////////////////////////////////////////////////////
    /**
     * 电源状态
     */
    public String state;
    /**
     * 断路电压
     */
    public double brokenVoltage;
    /**
     * 断路电流
     */
    public double brokenCurrent;
    /**
     * 额定电压
     */
    public double ratedVoltage;
    /**
     * 额定功率
     */
    public double ratedPower;
    //////////////////////////////////////////////////////
    ///   }   电源
    //////////////////////////////////////////////////////
    //////////////////////////////////////////////////////
    //////////////////////////////////////////////////////
    ///   开关
    //////////////////////////////////////////////////////
    //////////////////////////////////////////////////////
    /**
     * 开关刀头方向
     */
    public Direction directionP1;
    /**
     * The remaining knife directions follow the P1 pattern. Each Pn/Nn direction pairs with
     * positiveBindn/negativeBindn by number only; nothing enforces that pairing.
     */
    public Direction directionN1;
    public Direction directionP2;
    public Direction directionN2;
    public Direction directionP3;
    public Direction directionN3;
    public Direction directionP4;
    public Direction directionN4;

    /**
     * Up to four negative and four positive contact points; any that are not assigned stay null.
     */
    public Bind negativeBind1;
    public Bind negativeBind2;
    public Bind negativeBind3;
    public Bind negativeBind4;
    public Bind positiveBind1;
    public Bind positiveBind2;
    public Bind positiveBind3;
    public Bind positiveBind4;

    //////////////////////////////////////////////////////
    //////////////////////////////////////////////////////
    /**
     * 滑动电阻
     */
    public WireCurve wireCurve;
    //////////////////////////////////////////////////////
    //////////////////////////////////////////////////////
    public double voltage;
    /**
     * Neither voltage nor range is validated or related to the other here.
     */
    public double range;
    /**
     * 精度级别：1格为单位精度为：10^(1-accuracy) ,如果为1，则1格就是0.1V
     */
    public int accuracy;
    /**
     * 单位指针；用于与指针所指向的刻度结合组成值 ： 1 - A; 2 - mA; 3 - μA
     */
    public int unit;

    public double slideProgress;

    /**
     * Index 0 is empty, so unit 0 yields no suffix; indices 1 to 3 follow the unit codes on the
     * unit field.
     */
    private static final String[] unitStr = new String[]{"", "A", "mA", "\u03bcA"};

    /**
     * Wraps the code with modulo 4, so unit 2 gives "mA" and unit 5 gives 5 % 4 = 1, "A". The unit
     * must not be negative, since Java's % keeps the sign and the array index would then be out of
     * bounds.
     */
    public String unitStr() {
        return unitStr[unit % unitStr.length];
    }

}
