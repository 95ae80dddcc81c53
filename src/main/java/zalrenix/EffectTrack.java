/*
 * Base class for audio tracks hosted by an AudioEffectorApi. A track receives its effector through
 * setEffectorApi and can then ask it to attach or detach the track through requestAttach and
 * requestDetach. Separately, attach and detach flip the atomic attached flag and run the subclass
 * hooks once per transition. Subclasses supply the format, the attach, detach and flush hooks,
 * release and, optionally, action handling, and report errors as int codes through the event sink.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.audioeffect.action.ActionDispatchException;
import com.tencent.audioeffect.action.types.BaseAction;
import com.tencent.audioeffect.api.AudioEffectorApi;
import com.tencent.audioeffect.common.PCMFormat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 带效果处理器的音轨
 */
public abstract class EffectTrack {

    @Deprecated
    public interface TrackListener {
        void onTrackEvent(@NonNull EffectTrack track);
    }

    @NonNull
    private final String name;
    protected AtomicBoolean attached = new AtomicBoolean(false);
    private AudioEffectorApi effectorApi;
    protected TrackListener listener;
    protected ErrorListener eventSink;
    protected EffectTrack(@NonNull String name) {
        this.name = name;
    }

    /**
     * The base version handles nothing; false tells the caller the action was not consumed.
     */
    public boolean handleAction(@NonNull BaseAction action) throws ActionDispatchException {
        return false;
    }

    public void setEffectorApi(@NonNull AudioEffectorApi api) {
        effectorApi = api;
    }

    public void setEventSink(@Nullable ErrorListener eventSink) {
        this.eventSink = eventSink;
    }

    protected void dispatchEvent(int event) {
        // Reading the field once into a local keeps a concurrent setEventSink(null) from causing a
        // null dereference between the check and the call; with no sink set the event is simply
        // dropped.
        ErrorListener sink = this.eventSink;
        if (sink != null) {
            sink.onError(event);
        }
    }

    protected boolean requestAttach() {
        AeLogger.log.info("AE-Track", "requestAttach:" + toString());
        boolean result = false;
        // Same single-read pattern: returns false when no effector has been set, and true once
        // attachTrack has been called.
        AudioEffectorApi api = effectorApi;
        if (api != null) {
            api.attachTrack(this);
            result = true;
        }
        return result;
    }

    protected boolean requestDetach() {
        AeLogger.log.info("AE-Track", "requestDetach:" + toString());
        boolean result = false;
        AudioEffectorApi api = effectorApi;
        if (api != null) {
            api.detachTrack(this);
            result = true;
        }
        return result;
    }

    public abstract PCMFormat getFormat();

    @Nullable
    public final AudioEffectorApi getEffectorApi() {
        return effectorApi;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Idempotent: performAttach runs only on the detached-to-attached transition, so repeated
     * calls do nothing more. Always returns true.
     */
    public final boolean attach() {
        AeLogger.log.info("AE-Track", "attach track " + this.toString());
        if (attached.compareAndSet(false, true)) {
            performAttach();
        }
        return true;
    }

    /**
     * 实现此接口来完成track的attach操作
     */
    protected abstract void performAttach();

    /**
     * Idempotent: performDetach runs only on the attached-to-detached transition. Always returns
     * true.
     */
    public final boolean detach() {
        AeLogger.log.info("AE-Track", "detach track " + this.toString());
        if (attached.compareAndSet(true, false)) {
            performDetach();
        }
        return true;
    }

    /**
     * 实现此接口来完成track的detach操作
     */
    protected abstract void performDetach();

    /**
     * flush filters, etc.
     */
    public final void flush() {
        // Unlike attach and detach, flush is not gated by the attached flag and runs the hook on
        // every call.
        performFlush();
    }

    protected abstract void performFlush();

    public abstract void release();

    public final boolean isAttached() {
        return attached.get();
    }
    
    @Override
    public String toString() {
        // For example, a track named mic of class VoiceProducerTrack prints
        // mic/VoiceProducerTrack#attached.
        return name + "/" + getClass().getSimpleName() + (isAttached() ? "#attached" : "#detached");
    }
}
