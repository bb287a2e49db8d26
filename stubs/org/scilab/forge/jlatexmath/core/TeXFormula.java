// Stand-in for the Android port of JLaTeXMath (org.scilab.forge.jlatexmath.core), not served: the renderer's
// set-up and colour, and a parsed formula holding its source. There is no LaTeX renderer here.
package org.scilab.forge.jlatexmath.core;

/** A formula parsed from LaTeX source. */
public class TeXFormula {
    private final String latex;

    public TeXFormula(String latex) {
        this.latex = latex;
    }

    @Override
    public String toString() {
        return latex;
    }
}
