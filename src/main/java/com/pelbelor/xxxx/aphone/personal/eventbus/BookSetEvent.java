/*
 * Event object that pairs one of three book-setting kinds with an optional untyped payload.
 */
package com.pelbelor.xxxx.aphone.personal.eventbus;

public class BookSetEvent {
	public enum EventType{
		SET_ENGLISH,SET_CHINESE,SET_MATH
	}
	public Object data;
	public EventType type;

	public BookSetEvent(EventType type){
		this.type=type;
	}


}
