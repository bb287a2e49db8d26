package com.velvalix.frame.diandu.http.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/** The host-name check of the frame's http client: the platform's default check. */
public class HostnameVerifiers {
    public static final HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
}
