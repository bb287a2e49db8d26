/*
 * Carries operate_type, meant to hold one of the two static codes, 1 or 2.
 */
package com.pelbelor.xxxx.aphone.eventbus;

import java.io.Serializable;

public class HomeworkFromDoneToListEvent implements Serializable {

    public static int TYPE_NEXT_OR_BACK = 1;
    public static int TYPE_CHECK_RESULT = 2;

    public int operate_type;
}
