package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Base of the app's own shader filters, on GPUImage's filter. Their vertex shaders place the quad
 * with a "transformMatrix" uniform, which GPUImage never sets: it is sent here as the identity on
 * every draw, so the image lands where GPUImage draws it. A shader without that uniform is not
 * affected.
 */
public class GlShaderFilter extends GPUImageFilter {
    private static final float[] IDENTITY = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    private int transformMatrixLocation = -1;

    public GlShaderFilter() {
        super();
    }

    public GlShaderFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        transformMatrixLocation = GLES20.glGetUniformLocation(getProgram(), "transformMatrix");
    }

    /**
     * Runs on the GL thread with this filter's program in use, right before each draw; uniforms
     * written here apply to that draw.
     */
    public void onDraw() {
    }

    @Override
    protected final void onDrawArraysPre() {
        GLES20.glUniformMatrix4fv(transformMatrixLocation, 1, false, IDENTITY, 0);
        onDraw();
        // GPUImage's setters queue their writes for the next draw: what onDraw sent applies to
        // this one.
        runPendingOnDrawTasks();
    }

    protected final void setUniform3fv(int location, float[] value) {
        setFloatVec3(location, value);
    }
}
