/*
 * Microphone-fed track built around a PCMAudioRecord and a HandlerMediator constructed over it and
 * its consumers: a file-saving consumer, the voice effect pipe and, when a TrackConfig is given, a
 * voice recognizer. The voice pipe feeds an erase stage that can zero the audio, and the two are
 * exposed as the track's buffer source and sink. Attach and detach start and stop the recorder,
 * mediator and consumers. handleAction maps numeric action commands onto effects, erasing and
 * recognition, and release detaches the track and tears everything down.
 */
package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.audioeffect.action.ActionDispatchException;
import com.tencent.audioeffect.action.types.BaseAction;
import com.tencent.audioeffect.action.types.ChangeAudioVolume;
import com.tencent.audioeffect.action.types.ChangeRecognizeTypeAction;
import com.tencent.audioeffect.action.types.SeekAction;
import com.tencent.audioeffect.action.types.SetRecognizeListenerAction;
import com.tencent.audioeffect.action.types.SetReverbAction;
import com.tencent.audioeffect.action.types.SetVoiceShiftAction;
import com.tencent.audioeffect.action.types.VolumeFadeAction;
import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.audioeffect.effect.impl.KalaReverb;
import com.tencent.audioeffect.effect.impl.KalaVoiceShift;
import com.tencent.audioeffect.logic.producer.PCMAudioRecord;

/**
 * 从Mic获取PCM数据的音轨.
 */
public class VoiceProducerTrack extends AbstractProducerTrack {
    @NonNull
    private final PCMAudioRecord recorder;
    @NonNull
    private final AudioMediator<AudioBuffer> processor;
    @NonNull
    private final FullEffectPipe voicePipe;
    @NonNull
    private final ErasePipe erasePipe;
    @NonNull
    private final SaveToFilePcmConsumer effectPipe;
    @NonNull
    private final PCMFormat format;
    /**
     * Null when no TrackConfig was given, in which case actions 19 to 22 report false.
     */
    private VoiceRecognizerConsumer recognizer;

    protected VoiceProducerTrack(@NonNull String name, @NonNull ObjectPool<AudioBuffer> pool,@NonNull PCMFormat format,
            @NonNull String dstFile, TrackConfig trackConfig,int wavFileWriteInterval) throws IllegalArgumentException, IllegalStateException {
        super(name);
        this.format = format;
        recorder = new PCMAudioRecord(format);

        voicePipe = new FullEffectPipe(this.format, pool);
        erasePipe = new ErasePipe(pool);
        // The erase stage is enabled once, here; muting is switched only through its flag.
        erasePipe.enable();
        voicePipe.connect(erasePipe);
        effectPipe = new SaveToFilePcmConsumer(this.format, dstFile, pool,wavFileWriteInterval);
        // A TrackConfig turns on recognition by adding the recognizer as a third consumer.
        if(trackConfig != null) {
            recognizer = new VoiceRecognizerConsumer(trackConfig.context, trackConfig.sessionName,this.format,pool);
            processor = new HandlerMediator(name, recorder, pool,1, effectPipe,voicePipe,recognizer);
        }else {
            processor = new HandlerMediator(name, recorder, pool,1, effectPipe,voicePipe);
        }
        // Passes Android's urgent-audio thread priority to the mediator.
        processor.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
    }

    @Override
    public PCMFormat getFormat() {
        return format;
    }

    @NonNull
    @Override
    public Pipe<AudioBuffer> getBufferSource() {
        return voicePipe;
    }

    @NonNull
    public FullEffectPipe getVoicePipe() {
        return voicePipe;
    }

    @NonNull
    @Override
    public Pipe<AudioBuffer> getBufferSink() {
        return erasePipe;
    }

    @NonNull
    public SaveToFilePcmConsumer getEffectPipe() {
        return effectPipe;
    }

    @Nullable
    public VoiceRecognizerConsumer getRecognizer() {
        return recognizer;
    }

    /**
     * Stops the source before its consumers. This mirrors performAttach, which starts recording
     * and enables the pipes before starting the mediator.
     */
    @Override
    public void performDetach() {
        AeLogger.log.info("AE-VoiceProducerTrack", getName() + " performDetach()");
        recorder.stopRecording();
        processor.stop();
        voicePipe.disable();
        effectPipe.disable();
        if(recognizer != null) {
            recognizer.disable();
        }
    }

    @Override
    public void performAttach() {
        AeLogger.log.info("AE-VoiceProducerTrack", getName() + " performAttach()");
        recorder.startRecording();
        voicePipe.enable();
        effectPipe.enable();
        processor.start();
        if(recognizer != null) {
            recognizer.enable();
        }
    }

    /**
     * Drops data held in the mediator and flushes the file consumer; the voice pipe itself is not
     * flushed.
     */
    @Override
    public void performFlush() {
        AeLogger.log.info("AE-VoiceProducerTrack", getName() + " performFlush()");
        processor.clear();
        effectPipe.flush();
    }

