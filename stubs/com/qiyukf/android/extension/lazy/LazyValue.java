// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.lazy;

import com.qiyukf.android.extension.factory.Factory;

/** A value that the factory computes once, on the first get, until reset. */
public class LazyValue<T> {
    private final Factory<T> factory;
    private volatile boolean initialized;
    private T value;

    public LazyValue(Factory<T> factory) {
        this.factory = factory;
    }

    public synchronized T get() {
        if (!initialized) {
            value = factory.create();
            initialized = true;
        }
        return value;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Drops the value; the next get computes it again. */
    public synchronized void reset() {
        value = null;
        initialized = false;
    }
}
