// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: WeChat is never
// installed, no request reaches it, so nobody is signed in or shares and every payment stays unpaid.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** @return the kind of request (pay 5, share/show 4, ...) */
    public abstract int getType();
}
