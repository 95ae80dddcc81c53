package zalrenix;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.table.ColumnType;

import java.lang.reflect.Field;

/**
 * Instances represent a column field.
 */
public class ColumnField {

	/**
	 * Wraps a reflective field with the DataType chosen from its declared type, its column name
	 * and its SQLite constraint settings.
	 */
	private final Field field;

	private final DataType dataType;

	private final boolean primitive;

	private final String columnName;

	// SQLite extensions.
	private String alias = null;

	private boolean notNull = false;

	private Column.ConflictAction notNullConflict = null;

	private boolean unique = false;

	private Column.ConflictAction uniqueConflict = null;

	private String[] compositeColumns = null;

	private Column.ConflictAction[] compositeConflicts = null;

	public ColumnField(Field field, String name) {
		this.field = field;
		dataType = DataTypes.getDataType(field.getType());
		primitive = field.getType().isPrimitive();
		columnName = name;
		makeAccessible();
	}

	private void makeAccessible() {
		try {
			// A failure here is ignored. Later access errors are logged by getValue and setValue
			// instead.
			field.setAccessible(true);
		} catch (Throwable e) {
		}
	}

	/**
	 * Sets a value for the specified model object.
	 *
	 * @param model
	 * @param value
	 */
	public final void setValue(Object model, Object value) {
		try {
			// Failures are logged and not thrown, so the field keeps its previous value.
			field.set(model, value);
		} catch (Throwable e) {
			Logger2.error("Column", "fail to set field value for " + model, e);
		}
	}

	/**
	 * Fetches the value of this column for the specified model object.
	 *
	 * @param model
	 * @return
	 */
	public final Object getValue(Object model) {
		Object value = null;
		try {
			// Returns null on failure, which cannot be told apart from a stored null.
			value = field.get(model);
		} catch (Throwable e) {
			Logger2.error("Column", "fail to get field value for " + model, e);
		}
		return value;
	}

	/**
	 * 根据Field 的数据类型将value 数据放入Field中
	 *
	 * @param helper
	 * @param model
	 * @param data
	 */
	public void bindValue(DatabaseHelper helper, Object model, Object data) {
		Object convertedValue = dataType.fromDatabaseValue(data);

		// A null value is written as-is to object fields. Primitive fields cannot hold null, so
		// INTEGER gets 0L and REAL gets 0.0. Any other type is logged and left unchanged.
		if (convertedValue != null) {
			setValue(model, convertedValue);
		} else if (!primitive) {
			setValue(model, null);
		} else {
			ColumnType type = dataType.getColumnType();
			switch (type) {
				case INTEGER:
					setValue(model, 0L);
					break;
				case REAL:
					setValue(model, 0.0);
					break;
				default:
					Logger2.warn("Column", "wrong type " + type + " for field " + field);
					break;
			}
		}
	}

	/**
	 * Fetches the value of this column in a database understandable format for the specified
	 * model object.
	 *
	 * @param helper
	 * @param model
	 * @return
	 */
	public Object fetchValue(DatabaseHelper helper, Object model) {
		// Unlike getValue, this converts through the DataType into the form stored in the
		// database.
		return dataType.toDatabaseValue(getValue(model));
	}

	/**
	 * The column name of this field.
	 *
	 * @return
	 */
	public final String getColumnName() {
		return columnName;
	}

	/**
	 * The wrapped field.
	 *
	 * @return
	 */
	public final Field getField() {
		return field;
	}

	/**
	 * The column type.
	 *
	 * @return
	 */
	public ColumnType getColumnType() {
		return dataType.getColumnType();
	}

	// ==================================================
	// ========== SQLite extensions starts here ==========
	/**
	 * Returns the check clause for this column field.
	 *
	 * @hide
	 */
	public final String getAlias() {
		// Holds a CHECK expression, which CreateTableSql emits as CHECK(alias).
		return alias;
	}

	/**
	 * Sets the check clause for this field.
	 */
	public final void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * Checks whether this field is NOT NULL.
	 */
	public final boolean isNotNull() {
		return notNull;
	}

	/**
	 * The conflicting action for NOT NULL constraint.
	 */
	public final Column.ConflictAction getNotNullConflict() {
		return notNullConflict;
	}

	/**
	 * Sets NOT NULL constraint for this field.
	 *
	 * @param notNull
	 * 		whether this field is NOT NULL
	 * @param conflictAction
	 * 		the conflicting action
	 */
	public final void setNotNull(boolean notNull, Column.ConflictAction conflictAction) {
		// When notNull is true, CreateTableSql calls conflictAction.toString(), so the action must
		// be non-null.
		this.notNull = notNull;
		this.notNullConflict = conflictAction;
	}

	/**
	 * Checks whether this field is UNIQUE.
	 *
	 * @hide
	 */
	public final boolean isUnique() {
		return unique;
	}

	/**
	 * The conflicting action for UNIQUE constraint.
	 *
	 * @hide
	 */
	public final Column.ConflictAction getUniqueConflict() {
		return uniqueConflict;
	}

	/**
	 * Sets UNIQUE constraint for this field.
	 *
	 * @param unique
	 * 		whether this field is UNIQUE
	 * @param conflictAction
	 * 		the conflicting action
	 */
	public final void setUnique(boolean unique, Column.ConflictAction conflictAction) {
		this.unique = unique;
		this.uniqueConflict = conflictAction;
	}

	/**
	 * The column names for the composite unique constraint this field is
	 * involved.
	 *
	 * @return
	 * @hide
	 */
	public final String[] getCompositeColumns() {
		return compositeColumns;
	}

	/**
	 * The conflicting actions for the composite unique constraint this field is
	 * involved.
	 *
	 * @return
	 * @hide
	 */
	public final Column.ConflictAction[] getCompositeConflicts() {
		return compositeConflicts;
	}

	/**
	 * Sets related columns for a composite unique group.
	 *  @param columns
	 *            a list of column names which forms the composite unique group
	 *  @param conflictActions
	 *            the conflicting actions for names in {@code columns}
	 */
	public final void setComposite(String[] columns, Column.ConflictAction[] conflictActions) {
		// Both arrays are kept by reference. conflictActions[i] applies to columns[i].
		this.compositeColumns = columns;
		this.compositeConflicts = conflictActions;
	}

	// ========== SQLite extensions ends here ============

}
