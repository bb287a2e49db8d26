package com.pelbelor.xxxx.aphone.entity;

import java.util.LinkedHashMap;

/** A web page's identifier object for an upload (JSON), kept key by key as the page sent it, to be handed back with the result. */
public class JSIdEntity extends LinkedHashMap<String, Object> {
}
