/*
 * Declares a final class with no fields or methods, so it holds nothing.
 */
package com.pelbelor.xxxx.aphone.common.service;

public final class AudioConstants {
}
