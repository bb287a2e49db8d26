/*
 * Request that carries the core type, reference text and scoring options. Each setter returns
 * this, so calls chain as in new SentRequest(type, text).setRank(50).setSymbol(1).
 * SingEngineManager.startEvaluation sends every field under the keys refText, rank, precision,
 * rateScale, outputPhones and symbol.
 */
package com.pelbelor.xxxx.aphone.qiaokao.singengine;

public class SentRequest extends AddInterestTagRequest {
  private CoreType mCoreType;
  private String mRefText;
  private int mRank = 100;/**评测精度,默认为100*/
  /**
   * Precision, scale, outputPhones and symbol start at 0 and are still sent as 0 when never set.
   */
  private double mPrecision;
  /**
   * Exposed through setRateScale and getRateScale and sent under the rateScale key.
   */
  private float mScale;
  private int mOutputPhones;
  private int mSymbol;

  public SentRequest(CoreType coreType, String refText) {
    mCoreType = coreType;
    mRefText = refText;
  }

  public SentRequest setOutputPhones(int outputPhones) {
    mOutputPhones = outputPhones;
    return this;
  }

  public SentRequest setPrecision(double precision) {
    this.mPrecision = precision;
    return this;
  }

  public SentRequest setRateScale(float scale) {
    this.mScale = scale;
    return this;
  }

  public SentRequest setRank(int rank) {
    mRank = rank;
    return this;
  }

  public SentRequest setRefText(String refText) {
    mRefText = refText;
    return this;
  }

  public SentRequest setSymbol(int symbol) {
    mSymbol = symbol;
    return this;
  }

  public SentRequest setCoreType(CoreType coreType) {
    mCoreType = coreType;
    return this;
  }

  public CoreType getCoreType() {
    return mCoreType;
  }

  public int getOutputPhones() {
    return mOutputPhones;
  }

  public double getPrecision() {
    return mPrecision;
  }

  public int getRank() {
    return mRank;
  }

  public float getRateScale() {
    return mScale;
  }

  public String getRefText() {
    return mRefText;
  }

  public int getSymbol() {
    return mSymbol;
  }
}
