/*
 * Stores booleans in an INTEGER column, true as 1 and false as 0, and reads any nonzero Long back
 * as true. Null passes through unchanged in both directions.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public class BooleanDataType
  implements DataType
{
  public Object fromBoolean(Boolean value)
  {
    if (value == null)
      return null;
    return Long.valueOf(value.booleanValue() ? 1 : 0);
  }

  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toBoolean(value);
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.INTEGER;
  }

  public Boolean toBoolean(Object value)
  {
    if (value == null)
      return null;
    // The stored value must be a Long; any other type throws ClassCastException.
    return Boolean.valueOf(((Long)value).longValue() != 0L);
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromBoolean((Boolean)value);
  }
}
