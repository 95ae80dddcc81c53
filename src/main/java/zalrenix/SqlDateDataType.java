/*
 * Stores a java.sql.Date as its millisecond timestamp, held as a Long, in an INTEGER column and
 * rebuilds a java.sql.Date on read. Null passes through.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

import java.sql.Date;

public class SqlDateDataType
  implements DataType
{
  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toSqlDate(value);
  }

  public Object fromSqlDate(Date date)
  {
    if (date == null)
      return null;
    return Long.valueOf(date.getTime());
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.INTEGER;
  }

  public Date toSqlDate(Object value)
  {
    if (value == null)
      return null;
    // The stored value must be a Long; any other type throws ClassCastException.
    return new Date(((Long)value).longValue());
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromSqlDate((Date)value);
  }
}
