// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: only the members its online HTTP handler (handlers.OnlineHTTP, in the build) calls.
package com.altemex.edu.oraleval.sdk.sep15.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the current session has recorded: its opus frames, read in order by each consumer. The
 * SDK's recorder that fills it is not served, so here it stays empty.
 */
public class Store {
    public static Store current = new Store();

    /** The parts of the SDK that read the frames. */
    public enum Consumer {
        onlineHttp
    }

    public final Frames opusFrames = new Frames();

    public static class Frames {
        private final List<byte[]> frames = Collections.synchronizedList(new ArrayList<byte[]>());

        public int size() {
            return frames.size();
        }

        public byte[] get(int index, Consumer consumer) {
            return frames.get(index);
        }
    }
}
