/*
 * Applies an optional speed change and a sound effect to decoded audio buffers that a
 * MediaPlayerApi hands to it as its AudioBufferProvider. The setters for player, effect and speed
 * store state and then call updateAttachment, which registers or unregisters this object with the
 * player. processAudio later reads that state on a worker thread. Every public method is
 * synchronized on the instance, so settings change only between buffers. The native wrappers are
 * created lazily inside processAudio the first time they are needed.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.tencent.component.media.effect.SuperSoundWrapper;
import com.tencent.component.media.effect.VoiceChangerWrapper;

public class AudioEffectProcessor2 implements MediaPlayerApi.AudioBufferProvider
{
    private SuperSoundWrapper superSound;
    private VoiceChangerWrapper voiceChanger;
    @NonNull
    private SuperSoundWrapper.EffectType effectType = SuperSoundWrapper.EffectType.NONE;
    private float intensity = 1.0F;
    private float speed = 1.0F;
    private MediaPlayerApi player;
    /**
     * True while this object is registered as the current player's buffer provider; it keeps
     * updateAttachment from repeating setAudioBufferProvider calls.
     */
    private boolean attached = false;

    public synchronized void setPlayer(MediaPlayerApi player)
    {
        if (player != null)
        {
            this.player = player;
            updateAttachment();

        } else
        {
            // Unregisters from the previous player whatever attached says, then drops the
            // reference and resets the flag.
            if (this.player != null)
            {
                this.player.setAudioBufferProvider(null);
            }

            this.player = null;
            this.attached = false;
        }
    }

    public synchronized void setEffect(@NonNull SuperSoundWrapper.EffectType effectType, float intensity)
    {
        this.effectType = effectType;
        this.intensity = intensity;
        updateAttachment();
    }

    @NonNull
    public synchronized SuperSoundWrapper.EffectType getEffectType()
    {
        return effectType;
    }

    public synchronized float getSpeed()
    {
        return speed;
    }

    public synchronized void setSpeed(float speed)
    {
        // non-positive speeds and speeds close to 1 mean normal playback
        if ((speed <= 0) || (Math.abs(speed - 1.0f) < 0.01))
        {
            // For example 1.005 and -2 both become 1.0, while 1.5 is kept as given.
            this.speed = 1.0F;
        }
        else
        {
            this.speed = speed;
        }
        updateAttachment();
    }

    private void updateAttachment()
    {
        if (isEffectEnabled())
        {
            if (!attached && player != null)
            {
                player.setAudioBufferProvider(this);
                attached = true;
            }
        }
        else
        {
            if (attached && player != null)
            {
                player.setAudioBufferProvider(null);
                attached = false;
            }
        }
    }

    private boolean isEffectEnabled()
    {
        // Always true, so updateAttachment registers whenever a player is set and its unregister
        // branch is never taken.
        return true;
    }

    @WorkerThread
    public synchronized void processAudio(byte[] buffer, int length, @NonNull MediaPlayerApi.AudioBufferProvider.AudioSource source)
    {
        // The speed stage runs first; when it produces output, buffer and length are replaced so
        // the effect stage below works on the speed-changed samples.
        if (speed != 1.f)
        {
            // Created only after native initialization has succeeded; until then this stage is
            // skipped for every buffer.
            if (voiceChanger == null && VoiceChangerWrapper.isNativeInitSuccess())
            {
                this.voiceChanger = new VoiceChangerWrapper();
            }

            if (voiceChanger != null)
            {
                // Parameters are set again for each buffer, so a change in the source's sample
                // rate, channel count or speed takes effect at once.
                voiceChanger.setParam(source.getSampleRate(), source.getChannelCount(), speed);

                byte[] outBuf = voiceChanger.getNiceOutBuffer(length);
                int out_size = voiceChanger.process(buffer, length, outBuf, outBuf.length);

                source.fillBuffer(outBuf, out_size);
                length = out_size;
                buffer = outBuf;
            }
        }

        if (effectType != SuperSoundWrapper.EffectType.NONE)
        {
            // An existing instance is reused only while it accepts the source's current format; a
            // format change releases it and builds a new one for the new rate and channel count.
            boolean superSoundSuitable = superSound != null && superSound.isFormatSuitable(source.getSampleRate(), source.getChannelCount());
            if (!superSoundSuitable)
            {
                if (this.superSound != null)
                {
                    this.superSound.release();
                }

                if (SuperSoundWrapper.isNativeInitSuccess())
                {
                    this.superSound = new SuperSoundWrapper(source.getSampleRate(), source.getChannelCount());
                }
            }

            if (this.superSound != null)
            {
                this.superSound.setEffectAndIntensity(this.effectType, this.intensity);

                // The result is written back to the source only when process reports success;
                // otherwise the source keeps what it already holds.
                if (superSound.process(buffer, length))
                {
                    source.fillBuffer(buffer, length);
                }
            }
        }
    }
}
