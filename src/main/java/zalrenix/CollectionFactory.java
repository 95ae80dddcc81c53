package zalrenix;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类型创建空列表；类型是接口或不能实例化时用 ArrayList。
 */
public final class CollectionFactory {
	private CollectionFactory() {
	}

	@SuppressWarnings("unchecked")
	public static <T, L extends List<T>> L create(Class<L> listClass) {
		if (listClass != null && !listClass.isInterface()
				&& !java.lang.reflect.Modifier.isAbstract(listClass.getModifiers())) {
			try {
				return listClass.newInstance();
			} catch (Throwable e) {
				// fall through
			}
		}
		return (L) new ArrayList<T>();
	}
}
