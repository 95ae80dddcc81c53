/*
 * Converts Jce structs to and from byte-array values for a BLOB database column. A struct is
 * wrapped in a JceHolder and written with Java object serialization; the holder's Externalizable
 * methods store the struct's class name and its WupCodec bytes, and reading resolves that class by
 * name and decodes the bytes into a new instance. Null maps to null both ways, and any encoding or
 * decoding failure is logged at debug level and also yields null rather than throwing.
 */
package com.tencent.radio.common.db;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.db.table.ColumnType;

import zalrenix.AssignableDataType;
import zalrenix.IoUtils;
import zalrenix.LegacyLogger;
import zalrenix.WupCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public class JceColumnConverter
  implements AssignableDataType
{
  @Override
  public Object toDatabaseValue(Object value)
  {
    // A value that is not a JceStruct fails this cast with ClassCastException before serialize is
    // reached.
    return serialize((JceStruct)value);
  }

  @Override
  public Object fromDatabaseValue(Object value)
  {
    return deserialize(value);
  }

  public JceStruct deserialize(Object value)
  {
    // The stored value must be the byte array made by toBytes; a non-null value of another type
    // fails the cast.
    return value == null ? null : fromBytes((byte[])value);
  }

  public Object serialize(JceStruct struct)
  {
    return struct == null ? null : toBytes(struct);
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.BLOB;
  }

  private static byte[] toBytes(JceStruct struct)
  {
    byte[] bytes = null;
    ObjectOutputStream objectStream = null;
    try
    {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      objectStream = new ObjectOutputStream(byteStream);
      JceHolder holder = new JceHolder();
      holder.jce = struct;
      objectStream.writeObject(holder);
      bytes = byteStream.toByteArray();
    }
    catch (Throwable e)
    {
      // On failure the still-null bytes are returned, so toDatabaseValue returns null.
      LegacyLogger.debug("JceColumnConverter", "fail to encode data", e);
    }
    finally
    {
      IoUtils.closeQuietly(objectStream);
    }
    return bytes;
  }

  private static JceStruct fromBytes(byte[] bytes)
  {
    JceStruct struct = null;
    ObjectInputStream objectStream = null;
    try
    {
      objectStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
      // A holder whose readExternal failed still arrives here, with jce left null.
      JceHolder holder = (JceHolder)objectStream.readObject();
      struct = holder != null ? holder.jce : null;
    }
    catch (Throwable e)
    {
      LegacyLogger.debug("JceColumnConverter", "fail to decode data", e);
    }
    finally
    {
      IoUtils.closeQuietly(objectStream);
    }
    return struct;
  }

  // Stored as: marker byte (-1 for no struct), class name, length-prefixed Jce bytes
  public static final class JceHolder
    implements Externalizable
  {
    /**
     * Written into every stored blob; changing it makes older blobs fail to read, which fromBytes
     * turns into null.
     */
    private static final long serialVersionUID = 2800866493742155028L;
    /**
     * Externalizable recreates the holder through its implicit public no-argument constructor and
     * then fills this field in readExternal.
     */
    JceStruct jce;

    @Override
    public void readExternal(ObjectInput input)
      throws IOException, ClassNotFoundException
    {
      try
      {
        // Marker -1 means the writer could not encode the struct, so jce stays null.
        if (input.readByte() != -1)
        {
          String className = (String)input.readObject();
          byte[] bytes = new byte[input.readInt()];
          input.readFully(bytes);
          // The class must still exist under the same name and be a JceStruct subclass; otherwise
          // the exception is swallowed and jce stays null.
          this.jce = WupCodec.decode(Class.forName(className).asSubclass(JceStruct.class), bytes);
        }
      }
      catch (Throwable e)
      {
      }
    }

    @Override
    public void writeExternal(ObjectOutput output)
      throws IOException
    {
      byte[] bytes = WupCodec.encode(this.jce);
      if (bytes != null)
      {
        output.writeByte(0);
        output.writeObject(this.jce.getClass().getName());
        output.writeInt(bytes.length);
        output.write(bytes);
      }
      else
      {
        output.writeByte(-1);
      }
    }
  }
}
