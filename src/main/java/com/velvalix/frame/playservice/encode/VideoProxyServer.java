/*
 * Runs a local NanoHTTPD server that feeds a video to a player over localhost and answers
 * byte-range requests. With useCache it fetches videoUrl over HTTP, sends a shifted Range header
 * and wraps the connection in a VideoStream. Otherwise it reads the file at filePath through a
 * DecryptInputStream. cacheEntries is shared across requests and holds each URL's content length,
 * header length and cache mode; an entry is recorded on the first request that starts at byte 0
 * and is later used to move offsets past the header. The server starts listening in the
 * constructor, so filePath and videoUrl should be set before the player requests getLocalUrl.
 */
package com.velvalix.frame.playservice.encode;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.VideoParseListener;
import fi.iki.elonen.NanoHTTPD;
import stream.VideoStream;

public class VideoProxyServer extends NanoHTTPD {

    private String filePath = "";
    private String videoUrl = "";
    private boolean useCache = false;
    private VideoParseListener listener;
    private int timeoutMs = 15000;
    private String logTag = "MyHttpServer";
    /**
     * Entries are stored under videoUrl in openRemoteStream and looked up under filePath in serve.
     * The synchronized wrapper makes each single get or put atomic.
     */
    private Map<String, CacheEntry> cacheEntries;

    private String cacheDir = "";

    public String getFilePath() {
        return filePath;
    }

