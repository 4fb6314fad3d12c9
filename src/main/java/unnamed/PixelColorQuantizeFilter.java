/*
 * Pixelates the image and maps every block to the nearest of four fixed colours: black, white, a
 * cyan and a magenta. The filter has no uniforms of its own; the constructor only supplies the
 * shader pair to GlShaderFilter.
 */
package unnamed;

public final class PixelColorQuantizeFilter extends GlShaderFilter {
    public PixelColorQuantizeFilter() {
        // samplePos snaps each coordinate down to a multiple of 1/200 in x and 1/320 in y, so
        // every fragment in one block reads the same texel: x = 0.0123 has mod 0.0023 and becomes
        // 0.01. Distances are measured on all four RGBA components. For pure red (1, 0, 0, 1),
        // black is 1.0, magenta about 1.03, white about 1.41 and cyan about 1.60, so red turns
        // black. On a tie, the if-chain prefers black, then white, then cyan, and picks magenta
        // only when none of those match.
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
                        "varying highp vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "void main() {\n" +
                        "\thighp vec2 sampleDivisor = vec2(1.0 / 200.0, 1.0 / 320.0);\n" +
                        "\t//highp vec4 colorDivisor = vec4(colorDepth);\n" +
                        "\n" +
                        "\thighp vec2 samplePos = textureCoordinate - mod(textureCoordinate, sampleDivisor);\n" +
                        "\thighp vec4 color = texture2D(inputImageTexture, samplePos );\n" +
                        "\n" +
                        "\t//gl_FragColor = texture2D(inputImageTexture, samplePos );\n" +
                        "\tmediump vec4 colorCyan = vec4(65.0 / 255.0, 1.0, 1.0, 1.0);\n" +
                        "\tmediump vec4 colorMagenta = vec4(1.0, 65.0 / 255.0, 1.0, 1.0);\n" +
                        "\tmediump vec4 colorWhite = vec4(1.0, 1.0, 1.0, 1.0);\n" +
                        "\tmediump vec4 colorBlack = vec4(0.0, 0.0, 0.0, 1.0);\n" +
                        "\n" +
                        "\tmediump vec4 endColor;\n" +
                        "\thighp float blackDistance = distance(color, colorBlack);\n" +
                        "\thighp float whiteDistance = distance(color, colorWhite);\n" +
                        "\thighp float magentaDistance = distance(color, colorMagenta);\n" +
                        "\thighp float cyanDistance = distance(color, colorCyan);\n" +
                        "\n" +
                        "\tmediump vec4 finalColor;\n" +
                        "\n" +
                        "\thighp float colorDistance = min(magentaDistance, cyanDistance);\n" +
                        "\tcolorDistance = min(colorDistance, whiteDistance);\n" +
                        "\tcolorDistance = min(colorDistance, blackDistance); \n" +
                        "\n" +
                        "\tif (colorDistance == blackDistance) {\n" +
                        "\t\tfinalColor = colorBlack;\n" +
                        "\t} else if (colorDistance == whiteDistance) {\n" +
                        "\t\tfinalColor = colorWhite;\n" +
                        "\t} else if (colorDistance == cyanDistance) {\n" +
                        "\t\tfinalColor = colorCyan;\n" +
                        "\t} else {\n" +
                        "\t\tfinalColor = colorMagenta;\n" +
                        "\t}\n" +
                        "\n" +
                        "\tgl_FragColor = finalColor;\n" +
                        "}");

    }

}
