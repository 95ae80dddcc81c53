/*
 * Runs a fixed chain of effects over each pushed buffer: gain, voice shift, reverb, volume scaling
 * and a volume meter, in that order. Each effect works in place where it allows, and through a
 * pooled scratch buffer otherwise. fadeVolume() queues volume levels, and process() takes one
 * level per buffer and gives it to the scaler, so a fade spreads over consecutive buffers. reset()
 * also releases all five effects.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.audioeffect.effect.impl.GetAudioVolume;
import com.tencent.audioeffect.effect.impl.KalaAudioGain;
import com.tencent.audioeffect.effect.impl.KalaReverb;
import com.tencent.audioeffect.effect.impl.KalaVoiceShift;
import com.tencent.audioeffect.effect.impl.KalaVolumeScaler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FullEffectPipe
extends BaseEffectPipe {
    private final KalaVoiceShift voiceShift;
    private final KalaReverb reverb;
    private final KalaAudioGain gain;
    private final GetAudioVolume volumeMeter;
    private final KalaVolumeScaler volumeScaler;
    private final ConcurrentLinkedQueue<Integer> pendingScales = new ConcurrentLinkedQueue<>();

    public FullEffectPipe(@NonNull PCMFormat pcmFormat, @NonNull ObjectPool<AudioBuffer> bufferPool) {
        super(bufferPool);
        int sampleRate = pcmFormat.sampleRate;
        int nChannel = pcmFormat.getChannelCount();
        this.voiceShift = new KalaVoiceShift(sampleRate, nChannel);
        this.reverb = new KalaReverb(sampleRate, nChannel);
        this.gain = new KalaAudioGain(sampleRate, nChannel);
        this.volumeMeter = new GetAudioVolume();
        this.volumeScaler = new KalaVolumeScaler(sampleRate, nChannel);
        // Registration order is processing order, so the meter runs last and sees the output after
        // scaling.
        this.addProcessor(this.gain);
        this.addProcessor(this.voiceShift);
        this.addProcessor(this.reverb);
        this.addProcessor(this.volumeScaler);
        this.addProcessor(this.volumeMeter);
    }

    // queues volume steps of at most 5 from fromVolume to toVolume, one applied per processed buffer
    public void fadeVolume(int fromVolume, int toVolume) {
        // Volumes outside 0 to 100 are ignored without notice, and equal volumes return without
        // touching the queue.
        if (fromVolume >= 0 && fromVolume <= 100 && toVolume >= 0 && toVolume <= 100) {
            List<Integer> scales = new ArrayList<Integer>();
            if (toVolume <= fromVolume) {
                if (toVolume == fromVolume) {
                    return;
                }
                // Each step is min(5, remaining), so the last step lands exactly on toVolume: a
                // fade from 100 to 88 queues 100, 95, 90, 88.
                for (int volume = fromVolume; volume >= toVolume; volume -= Math.min(5, volume - toVolume)) {
                    scales.add(volume);
                    if (volume <= toVolume) {
                        break;
                    }
                }
            } else {
                // The rising case works the same way: a fade from 10 to 17 queues 10, 15, 17.
                for (int volume = fromVolume; volume <= toVolume; volume += Math.min(5, toVolume - volume)) {
                    scales.add(volume);
                    if (volume >= toVolume) {
                        break;
                    }
                }
            }
            // A new fade replaces any unfinished one instead of being added after it.
            this.pendingScales.clear();
            this.pendingScales.addAll(scales);
            // The scaler is switched on so the queued levels take effect.
            this.volumeScaler.enable(true);
            AeLogger.log.debug("AE-FullEffectPipe", "volumeFade() fromVolume=" + fromVolume + "; toVolume=" + toVolume);
        }
    }

    @Override
    protected void process(@NonNull AudioBuffer buffer) throws IllegalStateException {
        AudioBuffer bufferIn = buffer;
        AudioBuffer bufferOut = null;
        // At most one queued level is applied per buffer; with none queued, the scaler keeps its
        // last factor.
        Integer newScale = this.pendingScales.poll();
        if (newScale != null) {
            this.volumeScaler.setScaleFactor(newScale);
        }
        for (AudioProcessor2<AudioBuffer> processor : this.getProcessors()) {
            if (!processor.isEnabled()) continue;
            // In-place processors change bufferIn directly and need no scratch buffer.
            if (processor.isInOut()) {
                processor.process(bufferIn);
                continue;
            }
            // processors that do not work in place write into a second buffer; the two are swapped afterwards
            if (bufferOut == null) {
                // The scratch buffer is taken from the pool only when first needed, at most once
                // per call, and it carries the input's metadata.
                bufferOut = this.bufferPool.obtain();
                bufferOut.copyMetadataFrom(bufferIn);
            }
            processor.process(bufferIn, bufferOut);
            AudioBuffer tmp = bufferIn;
            bufferIn = bufferOut;
            bufferOut = tmp;
        }
        // After an odd number of out-of-place steps the result sits in the pooled buffer. It is
        // copied back into the caller's buffer, whose data array must hold bufferIn.capacity
        // bytes, and the pooled buffer is recycled. With one such step, bufferIn is the pooled
        // buffer and gets copied back. With two steps, the result is back in buffer and only the
        // scratch buffer is recycled.
        if (bufferIn != buffer) {
            System.arraycopy(bufferIn.data, 0, buffer.data, 0, bufferIn.capacity);
            buffer.length = bufferIn.length;
            buffer.sampleTimeUs = bufferIn.sampleTimeUs;
            this.bufferPool.recycle(bufferIn);
        } else if (bufferOut != null) {
            this.bufferPool.recycle(bufferOut);
        }
    }

    @Override
    public void reset() {
        // Clears listeners and resets the chain downstream before releasing the five effect
        // instances.
        super.reset();
        this.voiceShift.release();
        this.reverb.release();
        this.gain.release();
        this.volumeMeter.release();
        this.volumeScaler.release();
    }

    public KalaVoiceShift getVoiceShift() {
        return this.voiceShift;
    }

    public KalaReverb getReverb() {
        return this.reverb;
    }

    public KalaVolumeScaler getVolumeScaler() {
        return this.volumeScaler;
    }

    public GetAudioVolume getVolumeMeter() {
        return this.volumeMeter;
    }
}
