package zalrenix;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * 一个已注册的订阅者：接收者（强引用或弱引用）、订阅信息和令牌。
 * 有令牌的事件只发给持有其中任一令牌的订阅者。
 */
class Subscriber {

    /**
     * 弱引用订阅者的引用，被回收后进入事件中心的回收队列
     */
    static class SubscriberRef extends WeakReference<Object> {
        private final Subscriber subscriber;

        SubscriberRef(Object referent, ReferenceQueue<Object> queue, Subscriber subscriber) {
            super(referent, queue);
            this.subscriber = subscriber;
        }

        Subscriber getSubscriber() {
            return subscriber;
        }
    }

    private final String name;
    private final SubscriberInfo info;
    private volatile Object strongReceiver;
    private final SubscriberRef weakReceiver;
    private final HashSet<String> tokens = new HashSet<>();
    private volatile boolean valid = true;

    /**
     * @param queue 不为 null 时以弱引用持有 receiver
     */
    Subscriber(String name, SubscriberInfo info, Object receiver, ReferenceQueue<Object> queue, String[] token) {
        this.name = name;
        this.info = info;
        if (queue != null) {
            this.weakReceiver = new SubscriberRef(receiver, queue, this);
            this.strongReceiver = null;
        } else {
            this.weakReceiver = null;
            this.strongReceiver = receiver;
        }
        if (token != null) {
            tokens.addAll(Arrays.asList(token));
        }
    }

    String getName() {
        return name;
    }

    SubscriberInfo getInfo() {
        return info;
    }

    /**
     * 接收者；已反注册或已被回收时为 null
     */
    Object getReceiver() {
        if (!valid) {
            return null;
        }
        return weakReceiver != null ? weakReceiver.get() : strongReceiver;
    }

    boolean isValid() {
        return valid;
    }

    void invalidate() {
        valid = false;
        strongReceiver = null;
    }

    void addTokens(Collection<String> more) {
        synchronized (tokens) {
            tokens.addAll(more);
        }
    }

    /**
     * 事件没有令牌时总是 true；否则订阅者须持有其中之一
     */
    boolean hasTokens(String[] token) {
        if (token == null) {
            return true;
        }
        synchronized (tokens) {
            for (String t : token) {
                if (tokens.contains(t)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return name;
    }
}
