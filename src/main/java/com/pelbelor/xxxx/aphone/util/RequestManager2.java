/*
 * Holds one Volley request queue for the app; init must run before getInstance, which returns null
 * until then, and the queue is built on the first add.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.HurlStack;
import zhl.common.request.RequestSender;

/**
 * description: 请求队列管理类，接口请求需要调用add方法提交到队列中
 *
 */
public class RequestManager2 {

    private RequestQueue requestQueue;
    private Context context;
    private static RequestManager2 instance;

    private RequestManager2(Context context) {
        this.context = context;
    }

    public static RequestManager2 getInstance() {
        return instance;
    }

    private RequestQueue getQueue() {
        if (requestQueue == null) {
            // Built from the application context, with a HurlStack that passes each request URL
            // through RequestSender::toStandIn before opening it.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(RequestSender::toStandIn));
        }
        return requestQueue;
    }

    public static void init(Context context) {
        // Calling init again replaces the instance, and the new one builds its own queue.
        instance = new RequestManager2(context);
    }

    public void add(Request request) {
        getQueue().add(request);
    }
}
