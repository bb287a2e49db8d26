package zhl.common.request;

import java.util.Map;

/** A server request under the name some callers use for it; see {@link Request2}. */
public class Request<T> extends ZHLRequest {
    protected Request(String server, Map<String, ?> params, boolean upload, AbsResult<T> result) {
        super(server, params, upload, result);
    }
}
