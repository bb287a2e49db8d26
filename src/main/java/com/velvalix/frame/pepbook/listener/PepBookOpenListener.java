/*
 * Callbacks reporting a book's opening progress, start, pause, finish, or failure with an error
 * message.
 */
package com.velvalix.frame.pepbook.listener;

import com.velvalix.frame.pepbook.bean.PepBook;

public interface PepBookOpenListener {
    void onProgress(float progress);
    void onBookFailed(PepBook book, String error);
    void onBookStart(PepBook book);
    void onBookPaused(PepBook book);
    void onBookFinished(PepBook book);
}
