// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), which cannot be had here: the same API over
// the platform android.webkit.WebView; there is no X5 core. Only the members the app calls.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface PermissionRequest {
    Uri getOrigin();

    String[] getResources();

    void grant(String[] resources);

    void deny();
}
