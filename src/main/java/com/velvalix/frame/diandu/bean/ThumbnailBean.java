package com.velvalix.frame.diandu.bean;

/**
 * A page thumbnail of the book: its path on the server, its local file and the label under it.
 * loadUrl holds the signed address once it has been fetched.
 */
public class ThumbnailBean {
    private String netUrl;
    private String nativeUrl;
    private String name;
    private String loadUrl;

    public ThumbnailBean(String netUrl, String nativeUrl, String name) {
        this.netUrl = netUrl;
        this.nativeUrl = nativeUrl;
        this.name = name;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public String getName() {
        return name;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }
}
