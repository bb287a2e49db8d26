// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: WeChat is never
// installed, no request reaches it, so nobody is signed in or shares and every payment stays unpaid.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /** 0 done, -1 failed, -2 cancelled by the user */
    public int errCode;

    public abstract int getType();
}
