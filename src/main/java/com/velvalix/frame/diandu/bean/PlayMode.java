package com.velvalix.frame.diandu.bean;

/**
 * How the reading screen plays areas: one tapped area, continuous reading, repeat of a stretch,
 * choosing the stretch to repeat, or follow-reading.
 */
public enum PlayMode {
    NORMAL, CONTINUE, REPEAT, REPEAT_SELECT, FOLLOW
}
