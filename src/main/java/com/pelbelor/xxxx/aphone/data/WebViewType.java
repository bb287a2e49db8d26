package com.pelbelor.xxxx.aphone.data;

/** The fixed pages the web screen opens by kind (typeId): activities, study report, coins, coin shop, help, service, about. */
public enum WebViewType {
    DISCOVER(1),
    STUDY_REPORT(2),
    ZHIHUIBI(3),
    MALL(4),
    HELP(5),
    CUSTOMER_SERVICE(6),
    ABOUT(7);

    public final int typeId;

    WebViewType(int typeId) {
        this.typeId = typeId;
    }
}
