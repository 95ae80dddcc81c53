/*
 * Maps Double to a REAL column with no conversion; values and null pass through unchanged.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public class DoubleDataType
  implements DataType
{
  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toDouble(value);
  }

  public Object fromDouble(Double value)
  {
    return value;
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.REAL;
  }

  public Double toDouble(Object value)
  {
    // A stored value that is not a Double, such as a Long, throws ClassCastException.
    return (Double)value;
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromDouble((Double)value);
  }
}
