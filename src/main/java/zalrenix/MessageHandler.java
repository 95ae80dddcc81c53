/*
 * Wraps an Android Handler so that neither queued messages nor posted runnables keep their owners
 * strongly reachable. Messages go to an inner WeakHandler that holds this object weakly and
 * forwards each message to handleMessage. Runnables are wrapped in WeakRunnable instances that
 * hold both the runnable and this object weakly; RunnableTracker maps each runnable to its wrapper
 * and a post count, so repeated posts reuse one wrapper and can later be removed from the queue.
 */
package zalrenix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class MessageHandler
{
    private final WeakHandler handler;
    private final RunnableTracker callbackTracker = new RunnableTracker();
    /**
     * Monitor for post and remove operations, so looking up or creating a wrapper and queueing it
     * cannot interleave with removeCallbacks or removeAllCallbacks.
     */
    private final byte[] lock = new byte[0];

    /**
     * Handler's constructor without a Looper binds to the calling thread's Looper, so this
     * constructor needs a thread that has one.
     */
    public MessageHandler()
    {
        this.handler = new WeakHandler(this);
    }

    public MessageHandler(Looper looper)
    {
        this.handler = new WeakHandler(this, looper);
    }

    public MessageHandler(Looper looper, Handler.Callback callback)
    {
        this.handler = new WeakHandler(this, looper, callback);
    }

    public void handleMessage(Message msg) {}

    public void removeMessages(int what)
    {
        this.handler.removeMessages(what);
    }

    public boolean hasMessages(int what)
    {
        return this.handler.hasMessages(what);
    }

    public boolean sendMessageDelayed(Message msg, long delayMillis)
    {
        return this.handler.sendMessageDelayed(msg, delayMillis);
    }

    public Message obtainMessage(int what)
    {
        return this.handler.obtainMessage(what);
    }

    public Message obtainMessage()
    {
        return this.handler.obtainMessage();
    }

    public boolean postDelayed(Runnable r, long delayMillis)
    {
        synchronized (this.lock)
        {
            return this.handler.postDelayed(getOrCreateWrapper(r), delayMillis);
        }
    }

    /**
     * Removes the one shared wrapper from the queue and drops the tracker entry whatever its
     * count, so every pending post of r is cancelled together.
     */
    public void removeCallbacks(Runnable r)
    {
        synchronized (this.lock)
        {
            WeakRunnable wr = this.callbackTracker.find(r);
            this.handler.removeCallbacks(wr);
            this.callbackTracker.forget(r);
        }
    }

    public void removeAllCallbacks()
    {
        synchronized (this.lock)
        {
            this.callbackTracker.clear();
            // A null token makes Handler remove every pending message and callback, including
            // plain messages sent through sendMessage.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis)
    {
        return this.handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean sendMessage(Message msg)
    {
        return this.handler.sendMessage(msg);
    }

    public boolean sendEmptyMessage(int what)
    {
        return this.handler.sendEmptyMessage(what);
    }

    public boolean sendEmptyMessageAtTime(int what, long uptimeMillis)
    {
        return this.handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    private WeakRunnable getOrCreateWrapper(Runnable r)
    {
        WeakRunnable wr = this.callbackTracker.find(r);
        if (wr == null)
        {
            wr = new WeakRunnable(this, r);
            this.callbackTracker.track(r, wr);
        }
        return wr;
    }

    static class Tuple<T, P>
    {
        public T first;
        public P second;

        public Tuple(T t, P p)
        {
            this.first = t;
            this.second = p;
        }
    }

    static class RunnableTracker
    {
        /**
         * Keys hold the caller's runnables strongly, so a tracked runnable stays reachable until
         * all its posts have run, it is removed, or the tracker is cleared, even though the
         * wrapper itself refers to it weakly.
         */
        private final HashMap<Runnable, MessageHandler.Tuple<Integer, WeakRunnable>> counts = new HashMap();

        private RunnableTracker() {}

        /**
         * Posting the same runnable twice keeps one entry whose count goes from 1 to 2; the first
         * run lowers it to 1 and the second removes the entry.
         */
        public synchronized void track(Runnable r, WeakRunnable wr)
        {
            MessageHandler.Tuple val = (MessageHandler.Tuple)this.counts.get(r);
            if (val == null)
            {
                this.counts.put(r, new MessageHandler.Tuple(Integer.valueOf(1), wr));
            }
            else
            {
                val.first = ((Integer)val.first).intValue() + 1;
            }
        }

        public synchronized WeakRunnable find(Runnable r)
        {
            MessageHandler.Tuple val = (MessageHandler.Tuple)this.counts.get(r);
            return val != null ? (WeakRunnable)val.second : null;
        }

        public synchronized void release(Runnable r)
        {
            MessageHandler.Tuple val = (MessageHandler.Tuple)this.counts.get(r);
            if (val != null)
            {
                val.first = ((Integer)val.first).intValue() - 1;
                if (((Integer)val.first).intValue() <= 0) {
                    this.counts.remove(r);
                }
            }
        }

        public synchronized void forget(Runnable r)
        {
            this.counts.remove(r);
        }

        public synchronized void clear()
        {
            this.counts.clear();
        }
    }

    static class WeakRunnable
            implements Runnable
    {
        private WeakReference<Runnable> runnableRef;
        private WeakReference<MessageHandler> ownerRef;

        public WeakRunnable(MessageHandler owner, Runnable runnable)
        {
            this.runnableRef = new WeakReference(runnable);
            this.ownerRef = new WeakReference(owner);
        }

        private Runnable getRunnable()
        {
            return this.runnableRef != null ? this.runnableRef.get() : null;
        }

        private MessageHandler getOwner()
        {
            return this.ownerRef != null ? this.ownerRef.get() : null;
        }

        /**
         * Does nothing once the runnable has been collected; after running, it lowers the tracker
         * count unless the owning MessageHandler is gone.
         */
        @Override
        public void run()
        {
            Runnable r = getRunnable();
            if (r != null)
            {
                r.run();
                MessageHandler owner = getOwner();
                if (owner != null) {
                    owner.callbackTracker.release(r);
                }
            }
        }
    }

    static class WeakHandler
            extends Handler
    {
        private WeakReference<MessageHandler> owner;

        WeakHandler(MessageHandler owner)
        {
            this.owner = new WeakReference(owner);
        }

        WeakHandler(MessageHandler owner, Looper looper)
        {
            super(looper);
            this.owner = new WeakReference(owner);
        }

        WeakHandler(MessageHandler owner, Looper looper, Handler.Callback callback)
        {
            super(looper, callback);
            this.owner = new WeakReference(owner);
        }

        private MessageHandler getOwner()
        {
            return this.owner != null ? this.owner.get() : null;
        }

        /**
         * The base Handler implementation does nothing here; when a Handler.Callback was supplied
         * and returns true for a message, Android never calls this method, so the owner does not
         * see that message.
         */
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            MessageHandler owner = getOwner();
            if (owner != null) {
                owner.handleMessage(msg);
            }
        }
    }
}
