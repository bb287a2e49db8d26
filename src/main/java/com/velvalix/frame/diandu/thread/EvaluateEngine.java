/*
 * Defines the speech evaluation engine that EvaluateManager drives and receives results from.
 */
package com.velvalix.frame.diandu.thread;

import callback.EvaluateCallback;

public interface EvaluateEngine {
    void start();
    void startEvaluation(String result, String text, String path);
    void setCallback(EvaluateCallback callback);
    void destory();
}
