/*
 * Callback handed to rewardGold; receives a success flag and coinNum.
 */
package com.pelbelor.courseware;

public interface IRewardResultListener {
    void onRewardResult(boolean isSuccess, int coinNum);
}
