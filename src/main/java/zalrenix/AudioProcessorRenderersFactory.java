package zalrenix;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.audio.AudioProcessor;

public class AudioProcessorRenderersFactory extends DefaultRenderersFactory {

    private AudioProcessor[] audioProcessors;

    public AudioProcessorRenderersFactory(Context context) {
        super(context);
    }

    /**
     * Stores the array as given and returns this, for chaining.
     */
    public AudioProcessorRenderersFactory setAudioProcessors(AudioProcessor[] audioProcessors) {
        this.audioProcessors = audioProcessors;
        return this;
    }

    /**
     * Returns whatever setAudioProcessors stored, or null if it was never called.
     */
    @Override
    public AudioProcessor[] buildAudioProcessors() {
        return audioProcessors;
    }

}
