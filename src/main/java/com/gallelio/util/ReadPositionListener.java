package com.gallelio.util;

import com.gallelio.model.ReadPosition;

/** Told where the reader stands, so that the app can reopen a book there. */
public interface ReadPositionListener {
    void saveReadPosition(ReadPosition readPosition);

    void saveReadContentPosition(int position);
}
