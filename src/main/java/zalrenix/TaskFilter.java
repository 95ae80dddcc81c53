/*
 * Predicate deciding whether an outbox task matches a caller-supplied argument.
 */
package zalrenix;

import com.tencent.component.publisher.IOutboxTask;

public abstract interface TaskFilter
{
    public abstract boolean matches(IOutboxTask paramIOutboxTask, Object paramObject);
}
