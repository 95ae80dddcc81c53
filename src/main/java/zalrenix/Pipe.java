package zalrenix;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.util.List;

/**
 * A node of the audio graph. connect links a node downstream, and the downstream side records the
 * caller through addPredecessor.
 */
public interface Pipe<T> {
    void reset();

    void addListener(@NonNull AudioMediator<T> pipeAlistener);

    List<AudioMediator<T>> getListeners();

    /**
     * Implementations here call downstream.addPredecessor(this) after storing the link.
     */
    void connect(@NonNull Pipe<T> downstream);

    /**
     * 添加上游节点对象，注册此上游节点，一般上游调用
     * {@link Pipe#connect(Pipe) obj.connect(this)}.的时候会被调用
     */
    void addPredecessor(@NonNull Pipe<T> predecessor);

    /**
     * 上游推送数据
     * @param from caller id
     * @throws IllegalStateException If wrong calling order
     */
    void push(@NonNull Object from, @NonNull T ts) throws IllegalStateException, EOFException;

    void enable();

    void disable();

    boolean isEnabled();
}
