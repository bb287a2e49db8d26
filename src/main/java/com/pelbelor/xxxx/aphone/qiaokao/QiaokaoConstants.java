/*
 * Declares a final class in this package that has no members.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

public final class QiaokaoConstants {
}
