package com.velvalix.frame.diandu.event;

import android.content.Context;

/** Posted when the pupil backs out of the word-practice web page. */
public class BackEvent {
    public Context mContext;
}
