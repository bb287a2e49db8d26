/*
 * Empty abstract base so SingEngineManager can accept PredRequest or SentRequest as one type.
 */
package com.pelbelor.xxxx.aphone.qiaokao.singengine;

public abstract class AddInterestTagRequest {
}
