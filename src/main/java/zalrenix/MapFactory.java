package zalrenix;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建空的键值表
 */
public final class MapFactory {
    private MapFactory() {
    }

    public static Map<String, Object> create() {
        return new HashMap<>();
    }
}
