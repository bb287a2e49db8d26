package com.pelbelor.xxxx.aphone.chinese.event;

/** Posted when the pupil's Chinese book (grade, volume, edition) changed, so Chinese pages reload. */
public class ChineseBookUpdateEvent {
}
