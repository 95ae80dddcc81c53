package zalrenix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 查询语句的公共部分："FROM 表 [WHERE ...] [ORDER BY ...] [LIMIT n] [OFFSET m]"，条件的参数按顺序给出。
 */
public abstract class QueryBuilder<T extends QueryBuilder<?>> {

	private final Class<?> modelClass;
	private final StringBuilder whereClause = new StringBuilder();
	private final List<Object> whereArgs = new ArrayList<Object>();
	private String orderBy;
	private int limit = -1;
	private int offset = -1;

	protected QueryBuilder(Class<?> modelClass) {
		this.modelClass = modelClass;
	}

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}

	public Class<?> getModelClass() {
		return modelClass;
	}

	public T where(String where) {
		if (whereClause.length() > 0) {
			whereClause.append(" AND ");
		}
		whereClause.append("(").append(where).append(")");
		return self();
	}

	public T where(String where, Object... args) {
		where(where);
		if (args != null) {
			Collections.addAll(whereArgs, args);
		}
		return self();
	}

	public T andWhere(String where) {
		return where(where);
	}

	public T andWhere(String where, Object... args) {
		return where(where, args);
	}

	public T and(String where, Object... args) {
		return where(where, args);
	}

	/**
	 * 与已有条件取或：已有条件整体加括号，之后的 where 仍以 AND 接在整体之后
	 */
	public T orWhere(String where, Object... args) {
		if (whereClause.length() == 0) {
			return where(where, args);
		}
		whereClause.insert(0, "(").append(" OR (").append(where).append("))");
		if (args != null) {
			Collections.addAll(whereArgs, args);
		}
		return self();
	}

	public T condition(String where) {
		return where(where);
	}

	public T orderBy(String orderBy) {
		this.orderBy = orderBy;
		return self();
	}

	public T limit(int limit) {
		this.limit = limit;
		return self();
	}

	public T offset(int offset) {
		this.offset = offset;
		return self();
	}

	public Object[] getArgs() {
		return whereArgs.isEmpty() ? null : whereArgs.toArray();
	}

	public String toSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("FROM ").append(TableInfo.forClass(modelClass).getTableName());
		if (whereClause.length() > 0) {
			sb.append(" WHERE ").append(whereClause);
		}
		if (orderBy != null && orderBy.length() > 0) {
			sb.append(" ORDER BY ").append(orderBy);
		}
		if (limit >= 0 || offset >= 0) {
			sb.append(" LIMIT ").append(limit);
			if (offset >= 0) {
				sb.append(" OFFSET ").append(offset);
			}
		}
		return sb.toString();
	}
}
