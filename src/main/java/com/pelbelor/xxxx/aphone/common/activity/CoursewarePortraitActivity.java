/*
 * Portrait-named subclass that adds nothing and inherits all behavior from CoursewareActivity.
 */
package com.pelbelor.xxxx.aphone.common.activity;

public class CoursewarePortraitActivity extends CoursewareActivity {

}
