/*
 * Plain holder that pairs a LaTeX source string with its parsed jlatexmath TeXFormula and the
 * color and size to draw it with. It does no rendering or checking: all four values are stored as
 * given, and each can be replaced through its setter.
 */
package com.pelbelor.xxxx.aphone.ui.zhllatex;

import org.scilab.forge.jlatexmath.core.TeXFormula;

public class LatexFormula {
    private int size;
    /** * LaTeX 的内容 */
    private String latex;
    /** * LaTeX 的颜色 */
    private int color;
    /** * LaTeX 公式的核心包 */
    private TeXFormula formula;

    public LatexFormula(TeXFormula formula, int color, int size, String latex) {
        this.color = color;
        this.formula = formula;
        this.size = size;
        this.latex = latex;
    }

    public int getSize() {
        return size;
    }

    public String getLatex() {
        return latex;
    }

    public int getColor() {
        return color;
    }

    public TeXFormula getFormula() {
        return formula;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setLatex(String latex) {
        this.latex = latex;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFormula(TeXFormula formula) {
        this.formula = formula;
    }
}
