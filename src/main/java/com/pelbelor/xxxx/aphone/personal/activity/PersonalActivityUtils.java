/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

public final class PersonalActivityUtils {
}
