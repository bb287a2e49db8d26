package com.pelbelor.xxxx.aphone.summer.entity2;

import java.io.Serializable;

/**
 * A web page's recording request (jump op 1003): what to evaluate, whether to start, stop or
 * cancel, and the page's JavaScript functions that hear the recording's start, volume, result,
 * stop, error and cancel.
 */
public class WebRecordEntity implements Serializable {

    /** 0 starts a recording, 1 stops it, 2 cancels it. */
    public int actionType;
    public String oralText;
    public int oralType;
    /** false: no voice detection, the recording stops after recordingDuration seconds. */
    public Boolean vad;
    public int recordingDuration;
    /** null or true shows the score dialog after the result. */
    public Boolean defaultScoreWindow;
    public String beginFuncName;
    public String volumeFuncName;
    public String resultFuncName;
    public String stopFuncName;
    public String errorFuncNme;
    public String cancelFuncName;
}
