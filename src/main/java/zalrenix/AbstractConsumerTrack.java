/*
 * Base class for effect tracks whose subclasses must supply a non-null audio-buffer pipe through
 * getBufferSource.
 */
package zalrenix;

import androidx.annotation.NonNull;

public abstract class AbstractConsumerTrack extends EffectTrack {
    
    public AbstractConsumerTrack(@NonNull String trackName) {
        super(trackName);
    }
    
    @NonNull
    public abstract Pipe<AudioBuffer> getBufferSource();
    
}
