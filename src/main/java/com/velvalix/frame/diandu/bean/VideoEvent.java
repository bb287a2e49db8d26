package com.velvalix.frame.diandu.bean;

/**
 * Posted when a web page's video screen closes.
 */
public class VideoEvent {
}
