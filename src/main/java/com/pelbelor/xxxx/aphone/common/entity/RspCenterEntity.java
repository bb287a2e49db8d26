package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * The user's personal-center reply, kept on the stored UserEntity; no caller reads its fields.
 */
public class RspCenterEntity implements Serializable {
}
