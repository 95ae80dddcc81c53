package zalrenix;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a content provider (e.g. a vendor's SIM table) through the context's resolver.
 */
public class ContentQueryHelper {
    private final Context context;

    public ContentQueryHelper(Context context) {
        this.context = context;
    }

    /** Null when the provider is missing or answers no cursor. */
    public QueryCursor query(Uri uri, String[] projection, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        return cursor == null ? null : new QueryCursor(cursor);
    }
}
