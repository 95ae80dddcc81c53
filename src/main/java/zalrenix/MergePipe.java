/*
 * Collects one buffer from each active predecessor per round. Once every expected slot is filled,
 * it mixes them through the processor into a pooled output buffer, pushes that downstream,
 * recycles the inputs and clears the slots. Roads can be switched on and off: each switch tells
 * the mixer the road's index and rebuilds the slots, which discards any partial round. All buffers
 * come from the shared pool and go back to it. When every input of a round is marked last,
 * EOFException reports the end.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link MergePipe}合并多个节点大数据至一个
 */
public class MergePipe implements Pipe<AudioBuffer> {
    protected Pipe<AudioBuffer> downstream;
    private MixProcessor<AudioBuffer> mixProcessor;

    //effect开关
    private volatile boolean enabled = true;

    /**
     * One slot per predecessor, null until it delivers in the current round. Insertion order fixes
     * the order of the list given to the mixer.
     */
    private final LinkedHashMap<Object, AudioBuffer> inputs = new LinkedHashMap<>();
    /**
     * Every registered predecessor with its on/off flag, in registration order. indexOfRoad counts
     * positions in this map.
     */
    private final LinkedHashMap<Object, Boolean> connected = new LinkedHashMap<>();

    private int pendingCount = 0;

    private final List<AudioMediator<AudioBuffer>> listeners = new ArrayList<>();


    private final int initialCapacity;
    private final boolean defaultConnected;

    /**
     * The size inputs must have before push accepts data. It starts at capacity; example: with
     * capacity 2 and three registered predecessors, push throws until rebuildInputs resets it to 3
     * or to the number of enabled roads.
     */
    private int expectedInputs;
    private final List<AudioBuffer> mergedInputs;
    private ObjectPool<AudioBuffer> pool;

    /**
     * @param capacity 容量
     * @param pool 对象池
     * @param defaultConnected {@link #connect(Pipe)}时默认的连接状态
     */
    public MergePipe(int capacity, @NonNull ObjectPool<AudioBuffer> pool, boolean defaultConnected) {
        this.initialCapacity = capacity;
        this.defaultConnected = defaultConnected;
        this.expectedInputs = initialCapacity;
        this.pool = pool;
        this.mergedInputs = new ArrayList<>(capacity);
    }


    @Override
    public synchronized void addListener(@NonNull AudioMediator<AudioBuffer> pipeAlistener) {
        listeners.add(pipeAlistener);
    }

    @Override
    public synchronized List<AudioMediator<AudioBuffer>> getListeners() {
        return listeners;
    }

    public synchronized void setProcessor(MixProcessor<AudioBuffer> mixer) {
        this.mixProcessor = mixer;
    }


    @Override
    public synchronized void connect(@NonNull Pipe<AudioBuffer> pipe) {
        this.downstream = pipe;
        pipe.addPredecessor(this);
    }

    @Override
    public synchronized void addPredecessor(@NonNull Pipe<AudioBuffer> predecessor) {
        connected.put(predecessor, defaultConnected);
        // A slot is added whatever the flag. Until a road switch rebuilds the slots, disabled
        // predecessors count toward expectedInputs.
        inputs.put(predecessor, null);
    }

    /**
     * 将上游节点的数据推送到合并{@link MixProcessor}节点
     * @param from 上游节点的对象
     * @param audioBuffer 上游节点的音频数据
     */
    @Override
    public synchronized void push(@NonNull Object from, @NonNull AudioBuffer audioBuffer) throws IllegalStateException, EOFException {
        if (inputs.size() != expectedInputs) {
            throw new IllegalStateException("Can't pass data during detach/attach pipe");
        } else if (!connected.containsKey(from)) {
            throw new IllegalStateException("Unknown caller, have you forgotten to call connect(Pipe) first?");
        }

        final AudioBuffer mapped = inputs.get(from);
        // The same predecessor delivered twice before the round completed. Every held buffer and
        // the new buffer go back to the pool, and the round restarts with every slot empty.
        if (mapped != null) {
            AeLogger.log.info("AE-MergePipe", "Invalid calling order, predecessors should call this in turns");

            //首先回收
            pool.recycle(mapped);
            pool.recycle(audioBuffer);

            //删除之后，状态重置
            for (Map.Entry<Object, AudioBuffer> entry : inputs.entrySet()) {
                // mapped was already recycled above; skipping it keeps it from going back to the
                // pool twice.
                if (entry.getValue() != null && entry.getValue() != mapped) {
                    pool.recycle(entry.getValue());
                }
                entry.setValue(null);
            }
            pendingCount = 0;
        } else if (connected.get(from)) {
            pendingCount++;
            inputs.put(from, audioBuffer);

            //检查是否可以合并，是则直接合并
            tryMerge();
        } else {
            pool.recycle(audioBuffer);
        }
    }

