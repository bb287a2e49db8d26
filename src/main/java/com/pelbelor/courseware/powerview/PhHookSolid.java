/*
 * PhHookWeight subclass that adds nothing beyond a pass-through single-context constructor.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;

/**
 * Description:物理科目-挂钩重物
 */
public class PhHookSolid extends PhHookWeight {

    public PhHookSolid(Context context) {
        super(context);
    }
}
