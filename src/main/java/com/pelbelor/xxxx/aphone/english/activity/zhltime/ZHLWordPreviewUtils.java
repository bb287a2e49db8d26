/*
 * Declares a final class that has no fields or methods.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

public final class ZHLWordPreviewUtils {
}
