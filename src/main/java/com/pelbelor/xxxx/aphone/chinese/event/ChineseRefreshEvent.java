package com.pelbelor.xxxx.aphone.chinese.event;

/** Posted when Chinese study progress changed, so the Chinese pages reload the last lesson learned. */
public class ChineseRefreshEvent {
}
