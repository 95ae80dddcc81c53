/*
 * Stores Short values as a Long in an INTEGER column and narrows them back on read. Null passes
 * through.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public class ShortDataType
  implements DataType
{
  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toShort(value);
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.INTEGER;
  }

  public Object fromShort(Short value)
  {
    if (value == null)
      return null;
    return Long.valueOf(value.longValue());
  }

  public Short toShort(Object value)
  {
    if (value == null)
      return null;
    // shortValue keeps only the low 16 bits, so a stored 65537 (65536 + 1) reads back as 1.
    return Short.valueOf(((Long)value).shortValue());
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromShort((Short)value);
  }
}
