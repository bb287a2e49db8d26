package statistics;

/**
 * The course and catalog the pupil opened last (ids and names as text), kept while the catalog's
 * study screens run so their analytics records name where the pupil is; cleared on return to the
 * course's list.
 */
public class ProgressStats {
    private static ProgressStats instance = new ProgressStats();

    public String courseId;
    public String courseName;
    public String catalogId;
    public String catalogName;

    public static ProgressStats getInstance() {
        return instance;
    }

    public static ProgressStats current() {
        return instance;
    }

    public static void clear() {
        instance = new ProgressStats();
    }

    public static void reset() {
        clear();
    }
}
