package com.gallelio.model;

/** A place in a book, kept as JSON so that the app can store it. */
public interface ReadPosition {
    String toJson();
}
