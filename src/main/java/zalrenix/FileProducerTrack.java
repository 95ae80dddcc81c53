/*
 * Producer track that reads audio from a file and feeds its buffers through a HandlerMediator into
 * a FullEffectPipe, which applies volume scaling, fades, reverb and voice shift. Files ending in
 * .pcm are read as raw PCM in the track's format; any other file is decoded and must match the
 * track's sample rate and channel count. handleAction turns actions into calls on a replaceable
 * FileProducerController. That controller reuses or creates the current producer, attaches or
 * detaches the track, and exposes no-op hooks for subclasses. Marks save a producer's path, time
 * and mode for later restore. When the mediator reaches end of file it calls test, which stops the
 * track and posts a listener event.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.audioeffect.action.ActionDispatchException;
import com.tencent.audioeffect.action.types.AddMarkAction;
import com.tencent.audioeffect.action.types.BaseAction;
import com.tencent.audioeffect.action.types.ChangeAudioVolume;
import com.tencent.audioeffect.action.types.RestoreToMarkAction;
import com.tencent.audioeffect.action.types.SeekAction;
import com.tencent.audioeffect.action.types.SetReverbAction;
import com.tencent.audioeffect.action.types.SetVoiceShiftAction;
import com.tencent.audioeffect.action.types.StartAction;
import com.tencent.audioeffect.action.types.VolumeFadeAction;
import com.tencent.audioeffect.api.AudioEffectorApi;
import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.audioeffect.effect.impl.KalaReverb;
import com.tencent.audioeffect.effect.impl.KalaVoiceShift;
import com.tencent.audioeffect.logic.producer.FileProducer;

import java.io.IOException;

public class FileProducerTrack extends AbstractProducerTrack
        implements ObjectPredicate {
    
    /**
     * The mediator moves buffers from producerHolder into bufferSource using the shared pool. Its
     * EOF handler is this track, so end of file lands in test.
     */
    private final HandlerMediator mediator;
    /**
     * Holds the current FileProducer, or none; every getter and controller step reads the producer
     * through it.
     */
    private final AudioProducerWrapper<FileProducer> producerHolder;
    private final PCMFormat pcmFormat;
    private final FullEffectPipe bufferSource;
    /**
     * Keyed by mark id. A null value records that no producer existed when the mark was added, and
     * restoreToMark treats it the same as a missing mark.
     */
    private final SparseArray<ProducerMark> marks = new SparseArray<>();
    /**
     * Starts as a plain FileProducerController whose hooks do nothing; setController replaces it.
     */
    @NonNull
    private FileProducerController controller;
    
    protected FileProducerTrack(@NonNull String producerTrackName,
            @NonNull ObjectPool<AudioBuffer> pool,
            @NonNull PCMFormat pcmFormat) {
        super(producerTrackName);
        this.pcmFormat = pcmFormat;
        controller = new FileProducerController();
        producerHolder = new AudioProducerWrapper<>(pcmFormat.bufferSize);
        bufferSource = new FullEffectPipe(pcmFormat, pool);
        mediator = new HandlerMediator(producerTrackName, producerHolder, pool,
                10, bufferSource);
        mediator.setEofHandler(this);
    }
    
    @Override
    public boolean handleAction(@NonNull BaseAction action) throws ActionDispatchException {
        AeLogger.log.debug("AE-MediaProducerTrack", "dispatchAction() called with: action = " + action);
        // Actions the base class handles are not processed again here.
        boolean handled = super.handleAction(action);
        if (handled) {
            return handled;
        }
        
        handled = true;
        switch (action.actionCommand) {
            // The mediator is cleared before the new source starts, so buffers from the previous
            // source are not mixed in. If the action carries no positive expected duration, the
            // producer's duration is written back into the action. A null producer means creation
            // failed and becomes an ActionDispatchException.
            case 1:
                performFlush();
                StartAction startAction = (StartAction) action;
                FileProducer producerWrapper = controller
                        .performStart(this, startAction.audioPath,
                                startAction.producerMode, startAction.audioOffsetInUs);
                if (startAction.extraInfoAudioDurationUs > 0) {
                    AeLogger.log.info("AE-MediaProducerTrack", "expected duration="
                            + startAction.extraInfoAudioDurationUs);
                }
                if (producerWrapper != null) {
                    if (startAction.extraInfoAudioDurationUs <= 0) {
                        startAction.extraInfoAudioDurationUs = producerWrapper.getDurationUs();
                    }
                } else {
                    throw new ActionDispatchException("cannot create file producer");
                }
                break;
            case 2:
                // Releases the producer and detaches the track.
                controller.performStop2(this);
                break;
            case 3:
                SeekAction seekAction = (SeekAction) action;
                // With no current producer, performSeek returns without effect.
                controller
                        .performSeek(this, producerHolder.getProducer(), seekAction.timeToSeekInUs,
                                seekAction.clearAfter);
                break;
            case 4:
                addMark((AddMarkAction) action);
                break;
            case 5:
                restoreToMark((RestoreToMarkAction) action);
                break;
            case 6:
                // The gain is clamped before scaling: a negative value becomes 1.0 and anything
                // above 2.0 becomes 2.0. The scaler receives the gain times 100 as an int, so 0.5
                // gives 50, -1 gives 100 and 3.0 gives 200.
                float gain = ((ChangeAudioVolume) action).volumeGain;
                if (gain < 0) {
                    gain = 1.0F;
                }
                gain = gain > 2.0F ? 2.0F : gain;
                bufferSource.getVolumeScaler().enable(true);
                bufferSource.getVolumeScaler().setScaleFactor((int) (gain * 100));
                break;
            case 15:
                int reverbType = ((SetReverbAction) action).reverbType;
                KalaReverb reverb = bufferSource.getReverb();
                // A reverbType of 10 disables the reverb; the type is stored in every case.
                reverb.enable(reverbType != 10);
                reverb.setReverbType(reverbType);
                break;
            case 16:
                int shiftType = ((SetVoiceShiftAction) action).shiftType;
                KalaVoiceShift voiceShift = bufferSource.getVoiceShift();
                // A shiftType of 0 disables the voice shift; the type is stored in every case.
                voiceShift.enable(shiftType != 0);
                voiceShift.setShiftType(shiftType);
                break;
            case 14:
                VolumeFadeAction action2 = (VolumeFadeAction) action;
                bufferSource.fadeVolume(action2.fromVolume, action2.toVolume);
                break;
            case 17:
                // Unlike the stop action, detaching keeps the producer, so the track can attach
                // again later.
                requestDetach();
                break;
            case 18:
                // Attaching happens only when a producer exists, so a track that was never started
                // or has been stopped stays detached.
                if (producerHolder.getProducer() != null) {
                    requestAttach();
                }
                break;
            default:
                handled = false;
        }
        return handled;
    }
    
    /**
     * A stored mark restarts from its saved path, mode and time through performStart. A missing
     * mark, or one saved without a producer, detaches the track and releases its producer.
     */
    private void restoreToMark(@NonNull RestoreToMarkAction action) {
        ProducerMark producerMark = this.marks.get(action.mark);
        if (producerMark != null) {
            String path = producerMark.path;
            FileProducer.Mode mode = producerMark.mode;
            long timeUs = producerMark.timeUs;
            controller.performStart(this, path, mode, timeUs);
        } else {
            requestDetach();
            this.producerHolder.release();
        }
        
    }
    
    /**
     * Snapshots the producer's path, current time and mode under the mark id. Reusing an id
     * overwrites the earlier mark.
     */
    private void addMark(@NonNull AddMarkAction action) {
        FileProducer producer = producerHolder.getProducer();
        if (producer != null) {
            this.marks.put(action.mark,
                    new ProducerMark(producer.getFilePath(), producer.getCurrentTimeUs(), producer.getMode()));
        } else {
            this.marks.put(action.mark, null);
        }
        
    }
    
    /**
     * The choice depends only on the .pcm suffix. For decoded files, each failure path dispatches
     * event 1004 and throws IllegalStateException; prepareAudioSource2 catches that.
     */
    private FileProducer createProducer(String filePath, FileProducer.Mode mode, long timeToSeekUs)
            throws IllegalStateException, IllegalArgumentException {
        FileProducer result;
        if (filePath.endsWith(".pcm")) {
            PcmFileSource fileSource = new PcmFileSource(filePath, timeToSeekUs,
                    this.pcmFormat, mode, true);
            result = fileSource;
        } else {
            try {
                MediaDecoderPCMSource decoderPCMSource = new MediaDecoderPCMSource(filePath,
                        timeToSeekUs, mode,
                        this.pcmFormat.getChannelCount() == 1 ? this.pcmFormat.bufferSize
                                : this.pcmFormat.bufferSize / 2);
                
                result = decoderPCMSource;
                PCMFormat mediaFormat = decoderPCMSource.getFormat();
                if (mediaFormat.sampleRate != this.pcmFormat.sampleRate
                        || mediaFormat.getChannelCount() != this.pcmFormat.getChannelCount()) {
                    // The mismatched decoder is released before throwing, because it was never
                    // stored in producerHolder.
                    decoderPCMSource.release();
                    dispatchEvent(1004);
                    throw new IllegalStateException("MediaFileFormat misMatch " + mediaFormat);
                }
            } catch (IOException e) {
                dispatchEvent(1004);
                throw new IllegalStateException("MediaDecoderPcmSource::setDataSource failed", e);
            }
        }
        
        return result;
    }
    
    @Override
    public PCMFormat getFormat() {
        return pcmFormat;
    }
    
    /**
     * Disables the pipe, then pauses the mediator. Attach enables and resumes them in the same order.
     */
    @Override
    public void performDetach() {
        AeLogger.log.debug("AE-MediaProducerTrack", this.getName() + " performDetach()");
        bufferSource.disable();
        mediator.stop();
    }
    
    @Override
    public void performAttach() {
        AeLogger.log.debug("AE-MediaProducerTrack", this.getName() + " performAttach()");
        bufferSource.enable();
        mediator.start();
    }
    
    @Override
    protected void performFlush() {
        // Discards whatever the mediator is holding; used before a new start and by a seek that
        // asks to clear buffers.
        this.mediator.clear();
    }
    
    @Override
    @NonNull
    public Pipe<AudioBuffer> getBufferSource() {
        return bufferSource;
    }
    
    @Override
    @NonNull
    public Pipe<AudioBuffer> getBufferSink() {
        return bufferSource;
    }
    
    /**
     * Returns 0 when no producer is set; getCurrentPath returns null and getDurationUs returns -1
     * in the same case.
     */
    public long getCurrentTimeUs() {
        FileProducer audioProducer = producerHolder.getProducer();
        return audioProducer != null ? audioProducer.getCurrentTimeUs() : 0L;
    }
    
    @Nullable
    public String getCurrentPath() {
        FileProducer audioProducer = producerHolder.getProducer();
        return audioProducer != null ? audioProducer.getFilePath() : null;
    }
    
    public long getDurationUs() {
        FileProducer audioProducer = producerHolder.getProducer();
        return audioProducer != null ? audioProducer.getDurationUs() : -1L;
    }
    
    @Override
    public void release() {
        AeLogger.log.info("AE-MediaProducerTrack", this.getName() + "release()");
        // Teardown runs in this order: detach, reset the pipe, shut down the mediator, then close
        // the producer, which notifies the controller with true.
        this.requestDetach();
        this.bufferSource.reset();
        this.mediator.shutdown();
        closeProducer(true);
    }
    
    /**
     * Does nothing when no producer is held. Otherwise it releases the holder and calls
     * onAttachChanged with the given flag.
     */
    private void closeProducer(boolean isUserAction) {
        FileProducer producer = producerHolder.getProducer();
        if (producer != null) {
            producerHolder.release();
            controller.onAttachChanged(this, isUserAction);
        }
    }
    
    /**
     * EOF handler the mediator calls; it always returns true. With no effector api, only logging
     * happens. Otherwise the producer is closed and stopped, the controller is told twice with
     * false, and the listener is notified later on the api's handler thread.
     */
    @Override
    public boolean test(@NonNull Object o) {
        AudioEffectorApi effectorApi = super.getEffectorApi();
        AeLogger.log.info("AE-MediaProducerTrack",
                " onReachEof " + this.toString() + o + " currentTime="
                        + (effectorApi != null ? effectorApi.getPositionUs() : 0L));
        if (effectorApi != null) {
            closeProducer(false);
            controller.performStop2(this);//release file producer
            controller.onAttachChanged(this, false);
            effectorApi.getHandler().post(() -> {
                EffectTrack.TrackListener listener = this.listener;
                if (listener != null) {
                    listener.onTrackEvent(this);
                }
            });
        }
        return true;
    }
    
    /**
     * Every later start, stop and seek that handleAction triggers goes through the new controller,
     * so subclasses can override its hooks.
     */
    public void setController(@NonNull FileProducerController controller) {
        AudioUtils.requireNonNull(controller);
        this.controller = controller;
    }
    
    /**
     * Immutable snapshot that addMark stores and restoreToMark replays.
     */
    final static class ProducerMark {
        @NonNull
        public final String path;
        public final long timeUs;
        @NonNull
        public final FileProducer.Mode mode;
        
        public ProducerMark(@NonNull String path, long timeUs, @NonNull FileProducer.Mode mode) {
            this.path = path;
            this.timeUs = timeUs;
            this.mode = mode;
        }
    }
    
    /**
     * Implements start, stop and seek for a FileProducerTrack. It calls three empty hooks,
     * onProducerChanged, onSourceChanged and onAttachChanged, which subclasses can override to
     * observe the changes.
     */
    public static class FileProducerController {
        
        @Nullable
        public final FileProducer prepareAudioSource2(@NonNull FileProducerTrack track,
                @NonNull String path, @NonNull FileProducer.Mode mode, long timeToSeekUs) {
            AeLogger.log.info("AE-MediaProducerTrack",
                    "prepareAudioSource() called with: " + "\ntrack = [" + track + "], " + "\nmode = ["
                            + mode + "], " + "\ntimeToSeekUs = [" + timeToSeekUs + "], "
                            + "\npath = [" + path + "]");
            FileProducer filePath = null;
            // The current producer is reused only if it is a MediaDecoderPCMSource or a
            // PcmFileSource, is not closed, and has the same path. In that case it is switched to
            // the requested mode and seeked instead of being recreated. Any other current producer
            // falls through to recreation.
            AudioProducer prevProducer = track.producerHolder.getProducer();
            if (prevProducer instanceof MediaDecoderPCMSource) {
                MediaDecoderPCMSource mediaDecoderPCMSource = (MediaDecoderPCMSource) prevProducer;
                if (!mediaDecoderPCMSource.isClosed() && TextUtils
                        .equals(mediaDecoderPCMSource.getFilePath(), path)) {
                    filePath = mediaDecoderPCMSource;
                    mediaDecoderPCMSource.setMode(mode);
                    mediaDecoderPCMSource.seek(timeToSeekUs);
                } else {
                    filePath = null;
                }
            } else if (prevProducer instanceof PcmFileSource) {
                PcmFileSource pcmFileSource = (PcmFileSource) prevProducer;
                if (!pcmFileSource.isClosed() && TextUtils
                        .equals(pcmFileSource.getFilePath(), path)) {
                    filePath = pcmFileSource;
                    pcmFileSource.setMode(mode);
                    pcmFileSource.seek(timeToSeekUs);
                } else {
                    filePath = null;
                }
            }
            
            // The old producer is closed before the new one is created, so the holder never holds
            // two. If creation fails, the error is logged, the track is detached and null is
            // returned.
            if (filePath == null) {
                track.closeProducer(true);
                try {
                    filePath = track.createProducer(path, mode, timeToSeekUs);
                    track.producerHolder.setProducer(filePath);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    AeLogger.log.errorThrowable("AE-MediaProducerTrack",
                            "create mediaCodec filed for path:" + path, e);
                    track.requestDetach();
                    filePath = null;
                }
            }
            
            // onProducerChanged gets true with the path, format and duration on success, and false
            // with null, null and -1 on failure.
            if (filePath != null) {
                track.mediator.clearEofState();
                onProducerChanged(track, filePath.getFilePath(), true, filePath.getFormat(),
                        filePath.getDurationUs());
            } else {
                onProducerChanged(track, null, false, null, -1L);
            }
            
            return filePath;
        }
        
        /**
         * Attaches the track and calls onSourceChanged only when a producer was prepared. The EOF
         * state is cleared again right before attaching.
         */
        @Nullable
        public FileProducer performStart(@NonNull FileProducerTrack track, @NonNull String path,
                @NonNull FileProducer.Mode producerMode, long audioOffsetInUs) {
            FileProducer fileProducerWrapper = prepareAudioSource2(track, path, producerMode,
                    audioOffsetInUs);
            if (fileProducerWrapper != null) {
                AeLogger.log.info("AE-MediaProducerTrack", "performStart: timeToSeekUs=" + audioOffsetInUs
                        + " mediatorState=" + track.mediator.describe()
                        + " audioEffectorApi curr=" + track.getEffectorApi().getPositionUs());
                track.mediator.clearEofState();
                track.requestAttach();
                onSourceChanged(track, path, track.getDurationUs(), track.getCurrentTimeUs());
            }
            
            return fileProducerWrapper;
        }
        
        /**
         * The producer is released before detaching, so a later attach action finds no producer
         * and is ignored.
         */
        public void performStop2(@NonNull FileProducerTrack track) {
            AeLogger.log.debug("AE-MediaProducerTrack", "performStop() called with: track = [" + track + "]");
            track.producerHolder.release();
            track.requestDetach();
        }
        
        /**
         * Ignores a missing or closed producer. Only times from 0 up to but not including the
         * duration are applied; any other time is logged as an error and the position stays
         * unchanged. For example, with a duration of 10,000,000 µs, seeking to 10,000,000 is
         * rejected.
         */
        public void performSeek(@NonNull FileProducerTrack track, @Nullable FileProducer fileProducer, long timeToSeekUs,
                boolean clearBuffer) {
            FileProducer producer = fileProducer;
            if (producer == null || producer.isClosed()) {
                return;
            }
            long currentTimeUs = producer.getCurrentTimeUs();
            long durationTimeUs = producer.getDurationUs();
            if (timeToSeekUs >= 0 && timeToSeekUs < durationTimeUs) {
                producer.seek(timeToSeekUs);
                // Flushing drops buffers the mediator already holds from before the seek.
                if (clearBuffer) {
                    track.performFlush();
                }
                AeLogger.log.info("AE-MediaProducerTrack",
                        "performSeek with success stopPlay for track :" + this + " currentTimeUs:" + currentTimeUs
                                + " durationTimeUs:" + durationTimeUs + " timeToSeekUs:" + timeToSeekUs);
                
            } else {
                AeLogger.log.error("AE-MediaProducerTrack",
                        "performSeek with invalid time stopPlay for track :" + this + " currentTimeUs:" + currentTimeUs
                                + " durationTimeUs:" + durationTimeUs + " timeToSeekUs:" + timeToSeekUs);
            }
        }
        
        public void onSourceChanged(@NonNull FileProducerTrack track, @Nullable String path, long durationInUs,
                long currentTimeInUs) {
        }
        
        public void onProducerChanged(@NonNull FileProducerTrack fileProducerTrack,
                @Nullable String path,
                boolean invalid,
                @Nullable PCMFormat audioFormat,
                long timeInUs) {
        }
        
        public void onAttachChanged(@NonNull FileProducerTrack track, boolean isAttached) {
        }
    }
}
