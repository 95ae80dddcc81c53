/*
 * Facade over EventCenterImpl: getInstance returns the instance produced by FACTORY, and every
 * method forwards to the delegate built in the constructor. postNormal and postSticky use the
 * DEFAULT type, which the delegate resolves to the event's concrete class, and pass no tokens.
 * register keeps a strong reference and replays stored sticky events. registerWeak holds the
 * receiver weakly, so its subscriber is removed by the delegate's periodic sweep once the receiver
 * is collected.
 */
package zalrenix;

import vapor.event.Event;

/**
 * 事件总线
 */
public final class EventBus implements EventDispatcher {

    private static final Singleton2<EventBus, Void> FACTORY = new Singleton2<EventBus, Void>() {
        @Override
        protected EventBus create(Void... params) {
            return new EventBus();
        }
    };

    private EventDispatcher delegate;

    public static EventBus getInstance() {
        return FACTORY.get();
    }

    EventBus() {
        delegate = new EventCenterImpl();
    }

    public void postNormal(Object event) {
        delegate.post(event, Event.Types.DEFAULT, Event.Period.NORMAL, null);
    }

    public void postSticky(Object event) {
        delegate.post(event, Event.Types.DEFAULT, Event.Period.STICKY, null);
    }

    @Override
    public void post(Object event, Class<?> type, Event.Period period, String[] token) {
        delegate.post(event, type, period, token);
    }

    public boolean register(Object receiver) {
        return delegate.register(receiver, Event.Retention.ALWAYS, Event.Filter.ALL, null);
    }

    public boolean registerWeak(Object receiver) {
        return delegate.register(receiver, Event.Retention.WEAK, Event.Filter.ALL, null);
    }

    @Override
    public boolean register(Object receiver, Event.Retention retention, Event.Filter filter, String[] token) {
        return delegate.register(receiver, retention, filter, token);
    }

    @Override
    public boolean unregister(Object receiver) {
        return delegate.unregister(receiver);
    }
}
