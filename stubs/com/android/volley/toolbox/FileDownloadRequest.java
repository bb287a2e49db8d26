// Stand-in for the modified Volley's file download request (com.android.volley.toolbox), not in the served
// Volley 1.2.1: fetches a URL into a file, optionally going on from a partial file, and reports progress.
package com.android.volley.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileDownloadRequest extends Request<File> {

    /** Told on the main thread how far a download is: total size, bytes on disk so far. */
    public interface LoadingListener {
        void onLoading(boolean isComplete, long total, long current);
    }

    private final String filePath;
    private final boolean keepPartial;
    private final Response.Listener<File> listener;
    private LoadingListener loadingListener;
    private Priority priority = Priority.NORMAL;
    private long startBytes;

    public FileDownloadRequest(String url, String filePath, Response.Listener<File> listener,
                               Response.ErrorListener errorListener) {
        this(Method.GET, url, filePath, false, listener, errorListener);
    }

    public FileDownloadRequest(String url, String filePath, boolean keepPartial, Response.Listener<File> listener,
                               Response.ErrorListener errorListener) {
        this(Method.GET, url, filePath, keepPartial, listener, errorListener);
    }

    /** With keepPartial, a file already at filePath is kept and only the rest is asked for. */
    public FileDownloadRequest(int method, String url, String filePath, boolean keepPartial,
                               Response.Listener<File> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.filePath = filePath;
        this.keepPartial = keepPartial;
        this.listener = listener;
        setShouldCache(false);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        File file = new File(filePath);
        startBytes = keepPartial && file.isFile() ? file.length() : 0;
        if (startBytes > 0) {
            headers.put("Range", "bytes=" + startBytes + "-");
        }
        return headers;
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // 206 answers the Range asked for: the body goes after the bytes already there.
        boolean append = response.statusCode == 206 && startBytes > 0;
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(response.data);
        } catch (IOException e) {
            return Response.error(new com.android.volley.VolleyError(e));
        }
        long total = file.length();
        postLoading(total, total);
        return Response.success(file, null);
    }

    private void postLoading(final long total, final long current) {
        final LoadingListener l = loadingListener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onLoading(current >= total, total, current);
            }
        });
    }

    @Override
    protected void deliverResponse(File response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
