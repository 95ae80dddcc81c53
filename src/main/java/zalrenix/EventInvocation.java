package zalrenix;

/**
 * 一次事件投递：把事件交给订阅者的一个方法。对象可复用（obtain/release）；
 * asRunnable() 生成的 Runnable 保存当时的内容，release 之后仍可执行。
 */
class EventInvocation {

    private static final int POOL_SIZE = 16;
    private static final EventInvocation[] pool = new EventInvocation[POOL_SIZE];
    private static int poolCount;

    Object event;
    EventMethod method;
    Subscriber subscriber;
    Thread publisher;
    private Call lastCall;

    private EventInvocation() {
    }

    static EventInvocation obtain(Object event) {
        EventInvocation invocation = null;
        synchronized (pool) {
            if (poolCount > 0) {
                invocation = pool[--poolCount];
                pool[poolCount] = null;
            }
        }
        if (invocation == null) {
            invocation = new EventInvocation();
        }
        invocation.event = event;
        return invocation;
    }

    Runnable asRunnable() {
        lastCall = new Call(event, method, subscriber);
        return lastCall;
    }

    /**
     * 取消最近一次 asRunnable() 得到的执行
     */
    void cancel() {
        if (lastCall != null) {
            lastCall.cancelled = true;
        }
    }

    void release() {
        event = null;
        method = null;
        subscriber = null;
        publisher = null;
        lastCall = null;
        synchronized (pool) {
            if (poolCount < POOL_SIZE) {
                pool[poolCount++] = this;
            }
        }
    }

    private static final class Call implements Runnable {
        final Object event;
        final EventMethod method;
        final Subscriber subscriber;
        volatile boolean cancelled;

        Call(Object event, EventMethod method, Subscriber subscriber) {
            this.event = event;
            this.method = method;
            this.subscriber = subscriber;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // 反注册或已被回收的订阅者不再接收
            Object receiver = subscriber.getReceiver();
            if (receiver != null) {
                method.invoke(receiver, event);
            }
        }
    }
}
