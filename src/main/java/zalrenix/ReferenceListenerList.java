/*
 * Ordered listener list that holds each entry either strongly or through a WeakReference, chosen
 * per add. add ignores null and anything already present by identity, checking through weak
 * entries too; the iterator unwraps weak entries and yields null for collected listeners, which
 * stay in the list until removed through the iterator or clear. Nothing here synchronizes access
 * to the underlying LinkedList.
 */
package zalrenix;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public class ReferenceListenerList<T> implements Iterable<T>
{
    private final LinkedList<Object> items = new LinkedList();

    public void add(T item, boolean strong)
    {
        if ((item == null) || (contains(item))) {
            return;
        }
        if (strong)
        {
            this.items.add(item);
            return;
        }
        this.items.add(new WeakReference(item));
    }

    public void clear()
    {
        this.items.clear();
    }

    @Override
    public Iterator<T> iterator()
    {
        return new Iterator()
        {
            Iterator delegate = ReferenceListenerList.this.items.iterator();

            @Override
            public boolean hasNext()
            {
                return this.delegate.hasNext();
            }

            @Override
            public T next()
            {
                Object o = this.delegate.next();
                if ((o instanceof WeakReference)) {
                    return (T)((WeakReference)o).get();
                }
                return (T) o;
            }

            // Removes the entry at the current position, which is how collected weak entries can
            // be pruned.
            @Override
            public void remove()
            {
                this.delegate.remove();
            }
        };
    }

    private boolean contains(Object item)
    {
        for (Object i : this.items)
        {
            if (i == item) {
                return true;
            }
            if ((i instanceof WeakReference))
            {
                WeakReference weakRef = (WeakReference)i;
                if (weakRef.get() == item) {
                    return true;
                }
            }
        }
        return false;
    }
}
