package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/** The day's sign-in kept on the device: when the user signed in and when that day ends (next midnight). */
public class SignInCacheEntity implements Serializable {
    public long signTime;
    public long expireTime;

    public SignInCacheEntity(long signTime, long expireTime) {
        this.signTime = signTime;
        this.expireTime = expireTime;
    }

    /** Whether the sign-in still counts at this time (the same day). */
    public boolean judegIsSign(long now) {
        return now >= signTime && now < expireTime;
    }
}
