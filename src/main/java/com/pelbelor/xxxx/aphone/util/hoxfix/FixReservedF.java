/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.pelbelor.xxxx.aphone.util.hoxfix;

public class FixReservedF {
}
