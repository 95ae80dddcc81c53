/*
 * Listener list meant for use from several threads, holding each listener strongly or weakly as
 * chosen per add. add and remove run under a private lock, while iteration walks a
 * CopyOnWriteArrayList snapshot without locking, so listeners added or removed during a pass are
 * not seen by it and no ConcurrentModificationException is thrown.
 */
package zalrenix;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThreadSafeListenerList<T> implements Iterable<T>
{
    private final byte[] lock = new byte[0];
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList();

    public void add(T listener, boolean strong)
    {
        synchronized (this.lock)
        {
            // Nothing is added when the listener is null or already present, either directly or
            // through a live weak reference.
            if ((listener != null) && (containsListener(listener)))
            {
                if (strong)
                {
                    this.listeners.add(listener);
                    return;
                }
                this.listeners.add(new WeakReference(listener));
            }
        }
    }

    public void remove(T listener)
    {
        synchronized (this.lock)
        {
            // Walking backwards keeps the remaining indices valid after each removal; weak entries
            // that have been collected are dropped along the way.
            for (int i = this.listeners.size() - 1; i >= 0; i--)
            {
                Object item = this.listeners.get(i);
                if (listener == item)
                {
                    this.listeners.remove(i);
                }
                else if ((item instanceof WeakReference))
                {
                    Object referent = ((WeakReference)item).get();
                    if ((referent == listener) || (referent == null)) {
                        this.listeners.remove(i);
                    }
                }
            }
        }
    }

    @Override
    public Iterator<T> iterator()
    {
        return new ListenerIterator();
    }

    // Returns true when the listener is not yet in the list; also drops cleared weak references.
    private boolean containsListener(Object listener)
    {
        boolean notContains = true;
        // Scans the whole list rather than stopping at a match, so every collected weak entry is
        // purged on each add.
        for (int i = this.listeners.size() - 1; i >= 0; i--)
        {
            Object item = this.listeners.get(i);
            if (item == listener) {
                notContains = false;
            }
            if ((item instanceof WeakReference))
            {
                Object referent = ((WeakReference)item).get();
                if (referent == null) {
                    this.listeners.remove(i);
                } else if (referent == listener) {
                    notContains = false;
                }
            }
        }
        return notContains;
    }

    class ListenerIterator<P>
            implements Iterator<P>
    {
        private final Iterator<Object> delegate;

        ListenerIterator()
        {
            this.delegate = ThreadSafeListenerList.this.listeners.iterator();
        }

        @Override
        public boolean hasNext()
        {
            return this.delegate.hasNext();
        }

        @Override
        public P next()
        {
            // Collected weak entries come back as null, so callers must skip null listeners.
            Object o = this.delegate.next();
            if ((o instanceof WeakReference)) {
                return (P)((WeakReference)o).get();
            }
            return (P) o;
        }

        /**
         * Removal goes through remove(T) under the lock instead.
         */
        @Override
        @Deprecated
        public void remove()
        {
            throw new UnsupportedOperationException();
        }
    }
}
