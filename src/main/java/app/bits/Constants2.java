/*
 * Defines twenty-two short constants with fixed values; several coincide (B and D are 4; L, Q and
 * V are 2; M and N are 14; R through U are 1), so a value alone cannot tell them apart.
 */
package app.bits;

public class Constants2 {

    public static final short VALUE_A = 0;
    public static final short VALUE_B = 4;
    public static final short VALUE_C = 32;
    public static final short VALUE_D = 4;
    public static final short VALUE_E = 22;
    public static final short VALUE_F = 36;
    public static final short VALUE_G = 12;
    public static final short VALUE_H = 58;
    public static final short VALUE_I = 70;
    public static final short VALUE_J = 3;
    public static final short VALUE_K = 24;
    public static final short VALUE_L = 2;
    public static final short VALUE_M = 14;
    public static final short VALUE_N = 14;
    public static final short VALUE_O = 9;
    public static final short VALUE_P = 7;
    public static final short VALUE_Q = 2;
    public static final short VALUE_R = 1;
    public static final short VALUE_S = 1;
    public static final short VALUE_T = 1;
    public static final short VALUE_U = 1;
    public static final short VALUE_V = 2;

}
