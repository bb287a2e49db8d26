package com.pelbelor.xxxx.aphone.entity;

/**
 * One row of CacheDao's table: a chunk of a cached value's JSON under its cache key string; a
 * long value takes several rows with the same key.
 */
public class CacheEn {
    public int id;
    public String cacheKey;
    public String cacheValue;

    public CacheEn() {
    }

    public CacheEn(String cacheKey, String cacheValue) {
        this.cacheKey = cacheKey;
        this.cacheValue = cacheValue;
    }
}
