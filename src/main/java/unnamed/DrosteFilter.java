/*
 * Tiles the image into nested, shrinking copies of itself. Each fragment finds how many rings in
 * from the border it lies, shifts its coordinate by that many steps, and rescales it back into
 * 0..1 before sampling. The constructor passes the shader pair to TimeShaderFilter and sets the
 * inherited time, which the shader uses directly as the repeat count.
 */
package unnamed;

/**
 * DrosteFilter
 */
public final class DrosteFilter extends TimeShaderFilter {

    public DrosteFilter() {
        // Worked example with repeat 3.5 at uv (0.3, 0.5): fiter = floor(uv * 7) = (2, 3) and
        // riter = floor((0.7, 0.5) * 7) = (4, 3), so iter = (2, 3) and offset_mul = 2. Then offset
        // = 0.5 / 3.5 * 2 ≈ 0.286 and uv_mul = 1 / (1 - 0.571) ≈ 2.33, giving finaluv ≈ (0.033,
        // 0.5). The point sits in the third ring and samples near the left edge of the full image.
        // A larger repeat makes thinner rings.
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

                        "varying highp vec2 textureCoordinate;\n" +

                        "uniform sampler2D inputImageTexture;\n" +

                        "uniform highp float time;\n" +
                        "\n" +

                        "void main() {\n" +
                        "      // Customizable Parameters\n" +
                        "      // How many times it should be repeated.\n" +
                        "      //float repeat = time / 15.5 + 1.2;\n" +
                        "      float repeat = time;\n" +
                        "      // UV in 0..1 space and also inverted UV (1..0).\n" +
                        "      highp vec2 uv = textureCoordinate;\n" +
                        "      highp vec2 uv_inverted = 1.0 - uv;\n" +
                        "      // Calculate the offset_multiplier using the current uv.\n" +
                        "      // Since droste works by only repeating when both uv parts are above a threshold,\n" +
                        "      // we can just use the min() operator twice on it to get the final multiplier.\n" +
                        "      highp vec2 fiter = floor(uv * repeat * 2.0);            // Calculate forward UV multiplier.\n" +
                        "      highp vec2 riter = floor(uv_inverted * repeat * 2.0);    // Calculate reverse UV multiplier.\n" +
                        "      highp vec2 iter = min(fiter, riter);                    // iter = min(forward UV, reverse UV)\n" +
                        "      float offset_mul = min(iter.x, iter.y);            // min(iter.x, iter.y) - Our Droste multiplier.\n" +
                        "      // Offset is calculated by taking half the view and dividing it by the amount of repeats,\n" +
                        "      //  and then we multiply it by the multiplier above.\n" +
                        "      highp vec2 offset = (vec2(0.5, 0.5) / repeat) * offset_mul;\n" +
                        "      // The final step is to fix the UVs that are inside a Droste offset back to 0..1 range.\n" +
                        "      // You can do this by calculating the new drawable area and divide 1.0 by this area.\n" +
                        "      highp vec2 uv_mul = 1.0 / (vec2(1.0, 1.0) - offset * 2.0);\n" +
                        "      // Calculate the final UV: Screen UV minus Offset, clamped to 0..1, times UV Multiplier.\n" +
                        "      // The clamp could technically be skipped if out-of-bounds UVs are not a problem.\n" +
                        "      //vec2 finaluv = clamp(uv - offset, 0.0, 1.0) * uv_mul;\n" +
                        "      highp vec2 finaluv = (uv - offset) * uv_mul;\n" +
                        "      // And now just read the texture.\n" +
                        "      gl_FragColor = texture2D(inputImageTexture, finaluv);\n" +
                        "}");
        // 3.5 repeats make each ring 1/7 of the image wide. Because the value is assigned after
        // super returns, it replaces the parent's initial time.
        time = 3.5f;
    }

}
