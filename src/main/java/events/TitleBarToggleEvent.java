package events;

/** A web page on the home screen was pulled down (expanded true) or pushed up; the home screen opens or folds its app bar. */
public class TitleBarToggleEvent {
    public boolean expanded;

    public TitleBarToggleEvent(boolean expanded) {
        this.expanded = expanded;
    }
}
