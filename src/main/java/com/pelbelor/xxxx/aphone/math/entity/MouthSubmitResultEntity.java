/*
 * Serializable holder of two int counts, pine_cone and gold.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;

public class MouthSubmitResultEntity implements Serializable {
    public int pine_cone;
    public int gold;
}
