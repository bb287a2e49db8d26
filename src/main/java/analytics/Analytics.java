package analytics;

import android.util.Log;

import clockin.ClockInCallback;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Daily learning tasks: a screen reports the task code (e.g. "VC_TASK_COURSEWARE") when the pupil
 * has done it; each code counts once.
 */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();
    private final Set<String> doneTasks = new LinkedHashSet<>();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public synchronized void reportTask(String taskCode) {
        if (taskCode != null && doneTasks.add(taskCode)) {
            Log.i("Analytics", "task done: " + taskCode);
        }
    }

    /** A clock-in of the given kind counts the tasks done so far. */
    public void requestClockIn(int type, ClockInCallback callback) {
        int done;
        synchronized (this) {
            done = doneTasks.size();
        }
        Log.i("Analytics", "clock-in " + type + ": " + done);
        callback.onClockIn(done);
    }
}
