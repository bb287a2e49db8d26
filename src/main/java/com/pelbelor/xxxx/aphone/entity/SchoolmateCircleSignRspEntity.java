/*
 * Serializable response for a month of sign-ins, holding an overall sign status, a date range
 * label and one item per day.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
* 同学圈签到
*/

public class SchoolmateCircleSignRspEntity implements Serializable {

	/**
	 * 签到状态
	 */
	public static final int SIGN_NORMAL = 0; // 正常或者无数据
	/**
	 * Codes for sign_status; compare against these rather than raw numbers.
	 */
	public static final int SIGN_LOSE = 1; // 漏签
	public static final int SIGN_FINISH = 2; // 补签完成
	/**
	 * sign_status : 0
	 * sign_date_range : 2018年12月热门
	 * sign_detail : [{"sign_date":"12-01","is_sign":0,"sign_gold":0,"isDay":0,"sign_status":0,"sign_time":0}]
	 */

	public int sign_status;
	public String sign_date_range;
	/**
	 * Per-day entries; each item carries its own sign_time and is_sign codes.
	 */
	public List<SchoolmateItemEntity> sign_detail;

}
