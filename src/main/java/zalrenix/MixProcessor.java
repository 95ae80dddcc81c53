/*
 * Mixes a list of inputs into one output; roads are attached or detached by index.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.util.List;

public interface MixProcessor<T> extends AudioNode2 {
    void attachMixRoad(int index);

    void detachMixRoad(int index);

    /**
     * 合并效果器数据到目标T
     */
    void process(@NonNull List<T> inputs, @NonNull T output);
}
