// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which cannot be had here: WeChat is never
// installed, no request reaches it, so nobody is signed in or shares and every payment stays unpaid.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Starts a WeChat mini program. */
public class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        public static final int MINIPTOGRAM_TYPE_RELEASE = 0;

        public String userName;
        public String path;
        public int miniprogramType = MINIPTOGRAM_TYPE_RELEASE;

        @Override
        public int getType() {
            return 19;
        }
    }
}
