/*
 * Supplies a caller-chosen chain of AudioProcessors to the ExoPlayer audio sink.
 * setAudioProcessors stores the array, and the buildAudioSink override reads it when
 * DefaultRenderersFactory builds the audio renderer, so the processors must be set before
 * renderers are created.
 */
package zalrenix;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.audio.AudioProcessor;

public class AudioProcessorRenderersFactory extends DefaultRenderersFactory {

    private AudioProcessor[] audioProcessors;

    public AudioProcessorRenderersFactory(Context context) {
        super(context);
    }

    public AudioProcessorRenderersFactory setAudioProcessors(AudioProcessor[] audioProcessors) {
        this.audioProcessors = audioProcessors;
        return this;
    }

    public AudioProcessor[] buildAudioProcessors() {
        return audioProcessors;
    }

    @Override
    protected com.google.android.exoplayer2.audio.AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffload) {
        AudioProcessor[] processors = buildAudioProcessors();
        // With no processors set, this falls back to the parent's sink. Otherwise a
        // DefaultAudioSink is built with only those processors, and the flag arguments apply only
        // to the fallback path.
        return processors == null ? super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams, enableOffload)
                : new com.google.android.exoplayer2.audio.DefaultAudioSink.Builder(context).setAudioProcessors(processors).build();
    }

}
