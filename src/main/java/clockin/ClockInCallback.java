package clockin;

/** Gets the number of the day's learning tasks done, for a web page's clock-in calendar. */
public interface ClockInCallback {
    void onClockIn(int totalTimes);
}
