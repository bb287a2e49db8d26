/*
 * Callback that maps a given URL string to another URL string.
 */
package com.velvalix.frame.pepbook.listener;

public interface UrlGetListener {
    String resolve(String url);
}
