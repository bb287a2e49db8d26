package com.pelbelor.livelib.entity;

/** Temporary object-storage credentials for a live class's stroke uploads ("200" is success). */
public class LiveBosToken {
    public String StatusCode;
    public String accessKeyId;
    public String secretAccessKey;
    public String securityToken;
}
