/*
 * Display item pairing a prop type with a network url and a drawable resource id; toString prints
 * all three.
 */
package com.pelbelor.xxxx.aphone.entity;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class VisualizeShowEntity implements Serializable {
    public int prop_type;
    public String netUrl;
    @DrawableRes
    public int resId;

    @Override
    public String toString() {
        return "VisualizeShowEntity{" +
                "netUrl='" + netUrl + '\'' +
                ", resId=" + resId +
                ", prop_type=" + prop_type +
                '}';
    }
}
