/*
 * Stores Integer values as a Long in an INTEGER column and narrows them back on read. Null passes
 * through.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public class IntegerDataType
  implements DataType
{
  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toInteger(value);
  }

  public Object fromInteger(Integer value)
  {
    if (value == null)
      return null;
    return Long.valueOf(value.longValue());
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.INTEGER;
  }

  public Integer toInteger(Object value)
  {
    if (value == null)
      return null;
    // intValue keeps only the low 32 bits, so a stored 4294967297 (2^32 + 1) reads back as 1.
    return Integer.valueOf(((Long)value).intValue());
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromInteger((Integer)value);
  }
}
