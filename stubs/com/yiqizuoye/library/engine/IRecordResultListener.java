// Stand-in for the third-party evaluation engine of com.yiqizuoye.library, which cannot be had here: no
// engine is present, so each session ends in the error callback and gives no score. Its listener keeps the
// one-letter method names its only caller overrides.
package com.yiqizuoye.library.engine;

/** Events of one recording session, named as the caller overrides them. */
public interface IRecordResultListener {
    /** Session set up, before listening starts. */
    void a();

    /** Recorded audio data. */
    void b(byte[] buffer);

    /** Recording started. */
    void c();

    /** Session failed with an error code. */
    void d(int errorCode);

    /** Speech ended. */
    void e();

    /** Recording ended. */
    void f();

    /** Evaluation result as JSON. */
    void g(String result);

    /** Volume changed. */
    void h(int volume);
}
