/*
 * Runs SQL on the helper's writable database and moves data between rows and model objects, using
 * the primary key and columns that TableInfo reports for the model class. Arguments go through
 * convertArgs, which swaps each one in place for its database value, and then through
 * toStringArray, because rawQuery takes strings. Read rows become models through the no-argument
 * constructor, after which fillObject and fillField hand each column's raw value to
 * ColumnField.bindValue. The opposite path, toContentValues and putField, reads fetchValue for
 * each column. Cursors are handed to CursorUtils.close in finally blocks even when mapping throws.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;

import java.util.List;
import java.util.Map;

public final class SqlExecutor {
	public static <T, L extends List<T>> L queryList(DatabaseHelper helper, Class<?> modelClass, String sql,
			Object[] args, Class<L> listType) throws SQLException {
		Cursor cursor = helper.getWritableDatabase()
				.rawQuery(sql, toStringArray(convertArgs(args)));
		try {
			return cursorToList(helper, modelClass, cursor, listType);
		} finally {
			CursorUtils.close(cursor);
		}
	}

	/**
	 * Maps only the first row, and returns null when the result is empty or when filling that row
	 * fails with anything other than an instantiation or access error.
	 */
	public static <T> T queryOne(DatabaseHelper helper, Class<?> modelClass, String sql, Object[] args)
			throws SQLException {
		Cursor cursor = helper.getWritableDatabase()
				.rawQuery(sql, toStringArray(convertArgs(args)));
		try {
			return cursorToObject(helper, modelClass, cursor);
		} finally {
			CursorUtils.close(cursor);
		}
	}

	/**
	 * longForQuery yields the first column of the first row as a long.
	 */
	public static long queryLong(DatabaseHelper helper, String sql, Object[] args)
			throws SQLException {
		return DatabaseUtils.longForQuery(helper.getWritableDatabase(), sql, toStringArray(convertArgs(args)));
	}

	@SuppressLint("NewApi")
	public static int execUpdate(DatabaseHelper helper, String sql, Object[] args)
			throws SQLException {
		int modifiedRows;
		// From Honeycomb on, a compiled statement reports the affected row count directly through
		// executeUpdateDelete.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			SQLiteStatement statement = helper.getWritableDatabase().compileStatement(sql);
			try {
				if (args != null) {
					Object[] convertedArgs = convertArgs(args);
					for (int idx = 0; idx < convertedArgs.length; idx++) {
						// Binding positions are 1-based, and args[idx] already holds the converted
						// value because convertArgs rewrites the array it is given.
						DatabaseUtils.bindObjectToProgram(statement, idx + 1, args[idx]);
					}
				}
				modifiedRows = statement.executeUpdateDelete();
			} finally {
				statement.close();
			}
		} else {
			// Older platforms run execSQL, which returns nothing, and then ask SQLite for
			// CHANGES(); if that query fails, the count is reported as 1.
			if (args == null) {
				helper.getWritableDatabase().execSQL(sql);
			} else {
				helper.getWritableDatabase().execSQL(sql, convertArgs(args));
			}
			SQLiteStatement statement = null;
			try {
				// TODO: do we have a better way to get the number of modified
				// rows prior to Honeycomb?
				statement = helper.getWritableDatabase().compileStatement("SELECT CHANGES()");
				modifiedRows = (int) statement.simpleQueryForLong();
			} catch (SQLException ex) {
				modifiedRows = 1;
			} finally {
				if (statement != null) {
					statement.close();
				}
			}
		}
		return modifiedRows;
	}

	/**
	 * The LongAccessor is given every mapped column of the model as ContentValues, keyed by column
	 * name.
	 */
	public static long readLong(DatabaseHelper helper, LongAccessor accessor, Object model, int column) {
		return accessor.read(toContentValues(helper, model), column);
	}

	private static Object[] convertArgs(Object[] args) {
		// Null or empty arrays pass through unchanged; otherwise the caller's own array is
		// modified and returned.
		if (args == null || args.length == 0) {
			return args;
		}
		for (int idx = 0; idx < args.length; idx++) {
			Object arg = args[idx];

			DataType dataType = DataTypes.getDataType(arg.getClass());
			if (dataType == null) {
				// An argument whose class has no registered DataType aborts the whole call.
				throw new RuntimeException("No proper DataType definition for " + arg.getClass());
			} else {
				args[idx] = dataType.toDatabaseValue(arg);
			}
		}
		return args;
	}

	private static String[] toStringArray(Object[] args) {
		String[] array = null;
		// Returns null when there are no arguments, which rawQuery accepts as no selection
		// arguments.
		if (args != null && args.length != 0) {
			array = new String[args.length];
			for (int idx = 0; idx < args.length; idx++) {
				array[idx] = args[idx].toString();
			}
		}
		return array;
	}

	/**
	 * 从Cursor中解析出ObjectList
	 * @param helper
	 * @param modelClass  根据modelClass获取
	 * @param cursor
	 * @param listType 将数据放于  listType  中
	 * @param <T> List  的类型  T
	 * @param <L> List
	 * @return
	 */
	private static <T, L extends List<T>> L cursorToList(DatabaseHelper helper, Class<?> modelClass, Cursor cursor,
			Class<L> listType) {
		List<T> list = CollectionFactory.create(listType);
		if (cursor.moveToFirst()) {
			do {
				// Instantiation and access errors abort the query. Any other failure, for instance
				// while filling fields, is logged and that row is left out, so the list can hold
				// fewer models than the cursor has rows.
				try {
					//实例化Class
					T model = (T) modelClass.newInstance();
					//填充对象
					fillObject(helper, cursor, model);
					//将填充对象添加到List
					list.add(model);
				} catch (InstantiationException ex) {
					throw new RuntimeException(
							"Unable to instantiate model " + modelClass
									.getName()
									+ ": make sure class name exists, is public, and has an"
									+ " empty constructor that is public", ex);
				} catch (IllegalAccessException ex) {
					throw new RuntimeException(
							"Unable to instantiate model " + modelClass
									.getName()
									+ ": make sure class name exists, is public, and has an"
									+ " empty constructor that is public", ex);
				} catch (Throwable t) {
					Logger2.warn("SqlUtils", "fail to convert cursor to entity", t);
				}
			} while (cursor.moveToNext());
		}
		return (L) list;
	}

	/**
	 * 根据 Database 中的Cursor 数据构造 Object
	 * @param helper
	 * @param modelClass 获取对应Class
	 * @param cursor 数据读取
	 * @param <T>
	 * @return
	 */
	private static <T> T cursorToObject(DatabaseHelper helper, Class<?> modelClass, Cursor cursor) {
		if (cursor.moveToFirst()) {
			try {
				//构造实例化Class
				T entity = (T) modelClass.newInstance();
				//填充Class
				fillObject(helper, cursor, entity);
				return entity;
			} catch (InstantiationException ex) {
				throw new RuntimeException(
						"Unable to instantiate model " + modelClass
								.getName()
								+ ": make sure class name exists, is public, and has an"
								+ " empty constructor that is public", ex);
			} catch (IllegalAccessException ex) {
				throw new RuntimeException(
						"Unable to instantiate model " + modelClass
								.getName()
								+ ": make sure class name exists, is public, and has an"
								+ " empty constructor that is public", ex);
			} catch (Throwable t) {
				Logger2.warn("SqlUtils", "fail to convert cursor to entity", t);
			}

		}
		return null;
	}

	private static void fillObject(DatabaseHelper helper, Cursor cursor, Object model) {
		Class<?> modelClass = model.getClass();

		PrimaryKeyColumn pk = TableInfo.forClass(modelClass).getPrimaryKey();
		Map<String, ColumnField> columns = TableInfo.forClass(modelClass).getColumns();
		if (pk == null && columns.isEmpty()) {
			return;
		}

		if (pk != null) {
			fillField(helper, cursor, model, pk);
		}

		// Fill other columns.
		for (ColumnField column : columns.values()) {
			fillField(helper, cursor, model, column);
		}
	}

	private static void fillField(DatabaseHelper helper, Cursor cursor, Object model, ColumnField field) {
		// Columns absent from the result set, such as those left out of a column list in the
		// SELECT, keep whatever the constructor gave them.
		int index = cursor.getColumnIndex(field.getColumnName());
		if (index < 0) {
			return;
		}

		Object data = null;
		// A SQL NULL leaves data null, and bindValue then stores null, or zero for a primitive
		// field.
		boolean isNull = cursor.isNull(index);
		if (!isNull) {
			switch (field.getColumnType()) {
				case INTEGER:
					data = cursor.getLong(index);
					break;
				case REAL:
					data = cursor.getDouble(index);
					break;
				case TEXT:
					data = cursor.getString(index);
					break;
				case BLOB:
					data = cursor.getBlob(index);
					break;
			}
		}

		field.bindValue(helper, model, data);
	}

	/**
	 * Returns null when the class maps no key and no columns; the capacity counts the key plus the
	 * other columns.
	 */
	private static ContentValues toContentValues(DatabaseHelper helper, Object model) {
		Class<?> modelClass = model.getClass();

		PrimaryKeyColumn pk = TableInfo.forClass(modelClass).getPrimaryKey();
		Map<String, ColumnField> columns =TableInfo.forClass(modelClass).getColumns();
		if (pk == null && columns.isEmpty()) {
			return null;
		}

		ContentValues values = new ContentValues((pk != null ? 1 : 0) + columns.size());
		if (pk != null) {
			putField(helper, model, pk, values);
		}

		// Put other columns.
		for (ColumnField column : columns.values()) {
			putField(helper, model, column, values);
		}

		return values;
	}

	private static void putField(DatabaseHelper helper, Object model, ColumnField field,
			ContentValues values) {
		String name = field.getColumnName();
		Object data = field.fetchValue(helper, model);
		// The cast must match what fetchValue returns for the column type; a null value is stored
		// as a SQL NULL under the column name.
		switch (field.getColumnType()) {
			case INTEGER:
				values.put(name, (Long) data);
				break;
			case REAL:
				values.put(name, (Double) data);
				break;
			case TEXT:
				values.put(name, (String) data);
				break;
			case BLOB:
				values.put(name, (byte[]) data);
				break;
		}
	}
}
