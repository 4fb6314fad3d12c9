/*
 * Reveals or hides the image with a smearing wipe driven by time. Coordinates past a moving edge
 * are clamped to that edge, so the edge row or column is stretched over the rest. The constructor
 * flag picks the axis the shader acts on, and only the fragment source goes to
 * GlDefaultVertexFilter.
 */
package unnamed;

/**
 * WipeFilter
 */
public final class WipeFilter extends GlDefaultVertexFilter {
    public WipeFilter(final boolean isRevealVertically) {
        // stime = time / 100. Below 0.5 the cut-off is stime + 0.5 and higher coordinates are
        // clamped down to it: time 20 gives 0.7, so everything past 0.7 repeats the texels at 0.7.
        // From 0.5 on, coordinates below stime - 0.5 are clamped up instead: time 80 clamps values
        // under 0.3 to 0.3. At time 50 neither clamp changes anything, so the full image shows.
        super(isRevealVertically ? "" +
                "precision highp float;\n" +
                "uniform highp float time;\n" +

                "varying highp vec2 textureCoordinate;\n" +

                "uniform sampler2D inputImageTexture;\n" +
                "void main() {\n" +
                "    vec2 pixelPos;\n" +
                "    pixelPos.x = textureCoordinate[0];\n" +
                "    pixelPos.y = textureCoordinate[1];\n" +
                "    float stime = time / 100.0;\n" +
                "    if (stime < 0.5){\n" +
                "        if (pixelPos.y > (stime + 0.5))\n" +
                "        {\n" +
                "            pixelPos.y = (stime + 0.5);\n" +
                "        }\n" +
                "    } else {\n" +
                "        if (pixelPos.y < (stime - 0.5))\n" +
                "        {\n" +
                "            pixelPos.y = (stime - 0.5);\n" +
                "        }\n" +
                "    }\n" +
                "    gl_FragColor = texture2D(inputImageTexture, pixelPos);\n" +
                "}" :
                "" +
                        "precision highp float;\n" +

                        "uniform highp float time;\n" +

                        "varying highp vec2 textureCoordinate;\n" +

                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +

                        "void main() {\n" +
                        "    vec2 pixelPos;\n" +
                        "    pixelPos.x = textureCoordinate[0];\n" +
                        "    pixelPos.y = textureCoordinate[1];\n" +
                        "    float stime = time / 100.0;\n" +
                        "    if (stime < 0.5){\n" +
                        "        if (pixelPos.x > (stime + 0.5))\n" +
                        "        {\n" +
                        "            pixelPos.x = (stime + 0.5);\n" +
                        "        }\n" +
                        "    } else {\n" +
                        "        if (pixelPos.x < (stime - 0.5))\n" +
                        "        {\n" +
                        "            pixelPos.x = (stime - 0.5);\n" +
                        "        }\n" +
                        "    }\n" +
                        "    gl_FragColor = texture2D(inputImageTexture, pixelPos);\n" +
                        "}");
    }
}
