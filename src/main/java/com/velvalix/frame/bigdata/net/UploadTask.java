package com.velvalix.frame.bigdata.net;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.velvalix.frame.bigdata.db.ReportDatabase;
import com.velvalix.frame.bigdata.ums.ReportConfig;
import com.velvalix.frame.bigdata.ums.UmsAgent;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Uploads the waiting report records in batches (ReportConfig batch count) to the collector url
 * (NetConfig's base url when set), one POST per batch with the records joined by
 * UmsAgent.LINE_BREAK. A batch is deleted once the server answers 2xx; on failure it stays for the
 * next run. The first run asks the agent's handler (message 1) to schedule the periodic uploads.
 */
public class UploadTask implements Runnable {
    private static final String TAG = "UploadTask";
    private static boolean scheduled;
    private final Context context;
    private final Handler handler;
    private boolean postNow;

    public UploadTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setPostNow(boolean postNow) {
        this.postNow = postNow;
    }

    @Override
    public void run() {
        try {
            if (context != null) {
                uploadAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!scheduled && handler != null) {
                scheduled = true;
                handler.sendEmptyMessage(1);
            }
        }
    }

    /** Sends batches until none is left or one fails; returns the number of records sent. */
    public int uploadAll() {
        ReportConfig config = ReportConfig.getInstance(context);
        ReportDatabase db = ReportDatabase.getInstance(context);
        int batch = config.getBatchCount();
        int sent = 0;
        while (true) {
            List<ReportDatabase.Record> records = db.query(batch);
            if (records.isEmpty()) {
                break;
            }
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < records.size(); i++) {
                if (i > 0) {
                    body.append(UmsAgent.LINE_BREAK);
                }
                body.append(records.get(i).message);
            }
            if (!post(url(config), body.toString(), config.getTimeout())) {
                break;
            }
            db.deleteUpTo(records.get(records.size() - 1).id);
            sent += records.size();
            if (records.size() < batch) {
                break;
            }
        }
        return sent;
    }

    private String url(ReportConfig config) {
        String base = NetConfig.getInstance().getBaseUrl();
        return TextUtils.isEmpty(base) ? config.getUrl() : base;
    }

    private boolean post(String address, String body, int timeout) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            int code = conn.getResponseCode();
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                if (in != null) {
                    while (in.read() != -1) {
                        // drain the answer
                    }
                }
            }
            return code >= 200 && code < 300;
        } catch (Exception e) {
            android.util.Log.e(TAG, "upload failed: " + e.getMessage());
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
