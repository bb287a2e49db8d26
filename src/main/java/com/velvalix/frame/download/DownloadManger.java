/*
 * Runs each download as a Job on a pool of three threads, keyed by id in a map that the
 * synchronized public methods guard. Start, pause, resume and cancel only set flags on a Job or
 * queue a new one. The Job's read loop checks those flags, keeps the bytes in name.tmp and reports
 * through callbacks posted to the main looper. Restarting an id waits until the earlier Job of
 * that id has ended before its temp file is touched.
 */
package com.velvalix.frame.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velvalix.frame.download.callback.DownloadCallback;
import com.velvalix.frame.download.callback.RealUrlGeter;
import com.velvalix.frame.download.data.DownloadData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files over http into their folder. A file is written to "name.tmp" and renamed when
 * complete, so a paused download goes on from where it stopped (Range request). Downloads are
 * known by id; callbacks arrive on the main thread.
 */
public class DownloadManger {
    private static DownloadManger instance;
    /**
     * At most three Jobs run at once; the rest wait in the queue, which is what onWait announces.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Job> jobs = new HashMap<>();
    private RealUrlGeter urlGet;

    private DownloadManger(Context context) {
    }

    public static DownloadManger getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManger.class) {
                if (instance == null) {
                    instance = new DownloadManger(context);
                }
            }
        }
        return instance;
    }

    public void setUrlGet(RealUrlGeter urlGet) {
        this.urlGet = urlGet;
    }

    /**
     * An existing Job with the same id is told to stop and marked replaced, so it ends without
     * calling onPause, onCancel or onError. The new Job keeps a reference to it so it can wait for
     * it to end.
     */
    public synchronized void start(DownloadData data, DownloadCallback callback) {
        Job old = jobs.get(data.getId());
        if (old != null) {
            old.stopped = true;
            old.replaced = true;
        }
        Job job = new Job(data, callback);
        job.previous = old;
        jobs.put(data.getId(), job);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onWait();
            }
        });
        executor.execute(job);
    }

    public synchronized void pause(String id) {
        Job job = jobs.get(id);
        if (job != null) {
            job.stopped = true;
            job.paused = true;
        }
    }

    /** Starts a paused download again from where it stopped; false when the id is unknown. */
    public synchronized boolean resume(String id) {
        Job job = jobs.get(id);
        if (job == null) {
            return false;
        }
        // Resuming is a fresh start with the same data and callback; the kept .tmp file makes the
        // new Job ask only for the missing bytes. This works for any id still in the map, not only
        // paused ones.
        start(job.data, job.callback);
        return true;
    }

    public synchronized void cancel(String id) {
        Job job = jobs.get(id);
        if (job != null) {
            job.stopped = true;
            job.paused = false;
            // The partial file is removed now, so a later start of this id begins again at byte 0.
            job.tempFile().delete();
        }
    }

    /** Forgets the download (after it finished or failed). */
    public synchronized void destroy(String id) {
        // Only drops the entry; a Job that is still running is not stopped by this.
        jobs.remove(id);
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    private class Job implements Runnable {
        final DownloadData data;
        final DownloadCallback callback;
        /**
         * These flags are set under the manager's lock on the caller's thread and read on the pool
         * and main threads, hence volatile.
         */
        volatile boolean stopped;
        volatile boolean paused;
        volatile boolean replaced;
        Job previous;
        /**
         * Counted down in finally whatever the outcome, so a replacing Job waiting on it is never
         * left blocked.
         */
        final CountDownLatch ended = new CountDownLatch(1);

        Job(DownloadData data, DownloadCallback callback) {
            this.data = data;
            this.callback = callback;
        }

        File dir() {
            return new File(data.getPath());
        }

        String name() {
            return TextUtils.isEmpty(data.getName()) ? Utils.getFileName(data.getUrl()) : data.getName();
        }

        File tempFile() {
            return new File(dir(), name() + ".tmp");
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            try {
                if (previous != null) {
                    // Blocks this pool thread until the replaced Job has closed the temp file, so
                    // two Jobs never write it at once.
                    previous.ended.await();
                    previous = null;
                }
                String address = data.getUrl();
                // Type 3 addresses go through urlGet first; without a urlGet the address is used
                // as it is.
                if (data.getType() == 3 && urlGet != null) {
                    address = urlGet.getRealUrl(address);
                }
                File dir = dir();
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("can't create " + dir);
                }
                final File temp = tempFile();
                long offset = temp.exists() ? temp.length() : 0;
                URL url = new URL(address);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                // Example: a .tmp of 4096 bytes asks for "bytes=4096-", and a 206 answer with
                // length 1000 gives a max of 5096.
                if (offset > 0) {
                    conn.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("http " + code);
                }
                // A 200 means the server sent the whole file, so counting restarts at 0 and the
                // file is opened below without append, which overwrites the old bytes. Any other
                // code, such as 404, has already become an error.
                if (code == HttpURLConnection.HTTP_OK) {
                    offset = 0;
                }
                long length = conn.getContentLength();
                // An unknown length (-1) gives a max of -1, which getPercentage reports as 0
                // percent.
                final long max = length < 0 ? -1 : offset + length;
                final long startOffset = offset;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart(startOffset, max, Utils.getPercentage(startOffset, max));
                    }
                });
                String ip = "";
                try {
                    // Used only in progress reports; if the lookup fails they carry an empty
                    // string.
                    ip = InetAddress.getByName(url.getHost()).getHostAddress();
                } catch (Exception ignored) {
                }
                final String currentIp = ip;
                long done = offset;
                long lastReport = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp, offset > 0)) {
                    byte[] buf = new byte[16 * 1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        // A stop is noticed after a read, and that chunk is not written, so the
                        // .tmp holds only whole written chunks and its length remains the offset
                        // to resume from.
                        if (stopped) {
                            break;
                        }
                        out.write(buf, 0, len);
                        done += len;
                        long now = System.currentTimeMillis();
                        // Progress is reported at most about every 300 ms; the first chunk reports
                        // at once because lastReport starts at 0.
                        if (now - lastReport > 300) {
                            lastReport = now;
                            final long d = done;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(d, max, Utils.getPercentage(d, max), currentIp);
                                }
                            });
                        }
                    }
                }
                if (stopped) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // replaced is read when this runs on the main thread, so a replacement
                            // made after the post still silences it; paused selects onPause, and
                            // otherwise onCancel is called.
                            if (replaced) {
                                return;
                            }
                            if (paused) {
                                callback.onPause();
                            } else {
                                callback.onCancel();
                            }
                        }
                    });
                    return;
                }
                final File file = new File(dir, name());
                // The old file is removed first so the rename does not meet an existing target.
                if (file.exists()) {
                    file.delete();
                }
                if (!temp.renameTo(file)) {
                    throw new IOException("can't rename " + temp);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(file);
                    }
                });
            } catch (final Exception e) {
                // Any failure, from resolving the address to the rename, ends up here; a null
                // message is passed on as "null".
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (replaced) {
                            return;
                        }
                        callback.onError(String.valueOf(e.getMessage()));
                    }
                });
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                ended.countDown();
            }
        }
    }
}
