package zalrenix;

import android.view.animation.Interpolator;

/**
 * Damped spring for the gift count pop: 1 - amplitude * e^(-t / damping) * cos(2π * cycles * t).
 * It starts at 1 - amplitude, overshoots and settles; the end (t = 1) is exactly 1.
 */
public class GiftCountInterpolator implements Interpolator {
    private final int cycles;
    private final float amplitude;
    private final float damping;

    public GiftCountInterpolator(int cycles, float amplitude, float damping) {
        this.cycles = cycles;
        this.amplitude = amplitude;
        this.damping = damping;
    }

    @Override
    public float getInterpolation(float t) {
        if (t >= 1f) {
            return 1f;
        }
        return (float) (1 - amplitude * Math.exp(-t / damping) * Math.cos(2 * Math.PI * cycles * t));
    }
}
