package zalrenix;

import android.text.TextUtils;

/**
 * A builder to build an SELECT statement.
 */
public final class SelectBuilder extends QueryBuilder<SelectBuilder> {

	private boolean distinct = false;

	private boolean all = false;

	private String[] columns;

	private SelectBuilder unionQuery;

	private boolean unionAll;

	/**
	 * Creates a SELECT query for the specified entity.
	 *
	 * @param entity
	 */
	public SelectBuilder(Class<?> entity) {
		super(entity);
	}

	/**
	 * Creates a SELECT query for the specified entity and columns.
	 *
	 * @param entity
	 * @param columns
	 */
	public SelectBuilder(Class<?> entity, String... columns) {
		super(entity);
		this.columns = columns;
	}

	@Override
	public String toSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		// If both flags are set, DISTINCT wins and ALL is dropped.
		if (distinct) {
			sb.append("DISTINCT ");
		} else if (all) {
			sb.append("ALL ");
		}
		// A null or empty column list selects every column with *.
		if (columns != null && columns.length > 0) {
			sb.append(TextUtils.join(", ", columns)).append(" ");
		} else {
			sb.append("* ");
		}
		sb.append(super.toSql());
		if (unionQuery != null) {
			// The union query is rendered in full through its own toSql, so it can chain further
			// unions.
			sb.append(unionAll ? " UNION ALL " : " UNION ").append(unionQuery.toSql());
		}
		return sb.toString();
	}

}
