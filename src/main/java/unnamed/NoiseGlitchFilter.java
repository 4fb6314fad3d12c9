/*
 * Adds a glitch effect. The fragment shader shifts whole rows sideways by value noise that depends
 * only on the row and on time, samples red, green and blue at different offsets, and now and then
 * rolls the picture vertically. Only the fragment source is passed to GlDefaultVertexFilter.
 */
package unnamed;

/**
 * NoiseGlitchFilter
 */
public final class NoiseGlitchFilter extends GlDefaultVertexFilter {
    public NoiseGlitchFilter() {
        // stime = mod(time / 25, 7) + 35 repeats every 175 units of time and stays in [35, 42);
        // time 100 gives 39. glitch swings with cos(stime * 0.5), and the vertical roll fires only
        // while noise(stime) * glitch exceeds 0.62. hp keeps x at zero, so nh is the same across a
        // row. The two-octave noise adds its layers with weights 0.5 and 0.25, the second at
        // coordinates rotated and scaled by m. nh is then scaled by glitch plus a per-pixel hash.
        // Green is offset a further -0.07 * nh in x relative to blue, and red also moves by 0.08 *
        // nh * nh in y.
        super("" +
                "precision highp float;\n" +

                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform highp float time;\n" +
                "\n" +
                "float hash(highp vec2 p) {\n" +
                "    float h = dot(p,vec2(127.1,311.7));\n" +
                "    return -1.0 + 2.0*fract(sin(h)*43758.5453123);\n" +
                "}\n" +
                "\n" +
                "float noise(highp vec2 p) {\n" +
                "    highp vec2 i = floor(p);\n" +
                "    highp vec2 f = fract(p);\n" +
                "\n" +
                "    highp vec2 u = f*f*(3.0-2.0*f);\n" +
                "\n" +
                "    return mix(mix(hash( i + vec2(0.0,0.0) ),\n" +
                "                hash( i + vec2(1.0,0.0) ), u.x),\n" +
                "            mix(hash( i + vec2(0.0,1.0) ),\n" +
                "                hash( i + vec2(1.0,1.0) ), u.x), u.y);\n" +
                "}\n" +
                "\n" +
                "float noise(highp vec2 p, int oct) {\n" +
                "    highp mat2 m = mat2( 1.6,  1.2, -1.2,  1.6 );\n" +
                "    float f  = 0.0;\n" +
                "\n" +
                "    for(int i = 1; i < 3; i++){\n" +
                "        float mul = 1.0/pow(2.0, float(i));\n" +
                "        f += mul*noise(p);\n" +
                "        p = m*p;\n" +
                "    }\n" +
                "\n" +
                "    return f;\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "    highp vec2 uv = textureCoordinate;\n" +
                "    float stime = mod(time/25.0, 7.0) + 35.0;\n" +
                "    float glitch = pow(cos(stime*0.5)*1.2+1.0, 1.2);\n" +
                "    if(noise(stime+vec2(0, 0))*glitch > 0.62){\n" +
                "        uv.y = mod(uv.y+noise(vec2(stime*4.0, 0)), 1.0);\n" +
                "    }\n" +
                "    highp vec2 hp = vec2(0.0, uv.y);\n" +
                "    float nh = noise(hp*7.0+stime*10.0, 3) * (noise(hp+stime*0.3)*0.8);\n" +
                "    nh += noise(hp*100.0+stime*10.0, 3)*0.02;\n" +
                "    float rnd = 0.0;\n" +
                "    if(glitch > 0.0){\n" +
                "        rnd = hash(uv);\n" +
                "        if(glitch < 1.0){\n" +
                "            rnd *= glitch;\n" +
                "        }\n" +
                "    }\n" +
                "    nh *= glitch + rnd;\n" +
                "    float r = texture2D(inputImageTexture, uv+vec2(nh, 0.08)*nh).r;\n" +
                "    float g = texture2D(inputImageTexture, uv+vec2(nh-0.07, 0.0)*nh).g;\n" +
                "    float b = texture2D(inputImageTexture, uv+vec2(nh, 0.0)*nh).b;\n" +
                "\n" +
                "    highp vec3 col = vec3(r, g, b);\n" +
                "    gl_FragColor = vec4(col.rgb, 1.0);\n" +
                "}");
    }
}
