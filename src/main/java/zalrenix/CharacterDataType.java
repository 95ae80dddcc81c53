/*
 * Stores a Character as its UTF-16 code unit, held as a Long, in an INTEGER column and rebuilds
 * the Character on read. Null passes through.
 */
package zalrenix;

import com.tencent.component.db.table.ColumnType;

public class CharacterDataType
  implements DataType
{
  public Object fromCharacter(Character value)
  {
    if (value == null)
      return null;
    return Long.valueOf(value.charValue());
  }

  @Override
  public Object fromDatabaseValue(Object value)
  {
    return toCharacter(value);
  }

  @Override
  public ColumnType getColumnType()
  {
    return ColumnType.INTEGER;
  }

  public Character toCharacter(Object value)
  {
    if (value == null)
      return null;
    // The Long is cut to an int and then to a char, so 65 reads back as 'A', and 65601 (65536 +
    // 65) also reads back as 'A'.
    return Character.valueOf((char)((Long)value).intValue());
  }

  @Override
  public Object toDatabaseValue(Object value)
  {
    return fromCharacter((Character)value);
  }
}
