/*
 * Produces a colour-fringing lens effect. The fragment shader warps texture coordinates with a
 * radial Brown-Conrady model, using a slightly different strength for red, green and blue, and
 * averages eight such samples per channel. The constructor passes the shader pair to
 * TimeShaderFilter and seeds the inherited time field; the shader's uniform of the same name sets
 * the distortion strength.
 */
package unnamed;

/**
 * ChromaticAberrationFilter
 */
public final class ChromaticAberrationFilter extends TimeShaderFilter {

    /**
     * The vertex shader multiplies position by transformMatrix and passes the texture coordinate
     * through unchanged.
     */
    public ChromaticAberrationFilter() {
        // Per channel the shader computes colourScalar = (700, 560, 490) / 700 * 2 * scalar, where
        // scalar = 4 * time / 100. With time 200 that is (16, 12.8, 11.2), and K1 = -0.02 * scalar
        // gives -0.32, -0.256 and -0.224. brownConradyDistortion maps uv to [-1, 1], multiplies it
        // by 1 + K1 * r2 and maps it back. With negative K1, a corner (r2 = 2) is pulled to 0.36
        // of its distance from the centre for red but 0.552 for blue, which splits the channels
        // toward the edges. Each of the eight taps shrinks colourScalar by 1% before the sum is
        // divided by eight and alpha is forced to 1.
        super("" +
                        "uniform mat4 transformMatrix;\n" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "void main(){\n" +
                        "    gl_Position = transformMatrix * position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                "" +
                        "precision highp float;\n" +

                        "uniform highp float time;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +

                        "// Given a vec2 in [-1,+1], generate a texture coord in [0,+1]\n" +
                        "vec2 barrelDistortion( vec2 p, vec2 amt ){\n" +
                        "      p = 2.0 * p - 1.0;\n" +
                        "      /*\n" +
                        "      const float maxBarrelPower = 5.0;\n" +
                        "      //note: http://glsl.heroku.com/e#3290.7 , copied from Quiet Heron\n" +
                        "      float theta  = atan(p.y, p.x);\n" +
                        "      vec2 radius = vec2( length(p) );\n" +
                        "      radius = pow(radius, 1.0 + maxBarrelPower * amt);\n" +
                        "      p.x = radius.x * cos(theta);\n" +
                        "      p.y = radius.y * sin(theta);\n" +
                        "      /*/\n" +
                        "      // much faster version\n" +
                        "      //const float maxBarrelPower = 5.0;\n" +
                        "      //float radius = length(p);\n" +
                        "      float maxBarrelPower = sqrt(5.0);\n" +
                        "      float radius = dot(p,p); //faster but doesn't match above accurately\n" +
                        "      p *= pow(vec2(radius), maxBarrelPower * amt);\n" +
                        "      /* */\n" +
                        "      return p * 0.5 + 0.5;\n" +
                        "}\n" +

                        "//note: from https://www.shadertoy.com/view/MlSXR3\n" +
                        "vec2 brownConradyDistortion(vec2 uv, float scalar){\n" +
                        "// AH!!!    uv = uv * 2.0 - 1.0;\n" +
                        "      uv = (uv - 0.5 ) * 2.0;\n" +
                        "      if( true ){\n" +
                        "            // positive values of K1 give barrel distortion, negative give pincushion\n" +
                        "            float barrelDistortion1 = -0.02 * scalar; // K1 in text books\n" +
                        "            float barrelDistortion2 = 0.0 * scalar; // K2 in text books\n" +
                        "            float r2 = dot(uv,uv);\n" +
                        "            uv *= 1.0 + barrelDistortion1 * r2 + barrelDistortion2 * r2 * r2;\n" +
                        "            //uv *= 1.0 + barrelDistortion1 * r2;\n" +
                        "      }\n" +
                        "      // tangential distortion (due to off center lens elements)\n" +
                        "      // is not modeled in this function, but if it was, the terms would go here\n" +
                        "//    return uv * 0.5 + 0.5;\n" +
                        "      return (uv / 2.0) + 0.5;\n" +
                        "}\n" +

                        "void main()\n" +
                        "{\n" +
                        "      vec2 uv = textureCoordinate;\n" +
                        "      float maxDistort = 4.0 * (time/100.0);\n" +
                        "      float scalar = 1.0 * maxDistort;\n" +
                        "//    vec4 colourScalar = vec4(2.0, 1.5, 1.0, 1.0);\n" +
                        "      vec4 colourScalar = vec4(700.0, 560.0, 490.0, 1.0);      // Based on the true wavelengths of red, green, blue light.\n" +
                        "      colourScalar /= max(max(colourScalar.x, colourScalar.y), colourScalar.z);\n" +
                        "      colourScalar *= 2.0;\n" +
                        "      colourScalar *= scalar;\n" +
                        "      vec4 sourceCol = texture2D(inputImageTexture, uv);\n" +
                        "      const float numTaps = 8.0;\n" +
                        "      gl_FragColor = vec4( 0.0 );\n" +
                        "      for( float tap = 0.0; tap < numTaps; tap += 1.0 )\n" +
                        "      {\n" +
                        "            gl_FragColor.r += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.r)).r;\n" +
                        "            gl_FragColor.g += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.g)).g;\n" +
                        "            gl_FragColor.b += texture2D(inputImageTexture, brownConradyDistortion(uv, colourScalar.b)).b;\n" +
                        "            colourScalar *= 0.99;\n" +
                        "      }\n" +
                        "      gl_FragColor /= numTaps;\n" +
                        "      gl_FragColor.a = 1.0;\n" +
                        "}");
        // Assigned after super returns, so it replaces whatever the parent left in time. At 200
        // the shader's maxDistort is 8, and halving time halves every channel's K1.
        time = 200.0f;
    }

}
