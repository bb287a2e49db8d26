/*
 * Adapts a UrlGetListener to the download library's RealUrlGeter, forwarding each getRealUrl call
 * to resolve.
 */
package com.velvalix.frame.pepbook.listener;

import com.velvalix.frame.download.callback.RealUrlGeter;

public class UrlGetAdapter implements RealUrlGeter {

    private UrlGetListener urlResolver;

    public UrlGetAdapter(UrlGetListener urlResolver) {
        this.urlResolver = urlResolver;
    }

    @Override
    public String getRealUrl(String s) {
        return urlResolver.resolve(s);
    }
}
