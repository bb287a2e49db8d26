/*
 * Serializable holder for one class invitation code string.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;

public class InvitationInfoToJoinClassEntity implements Serializable {

    public String invitation_code;
}
