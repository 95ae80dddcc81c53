package zalrenix;

import android.database.Cursor;

/**
 * Cursor 工具
 */
public final class CursorUtils {
	private CursorUtils() {
	}

	public static void close(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			try {
				cursor.close();
			} catch (Throwable e) {
				// ignore
			}
		}
	}
}
