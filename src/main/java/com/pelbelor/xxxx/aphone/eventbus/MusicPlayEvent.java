package com.pelbelor.xxxx.aphone.eventbus;

/** The background music player's progress: playing (at a position, ms) or finished, for a kind of music. */
public class MusicPlayEvent {
    public enum EventType {
        PLAYING, PLAYCOMPLETE
    }

    public EventType type;
    public int position;
    public int musicType;

    public MusicPlayEvent(EventType type, int musicType) {
        this.type = type;
        this.musicType = musicType;
    }

    public MusicPlayEvent(EventType type, int position, int musicType) {
        this.type = type;
        this.position = position;
        this.musicType = musicType;
    }
}
