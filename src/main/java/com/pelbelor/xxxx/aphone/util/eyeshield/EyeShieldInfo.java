/*
 * Plain holder that pairs a public label string with a public value string.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

public class EyeShieldInfo {

    public String label;
    public String value;

}
