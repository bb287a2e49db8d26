package com.velvalix.frame.diandu.event;

/** Asks the evaluation screen to share its result. */
public class SystemShareEvent {
}
