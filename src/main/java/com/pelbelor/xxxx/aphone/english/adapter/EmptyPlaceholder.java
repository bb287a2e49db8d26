package com.pelbelor.xxxx.aphone.english.adapter;

/**
 * 占位
 */
public class EmptyPlaceholder {
}
