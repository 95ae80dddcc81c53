/*
 * Central event dispatcher. A post resolves the event's type, optionally stores the event as
 * sticky, and queues it on the posting thread's DispatchQueue. That queue drains in FIFO order and
 * hands each event to every subscriber registered for the type whose tokens match. Each matching
 * subscriber method becomes an EventInvocation, which runs on the main looper, on a background or
 * async pool, or through the receiver's own Event.Dispatcher. Registration indexes a receiver
 * under every event type in its SubscriberInfo and replays stored sticky events. Weak receivers
 * are tied to a cemetery thread that periodically removes subscribers whose receivers were
 * collected.
 */
package zalrenix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import vapor.event.ClassHierarchy;
import vapor.event.Event;
import vapor.event.EventException;
import vapor.event.EventMode;

/**
 * 事件总线实现
 * <p/>
 */
class EventCenterImpl implements EventDispatcher {

    /**
     * 订阅者信息索引，用以获取{@link Subscriber}中方法级信息
     */
    private final ClassHierarchyIndex subscriberRegistry = new ClassHierarchyIndex(ClassHierarchy.DEFAULT);

    /**
     * 订阅者集合，在注册时装满，在反注册时清空，是{@link #dispatchQueues}事件分发逻辑的主要载体
     */
    private final SubscriptionMap<Class<?>, Subscriber> subscriptions = new SubscriptionMap<>();

    /**
     * 事件队列，每个发布线程各有一个
     */
    private final ThreadLocal<DispatchQueue> dispatchQueues = new ThreadLocal<DispatchQueue>() {
        @Override
        protected DispatchQueue initialValue() {
            return createQueue();
        }

        protected DispatchQueue createQueue() {
            return new DispatchQueue();
        }
    };

    /**
     * 存放粘性事件，一个类型只缓存最新发布的事件
     */
    private final StickyEventMap<Class<?>, Object> stickyEvents = new StickyEventMap<>();

    /**
     * 尚未注册的订阅者的令牌，注册时交给对应的订阅者
     */
    private final HashMap<String, HashSet<String>> pendingTokens = new HashMap<>();

    /**
     * 回收失效的弱引用订阅者
     */
    private final Cemetery cemetery = new Cemetery();

    /**
     * 后台事件分发线程池
     */
    private final Executor backgroundExecutor = new ThreadPoolBuilder()
            .corePoolSize(1)
            .maxPoolSize(BackgroundPoolConfig.CORE_POOL_SIZE)
            .keepAlive(1, BackgroundPoolConfig.KEEP_ALIVE_UNIT)
            .workQueue(BackgroundPoolConfig.WORK_QUEUE)
            .threadName("event.center.background (%d)", true)
            .build();

    /**
     * 异步事件分发线程池
     */
    private final Executor asyncExecutor = new ThreadPoolBuilder()
            .corePoolSize(0)
            .maxPoolSize(64 >> 1)
            .keepAlive(0, AsyncPoolConfig.KEEP_ALIVE_UNIT)
            .workQueue(AsyncPoolConfig.WORK_QUEUE)
            .threadName("event.center.async (%d)", true)
            .build();

    /**
     * 主线程事件分发调度器
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Fallbacks: a method whose mode is INHERITED runs on the main thread, and an event posted as
     * DEFAULT is typed as RUNTIME, meaning by its concrete class.
     */
    interface DefaultConfig {
        EventMode DEFAULT_MODE = EventMode.MAIN;
        Class<?> DEFAULT_TYPE = Event.Types.RUNTIME;
    }

    /**
     * Background pool settings: one core thread, at most as many threads as there are available
     * processors, a one-second keep-alive and a work queue capped at 128 tasks, created once when
     * this interface initializes.
     */
    interface BackgroundPoolConfig {
        int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();
        TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
        BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<Runnable>(128);
    }

    /**
     * Async pool settings: no core threads, at most 32 threads (64 >> 1), a zero-second keep-alive
     * and an unbounded work queue.
     */
    interface AsyncPoolConfig {
        TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
        BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<Runnable>();
    }

    @Override
    public void post(Object event, Class<?> type, Event.Period period, String[] token) {
        postEvent(event, type, Event.Period.STICKY == period, token);
    }

    /**
     * Only WEAK retention holds the receiver weakly, and only NO_STICKY skips the sticky replay;
     * any other value means a strong reference with replay.
     */
    @Override
    public boolean register(Object receiver, Event.Retention retention, Event.Filter filter, String[] token) {
        return registerSubscriber(receiver, Event.Retention.WEAK == retention, Event.Filter.NO_STICKY == filter, token);
    }

    @Override
    public boolean unregister(Object receiver) {
        return unregisterSubscriber(receiver);
    }

