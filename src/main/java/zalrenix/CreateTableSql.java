/*
 * Renders the part of a CREATE TABLE statement that follows the keywords, reading everything from
 * TableInfo for the model class. It writes the table name, then a parenthesised list with the
 * primary key first. Each other column follows with its optional CHECK, NOT NULL and UNIQUE
 * clauses, and the list ends with one UNIQUE clause per unique group.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.Pair;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.table.ColumnType;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Builds the table definition SQL (table name followed by the column list) for a model class.
 */
public class CreateTableSql {

	private Class<?> modelClass;

	public CreateTableSql(Class<?> modelClass) {
		this.modelClass = modelClass;
	}

	public String toSql() {
		StringBuilder sql = new StringBuilder();
		TableInfo table = TableInfo.forClass(modelClass);

		sql.append(table.getTableName()).append(" (");

		PrimaryKeyColumn id = table.getPrimaryKey();
		if (id != null) {
			sql.append("\"").append(id.getColumnName()).append("\"");
			if (id.isAutoIncrement()) {
				// Throws rather than emit AUTOINCREMENT for a key whose column type is not
				// INTEGER.
				if (id.getColumnType() != ColumnType.INTEGER) {
					throw new RuntimeException("AUTOINCREMENT is not allowed for " + id.getColumnType());
				}
				sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
			} else {
				sql.append(" ").append(id.getColumnType()).append(" PRIMARY KEY");
			}
		}

		int counter = 0;
		Collection<ColumnField> columns = table.getColumns().values();
		for (ColumnField column : columns) {
			// When a key was written, every column needs a leading comma; otherwise only columns
			// after the first do. For example, a key id plus a column name gives ("id" ... PRIMARY
			// KEY,"name" TEXT).
			if (id == null) {
				if (counter++ > 0) {
					sql.append(",");
				}
			} else {
				sql.append(",");
			}

			sql.append("\"").append(column.getColumnName()).append("\" ").append(column.getColumnType());
			if (!TextUtils.isEmpty(column.getAlias())) {
				// Add check constraint.
				sql.append(" CHECK(").append(column.getAlias()).append(")");
			}

			if (column.isNotNull()) {
				sql.append(" NOT NULL ON CONFLICT ").append(column.getNotNullConflict().toString());
			}
			if (column.isUnique()) {
				sql.append(" UNIQUE ON CONFLICT ").append(column.getUniqueConflict().toString());
			}
		}

		Map<String, Pair<Column.ConflictAction, Set<String>>> uniqueGroups = table.getUniqueGroups();
		if (uniqueGroups != null) {
			// Each group becomes a clause such as , UNIQUE(a, b) ON CONFLICT followed by the
			// group's conflict action.
			for (String groupName : uniqueGroups.keySet()) {
				sql.append(", UNIQUE(").append(TextUtils.join(", ", uniqueGroups.get(groupName).second)).append(")")
						.append(" ON CONFLICT ").append(uniqueGroups.get(groupName).first.toString());
			}
		}

		sql.append(")");
		return sql.toString();
	}
}
