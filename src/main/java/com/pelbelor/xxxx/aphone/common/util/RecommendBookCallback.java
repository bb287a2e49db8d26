/*
 * Single-method callback that receives the RecommendBookEntity of a recommended-book click.
 */
package com.pelbelor.xxxx.aphone.common.util;

import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;

public interface RecommendBookCallback {
    void onRecommendBookClick(RecommendBookEntity recommendBookEntity);
}
