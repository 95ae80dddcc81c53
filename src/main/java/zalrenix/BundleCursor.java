package zalrenix;

import android.database.MatrixCursor;
import android.os.Bundle;

/**
 * A cursor without rows or columns that only carries its extras Bundle, which callers fill in.
 */
public class BundleCursor extends MatrixCursor {
    private final Bundle extras = new Bundle();

    public BundleCursor() {
        super(new String[0]);
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }
}
