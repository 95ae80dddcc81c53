package zalrenix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A builder that can build the SET and WHERE parts of a statement.
 *
 * @param <T>
 */
public abstract class ConditionBuilder<T extends ConditionBuilder<?>> {

	private final StringBuilder setClause = new StringBuilder();

	private final StringBuilder whereClause = new StringBuilder();

	private List<Object> setArgs = new ArrayList<Object>();

	private List<Object> whereArgs = new ArrayList<Object>();

	ConditionBuilder() {
	}

	/**
	 * Unchecked cast that holds only when a subclass passes itself as T, as UpdateBuilder does.
	 */
	private T self() {
		return (T) this;
	}

	/**
	 * The fragments in args are joined with no separator, so {"name", "=?"} gives name=?. Separate
	 * calls are joined by commas.
	 */
	T appendSet(String[] args, Object... objs) {
		if (setClause.length() > 0) {
			setClause.append(",");
		}
		for (String arg : args) {
			setClause.append(arg);
		}
		addSetArgs(objs);

		return self();
	}

	/**
	 * Adds a WHERE statement part to the builder.
	 *
	 * @param where
	 * @return
	 */
	public T where(String where) {
		// Fragments are joined with AND and are not wrapped in parentheses, so an OR inside one
		// fragment binds with its neighbours.
		if (whereClause.length() > 0) {
			whereClause.append(" AND ");
		}
		whereClause.append(where);
		return self();
	}

	/**
	 * Adds a WHERE statement part to the builder.
	 *
	 * @param where
	 * @param args
	 * @return
	 */
	public T where(String where, Object... args) {
		where(where).addWhereArgs(args);
		return self();
	}

	public String toSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("SET ");
		sb.append(setClause);
		sb.append(" ");
		if (whereClause.length() > 0) {
			sb.append("WHERE ");
			sb.append(whereClause);
			sb.append(" ");
		}
		return sb.toString();
	}

	void addWhereArgs(Object[] args) {
		Collections.addAll(whereArgs, args);
	}

	void addSetArgs(Object[] args) {
		Collections.addAll(setArgs, args);
	}

	/**
	 * SET arguments come before WHERE arguments, which is the order their placeholders appear in
	 * toSql.
	 */
	public Object[] getArgs() {
		int setSize = setArgs.size();
		int whereSize = whereArgs.size();
		Object[] allArgs = new Object[setSize + whereSize];
		for (int idx = 0; idx < setSize; idx++) {
			allArgs[idx] = setArgs.get(idx);
		}
		for (int idx = 0; idx < whereSize; idx++) {
			allArgs[idx + setSize] = whereArgs.get(idx);
		}
		return allArgs;
	}

}
