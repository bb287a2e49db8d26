package com.pelbelor.courseware.circuit.utils;

import java.math.BigDecimal;

/**
 * Arithmetic helpers for doubles that go through BigDecimal, so add(0.1, 0.2) returns 0.3 rather
 * than 0.30000000000000004; the result is turned back into a double, so it can still round.
 */
public class BigDecimalUtil {

    //默认除法运算精度
    private static final int DEF_DIV_SCALE = 26;

    /**
     * 提供（相对）精确的加法运算
     * @param v1 被加数
     * @param v2 加数
     * @return 和
     */
    public static double add(double v1,double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly "0.1" and not
        // the long binary expansion that new BigDecimal(0.1) would hold. NaN or infinity throw
        // NumberFormatException here.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**  
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，使用默认精度，
     * 以后的数字四舍五入。 
     * 
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     *
     */
    public static double div(double v1, double v2) {
        // Uses 26 decimal places with HALF_UP rounding; a zero divisor throws ArithmeticException.
        return div(v1, v2, DEF_DIV_SCALE);
    }
    /**
     * 计算两个数的商 BigDecimal，使用默认精度
     * @param v1 被除数
     * @param v2 除数
     * @return 商
     */
    public static BigDecimal div4BigDecimal(double v1, double v2) {
        return div4BigDecimal(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的乘法运算
     * @param v1 被乘数
     * @param v2 乘数
     * @return 积
     */
    public static double mul(double v1,double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
    /**
     * 计算倒数，使用指定精度
     * @param x 数值
     * @param scale 小数点后保留几位
     * @return 倒数
     */
    public static BigDecimal reciprocal(double x, int scale) {
        BigDecimal decimalOne = BigDecimal.ONE;
        BigDecimal num = new BigDecimal(Double.toString(x));
        // x of 0 throws ArithmeticException.
        return decimalOne.divide(num, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供精确的小数位四舍五入处理
     * @param v 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的数字
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at a given scale only rounds, e.g. round(2.345, 2) gives 2.35 with
        // HALF_UP.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的减法运算。
     * @param v1 被减数
     * @param v2 减数
     * @return 差
     */
    public static double sub(double v1,double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，
     * 以后的数字四舍五入, 有默认精度
     * @param bDecimal1 被除数
     * @param bDecimal2 除数
     * @return 两个参数的商
     */
    public static BigDecimal div(BigDecimal bDecimal1, BigDecimal bDecimal2) {
        return div(bDecimal1, bDecimal2, DEF_DIV_SCALE);
    }

    /**
     * 计算两个数的商 BigDecimal
     * @param v1 被除数
     * @param v2 除数
     * @return 商
     */
    public static BigDecimal div4BigDecimal(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Unlike div, scale is not checked here; a negative scale rounds to the left of the point,
        // e.g. scale -1 turns 125 into 1.3E+2.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 计算倒数，使用默认精度
     * @param x 数值
     * @return 倒数
     */
    public static BigDecimal reciprocal(double x){
        return reciprocal(x,DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     *
     */
    public static double div(double v1,double v2,int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，
     * 以后的数字四舍五入,使用指定精度
     * @param bDecimal1 被除数
     * @param bDecimal2 除数
     * @return 两个参数的商
     */
    public static BigDecimal div(BigDecimal bDecimal1,BigDecimal bDecimal2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        return bDecimal1.divide(bDecimal2, scale, BigDecimal.ROUND_HALF_UP);
    }
}
