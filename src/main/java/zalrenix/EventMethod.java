package zalrenix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import vapor.event.EventException;
import vapor.event.EventMode;

/**
 * 一个订阅方法及其执行线程
 */
class EventMethod {

    private final Method method;
    private final EventMode mode;

    EventMethod(Method method, EventMode mode) {
        this.method = method;
        this.mode = mode;
    }

    Method getMethod() {
        return method;
    }

    EventMode getMode() {
        return mode;
    }

    void invoke(Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new EventException("subscriber " + method + " failed", cause);
        } catch (IllegalAccessException e) {
            throw new EventException("cannot access " + method, e);
        }
    }

    @Override
    public String toString() {
        return method.getDeclaringClass().getName() + "#" + method.getName() + "[" + mode + "]";
    }
}
