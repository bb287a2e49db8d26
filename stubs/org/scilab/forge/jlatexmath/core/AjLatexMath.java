// Stand-in for the Android port of JLaTeXMath (org.scilab.forge.jlatexmath.core), not served: the renderer's
// set-up and colour, and a parsed formula holding its source. There is no LaTeX renderer here.
package org.scilab.forge.jlatexmath.core;

import android.content.Context;

public class AjLatexMath {
    private static Context context;
    private static int color = 0xFF000000;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /** Sets the colour of formulas drawn from now on. */
    public static void setColor(int c) {
        color = c;
    }
}
