package zalrenix;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 建表时逐级扫描实体类的字段；回调决定某一级类的字段是否跳过（如 JceStruct 本身）。
 * handled 是之前的回调给出的结果。
 */
public interface DbCallback {

	boolean intercept(Class<?> clazz, boolean handled);

	final class Registry {
		private static final CopyOnWriteArrayList<DbCallback> callbacks = new CopyOnWriteArrayList<>();

		private Registry() {
		}

		public static void register(DbCallback callback) {
			if (callback != null) {
				callbacks.add(callback);
			}
		}

		/**
		 * 是否跳过 clazz 这一级声明的字段；Object 总是跳过
		 */
		public static boolean isIntercepted(Class<?> clazz) {
			boolean handled = clazz == Object.class;
			for (DbCallback callback : callbacks) {
				handled = callback.intercept(clazz, handled);
			}
			return handled;
		}
	}
}
