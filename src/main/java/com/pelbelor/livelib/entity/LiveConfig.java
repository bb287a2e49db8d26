package com.pelbelor.livelib.entity;

/**
 * How to join a live class's room: room name and token, the stroke stream's object key, the live
 * id, whether this side speaks, and the server time (s) with the elapsed-realtime (ms) it was
 * taken at, to estimate the current server time.
 */
public class LiveConfig {
    public String roomName;
    public String rtcToken;
    public String objKey;
    public int liveId;
    public boolean isSpeaker;
    public long serverTime;
    public long elapsedRealtime;
}
