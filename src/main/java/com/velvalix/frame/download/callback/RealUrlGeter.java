package com.velvalix.frame.download.callback;

/** Turns an address into the one really fetched (for downloads of type 3). */
public interface RealUrlGeter {
    String getRealUrl(String url);
}
