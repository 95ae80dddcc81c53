/*
 * Keeps a registry that maps Java classes, keyed by class name, to the DataType that converts
 * their values. The static block registers the built-in converters: primitives and their wrappers,
 * byte arrays, both Date classes, String, and Serializable as an assignable fallback. getDataType
 * answers lookups under a read lock. For a class with no exact entry, it searches the assignable
 * classes from newest to oldest and caches the outcome. registerDataType adds custom converters,
 * but only before the first lookup; after that it throws.
 */
package zalrenix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DataTypes
{
  /**
   * Holds, in registration order, the classes whose converters also serve their subtypes.
   */
  private static final ArrayList<Class<?>> assignableTypes = new ArrayList<Class<?>>();
  private static final HashMap<String, DataType<?>> dataTypes;
  /**
   * Set by the first getDataType call and never cleared; once it is true, registerDataType refuses
   * new entries.
   */
  private static boolean locked;
  private static final ReadWriteLock lock = new ReentrantReadWriteLock();

  static
  {
    dataTypes = new HashMap<String, DataType<?>>();
    locked = false;
    BooleanDataType booleanType = new BooleanDataType();
    addDataType(Boolean.TYPE, booleanType, false);
    addDataType(Boolean.class, booleanType, false);
    ByteArrayDataType byteArrayType = new ByteArrayDataType();
    addDataType(byte[].class, byteArrayType, false);
    ByteDataType byteType = new ByteDataType();
    addDataType(Byte.TYPE, byteType, false);
    addDataType(Byte.class, byteType, false);
    CharacterDataType characterType = new CharacterDataType();
    addDataType(Character.TYPE, characterType, false);
    addDataType(Character.class, characterType, false);
    addDataType(Date.class, new DateDataType(), false);
    DoubleDataType doubleType = new DoubleDataType();
    addDataType(Double.TYPE, doubleType, false);
    addDataType(Double.class, doubleType, false);
    FloatDataType floatType = new FloatDataType();
    addDataType(Float.TYPE, floatType, false);
    addDataType(Float.class, floatType, false);
    IntegerDataType integerType = new IntegerDataType();
    addDataType(Integer.TYPE, integerType, false);
    addDataType(Integer.class, integerType, false);
    LongDataType longType = new LongDataType();
    addDataType(Long.TYPE, longType, false);
    addDataType(Long.class, longType, false);
    ShortDataType shortType = new ShortDataType();
    addDataType(Short.TYPE, shortType, false);
    addDataType(Short.class, shortType, false);
    addDataType(java.sql.Date.class, new SqlDateDataType(), false);
    addDataType(String.class, new StringDataType(), false);
    addDataType(Serializable.class, new SerializableDataType(), true);
  }

  /**
   * Returns false, and replaces nothing, when the class name is already present. The class joins
   * assignableTypes only when the flag is set and the converter also implements
   * AssignableDataType.
   */
  private static boolean addDataType(Class<?> type, DataType<?> dataType, boolean assignable)
  {
    if (dataTypes.containsKey(type.getName()))
      return false;
    dataTypes.put(type.getName(), dataType);
    if ((assignable) && ((dataType instanceof AssignableDataType)))
      assignableTypes.add(type);
    Logger2.info("DataTypes", "a new data type " + dataType + " is added for " + type);
    return true;
  }

  public static DataType<?> getDataType(Class<?> type)
  {
    lock.readLock().lock();
    locked = true;
    DataType<?> dataType;
    boolean cache;
    try
    {
      if (!dataTypes.containsKey(type.getName()))
      {
        // Fall back to the most recently registered assignable type, and cache the result.
        dataType = null;
        int i = assignableTypes.size() - 1;
        while (i >= 0)
        {
          Class<?> assignableType = assignableTypes.get(i);
          // For example, a serializable class with no exact entry matches the Serializable entry
          // here and gets the SerializableDataType.
          if (assignableType.isAssignableFrom(type))
          {
            dataType = dataTypes.get(assignableType.getName());
            break;
          }
          i -= 1;
        }
        // A null result is cached too, so a later lookup of an unsupported class finds the key,
        // returns null and skips the scan.
        cache = true;
      }
      else
      {
        dataType = dataTypes.get(type.getName());
        cache = false;
      }
    }
    finally
    {
      lock.readLock().unlock();
    }
    // The write lock is taken only after the read lock is released, because a
    // ReentrantReadWriteLock cannot upgrade a held read lock to a write lock.
    if (cache)
    {
      lock.writeLock().lock();
      try
      {
        dataTypes.put(type.getName(), dataType);
      }
      finally
      {
        lock.writeLock().unlock();
      }
    }
    return dataType;
  }

  public static boolean isSupported(Class<?> type)
  {
    return getDataType(type) != null;
  }

  /**
   * Custom converters are always added with the assignable flag, so one that implements
   * AssignableDataType also covers the subclasses of its class.
   */
  public static void registerDataType(Class<?> type, DataType dataType)
  {
    lock.writeLock().lock();
    try
    {
      if (locked)
        throw new IllegalStateException("Data type should be added before any usage.");
      if (!addDataType(type, dataType, true))
        throw new IllegalStateException("Fail to add data type " + dataType + " for " + type);
    }
    finally
    {
      lock.writeLock().unlock();
    }
  }
}
