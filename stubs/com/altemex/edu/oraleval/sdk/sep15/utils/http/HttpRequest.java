// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: only the members its online HTTP handler (handlers.OnlineHTTP, in the build) calls.
package com.altemex.edu.oraleval.sdk.sep15.utils.http;

import com.altemex.edu.oraleval.sdk.sep15.utils.OralEvalEnum;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** One evaluation request: its timeouts and the parameters it sends as the query of the address. */
public class HttpRequest {
    public final int connectTimeout;
    public final int readTimeout;
    private final Map<String, String> params = new LinkedHashMap<>();

    private HttpRequest(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /** hostIp is not used: the request goes to the host the SDK is given. */
    public static HttpRequest create(int connectTimeout, int readTimeout, String uid, String appKey, String text,
                                     String serviceType, String sid, String hostIp, OralEvalEnum mode) {
        HttpRequest req = new HttpRequest(connectTimeout, readTimeout);
        req.params.put("uid", uid);
        req.params.put("appkey", appKey);
        req.params.put("text", text);
        req.params.put("serviceType", serviceType);
        req.params.put("sid", sid);
        req.params.put("mode", mode == null ? null : mode.name());
        return req;
    }

    /** The address of this request on host (an address, or host[:port] taken as http). */
    public URL url(String host) throws IOException {
        StringBuilder sb = new StringBuilder(host.contains("://") ? host : "http://" + host);
        char sep = sb.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getValue() != null) {
                sb.append(sep).append(p.getKey()).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
                sep = '&';
            }
        }
        return new URL(sb.toString());
    }
}
