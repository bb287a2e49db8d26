/*
 * Enum of two recite-mode constants, TYPE_LANGDU and TYPE_BEISONG.
 */
package com.pelbelor.xxxx.aphone.english.activity.recite;

public enum RECITE_TYPE {
	TYPE_LANGDU,
	TYPE_BEISONG;
}
