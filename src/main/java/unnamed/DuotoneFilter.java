/*
 * Recolours an image in two tones: the fragment shader takes each pixel's luma and blends from a
 * dark colour to a light colour by it. Both colours are Java RGB ints. onInit finds their vec3
 * uniforms, and onDraw splits each int into red, green and blue scaled to 0..1 and uploads them.
 */
package unnamed;

import android.graphics.Color;
import android.opengl.GLES20;

public final class DuotoneFilter extends GlShaderFilter {
    /**
     * Default dark tone. Color.red gives 0x2e = 46, which is sent as 46 / 255 ≈ 0.18.
     */
    private int colDark = 0x2e3060;
    private int colDarkLocation;
    /**
     * Only the low 24 bits reach the shader, because onDraw reads red, green and blue but never
     * alpha.
     */
    private int colLight = 0xe7305e;
    private int colLightLocation;

    public DuotoneFilter() {
        // luma weights red, green and blue by 0.299, 0.587 and 0.114, which sum to 1. So black
        // maps exactly to colDark, white to colLight, and mid grey 0.5 to the halfway blend. Input
        // is clamped to 0..1 first, and alpha is forced to 1.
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
                "" +
                        "precision highp float;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform vec3 colLight;\n" +
                        "uniform vec3 colDark;\n" +

                        "varying vec2 textureCoordinate;\n" +
                        "float luma(vec3 color) {\n" +
                        "  return dot(color, vec3(0.299, 0.587, 0.114));\n" +
                        "}\n" +

                        "vec3 boostContrast(vec3 col, float amount){\n" +
                        "  return  (col - 0.5) / (1.0 - amount) + 0.5;\n" +
                        "}\n" +
                        "void main() {\n" +
                        "  vec3 col =  texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
                        "  col = clamp(col,0.0,1.0);\n" +
                        "  col = mix(colDark,colLight, luma(col));\n" +
                        "  gl_FragColor = vec4(col,1.0);\n" +
                        "}\n");
    }

    /**
     * Uses the given color as the light color and black as the dark color.
     */
    public DuotoneFilter(final int color2) {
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
                "" +
                        "precision highp float;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform vec3 colLight;\n" +
                        "uniform vec3 colDark;\n" +

                        "varying vec2 textureCoordinate;\n" +

                        "float luma(vec3 color) {\n" +
                        "  return dot(color, vec3(0.299, 0.587, 0.114));\n" +
                        "}\n" +

                        "vec3 boostContrast(vec3 col, float amount){\n" +
                        "  return  (col - 0.5) / (1.0 - amount) + 0.5;\n" +
                        "}\n" +
                        "void main() {\n" +
                        "  vec3 col =  texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
                        "  col = clamp(col,0.0,1.0);\n" +
                        "  col = mix(colDark,colLight, luma(col));\n" +
                        "  gl_FragColor = vec4(col,1.0);\n" +
                        "}\n");
        // Field initialisers run after super returns and before this body, so these assignments
        // override the defaults 0x2e3060 and 0xe7305e.
        colDark = 0x000000;
        colLight = color2;
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Looked up after super.onInit so getProgram can be queried. A name the program does not
        // use as an active uniform yields -1.
        colLightLocation = GLES20.glGetUniformLocation(getProgram(), "colLight");
        colDarkLocation = GLES20.glGetUniformLocation(getProgram(), "colDark");
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        // Color.red, green and blue take bits 16-23, 8-15 and 0-7. Dividing by 255f turns, for
        // example, 231 into about 0.906.
        int red = Color.red(colLight);
        int green = Color.green(colLight);
        // Each call builds a fresh three-element array and gives it to setUniform3fv with the
        // location found in onInit.
        setUniform3fv(colLightLocation, new float[]{red / 255f, green / 255f, Color.blue(colLight) / 255f});
        red = Color.red(colDark);
        green = Color.green(colDark);
        setUniform3fv(colDarkLocation, new float[]{red / 255f, green / 255f, Color.blue(colDark) / 255f});
    }
}
