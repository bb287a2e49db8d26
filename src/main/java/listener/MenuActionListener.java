package listener;

/** Actions of the reading screen's settings popup. */
public interface MenuActionListener {
    void onSettingsDismissed();

    void onGuideRequested();

    void onFeedbackRequested();
}