    /**
     * Both toggles return false in every case; handleAction ignores the value and still reports
     * the action as handled.
     */
    public boolean enableErase() {
        erasePipe.setErase2(true);
        return false;
    }

    public boolean disableErase() {
        erasePipe.setErase2(false);
        return false;
    }

    @Override
    public boolean handleAction(@NonNull BaseAction action) throws ActionDispatchException {
        boolean result = true;
        // Commands reach this switch only when the parent's handleAction declines them. Each case
        // casts to the action class that matches its command, so a mismatched action throws
        // ClassCastException.
        if (!super.handleAction(action)) {
            switch (action.actionCommand) {
                case 3: // seek
                    SeekAction seekAction = (SeekAction) action;
                    // Seek affects only the saved file and only when clearAfter is set; otherwise
                    // nothing changes, but the action is still reported as handled.
                    if (seekAction.clearAfter) {
                        effectPipe.seekTo(seekAction.timeToSeekInUs);
                    }
                    break;
                case 6: // change volume
                    ChangeAudioVolume vol = (ChangeAudioVolume) action;
                    float newGain = vol.volumeGain;
                    // Gain is clamped to the range 0 to 2, with any negative value meaning unity:
                    // -0.5 becomes 1.0, 2.5 becomes 2.0, and 0.755 becomes scale factor 75 after
                    // truncation.
                    if (newGain < 0) {
                        newGain = 1f;
                    }
                    if (newGain > 2f) {
                        newGain = 2f; // Max 200%
                    }
                    voicePipe.getVolumeScaler().enable(true);
                    voicePipe.getVolumeScaler().setScaleFactor((int) (newGain * 100));
                    break;
                case 12:
                    this.enableErase();
                    break;
                case 13:
                    this.disableErase();
                    break;
                case 14: // volume fade
                    VolumeFadeAction action1 = (VolumeFadeAction) action;
                    this.voicePipe.fadeVolume(action1.fromVolume, action1.toVolume);
                    break;
                case 15: // reverb
                    SetReverbAction action2 = (SetReverbAction) action;
                    int reverbType = action2.reverbType;
                    KalaReverb reverb = this.voicePipe.getReverb();
                    // Reverb type 10 turns reverb off, though the type is still stored.
                    reverb.enable(reverbType != 10);
                    reverb.setReverbType(reverbType);
                    break;
                case 16: // voice shift
                    SetVoiceShiftAction action3 = (SetVoiceShiftAction) action;
                    int shiftType = action3.shiftType;
                    KalaVoiceShift shift = this.voicePipe.getVoiceShift();
                    // Shift type 0 turns voice shift off; the type is still stored.
                    shift.enable(shiftType != 0);
                    shift.setShiftType(shiftType);
                    break;
                case 19:
                    // Without a recognizer the recognition commands are reported as unhandled.
                    if (recognizer == null) { result = false; break; }
                    recognizer.startRecognize();
                    break;
                case 20:
                    if (recognizer == null) { result = false; break; }
                    recognizer.stopRecognize();
                    break;
                case 21:
                    if (recognizer == null) { result = false; break; }
                    ChangeRecognizeTypeAction action4 = (ChangeRecognizeTypeAction) action;
                    recognizer.setGain(action4.recognizeType);
                    break;
                case 22:
                    if (recognizer == null) { result = false; break; }
                    SetRecognizeListenerAction action5 = (SetRecognizeListenerAction) action;
                    recognizer.setListener(action5.voiceListener);
                    break;
                // Any other command returns false.
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    @Override
    public void release() {
        AeLogger.log.info("AE-VoiceProducerTrack", "release()");
        // Asks the effector to detach this track before the mediator and recorder are torn down;
        // when no effector API was set, requestDetach returns false and skips that step.
        requestDetach();
        processor.shutdown();
        recorder.release();
        voicePipe.reset();
        effectPipe.reset();
    }

    /**
     * Supplying this config is what adds a recognizer to the track; its context and session name
     * go to the recognizer's constructor.
     */
    public static final class TrackConfig {
        public final Context context;
        public final String sessionName;

        public TrackConfig(@NonNull Context context, @NonNull String sessionName) {
            this.context = context;
            this.sessionName = sessionName;
        }
    }

    /**
     * Last stage of the voice chain. While erase is on, it fills each buffer's valid region with
     * zero bytes and leaves offset, length and timing untouched.
     */
    final static class ErasePipe extends BaseEffectPipe {

        /**
         * Volatile, so a change made from an action thread is seen by the thread that calls
         * process.
         */
        private volatile boolean erase = false;

        public ErasePipe(@NonNull ObjectPool<AudioBuffer> pool) {
            super(pool);
        }

        @Override
        protected void process(@NonNull AudioBuffer buffer) throws IllegalStateException {
            if (erase) {
                AudioUtils.fill(buffer.data, buffer.offset, buffer.length, (byte) 0);
            }
        }

        public void setErase2(boolean erase) {
            AeLogger.log.info("AE-VoiceProducerTrack", "ErasePipe::setErase(" + erase + ")");
            this.erase = erase;
        }
    }
}
