/*
 * Stores Float values as a Double in a REAL column and narrows them back on read. Null passes
 * through.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public class FloatDataType
  implements DataType
{
  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toFloat(value);
  }

  public Object fromFloat(Float value)
  {
    if (value == null)
      return null;
    return Double.valueOf(value.doubleValue());
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.REAL;
  }

  public Float toFloat(Object value)
  {
    if (value == null)
      return null;
    // The stored value must be a Double. Narrowing a Double that was written elsewhere can lose
    // precision; for example, 0.1 becomes the nearest float.
    return Float.valueOf(((Double)value).floatValue());
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromFloat((Float)value);
  }
}
