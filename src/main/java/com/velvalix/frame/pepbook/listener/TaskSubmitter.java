/*
 * Single-method sink that accepts a task for execution.
 */
package com.velvalix.frame.pepbook.listener;

public interface TaskSubmitter<T> {
    void submit(T task);
}
