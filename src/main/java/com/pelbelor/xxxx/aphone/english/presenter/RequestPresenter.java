/*
 * Tags each request with this instance's hashCode, and cancelRequest passes the same value to
 * RequestSender, so it cancels requests only by that tag.
 */
package com.pelbelor.xxxx.aphone.english.presenter;

import zhl.common.request.RequestCallback;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;

public class RequestPresenter {

    public void sendRequest(Request2 request, RequestCallback callback) {
        request.setTag(hashCode());
        RequestSender.send(request, callback);
    }

    public void cancelRequest() {
        RequestSender.cancel(hashCode());
    }
}
