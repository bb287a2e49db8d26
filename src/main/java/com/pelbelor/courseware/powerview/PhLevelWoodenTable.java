/*
 * Group view whose handleOtherFunction hook calls the inherited showAllShapes and nothing else.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;

/**
 * 水平仪木头
 */
public class PhLevelWoodenTable extends PhViewGroup {
    public PhLevelWoodenTable(Context context) {
        super(context);
    }

    @Override
    protected void handleOtherFunction() {
        showAllShapes();
    }
}
