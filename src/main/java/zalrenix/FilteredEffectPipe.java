/*
 * An effect pipe whose processing step, while enabled, tests each buffer against an optional
 * predicate; a null predicate counts as accepting every buffer.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilteredEffectPipe
extends BaseEffectPipe {
    private final AudioBuffer.BufferPredicate filter;

    public FilteredEffectPipe(@NonNull ObjectPool<AudioBuffer> bufferPool, @Nullable AudioBuffer.BufferPredicate filter) {
        super(bufferPool);
        this.filter = filter;
    }

    @Override
    protected void process(@NonNull AudioBuffer buffer) throws IllegalStateException {
        if (this.isEnabled()) {
            this.accept(buffer);
        }
    }

    /**
     * Returns true when no filter is set.
     */
    private boolean accept(@NonNull AudioBuffer buffer) {
        return this.filter != null ? this.filter.test(buffer) : true;
    }
}
