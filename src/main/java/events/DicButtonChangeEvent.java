package events;

/** Posted when the dictionary-button setting changed, so study-dynamic lists redraw that button. */
public class DicButtonChangeEvent {
}
