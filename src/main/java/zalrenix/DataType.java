/*
 * Converts between a Java field value and the value stored in an SQLite column, and names that
 * column's type.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public abstract interface DataType<T>
{
  public abstract ColumnType getColumnType();

  public abstract Object toDatabaseValue(T value);

  public abstract T fromDatabaseValue(Object value);
}