    @Override
    public synchronized void enable() {
        this.enabled = true;
    }

    @Override
    public synchronized void disable() {
        this.enabled = false;
    }

    @Override
    public synchronized boolean isEnabled() {
        return enabled;
    }

    /**
     * 路由置为可用状态
     */
    public synchronized void enableRoad(BaseEffectPipe pipe) {
        if (connected.containsKey(pipe) && !connected.get(pipe)) {
            connected.put(pipe, true);

            // The index is the road's position among all registered predecessors, not only the
            // enabled ones. Example: with A, B and C registered and B off, enabling B passes 1.
            final int index = indexOfRoad(pipe);
            mixProcessor.attachMixRoad(index);
            rebuildInputs();
        }
    }

    /**
     * 路由置为不可用状态
     */
    public synchronized void disableRoad(BaseEffectPipe pipe) {
        if (connected.containsKey(pipe) && connected.get(pipe)) {
            connected.put(pipe, false);
            final int index = indexOfRoad(pipe);
            mixProcessor.detachMixRoad(index);
            rebuildInputs();
        }
    }

    /**
     * 重构inputs序列，inputs的数量为connected数量
     */
    private void rebuildInputs() {
        // Held buffers are returned first, because clearing the map would otherwise lose them.
        for (AudioBuffer value : inputs.values()) {
            if (value != null) {
                pool.recycle(value);
            }
        }
        inputs.clear();
        pendingCount = 0;

        for (Map.Entry<Object, Boolean> entry : connected.entrySet()) {
            Object key = entry.getKey();
            if (entry.getValue()) {
                inputs.put(key, null);
            }
        }
        // The new round waits for exactly the enabled roads.
        expectedInputs = inputs.size();
    }

    /**
     * 获取路由序列中的下标
     */
    private int indexOfRoad(BaseEffectPipe pipe) {
        int index = 0;
        for (Object key : connected.keySet()) {
            if (key == pipe) {
                return index;
            } else {
                index++;
            }
        }
        return -1;
    }

    /**
     * Drops a partial round, returning its buffers; the slots and expectedInputs are kept.
     */
    public synchronized void discardPending() {
        for (Map.Entry<Object, AudioBuffer> entry : inputs.entrySet()) {
            Object key = entry.getKey();
            AudioBuffer value = entry.getValue();
            if (value != null) {
                pool.recycle(value);
                inputs.put(key, null);
            }
        }
        pendingCount = 0;
        mergedInputs.clear();
    }

    /**
     * 合并各个上游节点inputs的数据
     * @throws EOFException 通过此异常，通知流媒体播放结束
     */
    private void tryMerge() throws EOFException {
        // Example: with 2 expected inputs, the first push leaves pendingCount at 1 and waits; the
        // second brings it to 2 and merges.
        if (pendingCount < expectedInputs) {
            //没接收到所有上游的数据，继续等待
        } else {
            final List<AudioBuffer> mergedInputs = this.mergedInputs;
            mergedInputs.clear();
            //检查是否完成
            boolean allDone = true;
            for (AudioBuffer input : inputs.values()) {
                if (input == null) {
                    throw new IllegalStateException("mAttachedPredecessorMap contains null item");
                }
                // The end is reached only when every input of the round is marked last.
                allDone = allDone && input.isLast;
                mergedInputs.add(input);
            }

            //开始合并
            if (enabled) {
                if (downstream != null) {
                    // The output goes to downstream, which takes ownership. Without a mixer it is
                    // pushed as obtained from the pool.
                    AudioBuffer output = pool.obtain();
                    output.isLast = allDone;
                    if (mixProcessor != null) {
                        mixProcessor.process(mergedInputs, output);
                    }
                    downstream.push(this, output);
                }
                if (allDone) {
                    // Thrown after the push, so downstream has already received the last mixed
                    // buffer before the end is reported.
                    throw new EOFException();
                }
            }

            //合并完成则回收
            for (AudioBuffer input : mergedInputs) {
                pool.recycle(input);
            }

            //重置状态
            pendingCount = 0;
            for (Map.Entry<Object, AudioBuffer> entry : inputs.entrySet()) {
                entry.setValue(null);
            }
        }
    }

    @Override
    public synchronized void reset() {
        // Resets downstream first, then drops the slots and listeners; the road flags in connected
        // stay.
        if (downstream != null) {
            downstream.reset();
        }
        inputs.clear();
        listeners.clear();
    }

}
