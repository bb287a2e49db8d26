/*
 * Immutable value pairing a status with optional data and an optional message, built only through
 * its three factories.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resource<T> {
    @Nullable
    public final T data;
    @Nullable
    public final String message;
    @NonNull
    public final Status status;

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    /**
     * The constructor is private, so every instance comes from error, loading or success.
     */
    private Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> error(String message, @Nullable T data) {
        // An error can still carry data, for example a fallback value for the view.
        return new Resource(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource(Status.LOADING, data, null);
    }

    /**
     * A success never carries a message.
     */
    public static <T> Resource<T> success(@NonNull T data) {
        return new Resource(Status.SUCCESS, data, null);
    }
}
