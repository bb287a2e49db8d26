// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: only the members its online HTTP handler (handlers.OnlineHTTP, in the build) calls.
package com.altemex.edu.oraleval.sdk.sep15.threads;

import com.altemex.edu.oraleval.sdk.sep15.SDKError;
import com.altemex.edu.oraleval.sdk.sep15.utils.http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One evaluation over HTTP on its own thread: connect() opens a POST to the host, sendVoice()
 * streams frames in its body, stop() ends the body and the answer lands in getResults(): "code",
 * then "result" (HTTP 200) or "error" (the error body), or "exception" when the exchange failed.
 */
public class HttpThread {
    private static final int ERROR_CONNECT = -7;
    private static final int ERROR_SEND_VOICE = -9;
    private static final byte[] END = new byte[0];

    private final String host;
    private final Thread thread = new Thread(this::run, "HttpThread");
    private final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
    private final Map<String, Object> results = new ConcurrentHashMap<>();
    private HttpRequest request;
    private volatile HttpURLConnection connection;
    private volatile boolean connected;
    private volatile boolean closed;

    public HttpThread(String host) {
        this.host = host;
    }

    public void connect(HttpRequest req) {
        request = req;
        thread.start();
    }

    /** Whether the body is open; throws once the connection has failed. */
    public boolean isConnected() throws IOException {
        SDKError error = (SDKError) results.get("exception");
        if (error != null) {
            throw new IOException(error.exp);
        }
        return connected;
    }

    public void sendVoice(List<byte[]> opuses) {
        frames.addAll(opuses);
    }

    public void stop() {
        frames.add(END);
    }

    public Map<String, Object> getResults() {
        return results;
    }

    public void close() {
        closed = true;
        thread.interrupt();
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    private void run() {
        try {
            HttpURLConnection c = (HttpURLConnection) request.url(host).openConnection();
            connection = c;
            c.setConnectTimeout(request.connectTimeout);
            c.setReadTimeout(request.readTimeout);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/octet-stream");
            c.setDoOutput(true);
            c.setChunkedStreamingMode(0);
            OutputStream out = c.getOutputStream();
            connected = true;
            for (byte[] frame = frames.take(); frame != END; frame = frames.take()) {
                out.write(frame);
            }
            out.close();
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            String body = in == null ? "" : read(in);
            results.put(code == HttpURLConnection.HTTP_OK ? "result" : "error", body);
            results.put("code", code);
        } catch (InterruptedException e) {
            // closed
        } catch (Exception e) {
            if (!closed) {
                results.put("exception", new SDKError(SDKError.Category.Network,
                        connected ? ERROR_SEND_VOICE : ERROR_CONNECT, e));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
