/*
 * Maps String to a TEXT column with no conversion; text and null pass through unchanged.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public class StringDataType
  implements DataType
{
  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toText(value);
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.TEXT;
  }

  public Object fromText(String text)
  {
    return text;
  }

  public String toText(Object value)
  {
    // A stored value of any other type throws ClassCastException.
    return (String)value;
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromText((String)value);
  }
}
