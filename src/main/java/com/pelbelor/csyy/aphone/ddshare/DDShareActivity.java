/*
 * Empty subclass of DingCallBack, inheriting all its callback handling unchanged.
 */
package com.pelbelor.csyy.aphone.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
}
