/*
 * Stores any Serializable value as a BLOB of its Java serialization bytes and rebuilds the object
 * on read. DataTypes registers it as assignable for Serializable, so it covers every serializable
 * class that has no exact converter. A write whose serialization raises an IOException stores
 * null. A read that fails in any way returns null instead of throwing.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableDataType
  implements AssignableDataType
{
  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toSerializable(value);
  }

  public Object fromSerializable(Serializable value)
  {
    if (value == null)
      return null;
    return serialize(value);
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.BLOB;
  }

  public Serializable toSerializable(Object value)
  {
    if (value == null)
      return null;
    // The stored value must be a byte array; any other type throws ClassCastException here, before
    // deserialize can catch anything.
    return (Serializable)deserialize((byte[])value);
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromSerializable((Serializable)value);
  }

  private static byte[] serialize(Object value)
  {
    ObjectOutputStream stream = null;
    try
    {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      stream = new ObjectOutputStream(bytes);
      stream.writeObject(value);
      return bytes.toByteArray();
    }
    catch (IOException e)
    {
      return null;
    }
    finally
    {
      IoUtils.closeQuietly(stream);
    }
  }

  private static Object deserialize(byte[] bytes)
  {
    ObjectInputStream stream = null;
    try
    {
      stream = new ObjectInputStream(new ByteArrayInputStream(bytes));
      // Any Throwable, including ClassNotFoundException for a class that is no longer present,
      // yields null.
      return stream.readObject();
    }
    catch (Throwable e)
    {
      return null;
    }
    finally
    {
      IoUtils.closeQuietly(stream);
    }
  }
}
