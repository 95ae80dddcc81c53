/*
 * Stores a java.util.Date as its millisecond timestamp, held as a Long, in an INTEGER column and
 * rebuilds the Date on read. Null passes through.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

import java.util.Date;

public class DateDataType
  implements DataType
{
  public Object fromDate(Date date)
  {
    if (date == null)
      return null;
    return Long.valueOf(date.getTime());
  }

  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toDate(value);
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.INTEGER;
  }

  public Date toDate(Object value)
  {
    if (value == null)
      return null;
    // The stored value must be a Long; any other type throws ClassCastException.
    return new Date(((Long)value).longValue());
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromDate((Date)value);
  }
}
