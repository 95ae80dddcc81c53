package zalrenix;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * 向一张表插入行的入口；read 返回新行的 rowid，失败为 -1。
 */
public class LongAccessor {

	private final SQLiteDatabase database;
	private final String table;

	public LongAccessor(SQLiteDatabase database, String table) {
		this.database = database;
		this.table = table;
	}

	/**
	 * @param conflictAlgorithm SQLiteDatabase.CONFLICT_* (0 无, 1 ROLLBACK, 2 ABORT, 3 FAIL, 4 IGNORE, 5 REPLACE)
	 */
	public long read(ContentValues values, int conflictAlgorithm) {
		if (values == null || values.size() == 0) {
			return -1;
		}
		return database.insertWithOnConflict(table, null, values, conflictAlgorithm);
	}
}
