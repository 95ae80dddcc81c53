/*
 * Base for processors backed by the native audio-effect library, which is loaded once when the
 * class initializes. Both process overloads throw, so subclasses supply their own processing
 * entry. enable only sets the flag that isEnabled reports, and finalize calls release when the
 * object is collected.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.effect.impl.AudioEffectJniInitializer;

/**
 * Wrap audio effect lib into an general audio processor.
 */

@SuppressWarnings({"JniMissingFunction", "unused", "UnusedReturnValue"})
public abstract class AudioEffectProcessor implements AudioProcessor2<AudioBuffer> {
    protected boolean mIsEnabled = false;

    static {
        AudioEffectJniInitializer.loadLibrary();
    }

    protected AudioEffectProcessor() {
    }

    @Override
    public void process(@NonNull AudioBuffer inOut) {
        throw new UnsupportedOperationException("not an inOut processor");
    }

    @Override
    public void process(@NonNull AudioBuffer in, @NonNull AudioBuffer out) {
        throw new UnsupportedOperationException("not an in->out processor");
    }

    public void enable(boolean enabled) {
        this.mIsEnabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        release();
    }
}
