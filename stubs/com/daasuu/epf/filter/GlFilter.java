// Stand-in for ExoPlayerFilter (com.daasuu.epf), not served: a view showing a SimpleExoPlayer's picture. The
// GL filter is kept but not applied (there is no GL pipeline here): the picture shows unfiltered.
package com.daasuu.epf.filter;

/** A shader pair for drawing each video frame. */
public class GlFilter {
    public static final String DEFAULT_VERTEX_SHADER =
            "attribute highp vec4 aPosition;\n"
                    + "attribute highp vec4 aTextureCoord;\n"
                    + "varying highp vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "gl_Position = aPosition;\n"
                    + "vTextureCoord = aTextureCoord.xy;\n"
                    + "}\n";

    private final String vertexShader;
    private final String fragmentShader;

    public GlFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }
}
