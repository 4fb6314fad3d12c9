/*
 * Shifts a few random horizontal bands of the image sideways, picking new bands each time the
 * stepped time value changes. random2d depends only on its seed, so the same stime always yields
 * the same bands. Only the fragment source is passed to GlDefaultVertexFilter.
 */
package unnamed;

/**
 * RandomSliceGlitchFilter
 */
public final class RandomSliceGlitchFilter extends GlDefaultVertexFilter {
    public RandomSliceGlitchFilter() {
        // stime = floor(time * 0.03 * 60) = floor(time * 1.8), so the bands change in steps of
        // about 0.56 time units. The loop runs while i < 10 * AMT = 3, so three bands are tried.
        // Each band has a start row in [0, 1), a height up to 0.25 and a shift in [-0.15, 0.15]. A
        // later band overrides an earlier one for rows in both, and rows outside every band keep
        // the plain sample.
        super("" +
                "uniform highp vec2 inputSize;\n" +
                "uniform highp float time;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "//2D (returns 0 - 1)\n" +
                "highp float random2d(highp vec2 n) {\n" +
                "    return fract(sin(dot(n, vec2(12.9898, 4.1414))) * 437.585453);\n" +
                "}\n" +
                "\n" +
                "highp float randomRange (in highp vec2 seed, in highp float min, in highp float max) {\n" +
                "    return min + random2d(seed) * (max - min);\n" +
                "}\n" +
                "\n" +
                "// return 1 if v inside 1d range\n" +
                "highp float insideRange(highp float v, highp float bottom, highp float top) {\n" +
                "    return step(bottom, v) - step(top, v);\n" +
                "}\n" +
                "\n" +
                "//inputs\n" +
                "const highp float AMT = 0.3; //0 - 1 glitch amount\n" +
                "const highp float SPEED = 0.03; //0 - 1 speed\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    highp float stime = floor(time * SPEED * 60.0);\n" +
                "\n" +
                "    highp vec2 uv = textureCoordinate;\n" +
                "    highp vec2 fragCoord = uv * inputSize;\n" +
                "    //vec2 uv = fragCoord.xy / inputSize.xy;\n" +
                "\n" +
                "    //copy orig\n" +
                "    highp vec3 outCol = texture2D(inputImageTexture, uv).rgb;\n" +
                "\n" +
                "    //randomly offset slices horizontally\n" +
                "    highp float maxOffset = AMT/2.0;\n" +
                "    for (highp float i = 0.0; i < 10.0 * AMT; i += 1.0) {\n" +
                "        highp float sliceY = random2d(vec2(stime , 23.450 + float(i)));\n" +
                "        highp float sliceH = random2d(vec2(stime , 90.350 + float(i))) * 0.25;\n" +
                "        highp float hOffset = randomRange(vec2(stime , 96.250 + float(i)), -maxOffset, maxOffset);\n" +
                "        highp vec2 uvOff = uv;\n" +
                "        uvOff.x += hOffset;\n" +
                "        if (insideRange(uv.y, sliceY, fract(sliceY+sliceH)) == 1.0 ){\n" +
                "            outCol = texture2D(inputImageTexture, uvOff).rgb;\n" +
                "        }\n" +
                "    }\n" +
                "    gl_FragColor = vec4(outCol,1.0);\n" +
                "}");
    }
}
