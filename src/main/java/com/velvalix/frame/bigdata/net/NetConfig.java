package com.velvalix.frame.bigdata.net;

/** Address the reports are uploaded to, when it is not the configured collector url. */
public class NetConfig {
    private static NetConfig instance;
    private String baseUrl;

    public static synchronized NetConfig getInstance() {
        if (instance == null) {
            instance = new NetConfig();
        }
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
