package com.velvalix.frame.playservice.encode;

/**
 * What the proxy learned about a video address from its first answer: the video's length
 * (without the encryption header), the header length and the encryption mode.
 */
public class CacheEntry {
    private final long contentLength;
    private final int headerLength;
    private final String url;
    private final int cacheMode;

    public CacheEntry(long contentLength, int headerLength, String url, int cacheMode) {
        this.contentLength = contentLength;
        this.headerLength = headerLength;
        this.url = url;
        this.cacheMode = cacheMode;
    }

    public long getContentLength() {
        return contentLength;
    }

    public int getHeaderLength() {
        return headerLength;
    }

    public String getUrl() {
        return url;
    }

    public int getCacheMode() {
        return cacheMode;
    }
}
