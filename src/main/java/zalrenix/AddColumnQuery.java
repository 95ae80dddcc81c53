/*
 * Builds one SQLite ALTER TABLE ... ADD COLUMN statement for a single named column of a model
 * class. It reads the table name and the column's name, type and constraints from the TableInfo of
 * that class.
 */
package zalrenix;

import android.text.TextUtils;

public class AddColumnQuery
{
  private Class<?> modelClass;
  private String columnName;

  public AddColumnQuery(Class<?> modelClass, String columnName)
  {
    this.modelClass = modelClass;
    this.columnName = columnName;
  }

  public Class<?> getModelClass()
  {
    return this.modelClass;
  }

  public String toSql()
  {
    StringBuilder builder = new StringBuilder();
    TableInfo tableInfo = TableInfo.from(this.modelClass);
    ColumnField column = tableInfo.getColumns().get(this.columnName);
    // An unknown column name fails with a RuntimeException instead of producing a statement.
    if (column == null)
      throw new RuntimeException("Column " + this.columnName + " is not declared.");
    builder.append("ALTER TABLE ").append(tableInfo.getTableName()).append(" ADD COLUMN ");
    // The column name is wrapped in double quotes, so a name that is also an SQL keyword still
    // works.
    builder.append("\"").append(column.getColumnName()).append("\" ").append(column.getColumnType());
    // A non-empty alias value is emitted as the body of a CHECK constraint.
    if (!TextUtils.isEmpty(column.getAlias()))
      builder.append(" CHECK(").append(column.getAlias()).append(")");
    if (column.isNotNull())
      builder.append(" NOT NULL ON CONFLICT ").append(column.getNotNullConflict().toString());
    if (column.isUnique())
      builder.append(" UNIQUE ON CONFLICT ").append(column.getUniqueConflict().toString());
    return builder.toString();
  }
}