    /**
     * Recording before enqueueing stores a sticky event even when no subscriber exists yet.
     * Because recordSticky resolves the type first, a type the event is not an instance of throws
     * EventException before anything is queued.
     */
    private void postEvent(Object event, Class<?> type, boolean sticky, String[] token) {
        if (sticky) {
            recordSticky(event, type);
        }
        dispatchQueues.get().enqueue(event, type, token);
    }

    /**
     * Per-thread FIFO of posted events. pendingEvents and pendingClasses are appended and polled
     * together, so the nth event always pairs with the nth type.
     */
    private class DispatchQueue {

        ArrayDeque<Object> pendingEvents = new ArrayDeque<>();
        ArrayDeque<Class<?>> pendingClasses = new ArrayDeque<>();
        volatile boolean dispatching = false;

        /**
         * Appends the event, then drains the queue only if this thread is not already draining it.
         * A post made from inside a delivery on the same thread stays queued and is picked up by
         * the outer loop after the current event. Events are therefore delivered in post order
         * rather than nested.
         */
        void enqueue(Object event, Class<?> type, String[] token) {
            pendingEvents.addLast(token != null ? new TokenedEvent(event, token) : event);
            pendingClasses.addLast(type);
            if (!dispatching) {
                try {
                    dispatching = true;
                    for (; ; ) {
                        Object polledObject = pendingEvents.pollFirst();
                        // ArrayDeque holds no null elements, so null here only means the queue is
                        // empty.
                        if (polledObject == null) {
                            break;
                        }
                        Object polledEvent = polledObject;
                        String[] polledToken = null;
                        if (polledObject instanceof TokenedEvent) {
                            polledEvent = ((TokenedEvent) polledObject).event;
                            polledToken = ((TokenedEvent) polledObject).tokens;
                        }
                        Class<?> polledType = pendingClasses.pollFirst();
                        Class<?> runtimeType = resolveType(polledEvent, polledType);
                        if (runtimeType == Event.Types.ALL) {
                            // ALL类型：分发给层级中的每个类型
                            for (Class<?> eachType : subscriberRegistry.getHierarchy().typesOf(polledEvent.getClass())) {
                                deliver(polledEvent, eachType, polledToken);
                            }
                        } else {
                            deliver(polledEvent, runtimeType, polledToken);
                        }
                    }
                } finally {
                    // Cleared in finally so that, if resolveType or a delivery throws, the next
                    // post on this thread can still drain whatever remains queued.
                    dispatching = false;
                }
            }
        }
    }

    /**
     * Wraps an event with its tokens so both travel through the single pendingEvents deque; events
     * without tokens are queued bare.
     */
    private class TokenedEvent {

        final Object event;
        final String[] tokens;

        public TokenedEvent(Object event, String[] tokens) {
            this.event = event;
            this.tokens = tokens;
        }
    }

    /**
     * Returns false only when the receiver's class has no subscriber info; a receiver already
     * registered under every type is logged and still returns true. Otherwise the subscriber is
     * added under each event type, tokens waiting for it are attached, and unless filtered, the
     * stored sticky event of each type is delivered to it at once. A null receiver throws at
     * getClass.
     */
    private boolean registerSubscriber(Object receiver, boolean weak, boolean filtered, String[] token) {
        boolean successfully = true;
        Log.v("EventCenter", "[Register] " + receiver + " [weak] " + weak + " [sticky] " + filtered);
        Class<?> receiverType = receiver.getClass();
        SubscriberInfo info = subscriberRegistry.resolve(receiverType);
        if (info == null) {
            Log.w("EventCenter", "[Register] " + receiverType + " is not a subscriber of any event, ignored");
            successfully = false;
        } else {
            // Weak subscribers are given the cemetery's reference queue, the one Cemetery.sweep
            // polls for dead subscribers; strong ones get null.
            Subscriber subscriber = new Subscriber(keyOf(receiver), info, receiver, weak
                    ? cemetery.queue : null, token);
            boolean flag = false;
            for (Class<?> type : info.getEventTypes()) {
                // flag becomes true if at least one type accepted the subscriber; token hand-over
                // and sticky replay happen only in that case.
                if (subscriptions.add(type, subscriber, true)) {
                    flag = true;
                }
            }
            if (!flag) {
                Log.w("EventCenter", "[Register] " + receiver + " is already registered, ignored");
            } else {
                // pendingTokens is keyed by the receiver's identity string, and the entry is
                // removed as it is handed over, so its tokens go to one registration only.
                synchronized (pendingTokens) {
                    String key = keyOf(receiver);
                    HashSet<String> subscribedTokens = pendingTokens.remove(key);
                    if (subscribedTokens != null) {
                        Log.v("EventCenter", "[Register] " + key + " gets his tokens √");
                        subscriber.addTokens(subscribedTokens);
                    }
                }
                if (!filtered) {
                    for (Class<?> type : info.getEventTypes()) {
                        Object sticky = stickyEvents.get(type);
                        if (sticky != null) {
                            Log.d("EventCenter", "[Register] dispatch sticky <" + type + "> to " + receiver);
                            notifySubscriber(subscriber, sticky, type);
                        }
                    }
                }
                Log.v("EventCenter", "[Register] " + receiver + " is registered successfully √");
            }
        }
        return successfully;
    }

