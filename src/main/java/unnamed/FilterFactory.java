package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Makes the app's shader effects from the keys the effect list names, and maps the slider
 * (0..100) onto each effect's parameter. At 50 every effect has its default look, so resetFilter
 * is the slider's midpoint.
 */
public final class FilterFactory {
    /**
     * Keys: beam_light, chromatic_aberration, droste, duotone, noise_glitch, pixel_color_quantize,
     * random_slice_glitch, wipe (left to right) and wipe_vertical. Any other key gives null.
     */
    public static GlShaderFilter createFilter(Context context, String key) {
        if (key == null) {
            return null;
        }
        switch (key) {
            case "beam_light":
                return new BeamLightFilter();
            case "chromatic_aberration":
                return new ChromaticAberrationFilter();
            case "droste":
                return new DrosteFilter();
            case "duotone":
                return new DuotoneFilter();
            case "noise_glitch":
                return new NoiseGlitchFilter();
            case "pixel_color_quantize":
                return new PixelColorQuantizeFilter();
            case "random_slice_glitch":
                return new RandomSliceGlitchFilter();
            case "wipe":
                return new WipeFilter(false);
            case "wipe_vertical":
                return new WipeFilter(true);
            default:
                return null;
        }
    }

    public static void resetFilter(GPUImageFilter filter) {
        setIntensity(filter, 50);
    }

    /**
     * Droste: repeat count 1.5 + progress / 25 (3.5 at 50), never a whole number, where the shader
     * divides by zero. Chromatic aberration: strength progress * 4 (200 at 50). Wipe: the wipe line
     * at progress (0..100). Noise and slice glitch: progress is the clock, each value one frame of
     * the glitch. Beam light: the beam's phase, progress * 0.06 (3 at 50). Duotone and colour
     * quantize have no parameter.
     */
    public static void setIntensity(GPUImageFilter filter, int progress) {
        if (filter instanceof DrosteFilter) {
            ((DrosteFilter) filter).time = 1.5f + progress / 25.0f;
        } else if (filter instanceof ChromaticAberrationFilter) {
            ((ChromaticAberrationFilter) filter).time = progress * 4.0f;
        } else if (filter instanceof TimeShaderFilter) {
            ((TimeShaderFilter) filter).time = progress;
        } else if (filter instanceof BeamLightFilter) {
            ((BeamLightFilter) filter).setOffset(progress * 0.06f);
        }
    }
}
