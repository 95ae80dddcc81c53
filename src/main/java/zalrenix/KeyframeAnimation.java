package zalrenix;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Base of an animation built from keyframes of K values, producing A values; a subclass turns its
 * keyframes into the animatable the layer draws with.
 */
public abstract class KeyframeAnimation<K, A> {
    protected final List<Keyframe<K>> keyframes;

    protected KeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract Object toAnimatable();
}
