package com.pelbelor.xxxx.aphone.eventbus;

import java.io.Serializable;

/**
 * A homework was finished and submitted; also the extra that opens the result screen. type 1 is a
 * homework with answers (right_percent shown), type 2 one without; cose_time is in seconds, gold in
 * hundredths of a coin.
 */
public class HomeworkDoneEvent implements Serializable {
    public int type;
    public int right_percent;
    public int cose_time;
    public int finish_percent;
    public int gold;
}
