package zhl.common.request;

import java.util.Map;

/**
 * The request object every post of a result creates. It is the last of the names callers give a
 * request (Request2, ApiRequest, ZHLRequest, Request, RequestTask, RequestEntity, AsyncRequest), so
 * any of them can be cast to.
 */
public class RequestItem<T> extends AsyncRequest<T> {
    public RequestItem(String server, Map<String, ?> params, boolean upload, AbsResult<T> result) {
        super(server, params, upload, result);
    }
}
