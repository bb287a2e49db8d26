/*
 * Request type whose build ignores its arguments and returns null.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class EmptyRequest extends BaseRequest {
    @Override
    public Request2 build(Object... objects) {
        return null;
    }
}
