package com.velvalix.frame.diandu.event;

/** Asks the screen to request the recording permission (a record button was pressed). */
public class RequestPermissionEvent {
}
