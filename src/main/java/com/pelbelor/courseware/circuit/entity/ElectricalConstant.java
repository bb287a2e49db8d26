package com.pelbelor.courseware.circuit.entity;

/**
 * 电学物理常数
 */
public class ElectricalConstant {

    /**
     * 伏特计大量程内阻大小
     */
    public static final double voltmeterLargeRangeInternalResistance = 50000000000d;
    /**
     * 伏特计小量程内阻大小
     */
    public static final double voltmeterSmallRangeInternalResistance = 10000000000d;



    /**
     * 最小电阻
     */
    public static final double minResistance = 0.0000000000001d;

    /**
     * 电流计灵敏度
     */
    public static final double currentSensitivity = 5e-10d;

    /**
     * 安培计大量程内阻
     */
    public static final double ammeterLargeRangeInternalResistance = 1e-05d;

    /**
     * 安培计小量程内阻
     */
    public static final double ammeterSmallRangeInternalResistance = 5e-05d;

    /**
     * 在边长为0.1（单位）的网格内，避免出现吸附点不在网格交点或导线上，向上或向左随机的偏移范围为0.0~ randomFactorOfTriboelectrification*gridWidth
     */
    public static final float randomFactorOfTriboelectrification = 0.03f;
}
