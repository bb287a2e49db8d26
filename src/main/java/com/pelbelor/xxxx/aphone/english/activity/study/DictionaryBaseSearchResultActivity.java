/*
 * Base activity for dictionary search screens. Each of its three protected methods builds a
 * request from a fixed type number (635 for a query, 639 for a tag, 636 for a keyword) plus the
 * text and dictionary type. It runs that request, then forwards success and failure unchanged to
 * the caller's callback.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

/**
 * 词典搜索结果界面基类
 * 提供各种类型的搜索方法
 */
public class DictionaryBaseSearchResultActivity extends BaseStatisticsActivity {

    protected void searchByQuery(String query, int dictionaryType, final RequestCallback callback) {
        // The wrapping callback only forwards. The caller's callback must be non-null, or the
        // forward throws a NullPointerException when the answer arrives.
        execute(RequestFactory.create(635, query, dictionaryType), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(Request2 request, String error) {
                callback.onFailure(request, error);
            }
        });
    }

    protected void searchByTag(String tag, int dictionaryType, final RequestCallback callback) {
        // Same forwarding pattern with request type 639, searching by a tag.
        execute(RequestFactory.create(639, tag, dictionaryType), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(Request2 request, String error) {
                callback.onFailure(request, error);
            }
        });
    }

    /** 关键词 */
    protected void searchByKeyword(String keyword, int dictionaryType, final RequestCallback callback) {
        // Same forwarding pattern with request type 636, searching by a keyword.
        execute(RequestFactory.create(636, keyword, dictionaryType), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(Request2 request, String error) {
                callback.onFailure(request, error);
            }
        });
    }

}