    /**
     * Finds subscribers by receiver identity through TargetKey, invalidates each one removed and
     * returns true if any type held it. A class without subscriber info returns false without
     * logging.
     */
    private boolean unregisterSubscriber(Object receiver) {
        boolean successfully = false;
        Log.v("EventCenter", "[Unregister] " + receiver + " [type] " + receiver.getClass().getName());
        SubscriberInfo info = subscriberRegistry.find(receiver.getClass());
        if (info != null) {
            TargetKey targetKey = new TargetKey(receiver);
            for (Class<?> type : info.getEventTypes()) {
                Subscriber subscriber = subscriptions.removeValue(type, targetKey);
                if (subscriber != null) {
                    subscriber.invalidate();
                    successfully = true;
                }
            }
            if (!successfully) {
                Log.d("EventCenter", "[Unregister] " + receiver + " is not registered yet");
            }
        }
        return successfully;
    }

    /**
     * Called from Cemetery.sweep; removes the given subscriber from every type its info lists and
     * reports whether any type held it.
     */
    private boolean removeDeadSubscriber(Subscriber subscriber) {
        Log.v("EventCenter", "[Cemetery] dead → " + subscriber.getName());
        boolean flag = false;
        for (Class<?> type : subscriber.getInfo().getEventTypes()) {
            // removeValue is evaluated before || flag, so it still runs for every type after an
            // earlier removal has set flag.
            flag = subscriptions.removeValue(type, subscriber) != null || flag;
        }
        return flag;
    }

    /**
     * DEFAULT maps to RUNTIME, RUNTIME yields the event's own class, and ALL passes through
     * unchanged. Any other type must be one the event is an instance of. For example, an ArrayList
     * posted as List.class resolves to List, while posted as String.class it throws
     * EventException.
     */
    private Class<?> resolveType(Object event, Class<?> desiredType) {
        Class<?> finalType = desiredType;
        if (finalType == Event.Types.DEFAULT) {
            finalType = DefaultConfig.DEFAULT_TYPE;
        }
        if (finalType == Event.Types.RUNTIME) {
            // 返回事件的实际类型
            finalType = event.getClass();
        } else if (finalType != Event.Types.ALL) {
            if (finalType.isInstance(event)) {
                return finalType;
            }
            throw new EventException("invalid type: " + event + " is not an instance of " + finalType);
        }
        return finalType;
    }

    private String keyOf(Object object) {
        return buildIdentity(null, object);
    }

    /**
     * Builds the class name, '@', and the identity hash code, e.g. zalrenix.EventBus@ followed by
     * the hash; null gives "null". This string keys pendingTokens.
     */
    private String buildIdentity(StringBuilder builder, Object object) {
        if (object == null) {
            return "null";
        }
        if (builder == null) {
            builder = new StringBuilder();
        }
        return builder
                .append(object.getClass().getName())
                .append('@')
                .append(System.identityHashCode(object))
                .toString();
    }

    /**
     * Stores the event under its resolved type, or under every type in its class hierarchy for
     * ALL, replacing any earlier sticky event held for those types.
     */
    private void recordSticky(Object event, Class<?> desiredType) {
        Class<?> finalType = resolveType(event, desiredType);
        if (finalType == Event.Types.ALL) {
            for (Class<?> type : subscriberRegistry.getHierarchy().typesOf(event.getClass())) {
                stickyEvents.put(type, event);
            }
        } else {
            stickyEvents.put(finalType, event);
        }
    }

    private void deliver(Object event, Class<?> type, String[] token) {
        // account for subscribers of this event type
        List<Subscriber> subscribers = subscriptions.getValues(type);
        if (subscribers != null && !subscribers.isEmpty()) {
            for (Subscriber subscriber : subscribers) {
                if (subscriber.hasTokens(token)) {
                    notifySubscriber(subscriber, event, type);
                } else {
                    Log.v("EventCenter", "subscriber " + subscriber.getName() + " has no tokens of " + Arrays.toString(token));
                }
            }
        }
    }