    /**
     * serve never reads the request path, so every URL on this port gets the same answer.
     */
    public String getLocalUrl() {
        return "http://localhost:" + getListeningPort() + "/" + filePath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * timeoutMs is used both as the server's socket read timeout and as the connect timeout for
     * remote requests. The true flag runs the listener thread as a daemon. If start fails, the
     * IOException is only printed and the object is still constructed.
     */
    public VideoProxyServer(boolean useCache, boolean encryData, VideoParseListener listener, int port, int timeoutMs) {
        super(port);
        this.useCache = useCache;
        this.listener = listener;
        this.timeoutMs = timeoutMs;
        cacheEntries = Collections.synchronizedMap(new HashMap<>());
        try {
            start(timeoutMs, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the player's Range start to an offset in the remote resource. Without an entry for
     * cacheKey, the parsed start is returned unchanged. With an entry, a start at or past
     * contentLength falls back to headerLength, and any positive start is shifted past the header;
     * in mode 12 it is first rounded down to a multiple of 1024. Example: header 16, contentLength
     * 10000, mode 12, bytes=3000- gives 3000 - 952 = 2048, plus 16 = 2064; any other mode gives
     * 3016.
     */
    private long computeStartOffset(String cacheKey, String range) {
        if (range == null) {
            return 0;
        }
        long start = 0;
        Pattern pattern = Pattern.compile("bytes=(\\d+)-(\\d*)");
        Matcher matcher = pattern.matcher(range);
        // The result of find is ignored: when the header does not match, group throws and the
        // catch leaves start at 0.
        matcher.find();
        try {
            String startS = matcher.group(1);
            start = Long.parseLong(startS);
        } catch (Exception e) {
            e.printStackTrace();

        }

        CacheEntry cacheEntry = cacheEntries.get(cacheKey);
        Log.d(logTag, "start is:::::" + start);
        if (cacheEntry != null) {
            if (start >= cacheEntry.getContentLength()) {
                // A start reset to headerLength is still positive, so the step below shifts it
                // again.
                start = cacheEntry.getHeaderLength();
            }
            if (start > 0) {
                //缓存模式为12时，起始位置按1k对齐。
                if (cacheEntry.getCacheMode() == 12) {
                    start = start - start % 1024L;
                    start += cacheEntry.getHeaderLength();
                } else {
                    start += cacheEntry.getHeaderLength();
                }

            }
        }
        Log.d(logTag, "start is:" + start);
        return start;
    }

    /**
     * Opens videoUrl with a Range taken from computeStartOffset and returns a VideoStream over the
     * connection. It returns null after disconnecting and calling onLoadFailed when the status is
     * outside 200 to 399 or an IOException occurs; listener is dereferenced on those paths without
     * a null check.
     */
    private VideoStream openRemoteStream(IHTTPSession session, String videoUrl) {
        VideoStream videoStream = null;
        HttpURLConnection urlConnection = null;
        try {

            // Open a new connection to the desired URL
            URL url = new URL(videoUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(timeoutMs);
            urlConnection.setRequestMethod("GET");
            Map<String, String> headerMap = session.getHeaders();
            String range = headerMap.get("range");
            long start = computeStartOffset(videoUrl, range);
            //添加一个Range的请求头
            urlConnection.setRequestProperty("Range", "bytes=" + start + "-");
            int responseCode = urlConnection.getResponseCode();
            if (200 <= responseCode && responseCode < 400) {
                CacheEntry cacheEntry = cacheEntries.get(videoUrl);
                // -1 is passed when this URL has no entry yet.
                int ciphMode = -1;
                if (cacheEntry != null) {
                    ciphMode = cacheEntry.getCacheMode();
                }
                videoStream = new VideoStream(urlConnection, cacheDir, ciphMode);
                //从头请求且尚无记录时，保存该地址的缓存信息。
                if (start == 0) {
                    if (cacheEntry == null) {
                        Log.d(logTag, "put map" + videoUrl);
                        // Only this first full request records the entry, so the header shift in
                        // computeStartOffset applies only to requests that come after it.
                        cacheEntries.put(videoUrl, new CacheEntry(videoStream.getContentLength(), videoStream.getInputStream().getHeaderLength(), videoUrl, videoStream.getCacheMode()));
                    }
                }
            } else {
                urlConnection.disconnect();
                listener.onLoadFailed();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            listener.onLoadFailed();
        }
        return videoStream;
    }

        @Override
        public Response serve(IHTTPSession session) {
            Map<String, String> headerMap = session.getHeaders();
            String range = headerMap.get("range");
            Log.d("MainActivity", session.toString() + range);
            Response response = null;
            if (useCache) {
                try {
                    VideoStream videoStream = openRemoteStream(session, videoUrl);
                    if (videoStream != null) {
                        // With no Range, or with a start that maps to 0, the whole stream is sent
                        // as 200 OK with the stream's content length.
                        if (range == null) {
                            response = newFixedLengthResponse(Response.Status.OK, "video/mp4", videoStream.getInputStream(), videoStream.getContentLength());

                        } else {
                            long start = computeStartOffset(filePath, range);
                            if (start == 0) {
                                response = newFixedLengthResponse(Response.Status.OK, "video/mp4", videoStream.getInputStream(), videoStream.getContentLength());
                            } else {
                                Log.d(logTag, "get map" + filePath);
                                CacheEntry chacheEntry = cacheEntries.get(filePath);
                                // siz is counted in remote bytes with the header included, while
                                // Content-Range is given without the header. Example:
                                // contentLength 10000, header 16, start 2064 gives siz 7952 and
                                // bytes 2048-9999/10000, which is also 7952 bytes.
                                long siz = chacheEntry.getContentLength() + chacheEntry.getHeaderLength() - start;
                                long end = chacheEntry.getContentLength();
                                // A start past the end calls onFinish, but a 206 response is still
                                // built and returned.
                                if (start > end) {
                                    listener.onFinish(filePath, videoUrl);
                                }
                                response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, "video/mp4", videoStream.getInputStream(), siz);
                                response.addHeader("Content-Range", String.format("bytes %d-%d/%d", start - chacheEntry.getHeaderLength(), end - 1, end));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // Local files are always read through DecryptInputStream with mode -1, and
                    // total is whatever its available() reports.
                    DecryptInputStream defaultInputStream = new DecryptInputStream(new FileInputStream(new File(getFilePath())), cacheDir, -1);
                    int total = defaultInputStream.available();
                    if (range == null) {
                        response = newFixedLengthResponse(Response.Status.OK, "video/mp4", defaultInputStream, total);
                    } else {
                        long start = 0;
                        Pattern pattern = Pattern.compile("bytes=(\\d+)-(\\d*)");
                        Matcher matcher = pattern.matcher(range);
                        matcher.find();
                        try {
                            String startS = matcher.group(1);
                            start = Long.parseLong(startS);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        if (start > total) {
                            listener.onFinish(filePath, videoUrl);
                        }
                        // Only the start of the Range is used. Example: total 5000 with
                        // bytes=1000- skips 1000 bytes and sends 4000, with Content-Range bytes
                        // 1000-4999/5000.
                        defaultInputStream.skip(start);
                        response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, "video/mp4", defaultInputStream, total - start);
                        response.addHeader("Content-Range", String.format("bytes %d-%d/%d", start, total - 1, total));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return response;

        }

}
