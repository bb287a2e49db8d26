// Stand-in for the qiyu customer service SDK (com.qiyukf.unicorn / com.qiyukf.nimlib), which cannot be had
// here: no service is reachable, so no chat opens and no user is signed in to it. Only the members the app calls.
package com.qiyukf.unicorn.api;

/** Where a chat was opened from, and how it is to be served. */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public long groupId;
    public int vipLevel;
    public boolean robotFirst;
    public boolean isSendProductonRobot;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
