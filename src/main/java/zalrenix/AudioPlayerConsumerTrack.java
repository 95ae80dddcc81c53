/*
 * Consumer track that hands audio buffers to a PcmAudioPlayer, built from the context, format and
 * shared pool. The player itself is the track's pipe. Attaching enables the player, detaching
 * disables it, flushing flushes it, and release detaches the track before resetting the player.
 */
package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.audioeffect.common.PCMFormat;

public class AudioPlayerConsumerTrack extends AbstractConsumerTrack {
    
    private final PcmAudioPlayer playerSource;
    private final PCMFormat pcmFormat;
    
    /**
     * The player is created here, so any exception from PcmAudioPlayer's constructor escapes to
     * addConsumerTracks and then to build's catch.
     */
    public AudioPlayerConsumerTrack(@Nullable Context context, @NonNull String trackName,
            @NonNull PCMFormat pcmFormat, ObjectPool<AudioBuffer> bufferPool) throws IllegalArgumentException, IllegalStateException {
        super(trackName);
        this.pcmFormat = pcmFormat;
        this.playerSource = new PcmAudioPlayer(context, pcmFormat, bufferPool);
    }
    
    @Override
    public PCMFormat getFormat() {
        return pcmFormat;
    }
    
    @Override
    public void performDetach() {
        playerSource.disable();
    }
    
    @Override
    public void performAttach() {
        playerSource.enable();
    }
    
    @Override
    public void performFlush() {
        playerSource.flush();
    }
    
    @Override
    @NonNull
    public Pipe<AudioBuffer> getBufferSource() {
        return playerSource;
    }
    
    @Override
    public void release() {
        // The track is detached first so the player is disabled before it is reset.
        requestDetach();
        playerSource.reset();
    }
}
