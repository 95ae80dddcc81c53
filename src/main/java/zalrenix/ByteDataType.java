/*
 * Stores Byte values as a Long in an INTEGER column and narrows them back on read. Null passes
 * through.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public class ByteDataType
  implements DataType
{
  public Object fromByte(Byte value)
  {
    if (value == null)
      return null;
    return Long.valueOf(value.longValue());
  }

  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toByte(value);
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.INTEGER;
  }

  public Byte toByte(Object value)
  {
    if (value == null)
      return null;
    // byteValue keeps only the low eight bits, so a stored 300 (256 + 44) reads back as 44.
    return Byte.valueOf(((Long)value).byteValue());
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromByte((Byte)value);
  }
}
