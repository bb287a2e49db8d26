package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * The reply of pay.migu.getmigumemberinfo (GetMiGuMemberInfoRequest); nothing in the program reads
 * its fields yet.
 */
public class MiGuMemberInfo implements Serializable {
}
