/*
 * Keeps a process-wide count of playback seconds by listening to the player controller, which it
 * joins when the lazy singleton is first built. Each progress update that lands in a new whole
 * second forwards that second to weakly held listeners and adds one tick. Named marks save the
 * tick count so getElapsed can later report how many such second changes have passed.
 */
package zalrenix;

import android.util.SparseArray;

import androidx.annotation.MainThread;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.playback.model.program.IProgram;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class GiftQuotaManager implements PlayerListener {

    private static LazySingleton<GiftQuotaManager, ObjectUtils.Null> holder = new LazySingleton<GiftQuotaManager, ObjectUtils.Null>() {
        @Override
        protected GiftQuotaManager create(ObjectUtils.Null data) {
            return new GiftQuotaManager();
        }
    };

    /**
     * Counts changes of whole second, not real seconds: a seek from 2 s to 60 s adds one tick.
     */
    private int ticks;
    private int lastSecond;
    private final HashMap<String, Integer> marks = new HashMap<>();

    private SparseArray<WeakReference<QuotaListener>> listenerRefs = new SparseArray<>();

    public static GiftQuotaManager getInstance() {
        return holder.get(ObjectUtils.NULL);
    }

    GiftQuotaManager() {
        lastSecond = ticks = 0;
        PlayControllerImpl.getInstance().addListener(this);
    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onStart4() {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {

    }

    @Override
    @MainThread
    public void onProgressChanged(int current_time, int total_time) {
        int second = current_time / 1000;
        // lastSecond starts at 0, so progress under 1000 ms fires nothing; 1500 ms then fires for
        // second 1 and 2100 ms for second 2.
        if (lastSecond != second) {
            lastSecond = second;

            for (int i = 0; i < listenerRefs.size(); i++) {
                QuotaListener listener = listenerRefs.valueAt(i).get();
                if (listener != null) {
                    try {
                        listener.onSecondChanged(lastSecond);
                    } catch (Exception e) {
                        Logger.error("PlayTimerLogic", "onPlayProgressChange() callback failed, e=", e);
                    }
                }
            }
            ticks++;
        }
    }

    @Override
    public void onSpeedChanged(float speed) {

    }

    @Override
    public void onProgramChanged(IProgram program) {

    }

    @Override
    public void onError(MediaPlayerErrorCode result_error_handle) {

    }

    @Override
    public void onStateChanged(int state) {

    }

    public void addListener(QuotaListener listener) {
        if (listener != null) {
            WeakReference<QuotaListener> reference = new WeakReference<>(listener);
            // Keyed by hashCode, so listeners with equal hash codes replace each other; a
            // collected listener leaves an empty reference that is skipped.
            listenerRefs.put(listener.hashCode(), reference);
        }
    }


    public void removeListener(QuotaListener listener) {
        if (listener != null) {
            listenerRefs.remove(listener.hashCode());
        }
    }

    @MainThread
    public void setMark(String key) {
        marks.put(key, ticks);
    }

    @MainThread
    public boolean hasMark(String key) {
        return marks.containsKey(key);
    }

    @MainThread
    public int getElapsed(String key) {
        Integer previous = marks.get(key);
        // An unmarked key gives 0; marked at tick 10 and read at tick 25 gives 15.
        return (previous == null) ? 0 : (ticks - previous);
    }

    @MainThread
    public void clearMark(String key) {
        marks.remove(key);
    }

    public interface QuotaListener {
        void onSecondChanged(int second);
    }
}
