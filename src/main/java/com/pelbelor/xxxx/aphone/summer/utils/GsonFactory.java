package com.pelbelor.xxxx.aphone.summer.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson for the JSON that web pages hand to the app.
 */
public class GsonFactory {

    public static Gson createGson() {
        return new GsonBuilder().create();
    }
}
