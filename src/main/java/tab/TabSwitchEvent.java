package tab;

/** Asks the home screen to switch to a tab (1 or 2). */
public class TabSwitchEvent {
    public int tab;
}
