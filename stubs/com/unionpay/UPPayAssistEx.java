// Stand-in for the UnionPay payment plugin (com.unionpay), which cannot be had here: the plugin is never
// installed, so no payment starts and every order stays unpaid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    /** Starts paying the order: @return -1, the payment plugin is not installed */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }

    /** @return whether the plugin's installer was started: there is none here */
    public static boolean installUPPayPlugin(Context context) {
        return false;
    }
}
