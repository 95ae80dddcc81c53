/*
 * Declares audio processing either from an input into an output, or in place.
 */
package zalrenix;

import androidx.annotation.NonNull;

public interface AudioProcessor2<T> extends AudioNode2 {
    /**
     * 对数据进行处理
     */
    void process(@NonNull T in, @NonNull T out);

    boolean isInOut();

    void process(@NonNull T ts);
}
