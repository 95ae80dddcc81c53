/*
 * Counts the rows a content-provider query returns, using the cursor's getCount. A null cursor
 * gives 0, and so does any thrown error, which is logged. The cursor is closed in every case.
 */
package zalrenix;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 通过Cursor的getCount进行的行数统计，统一进行空保护和Cursor关闭
 */

public final class RowCounter
{
    /**
     * Same as the five-argument form, with no selection arguments.
     */
    public static long countRows(Context context, Uri uri, String[] projection, String selection) {
        return countRows(context, uri, projection, selection, null);
    }
    public static long countRows(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs) {
        long count;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                count = (long) cursor.getCount();
            } else {
                count = 0;
            }
        } catch (Throwable e) {
            Logger3.warn("DatabaseUtils", e);
            count = 0;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return count;
    }
}
