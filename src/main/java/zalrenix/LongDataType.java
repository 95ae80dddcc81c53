/*
 * Maps Long to an INTEGER column with no conversion; values and null pass through unchanged.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public class LongDataType
  implements DataType
{
  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toLong(value);
  }

  public Object fromLong(Long value)
  {
    return value;
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.INTEGER;
  }

  public Long toLong(Object value)
  {
    // A stored value of any other type throws ClassCastException.
    return (Long)value;
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromLong((Long)value);
  }
}
