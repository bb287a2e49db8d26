/*
 * Declares the events of a keyboard-driven evaluation flow: the button tap, SDK start, recording
 * start, startup errors carrying a tag, SDK errors with a code, a successful result with its audio
 * URL and tag, cancel and stop codes, and automatic dismissal of the restart dialog after success.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

public interface RecordEventListener {

    /***
     * 当点击软键盘中的评测按钮
     */
    void onTouchEvent();

    /***
     * sdk启动成功时调用
     */
    void onStartCallbackEvent();

    /**
     * 准备就绪，开始录制调用
     */
    void onStartInvokeEvent();

    /**
     * 当软件盘中的评测按钮被点击后，启动SDK过程中出现错误
     */
    void onEvalInfoErrorEvent(Object tag);

    /**
     * 开启SDK后出现错误，比如网络问题
     */
    void onSDKEvalErrorEvent(final int cancelCode);

    /**
     * 评测结束后数据回传
     *
     * @param evaluateResult
     */
    void onEvalSuccessEvent(final String evaluateResult, final String audioUrl, final Object tag);

    /**
     * 取消评测
     *
     * @param cancelCode
     */
    void onCancelRecordEvent(final int cancelCode);

    /**
     * 结束评测
     *
     * @param stopCode
     */
    void onStopRecordEvent(final int stopCode);

    /**
     * 成功评测，录制结束，自动解散restart弹窗
     */
    void onSuccessDismissEvent();
}
