/*
 * Holds one student's gold coin count.
 */
package com.pelbelor.xxxx.aphone.entity;

public class StudentGoldCountEntity {

	/**
	 * 金币数量
	 */
	public int gold_count;

	public StudentGoldCountEntity( ) {
	}
}
