/*
 * Empty class that declares no fields or methods, only the default constructor.
 */
package com.pelbelor.courseware;

public class MyCourseware {
}
