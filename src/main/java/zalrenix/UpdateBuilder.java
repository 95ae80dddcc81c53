package zalrenix;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A builder to build an UPDATE statement.
 */
public final class UpdateBuilder extends ConditionBuilder<UpdateBuilder> {

	private Class<?> modelClass;

	private Object model;

	/**
	 * Creates an UPDATE query for the specified model object. SET values will be built
	 * from the columns of the model.
	 *
	 * @param model
	 */
	public UpdateBuilder(Object model) {
		this.modelClass = model.getClass();
		this.model = model;
		buildWhere((String[]) null);
	}

	/**
	 * Creates an UPDATE query for the specified model object and columns. SET values
	 * will be built from the specified columns of the model.
	 *
	 * @param model
	 * @param columns
	 */
	public UpdateBuilder(Object model, String... columns) {
		this.modelClass = model.getClass();
		this.model = model;
		buildWhere(columns);
	}

	/**
	 * Builds only the SET part, one col=? per column. A WHERE clause has to be added by the caller
	 * through where(). Null or empty columns means every column, including the primary key.
	 */
	private void buildWhere(String[] columns) {
		if (model == null) {
			return;
		}

		PrimaryKeyColumn pk = TableInfo.forClass(modelClass).getPrimaryKey();
		Map<String, ColumnField> fields = TableInfo.forClass(modelClass).getColumns();
		if (pk == null && fields.isEmpty()) {
			return;
		}

		Set<String> columnsToChange = null;
		if (columns != null && columns.length > 0) {
			columnsToChange = new HashSet<String>(columns.length);
			Collections.addAll(columnsToChange, columns);
		}

		// One array is reused for every column; appendSet copies its contents right away.
		String[] sqlAndArgs = new String[2];
		// SET clause for the PK
		if (pk != null && (columnsToChange == null || columnsToChange.contains(pk.getColumnName()))) {
			sqlAndArgs[0] = pk.getColumnName();
			sqlAndArgs[1] = "=?";
			Object value = pk.getValue(model);
			appendSet(sqlAndArgs, value);
		}

		// SET clause for other columns
		for (ColumnField field : fields.values()) {
			if (columnsToChange != null && !columnsToChange.contains(field.getColumnName())) {
				continue;
			}
			sqlAndArgs[0] = field.getColumnName();
			sqlAndArgs[1] = "=?";
			appendSet(sqlAndArgs, field.getValue(model));
		}
	}

	public Class<?> getModelClass() {
		return this.modelClass;
	}
	/**
	 * 将更新操作的语句封装到SQl
	 * @return
	 */
	@Override
	public String toSql() {
		// E.g. UPDATE person SET name=?,age=? WHERE id=? when where("id=?", id) was added.
		StringBuilder sb = new StringBuilder("UPDATE ");
		sb.append(TableInfo.forClass(modelClass).getTableName());
		sb.append(" ").append(super.toSql());
		return sb.toString();
	}

}
