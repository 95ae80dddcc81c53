/*
 * Maps byte arrays to a BLOB column with no conversion: the same array reference goes to and from
 * the database, and null stays null.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public class ByteArrayDataType
  implements DataType<byte[]>
{
  public Object fromBytes(byte[] bytes)
  {
    return bytes;
  }

  @Override
  public byte[] fromDatabaseValue(Object value)
  {
    return toBytes(value);
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.BLOB;
  }

  public byte[] toBytes(Object value)
  {
    // A stored value that is not a byte array throws ClassCastException.
    return (byte[])value;
  }

  @Override
  public Object toDatabaseValue(byte[] bytes)
  {
    return fromBytes(bytes);
  }
}
