// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: WeChat is never
// installed, no request reaches it, so nobody is signed in or shares and every payment stays unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** @return whether the request went to WeChat */
    boolean sendReq(BaseReq req);

    /** @return whether the intent carried a WeChat request or answer that went to the handler */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
