/*
 * Contract for posting events and for registering or unregistering receivers, implemented by
 * EventBus and EventCenterImpl.
 */
package zalrenix;

import vapor.event.Event;

interface EventDispatcher {

    void post(Object event, Class<?> eventType, Event.Period period, String[] token);

    boolean register(Object receiver, Event.Retention retention, Event.Filter filter, String[] token);

    boolean unregister(Object receiver);
}
