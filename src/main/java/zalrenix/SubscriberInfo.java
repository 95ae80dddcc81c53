package zalrenix;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 一个订阅者类型的全部订阅方法，按事件类型分组
 */
class SubscriberInfo {

    private final LinkedHashMap<Class<?>, List<EventMethod>> methods = new LinkedHashMap<>();

    void add(Class<?> eventType, EventMethod method) {
        List<EventMethod> list = methods.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            methods.put(eventType, list);
        }
        list.add(method);
    }

    boolean hasOverride(Method method) {
        for (List<EventMethod> list : methods.values()) {
            for (EventMethod m : list) {
                Method other = m.getMethod();
                if (other.getName().equals(method.getName())
                        && Arrays.equals(other.getParameterTypes(), method.getParameterTypes())) {
                    return true;
                }
            }
        }
        return false;
    }

    boolean isEmpty() {
        return methods.isEmpty();
    }

    Set<Class<?>> getEventTypes() {
        return Collections.unmodifiableSet(methods.keySet());
    }

    List<EventMethod> getMethods(Class<?> eventType) {
        List<EventMethod> list = methods.get(eventType);
        return list != null ? list : Collections.<EventMethod>emptyList();
    }
}