    /**
     * Creates one EventInvocation per subscriber method for this type and records the publisher
     * thread, method and subscriber on it. Each invocation is dispatched in its resolved mode and
     * then released.
     */
    private void notifySubscriber(Subscriber subscriber, Object event, Class<?> type) {
        Thread publisher = Thread.currentThread();
        boolean isMain = publisher.equals(Looper.getMainLooper().getThread());
        for (EventMethod method : subscriber.getInfo().getMethods(type)) {
            EventInvocation invocation = EventInvocation.obtain(event);
            invocation.method = method;
            invocation.subscriber = subscriber;
            invocation.publisher = publisher;
            EventMode finalMode = method.getMode();
            if (EventMode.INHERITED == finalMode) {
                finalMode = DefaultConfig.DEFAULT_MODE;
            }
            dispatchOnThread(subscriber, type, invocation, finalMode, isMain);
            invocation.release();
        }
    }

    /**
     * PUBLISHER throws, so no method runs inline on the posting thread. MAIN always posts to the
     * main looper, even when the publisher is the main thread, so delivery there is never
     * synchronous.
     */
    private void dispatchOnThread(Subscriber subscriber, Class<?> type, EventInvocation invocation, EventMode mode, boolean isMain) {
        switch (mode) {
            case PUBLISHER:
                // failsafe
                throw new EventException("disallow to run on publisher's thread");
            case MAIN:
                mainHandler.post(invocation.asRunnable());
                break;
            case BACKGROUND:
                backgroundExecutor.execute(invocation.asRunnable());
                break;
            case ASYNC:
                asyncExecutor.execute(invocation.asRunnable());
                break;
            // INSTANCE requires the receiver to implement Event.Dispatcher. If the receiver is
            // gone or its dispatch returns false, the invocation is cancelled.
            case INSTANCE:
                Object receiver = subscriber.getReceiver();
                // note that receiver maybe has already been recycled which caused the null value returned
                if (receiver == null || !((Event.Dispatcher) receiver).dispatch(type, invocation.asRunnable())) {
                    invocation.cancel();
                }
                break;
            default:
                // ignored
                break;
        }
    }

    /**
     * Removes dead weak subscribers on its own lowest-priority HandlerThread: every 30 seconds,
     * handleMessage removes up to 30 collected references and then schedules the next run.
     */
    class Cemetery implements Handler.Callback {

        HandlerThread thread = new HandlerThread("event.center.cemetery", Process.THREAD_PRIORITY_LOWEST);
        Handler handler;

        ReferenceQueue<Object> queue;

        Cemetery() {
            thread.start();
            handler = new Handler(thread.getLooper(), this);
            queue = new ReferenceQueue<>();
            scheduleSweep(30000L);
        }

        /**
         * Any pending sweep message is dropped first, so at most one sweep is scheduled at a time.
         */
        void scheduleSweep(long delay) {
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            handler.sendEmptyMessageDelayed(1, delay);
        }

        @Override
        public boolean handleMessage(Message msg) {
            long stime = SystemClock.uptimeMillis();
            int recycled = sweep(30);
            long costs = SystemClock.uptimeMillis() - stime;
            if (recycled > 0) {
                Log.v("EventCenter", "[Cemetery] recycles " + recycled + " dead receivers, cost " + costs + "ms");
            }
            // re-send a message to schedule the next sweeping
            scheduleSweep(30000L);
            return true;
        }

        /**
         * Polls the reference queue until it is empty or limit subscribers have been removed; a
         * limit below 1 means no limit. References whose subscriber is null are consumed but not
         * counted.
         */
        int sweep(int limit) {
            if (limit < 1) {
                limit = Integer.MAX_VALUE;
            }
            int totalSwept = 0;
            while (totalSwept < limit) {
                // The cast relies on every reference enqueued on this queue being a
                // Subscriber.SubscriberRef.
                Subscriber.SubscriberRef ref = (Subscriber.SubscriberRef) queue.poll();
                if (ref == null) {
                    break;
                } else {
                    Subscriber subscriber = ref.getSubscriber();
                    if (subscriber != null) {
                        removeDeadSubscriber(subscriber);
                        totalSwept++;
                    }
                }
            }
            return totalSwept;
        }
    }

    /**
     * Lookup key for unregistering by receiver: it matches a Subscriber whose receiver is the same
     * object, or another TargetKey with the same target, comparing by reference.
     */
    class TargetKey {

        final Object target;

        public TargetKey(Object target) {
            this.target = target;
        }

        @Override
        public int hashCode() {
            return target.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            boolean flag = true;
            if (obj instanceof Subscriber) {
                flag = target == ((Subscriber) obj).getReceiver();
            } else if (obj instanceof TargetKey) {
                flag = ((TargetKey) obj).target == target;
            } else if (this != obj) {
                flag = false;
            }
            return flag;
        }
    }
}
