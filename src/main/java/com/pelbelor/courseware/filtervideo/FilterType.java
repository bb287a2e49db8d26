/*
 * Builds GL fragment filters for videos whose frames pack colour and alpha into two halves.
 * createGlFilter picks the fragment shader by enum value and pairs it with the library's default
 * vertex shader. Both shaders output premultiplied colour, meaning the rgb values are multiplied
 * by alpha.
 */
package com.pelbelor.courseware.filtervideo;

import android.content.Context;

import com.daasuu.epf.filter.GlFilter;

/**
 * 带透明通道视频的滤镜：画面一半是颜色，另一半是透明度。
 * ALPHA_FRAME 为上下折叠（上半颜色，下半透明度），ALPHA_FRAME_HORIZONTAL 为左右折叠（左半颜色，右半透明度）。
 */
public enum FilterType {
    ALPHA_FRAME, ALPHA_FRAME_HORIZONTAL;

    /**
     * Colour comes from the top half (y times 0.5) and alpha from the red channel of the matching
     * point in the bottom half (0.5 plus y times 0.5). Example: output y 0.4 reads colour at 0.2
     * and alpha at 0.7.
     */
    private static final String VERTICAL_FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform lowp sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "  vec4 color = texture2D(sTexture, vec2(vTextureCoord.x, vTextureCoord.y * 0.5));\n"
                    + "  float alpha = texture2D(sTexture, vec2(vTextureCoord.x, 0.5 + vTextureCoord.y * 0.5)).r;\n"
                    + "  gl_FragColor = vec4(color.rgb * alpha, alpha);\n"
                    + "}\n";

    /**
     * Same scheme along x: colour is read at x times 0.5 and alpha at 0.5 plus x times 0.5, so
     * output x 0.5 reads 0.25 and 0.75.
     */
    private static final String HORIZONTAL_FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform lowp sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "  vec4 color = texture2D(sTexture, vec2(vTextureCoord.x * 0.5, vTextureCoord.y));\n"
                    + "  float alpha = texture2D(sTexture, vec2(0.5 + vTextureCoord.x * 0.5, vTextureCoord.y)).r;\n"
                    + "  gl_FragColor = vec4(color.rgb * alpha, alpha);\n"
                    + "}\n";

    public static GlFilter createGlFilter(FilterType filterType, Context context) {
        switch (filterType) {
            case ALPHA_FRAME_HORIZONTAL:
                return new GlFilter(GlFilter.DEFAULT_VERTEX_SHADER, HORIZONTAL_FRAGMENT_SHADER);
            // Any value except ALPHA_FRAME_HORIZONTAL gets the vertical shader. A null filterType
            // throws NullPointerException at the switch before default is reached.
            case ALPHA_FRAME:
            default:
                return new GlFilter(GlFilter.DEFAULT_VERTEX_SHADER, VERTICAL_FRAGMENT_SHADER);
        }
    }
}
