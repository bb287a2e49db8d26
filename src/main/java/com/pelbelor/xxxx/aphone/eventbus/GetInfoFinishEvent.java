package com.pelbelor.xxxx.aphone.eventbus;

/**
 * Progress of loading a book's content (by grade, volume, book type and exercise type): its state
 * and the percentage done.
 */
public class GetInfoFinishEvent {
    public enum State {
        LOADING, SUCCESS, UPDATE, NO_DATA, FAILURE
    }

    public int gradeId;
    public int volume;
    public int bookType;
    public int exerciseType;
    public State state;
    public int progress;

    public GetInfoFinishEvent(int gradeId, int volume, int bookType, int exerciseType, State state, int progress) {
        this.gradeId = gradeId;
        this.volume = volume;
        this.bookType = bookType;
        this.exerciseType = exerciseType;
        this.state = state;
        this.progress = progress;
    }
}
