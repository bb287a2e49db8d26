/*
 * Request that carries a core type plus symbol and feedback ints, which stay 0 unless set. Each
 * setter returns this so calls can be chained. SingEngineManager.startEvaluation copies all three
 * into the start parameters.
 */
package com.pelbelor.xxxx.aphone.qiaokao.singengine;

public class PredRequest extends AddInterestTagRequest {
    private int mSymbol;
    private int mFeedback;
    private CoreType mCoreType;

    public PredRequest(CoreType coreType) {
        mCoreType = coreType;
    }

    public PredRequest setFeedback(int feedback) {
        mFeedback = feedback;
        return this;
    }

    public PredRequest setSymbol(int symbol) {
        mSymbol = symbol;
        return this;
    }

    public PredRequest setCoreType(CoreType coreType) {
        mCoreType = coreType;
        return this;
    }

    public CoreType getCoreType() {
        return mCoreType;
    }

    public int getFeedback() {
        return mFeedback;
    }

    public int getSymbol() {
        return mSymbol;
    }
}
