package zhl.common.base;

/** Marks a context that is an activity of the app's own (starting another needs no new task). */
public interface ActivityMarker {
}
