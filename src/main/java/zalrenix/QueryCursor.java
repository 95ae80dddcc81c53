package zalrenix;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * The cursor that ContentQueryHelper hands back: the resolver's cursor as it is.
 */
public class QueryCursor extends CursorWrapper {
    public QueryCursor(Cursor cursor) {
        super(cursor);
    }
}
