package vapor.event;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 类型层级的取法
 */
public enum ClassHierarchy {
    /** 类型自身、各级父类（不含 Object）及其实现的全部接口 */
    DEFAULT;

    public List<Class<?>> typesOf(Class<?> type) {
        LinkedHashSet<Class<?>> types = new LinkedHashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            types.add(c);
            addInterfaces(types, c);
        }
        return new ArrayList<>(types);
    }

    private static void addInterfaces(LinkedHashSet<Class<?>> types, Class<?> type) {
        for (Class<?> i : type.getInterfaces()) {
            if (types.add(i)) {
                addInterfaces(types, i);
            }
        }
    }
}
