package com.velvalix.frame.diandu.webview.bean;

import com.google.gson.annotations.SerializedName;

/** A page's "playWord" message: the address of the word audio to play. */
public class MessageBean {
    private String command;
    @SerializedName("MP3")
    private String mp3;

    public String getCommand() {
        return command;
    }

    public String getMP3() {
        return mp3;
    }
}
