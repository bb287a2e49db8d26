/*
 * Single-method callback interface whose onFinish takes no arguments and returns nothing.
 */
package com.pelbelor.xxxx.aphone.util;

public interface Callback2 {
    void onFinish();
}
