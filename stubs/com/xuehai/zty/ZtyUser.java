// Stand-in for the tablet vendor account SDK (com.xuehai.zty), which cannot be had here: no device account
// is handed over, so nobody is signed in through it.
package com.xuehai.zty;

/** The account signed in on the tablet. */
public class ZtyUser {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
