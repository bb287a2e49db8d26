/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelbelor.xxxx.aphone.common.activity;

public final class PlaceholderMarker {}
