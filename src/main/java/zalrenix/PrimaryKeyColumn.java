package zalrenix;

import java.lang.reflect.Field;

/**
 * 主键列（@Id 字段）。自增主键的值为空或 0 时视为尚未分配，插入时由数据库生成。
 */
public class PrimaryKeyColumn extends ColumnField {

	private boolean autoIncrement;

	public PrimaryKeyColumn(Field field, String name) {
		super(field, name);
	}

	public boolean isAutoIncrement() {
		return autoIncrement;
	}

	public void setAutoIncrement(boolean autoIncrement) {
		this.autoIncrement = autoIncrement;
	}

	/**
	 * 主键值；自增主键尚未分配时返回 null
	 */
	public Object getValue(DatabaseHelper helper, Object model) {
		Object value = getValue(model);
		if (autoIncrement && value instanceof Number && ((Number) value).longValue() == 0L) {
			return null;
		}
		return value;
	}

	@Override
	public Object fetchValue(DatabaseHelper helper, Object model) {
		return getValue(helper, model) == null ? null : super.fetchValue(helper, model);
	}
}
