// Stand-in for the qiyu customer service SDK (com.qiyukf.unicorn / com.qiyukf.nimlib), which cannot be had
// here: no service is reachable, so no chat opens and no user is signed in to it. Only the members the app calls.
package com.qiyukf.unicorn.api;

/** Look of the chat screen. */
public class UICustomization {
    public String rightAvatar;
    public boolean titleCenter;
    public boolean hideAudio;
}
