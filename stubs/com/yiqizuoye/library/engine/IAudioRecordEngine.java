// Stand-in for the third-party evaluation engine of com.yiqizuoye.library, which cannot be had here: no
// engine is present, so each session ends in the error callback and gives no score. Its listener keeps the
// one-letter method names its only caller overrides.
package com.yiqizuoye.library.engine;

public interface IAudioRecordEngine {
    void setParameter(String key, String value);

    void startListening(String text, IRecordResultListener listener);

    void stopListening();

    void destroy();
}
