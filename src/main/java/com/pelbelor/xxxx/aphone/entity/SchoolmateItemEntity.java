package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * One day of the sign-in calendar. sign_date is month-day text such as 12-01.
 */
public class SchoolmateItemEntity implements Serializable {
	/**
	 * sign_date : 12-01
	 * sign_time : 0
	 * is_sign : 0
	 * sign_gold : 0
	 */

	public String sign_date;
	public int sign_time; // 签到类型 0没有 1当天签到 2补签
	public int is_sign; // 是否点线 0黑1红
	public int sign_gold; // 金币
	public int is_today;
}
