package com.velvalix.frame.hook.interfaces;

import com.velvalix.frame.hook.handler.HandleResult;

/** Told of every result the interaction hook collects. */
public interface IHandleListener {
    default void onHandle(HandleResult result) {
    }
}
