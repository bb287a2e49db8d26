package com.qiyukf.android.extension.factory;

/** Makes a new instance (for a pool when it is empty, or a lazily created value). */
public interface Factory<T> {
    T create();
}
