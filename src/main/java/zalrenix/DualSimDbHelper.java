/*
 * Reads one column value for a SIM slot from a content provider. queryColumn substitutes the
 * default siminfo table, id column and slot column when no table uri is given. queryColumnValue
 * runs the query with the slot index as the only selection argument and formats the first row's id
 * column as text according to the cursor type. DbKeys builds the five preference key names for
 * such a query's settings from a suffix.
 */
package zalrenix;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public final class DualSimDbHelper
{
  public static String queryColumn(Context context, int slotIndex, String tableUri, String idColumn, String slotColumn, String selection, int cursorType)
  {
    String uri;
    String id;
    String slot;
    String where;
    // An empty uri discards all the other caller arguments, so a caller's selection is never
    // applied to the default table.
    if (TextUtils.isEmpty(tableUri))
    {
      uri = "content://telephony/siminfo";
      id = "_id";
      slot = "slot";
      where = "slot" + " = ?";
    }
    else
    {
      where = selection;
      slot = slotColumn;
      id = idColumn;
      uri = tableUri;
    }
    return queryColumnValue(context, slotIndex, uri, id, slot, where, cursorType);
  }
  
  private static String queryColumnValue(Context context, int slotIndex, String tableUri, String idColumn, String slotColumn, String selection, int cursorType)
  {
    // The result stays "" when the cursor is null or has no rows; the default branch may return
    // null from getString.
    String result = "";
    QueryCursor cursor = null;
    try
    {
      cursor = new ContentQueryHelper(context).query(Uri.parse(tableUri), new String[] { idColumn, slotColumn }, selection, new String[] { String.valueOf(slotIndex) });
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        // Types 1 to 4 read int, long, double and float, so with an id of 7, type 2 yields "7" and
        // type 3 yields "7.0". Any other type reads a string.
        switch (cursorType)
        {
        case 1: 
          result = String.valueOf(cursor.getInt(cursor.getColumnIndex(idColumn)));
          break;
        case 2: 
          result = String.valueOf(cursor.getLong(cursor.getColumnIndex(idColumn)));
          break;
        case 3: 
          result = String.valueOf(cursor.getDouble(cursor.getColumnIndex(idColumn)));
          break;
        case 4: 
          result = String.valueOf(cursor.getFloat(cursor.getColumnIndex(idColumn)));
          break;
        default: 
          result = cursor.getString(cursor.getColumnIndex(idColumn));
          break;
        }
      }
    }
    finally
    {
      // Runs even when the query or a read throws; the exception still propagates to the caller.
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }
  
  public static final class DbKeys
  {
    public static String[] buildDbKeys(String suffix)
    {
      return new String[] { "key_db_table_uri_" + suffix, "key_db_column_id_" + suffix, "key_db_column_slot_" + suffix, "key_db_cursor_type_" + suffix, "key_db_selection_" + suffix };
    }
  }
}
