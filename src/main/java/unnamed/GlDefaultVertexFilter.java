package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Time shader filter whose fragment shader runs over GPUImage's plain vertex shader, which passes
 * the texture coordinates through as "textureCoordinate".
 */
public class GlDefaultVertexFilter extends TimeShaderFilter {
    public GlDefaultVertexFilter(String fragmentShader) {
        super(GPUImageFilter.NO_FILTER_VERTEX_SHADER, fragmentShader);
    }
}
