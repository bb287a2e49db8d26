/*
 * Keeps at most maxActive tasks running and queues the rest, moving each task between active,
 * waiting, paused and finished maps keyed by id. enqueue starts a task through submit and runTask
 * while a slot is free; otherwise it appends the task to the FIFO waiting list. pause, cancel and
 * removeTask each free a slot and start the oldest waiting task in it. activeCount is the shared
 * slot counter and moves in step with activeTasks. Subclasses decide how runTask executes a task.
 */
package com.velvalix.frame.pepbook.listener;

import android.util.Pair;

import com.velvalix.frame.pepbook.download.ITask;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public abstract class TaskHandler<T extends ITask> implements TaskSubmitter<T> {
    /**
     * Number of occupied slots; each path that adds to or removes from activeTasks changes it by
     * one in step.
     */
    private int activeCount;
    protected Map<String, T> activeTasks = new HashMap<>();
    protected Map<String, T> pausedTasks = new HashMap<>();
    protected LinkedList<Pair<String, T>> waitingTasks = new LinkedList<>();
    /**
     * Slot limit: with 3, the fourth enqueued task waits until one of the first three is paused,
     * cancelled or removed.
     */
    private int maxActive = 3;

    /**
     * Starts the task at once while a slot is free; otherwise it waits in FIFO order. Example:
     * with a, b and c running, enqueue(d) leaves activeCount at 3 and d at the tail of
     * waitingTasks.
     */
    public void enqueue(String id, T task) {
        if (activeCount < maxActive) {
            submit(task);
            activeCount++;
            activeTasks.put(id, task);
        } else {
            waitingTasks.add(Pair.create(id, task));
        }
    }

    /**
     * Looks at running and waiting tasks only; a paused or finished id answers false.
     */
    public boolean isQueued(String id) {
        boolean queued = activeTasks.containsKey(id);
        if (queued) return true;
        for (Pair<String, T> pair : waitingTasks) {
            if (id.equals(pair.first)) return true;
        }
        return false;
    }

    /**
     * Ids that are not running are ignored. The freed slot goes straight to the head of
     * waitingTasks, so a resume right after can fail: with a, b and c running and d waiting,
     * pause(a) starts d, activeCount stays 3, and resume(a) returns false.
     */
    public void pause(String id) {
        T task = activeTasks.remove(id);
        if (task == null) return;
        pausedTasks.put(id, task);
        activeCount--;
        task.pause();
        Pair<String, T> pair = waitingTasks.poll();
        if (pair != null) {
            activeTasks.put(pair.first, pair.second);
            submit(pair.second);
            activeCount++;
        }
    }

    /**
     * Only running tasks are cancelled; waiting or paused ids are ignored. The cancelled task is
     * dropped from every map, so it cannot be resumed.
     */
    public void cancel(String id) {
        T task = activeTasks.remove(id);
        if (task == null) return;
        activeCount--;
        task.cancel();
        Pair<String, T> pair = waitingTasks.poll();
        if (pair != null) {
            activeTasks.put(pair.first, pair.second);
            submit(pair.second);
            activeCount++;
        }
    }

    /**
     * Returns false for ids that are not paused, or when no slot is free (the task stays paused).
     * The task leaves pausedTasks even when its resume() fails.
     */
    public boolean resume(String id) {
        if (pausedTasks.containsKey(id) && activeCount < maxActive) {
            T task = pausedTasks.remove(id);
            // resume() reports whether the task restarted; only then does it take a slot.
            boolean resume = task.resume();
            if (resume) {
                activeCount++;
                activeTasks.put(id, task);
            }
            return resume;
        }
        return false;
    }

    /** Finished tasks that were removed, kept so isFinished can still answer for them. */
    protected Map<String, T> finishedTasks = new HashMap<>();

    /** Runs the task (on the handler's own executor or thread). */
    public abstract void runTask(T task);

    /**
     * Runs the task directly, bypassing the slot limit and the maps; enqueue and the slot
     * hand-offs call it only after reserving a slot.
     */
    @Override
    public void submit(T task) {
        runTask(task);
    }

    /**
     * Clearing the finished record first makes isFinished(id) turn false as soon as the id is
     * added again.
     */
    public void addTask(String id, T task) {
        finishedTasks.remove(id);
        enqueue(id, task);
    }

    /**
     * Unlike submit(T), this overload goes through the queue and the slot limit.
     */
    public void submit(String id, T task) {
        addTask(id, task);
    }

    public boolean isRunning(String id) {
        return activeTasks.containsKey(id);
    }

    public boolean isFinished(String id) {
        return finishedTasks.containsKey(id);
    }

    public void cancelTask(String id) {
        cancel(id);
    }

    /**
     * Drops the task wherever it is (active, waiting or paused) without stopping it; a freed
     * active slot goes to the oldest waiting task.
     */
    public void removeTask(String id) {
        // A running task frees its slot, which is handed to the oldest waiting task before the
        // waiting list is scanned.
        T task = activeTasks.remove(id);
        if (task != null) {
            activeCount--;
            Pair<String, T> pair = waitingTasks.poll();
            if (pair != null) {
                activeTasks.put(pair.first, pair.second);
                submit(pair.second);
                activeCount++;
            }
        } else {
            task = pausedTasks.remove(id);
        }
        // Also drops any waiting entries with this id; if several match, the last one found is the
        // one checked for completion.
        for (java.util.Iterator<Pair<String, T>> it = waitingTasks.iterator(); it.hasNext(); ) {
            Pair<String, T> pair = it.next();
            if (id.equals(pair.first)) {
                task = pair.second;
                it.remove();
            }
        }
        // Only a task reporting isFinished() is remembered, so isFinished(id) stays true after
        // removal.
        if (task != null && task.isFinished()) {
            finishedTasks.put(id, task);
        }
    }

    public void remove(String id) {
        removeTask(id);
    }
}
