package zhl.common.base;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. Base activities add themselves when created and
 * remove themselves when destroyed; finishing and log-out work on this stack.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();
    private int resumed;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static ActivityStack instance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    synchronized void onResumed() {
        resumed++;
    }

    synchronized void onPaused() {
        resumed = Math.max(0, resumed - 1);
    }

    public synchronized int size() {
        return activities.size();
    }

    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    /** The newest activity, or null. Only base activities (fragment activities) are on the stack. */
    public synchronized FragmentActivity getTopActivity() {
        return activities.isEmpty() ? null : (FragmentActivity) activities.get(activities.size() - 1);
    }

    public FragmentActivity topActivity() {
        return getTopActivity();
    }

    public FragmentActivity getCurrentActivity() {
        return getTopActivity();
    }

    public FragmentActivity currentActivity() {
        return getTopActivity();
    }

    public FragmentActivity getCurrent() {
        return getTopActivity();
    }

    public synchronized boolean hasTopActivity() {
        return !activities.isEmpty();
    }

    /** The newest open activity of the class, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Activity> T find(Class<T> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (cls.isInstance(activities.get(i))) {
                return (T) activities.get(i);
            }
        }
        return null;
    }

    public <T extends Activity> T getActivity(Class<T> cls) {
        return find(cls);
    }

    /** Finishes and drops the newest activity. */
    public void popTopActivity() {
        Activity top;
        synchronized (this) {
            top = activities.isEmpty() ? null : activities.remove(activities.size() - 1);
        }
        if (top != null && !top.isFinishing()) {
            top.finish();
        }
    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open activity of the class. */
    public void finishActivity(Class<? extends Activity> cls) {
        for (Activity a : getActivities()) {
            if (cls.isInstance(a)) {
                finishActivity(a);
            }
        }
    }

    /** Finishes the newest count activities. */
    public void finishActivities(int count) {
        for (int i = 0; i < count && hasTopActivity(); i++) {
            popTopActivity();
        }
    }

    public void finishFrom(int count) {
        finishActivities(count);
    }

    /** Finishes every open activity; the stack is empty afterwards. */
    public void finishAll() {
        List<Activity> all;
        synchronized (this) {
            all = new ArrayList<>(activities);
            activities.clear();
        }
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).isFinishing()) {
                all.get(i).finish();
            }
        }
    }

    public void clearAll() {
        finishAll();
    }

    public void exitApp() {
        finishAll();
    }

    public synchronized boolean isAppExited() {
        return activities.isEmpty();
    }

    public synchronized boolean isAppInForeground() {
        return resumed > 0;
    }

    private synchronized boolean hasNamed(String... words) {
        for (Activity a : activities) {
            String name = a.getClass().getSimpleName();
            for (String w : words) {
                if (name.contains(w)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the home screen is open. */
    public boolean hasMainActivity() {
        return hasNamed("Home", "Main");
    }

    public boolean hasLoginActivity() {
        return hasNamed("Login");
    }

    public boolean hasCourseActivity() {
        return hasNamed("Course");
    }

    public boolean hasPlayerActivity() {
        return hasNamed("Player", "Play");
    }

    /** Whether the newest activity is an audio player that keeps playing across screens. */
    public synchronized boolean isGlobalAudio() {
        Activity top = getTopActivity();
        return top != null && top.getClass().getSimpleName().contains("Audio");
    }

    /** PK invitations may pop up over the home screen only. */
    public synchronized boolean isPkPushAllowed() {
        Activity top = getTopActivity();
        return top != null && top.getClass().getSimpleName().contains("Home");
    }
}
