package com.velvalix.frame.diandu.webview.bean;

/** Tells the page that the word audio stopped ({"command":"stopPlay"}). */
public class Mp3CompletionBean {
    private String command;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
