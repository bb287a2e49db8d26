/*
 * Single callback with no arguments and no result, invoked through run().
 */
package com.velvalix.frame.pepbook.listener;

public interface PepCloseListener {
    void run();
}
