package com.pelbelor.xxxx.aphone.math.event;

/** Posted when a maths question was collected or removed, so the maths sync page reloads. */
public class CollectionEvent {
}
