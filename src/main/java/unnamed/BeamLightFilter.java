/*
 * Draws a tinted vertical light beam over the input texture on the GPU, or passes the texture
 * through unchanged when switched off. The constructor hands a vertex and a fragment shader to
 * GlShaderFilter. onInit then looks up the three uniform locations, and each onDraw call sends the
 * current isActive, offset and slider values to them, so a change to a field shows the next time
 * onDraw runs.
 */
package unnamed;

import android.opengl.GLES20;

public final class BeamLightFilter extends GlShaderFilter {

    /**
     * Mirrors the shader's int uniform isActive. When false, the shader ignores the beam and
     * outputs the plain texture sample.
     */
    private boolean isActive = true;
    private int isActiveLocation;
    /**
     * Becomes the shader's t, the phase of the sin(uv.y + t) term, so changing it slides the
     * beam's sideways sway along the image height.
     */
    private float offset = 3.0f;
    private int offsetLocation;
    /**
     * The shader multiplies the beam colour by 4.1 * sliderValue, so 0.7 gives 2.87 before 1.8 is
     * subtracted. Where the inner sine term equals 0.5, red ends at 2.87 - 1.8 = 1.07 while green
     * and blue drop to about -0.37. Near the beam centre the sine tends to zero and the factor
     * grows without bound.
     */
    private float sliderValue = 0.7f;
    private int sliderValueLocation;

    public BeamLightFilter() {
        super("" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "uniform mat4 transformMatrix;\n" +
                        "\n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                "precision mediump float;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform float offset;\n" +
                        "uniform lowp float sliderValue;\n" +
                        "uniform lowp int isActive;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "#define iMouse vec2(0.0,0.0) \n" +
                        "void main()\n" +
                        "{\n" +
                        "    lowp vec2 uv =  textureCoordinate.xy; ///iResolution.xy;\n" +
                        "    lowp vec4 tc = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "    lowp float t = offset;\n" +
                        "    lowp vec3 cl = vec3 ( 1.0, 0.5, 0.5 );// beam !\n" +
                        "    cl *= (4.1 * sliderValue)  *sqrt(abs( 1.0 / (sin(0.5- uv.x + sin(uv.y+t)* 0.20 ) * 2.0)));\n" +
                        "    lowp vec4 fragColor;\n" +
                        "    //if(tc.r>0.2 )\n" +
                        "    {\n" +
                        "        fragColor = vec4(cl-1.8, 1.0 );\n" +
                        "    }\n" +
                        "    fragColor *= vec4(tc) ;\n" +
                        "    lowp vec3 texColor = texture2D(inputImageTexture,uv).rgb;\n" +
                        "    if (textureCoordinate.x < iMouse.x)\n" +
                        "    {\n" +
                        "        fragColor = vec4(texColor, 1.0);\n" +
                        "    }\n" +
                        "    if(isActive!=0){\n" +
                        "       gl_FragColor = fragColor;\n" +
                        "    }else{\n" +
                        "       gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "    }\n" +
                        "}");
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Runs after super.onInit, so getProgram can be queried. glGetUniformLocation returns -1
        // for a name the program does not expose as an active uniform.
        isActiveLocation = GLES20.glGetUniformLocation(getProgram(), "isActive");
        offsetLocation = GLES20.glGetUniformLocation(getProgram(), "offset");
        sliderValueLocation = GLES20.glGetUniformLocation(getProgram(), "sliderValue");
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        // The boolean is sent as 1 or 0 through setInteger to match the int uniform.
        setInteger(isActiveLocation, isActive ? 1 : 0);
        setOffset(offset);
        setFloat(sliderValueLocation, sliderValue);
    }

    /**
     * Stores the new phase so later onDraw calls keep sending it, and also passes it straight to
     * setFloat under the location found by onInit.
     */
    public final void setOffset(final float offset) {
        this.offset = offset;
        setFloat(offsetLocation, offset);
    }
}
