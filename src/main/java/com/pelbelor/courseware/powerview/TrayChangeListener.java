/*
 * Callback with one method that receives a tray weight as a float.
 */
package com.pelbelor.courseware.powerview;

public interface TrayChangeListener {
    public void onTrayWeightChange(float weight);
}
