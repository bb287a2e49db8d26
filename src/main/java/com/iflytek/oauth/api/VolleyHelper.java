/*
 * Sends HTTP requests to paths under Constant.PASSPORT through one shared Volley queue and turns
 * the replies into IRequestListener calls. requetGet URL-encodes the parameters into a query
 * string, and requetPost hands them to CommonRequest for a form-encoded body. request sends with a
 * caller-chosen method and no parameters. For requetGet and requetPost a successful body goes
 * through dealResponse, which splits success from failure by the JSON code field, while request
 * passes the raw body straight on. Errors from all three are turned into text by parseVolleyError
 * before onError.
 */
package com.iflytek.oauth.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.iflytek.oauth.IRequestListener;
import com.iflytek.oauth.config.Constant;
import com.iflytek.oauth.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.toolbox.HurlStack;
import zhl.common.request.RequestSender;

class VolleyHelper {

    /**
     * Created once, on first use, and shared by every VolleyHelper instance, since each call site
     * makes a new helper.
     */
    private static RequestQueue sRequestQueue;

    /**
     * synchronized so two threads cannot build two queues; the application context is used so the
     * static queue does not hold on to an activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext(),
                    new HurlStack(RequestSender::toStandIn));
        }
        return sRequestQueue;
    }

    /**
     * A StringRequest that declares form headers, carries a parameter map, and logs each request
     * and its outcome around the caller's listeners.
     */
    private class CommonRequest extends StringRequest {

        private Map<String, String> paramsMap = new HashMap<String, String>();

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            return headers;
        }

        /**
         * Volley reads this when building a POST or PUT body; for GET it stays the empty map and
         * no body is sent.
         */
        protected Map<String, String> getParams() throws AuthFailureError {
            return paramsMap;
        }

        /**
         * The other two constructors delegate here, so every request gets the logging wrappers.
         */
        private CommonRequest(int method, final String url, final Listener<String> listener,
                              final ErrorListener errorListener) {
            super(method, url, new Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Logger.log("\u63a5\u53e3\u8c03\u7528\u7ed3\u675f get url", url, "response", response);
                    listener.onResponse(response);
                }
            }, new ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Logger.log("\u63a5\u53e3\u8c03\u7528\u7ed3\u675f get url", url, "volleyError", volleyError.getMessage());
                    errorListener.onErrorResponse(volleyError);
                }
            });
            Logger.log("\u63a5\u53e3\u5f00\u59cb\uff0c POST", url);
        }

        private CommonRequest(final String url, final Listener<String> listener,
                              final ErrorListener errorListener) {
            this(Method.GET, url, listener, errorListener);
            Logger.log("\u63a5\u53e3\u5f00\u59cb\uff0c POST", url);
        }

        /**
         * POST with form parameters. params replaces the default empty map and must not be null,
         * because its toString is logged right away.
         */
        private CommonRequest(String url, Map<String, String> params, final Listener<String> listener,
                              final ErrorListener errorListener) {
            this(Method.POST, url, listener, errorListener);
            this.paramsMap = params;
            Logger.log("\u63a5\u53e3\u4f20\u53c2\uff0c POST", "params", url, paramsMap.toString());
        }
    }

    /**
     * Joins entries as key=value pairs separated by &, with each value URL-encoded as UTF-8; for
     * example, {tgt: "a b"} gives tgt=a+b. Pair order follows the map's iteration, a null value
     * becomes the text null, and a null or empty map gives an empty string.
     */
    private String getMethodParams(Map<String, String> params) {
        StringBuffer buffer = new StringBuffer();
        if (params == null) {
            return buffer.toString();
        }
        for (String key : params.keySet()) {
            String value = String.valueOf(params.get(key));
            try {
                value = URLEncoder.encode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            buffer.append(key + "=" + value);
            buffer.append('&');
        }
        // Removes the trailing & left by the loop.
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Builds the onError text. With no response at all it is JSON with code -1 and a fixed
     * message, and a 404 gives JSON with code 404. Any other status returns the server's body
     * as-is, decoded as UTF-8.
     */
    private String parseVolleyError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;
        JSONObject object = new JSONObject();
        try {
            if (response == null) {
                object.put("code", -1);
                object.put("message", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc...");
            } else {
                try {
                    if (response.statusCode == 404) {
                        object.put("code", 404);
                        object.put("message", "\u63a5\u53e3\u5730\u5740\u9519\u8bef");
                    } else {
                        String parsed = new String(volleyError.networkResponse.data, "utf-8");
                        return parsed;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private void dealResponse(String response, IRequestListener requestListener) {
        try {
            JSONObject json = new JSONObject(response);
            // optInt gives 0 when code is absent or not a number, so only an explicit 1 counts as
            // success; for example, {"code":1} goes to onResponse, while {"code":0} and {} go to
            // onError.
            if (json.optInt("code") == 1) {
                requestListener.onResponse(response);
            } else {
                requestListener.onError(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            requestListener.onError(response);
        }
    }

    /**
     * Unlike the other senders, the body skips dealResponse, so the listener must judge success
     * itself.
     */
    public void request(Context context, String urlSuffix, int method,
                        final IRequestListener requestListener) {
        String url = Constant.PASSPORT + urlSuffix;
        CommonRequest request = new CommonRequest(method, url, new Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestListener.onResponse(response);
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                String error = parseVolleyError(volleyError);
                requestListener.onError(error);
            }
        });
        getRequestQueue(context).add(request);
    }

    public void requetGet(Context context, String urlSuffix, Map<String, String> params,
                          final IRequestListener requestListener) {
        String methodParams = getMethodParams(params);
        // The ? is always appended, so an empty map yields a URL ending in ?.
        String url = Constant.PASSPORT + urlSuffix + "?" + methodParams;
        CommonRequest request = new CommonRequest(url, new Listener<String>() {

            @Override
            public void onResponse(String response) {
                // 解析接口
                dealResponse(response, requestListener);
            }
        }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                String error = parseVolleyError(volleyError);
                requestListener.onError(error);
            }
        });
        getRequestQueue(context).add(request);
    }

    public void requetPost(Context context, String urlSuffix, Map<String, String> params,
                           final IRequestListener requestListener) {
        String url = Constant.PASSPORT + urlSuffix;
        CommonRequest request = new CommonRequest(url, params, new Listener<String>() {

            @Override
            public void onResponse(String response) {
                // 解析接口
                dealResponse(response, requestListener);
            }
        }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                String error = parseVolleyError(volleyError);
                requestListener.onError(error);
            }
        });
        getRequestQueue(context).add(request);
    }
}
