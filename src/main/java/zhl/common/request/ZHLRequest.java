package zhl.common.request;

import java.util.Map;

/** A server request under the name some callers use for it; see {@link Request2}. Callers name it without a reply type. */
public class ZHLRequest extends ApiRequest<Object> {
    @SuppressWarnings("unchecked")
    protected ZHLRequest(String server, Map<String, ?> params, boolean upload, AbsResult<?> result) {
        super(server, params, upload, (AbsResult<Object>) result);
    }
}
