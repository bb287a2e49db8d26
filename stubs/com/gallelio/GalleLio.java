// Stand-in for the EPUB reader of the com.gallelio library, which is not in this build: it takes the
// settings, title and saved position the app hands it, and opening a book logs that no EPUB renderer is
// present instead of showing the book. Only the members the app calls.
package com.gallelio;

import android.util.Log;

import com.gallelio.model.ReadPosition;
import com.gallelio.util.ReadPositionListener;

import java.io.File;

/** The reader: one per process (get()); set what to show, then openBook. */
public class GalleLio {
    private static final String TAG = "GalleLio";
    private static GalleLio instance;

    private Config config;
    private String title;
    private ReadPosition readPosition;
    private ReadPositionListener readPositionListener;

    public static synchronized GalleLio get() {
        if (instance == null) {
            instance = new GalleLio();
        }
        return instance;
    }

    public GalleLio setConfig(Config config, boolean overrideConfig) {
        if (overrideConfig || this.config == null) {
            this.config = config;
        }
        return this;
    }

    public GalleLio setTitle(String title) {
        this.title = title;
        return this;
    }

    public GalleLio setReadPosition(ReadPosition readPosition) {
        this.readPosition = readPosition;
        return this;
    }

    public GalleLio setReadPositionListener(ReadPositionListener readPositionListener) {
        this.readPositionListener = readPositionListener;
        return this;
    }

    /** Would show the book at path (from readPosition when set); no renderer here, so it is logged. */
    public GalleLio openBook(String path) {
        if (path == null || !new File(path).isFile()) {
            Log.w(TAG, "no book file at " + path);
        } else {
            Log.w(TAG, "no EPUB renderer in this build; not showing " + path + " (" + title + ")");
        }
        return this;
    }
}
