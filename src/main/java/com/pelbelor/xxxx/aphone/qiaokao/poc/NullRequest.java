/*
 * Request type whose build ignores its arguments and returns null, the same as EmptyRequest.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class NullRequest extends BaseRequest {
    @Override
    public Request2 build(Object... args) {
        return null;
    }
}
