package com.pelbelor.xxxx.aphone.data;

import com.google.gson.reflect.TypeToken;

/**
 * Where CacheDao keeps a value: a cache type (any enum constant, stored by its name), a key within
 * that type, and the type the stored JSON is read back as.
 */
public class CacheKey {
    public final Enum<?> cacheType;
    public final String key;
    public final TypeToken<?> typeToken;

    public CacheKey(Enum<?> cacheType, String key, TypeToken<?> typeToken) {
        this.cacheType = cacheType;
        this.key = key;
        this.typeToken = typeToken;
    }
}
