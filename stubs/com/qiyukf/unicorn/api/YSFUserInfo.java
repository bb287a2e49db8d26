// Stand-in for the qiyu customer service SDK (com.qiyukf.unicorn / com.qiyukf.nimlib), which cannot be had
// here: no service is reachable, so no chat opens and no user is signed in to it. Only the members the app calls.
package com.qiyukf.unicorn.api;

/** The user handed to the service: id and a JSON array of key/value items. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
