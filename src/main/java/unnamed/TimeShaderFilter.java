package unnamed;

import android.opengl.GLES20;

/**
 * Shader filter with a float "time" uniform, sent on every draw. What it means is the shader's: a
 * repeat count, a strength or a clock. Shaders that declare "inputSize" also get the output size
 * in pixels there.
 */
public class TimeShaderFilter extends GlShaderFilter {
    protected float time;
    private int timeLocation = -1;
    private int inputSizeLocation = -1;

    public TimeShaderFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        timeLocation = GLES20.glGetUniformLocation(getProgram(), "time");
        inputSizeLocation = GLES20.glGetUniformLocation(getProgram(), "inputSize");
    }

    @Override
    public void onDraw() {
        super.onDraw();
        setFloat(timeLocation, time);
        setFloatVec2(inputSizeLocation, new float[]{getOutputWidth(), getOutputHeight()});
    }
}
