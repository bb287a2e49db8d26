// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions.utils;

import com.zaltero.sdk.pdf.annots.Annot;

public class AppAnnotUtil {
    /** @return the annotation as its own type: annotations are made typed already, so itself */
    public static Annot createAnnot(Annot annot) {
        return annot;
    }

    /** @return whether both name the same annotation (or are both null) */
    public static boolean equals(Annot a, Annot b) {
        return a == b;
    }
}
