package com.pelbelor.xxxx.aphone.common.widget.doodle;

import canvas.Shape;

/**
 * The shapes a stroke draws: free hand only.
 */
public enum DoodleShape implements Shape {
    HAND_WRITE
}
