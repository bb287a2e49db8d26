// Stand-in for CodeView's CodeProcessor (io.github.kbiakov.codeview.classifier), not served: the set-up of the
// code language classifier; there is no classifier model here, so it only records that set-up ran.
package io.github.kbiakov.codeview.classifier;

import android.content.Context;

public class CodeProcessor {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }
}
