/*
 * Base class for effect tracks that expose two non-null audio-buffer pipes, a source and a sink;
 * FileProducerTrack returns one shared pipe for both.
 */
package zalrenix;

import androidx.annotation.NonNull;

public abstract class AbstractProducerTrack extends EffectTrack {
    
    public AbstractProducerTrack(@NonNull String trackName) {
        super(trackName);
    }
    
    @NonNull
    public abstract Pipe<AudioBuffer> getBufferSource();
    
    @NonNull
    public abstract Pipe<AudioBuffer> getBufferSink();
}
